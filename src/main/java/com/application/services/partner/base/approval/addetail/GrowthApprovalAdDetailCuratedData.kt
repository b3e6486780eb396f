package com.application.services.partner.base.approval.addetail

import com.application.services.partner.R
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailListModel
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The rows of the ad approval detail screen for [model]: the ad's tag, title and subtitle, its
 * banner text, the details title, then one row per detail (title on the left, value on the right)
 * with its info button ("kvp_info", carrying the info sheet's model) and the secondary details,
 * separated by lines. A null model gives no rows.
 */
internal suspend fun GrowthApprovalAdDetailCuratedDataCoroutine(
    model: PendingApprovalAdDetailsModel?,
    curator: MarkdownParserHolder,
): List<ListItem> = buildList {
    model ?: return@buildList
    val parser = curator.markdownParser
    val margins = LayoutConfigData.Presets.createBaseMargins()

    model.tag?.getLabelData(parser)?.let { tag -> add(TitleData(title = tag, layoutConfigData = margins)) }
    if (model.title != null || model.subtitle != null) {
        add(
            TitleData(
                title = model.title?.let { TextData(text = parser.parse(it, 1)) },
                subtitle = model.subtitle?.let {
                    TextData(text = parser.parse(it, 1), layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro))
                },
                layoutConfigData = margins,
            )
        )
    }
    model.bannerText?.let { add(TitleData(title = it.toTextData(parser), layoutConfigData = margins)) }
    model.detailsTitle?.let { add(TitleData(title = it.toTextData(parser), layoutConfigData = margins)) }

    val details = model.detailsList.orEmpty() + model.detailsList.orEmpty()
        .flatMap { it.secondaryDetails?.detailsList.orEmpty() }
    details.forEachIndexed { index, detail ->
        addDetail(detail, curator)
        if (index != details.lastIndex) {
            add(
                LineSeparatorData(
                    separatorType = 7,
                    layoutConfigData = LayoutConfigData.Presets.createSymmetricMargins(
                        R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto
                    )
                )
            )
        }
    }
}

/** One detail: its title and value side by side, then its info button when it has info to show. */
private suspend fun MutableList<ListItem>.addDetail(detail: PendingApprovalAdDetailListModel, curator: MarkdownParserHolder) {
    val parser = curator.markdownParser
    add(
        TwoTextHorizontalData(
            leftText = TextData(text = parser.parse(detail.title, 1)),
            rightText = TextData(text = parser.parse(detail.subtitle, 1)),
        ).apply { layoutConfigData = LayoutConfigData.Presets.createBaseMargins() }
    )
    val info = detail.infoData ?: return
    detail.infoButton?.let { button ->
        add(
            button.toButtonData().copy(
                actionType = "kvp_info",
                extraData = info,
                layoutConfigData = LayoutConfigData.Presets.withHorizontalMargins(
                    R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base
                ),
            )
        )
    }
}
