package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReportReviewOptionsResponse
import com.application.services.partner.order.models.reviews.ReportReviewUiState
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.ListItemsSnippet
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.layoutConfigData

/**
 * Maps the report options response into the UI state for the report review screen; any missing
 * section yields nulls in the state rather than failing.
 */
internal suspend fun ReportReviewViewModel.curateReportOptionData(data: ReportReviewOptionsResponse): ReportReviewUiState {

    // One parser instance is used for every text field so all markdown is handled the same way.
    val parser = markdownParser

    // HEADER
    val pageTitle = data.pageTitle
    val headerData = data.header
    val imageUrl = headerData?.image?.url
    val title = headerData?.title?.toTextData(parser)?.apply {
        this.layoutConfig = layoutConfigData {
            gravity = Gravity.CENTER
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_base
        }
    }
    val subtitle = headerData?.subtitle?.toTextData(parser)?.apply {
        this.layoutConfig = layoutConfigData {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_macro
            marginBottom = R.dimen.sushi_spacing_extra
            gravity = Gravity.CENTER
        }
    }

    // Background
    val headerBgConfig = headerData?.bgConfig?.let { ZMBgConfig.toBgConfigData(it) }

    // INPUT
    val reportInputsData = data.reportInputs
    val inputTitle = reportInputsData?.title?.toTextData(parser)?.let {
        // The title is copied rather than changed in place, and gravity is set on the text as well
        // as in its layout config so the text is centred within its own bounds too.
        it.copy(
            layoutConfig = layoutConfigData {
                marginTop = R.dimen.sushi_spacing_loose
                marginBottom = R.dimen.sushi_spacing_extra
                gravity = Gravity.CENTER
            },
            gravity = Gravity.CENTER
        )
    }
    val legalData = reportInputsData?.imageInput?.title?.toTextData(parser)?.apply {
        this?.layoutConfig = layoutConfigData {
            gravity = Gravity.CENTER
            marginTop = R.dimen.sushi_spacing_macro
            marginBottom = R.dimen.sushi_spacing_macro
            paddingStart = R.dimen.sushi_spacing_loose
            paddingEnd = R.dimen.sushi_spacing_loose
        }
    }

    // FOOTER
    val footerData = data.footer
    // The footer title is always added first, even when the footer or its title is null, so the
    // list may start with a title entry that has no text.
    val footerItems = mutableListOf<Any?>()
    footerItems.add(
        TitleData(
            title = footerData?.title?.toTextData(parser)?.apply {
                this?.layoutConfig = layoutConfigData {
                    paddingStart = R.dimen.sushi_spacing_extra
                    paddingEnd = R.dimen.sushi_spacing_extra
                    marginTop = R.dimen.sushi_spacing_base
                }
            }
        )
    )

    val footerStringItems = footerData?.items
    footerStringItems?.forEachIndexed { index, item ->
        val item = LeftImageWithTitleAndIconData(
            icon = item?.image?.toImageData(),
            title = item?.title?.toListItemTextData(parser),
        ).apply {
            this.layoutConfig = layoutConfigData {
                // Only the last footer item gets bottom padding, so the list ends with space below
                // it; an empty or null item list adds no rows and leaves just the footer title.
                if (index == footerStringItems.size - 1)
                    paddingBottom = R.dimen.sushi_spacing_base
                marginStart = R.dimen.sushi_spacing_extra
                marginTop = R.dimen.sushi_spacing_extra
            }
        }
        footerItems.add(item)
    }

    // Falls back to an empty background config so the footer snippet always gets a non-null
    // background.
    val bgConfig = footerData?.bgConfig?.let { ZMBgConfig.toBgConfigData(it) } ?: BgConfigData()

    val footer = ListItemsSnippet(
        items = footerItems,
        bgConfig = bgConfig
    ).apply {
        this.layoutConfig = layoutConfigData {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }

    // SUBMIT
    val submit = data.submitButton?.toButtonData()?.apply {
        layoutConfig = layoutConfigData {
            setHorizontalMargin(R.dimen.sushi_spacing_base)
            gravity = Gravity.CENTER
        }
    }

    // The raw image and text input models are passed through unchanged so the screen can build the
    // input fields and submit with them.
    val submitImageInput = reportInputsData?.imageInput
    val submitTextInput = reportInputsData?.textInput

    return ReportReviewUiState(
        pageTitle = pageTitle,
        imageUrl = imageUrl,
        title = title,
        subtitle = subtitle,
        headerBgConfig = headerBgConfig,
        inputTitle = inputTitle,
        legalText = legalData,
        footer = footer,
        submit = submit,
        submitImage = submitImageInput,
        submitText = submitTextInput
    )
}
