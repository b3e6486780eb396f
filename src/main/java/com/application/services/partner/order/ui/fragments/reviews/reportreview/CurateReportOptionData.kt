/*
 * Builds the report-review screen state from a report-options response. A single extension
 * function on the view model reads the response's header, input, footer and submit sections in
 * turn. It converts their text through the view model's markdown parser and gives each resulting
 * piece its own spacing and gravity layout config. When a section or field is missing, the
 * matching state field is left null. The footer card is the exception: it is always created. The
 * image and text input models go into the state as the response supplied them.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReportReviewOptionsResponse
import com.application.services.partner.order.models.reviews.ReportReviewUiState
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Runs as a suspend extension, so it can read view model members such as the parser. The returned
 * state may hold only a page title and an empty-looking footer card if the response has nothing
 * else.
 */
internal suspend fun ReportReviewViewModel.curateReportOptionData(data: ReportReviewOptionsResponse): ReportReviewUiState {

    // Captured once so every toTextData call in this function uses the same parser reference.
    val parser = markdownParser

    // HEADER
    val pageTitle = data.pageTitle
    val headerData = data.header
    val imageUrl = headerData?.image?.url
    val title = headerData?.title?.toTextData(parser)?.apply {
        this.layoutConfigData = layoutConfigData {
            gravity = Gravity.CENTER
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_base
        }
    }
    val subtitle = headerData?.subtitle?.toTextData(parser)?.apply {
        this.layoutConfigData = layoutConfigData {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            marginTop = R.dimen.sushi_spacing_macro
            marginBottom = R.dimen.sushi_spacing_extra
            gravity = Gravity.CENTER
        }
    }

    // Background
    val headerBgConfig = headerData?.background?.let { ZMBgConfig.toBgConfigData(it) }

    // INPUT
    val reportInputsData = data.input
    // Uses copy instead of apply, so the result is a new text object with centre gravity set both
    // on its layout config and on the text itself.
    val inputTitle = reportInputsData?.title?.toTextData(parser)?.let {
        it.copy(
            layoutConfigData = layoutConfigData {
                marginTop = R.dimen.sushi_spacing_loose
                marginBottom = R.dimen.sushi_spacing_extra
                gravity = Gravity.CENTER
            },
            gravity = Gravity.CENTER
        )
    }
    // The legal / disclaimer line under the image input is the image input's info text.
    val legalData = reportInputsData?.imageInput?.info?.toTextData(parser)?.apply {
        this.layoutConfigData = layoutConfigData {
            gravity = Gravity.CENTER
            marginTop = R.dimen.sushi_spacing_macro
            marginBottom = R.dimen.sushi_spacing_macro
            paddingStart = R.dimen.sushi_spacing_loose
            paddingEnd = R.dimen.sushi_spacing_loose
        }
    }

    // FOOTER
    val footerData = data.footer
    val footerItems = mutableListOf<ListItem>()
    // Added even when the footer or its title is null, so the footer list always starts with one
    // TitleData, whose title may be null.
    footerItems.add(
        TitleData(
            title = footerData?.title?.toTextData(parser)?.apply {
                this.layoutConfigData = layoutConfigData {
                    paddingStart = R.dimen.sushi_spacing_extra
                    paddingEnd = R.dimen.sushi_spacing_extra
                    marginTop = R.dimen.sushi_spacing_base
                }
            }
        )
    )

    val footerStringItems = footerData?.disclaimers
    // Each disclaimer becomes one row of an optional left image and a title, appended after the
    // title row in response order.
    footerStringItems?.forEachIndexed { index, footerInfo ->
        val row = LeftImageWithTitleAndIconData(
            leftImage = footerInfo.image?.toImageData(),
            title = footerInfo.title?.toTextData(parser),
        ).apply {
            this.layoutConfigData = layoutConfigData {
                // Only the last row gets bottom padding to close the card. With three disclaimers,
                // size minus one is 2, so only the row at index 2 is padded.
                if (index == footerStringItems.size - 1)
                    paddingBottom = R.dimen.sushi_spacing_base
                marginStart = R.dimen.sushi_spacing_extra
                marginTop = R.dimen.sushi_spacing_extra
            }
        }
        footerItems.add(row)
    }

    // Falls back to an empty background config so the footer card always gets a non-null
    // background.
    val bgConfig = footerData?.background?.let { ZMBgConfig.toBgConfigData(it) } ?: BgConfigData()

    // Built unconditionally, so footerListData is never null even when data.footer is absent.
    val footer = CardContainerData(
        childDataList = footerItems,
        containerBgConfigData = bgConfig
    ).apply {
        this.layoutConfigData = layoutConfigData {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
        }
    }

    // SUBMIT
    val submit = data.submitButton?.toButtonData()?.apply {
        layoutConfigData = layoutConfigData {
            marginStart = R.dimen.sushi_spacing_base
            marginEnd = R.dimen.sushi_spacing_base
            gravity = Gravity.CENTER
        }
    }

    // These input models are not converted here; the screen receives them exactly as they came in
    // the response.
    val submitImageInput = reportInputsData?.imageInput
    val submitTextInput = reportInputsData?.textInput

    return ReportReviewUiState(
        pageTitle = pageTitle,
        headerImageUrl = imageUrl,
        headerCardTitle = title,
        headerCardSubtitle = subtitle,
        headerCardBgConfigData = headerBgConfig,
        actionTextData = inputTitle,
        imageInputDisclaimer = legalData,
        footerListData = footer,
        submitButtonData = submit,
        imageInput = submitImageInput,
        textInput = submitTextInput
    )
}
