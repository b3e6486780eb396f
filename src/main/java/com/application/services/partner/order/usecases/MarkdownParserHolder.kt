package com.application.services.partner.order.usecases

import com.application.services.partner.order.models.reviews.ReviewInfoHeader
import com.application.services.partner.order.models.reviews.ReviewResponse
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.application.services.partner.ui.viewrenderers.TagTextModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.UniversalRvData

/**
 * Wraps a MarkdownParser so it can be passed around as one typed holder.
 */
class MarkdownParserHolder(val markdownParser: MarkdownParser)

/**
 * The reviews list's summary snippet: the review highlight's title, subtitle and right text as one
 * title row; nothing when the response has no highlight.
 */
suspend fun MarkdownParserHolder.buildReviewSummarySnippets(response: ReviewResponse): List<UniversalRvData> {
    val insight = response.reviewHighlight?.reviewInsightData ?: return emptyList()
    return listOf(
        TitleData(
            title = insight.title?.toTextData(markdownParser),
            subtitle = insight.subtitle?.toTextData(markdownParser),
            actionText = insight.rightText?.toTextData(markdownParser)
        )
    )
}

/** The reviews list's strip banner: its title as a tappable title row; null without a title. */
suspend fun MarkdownParserHolder.getStripBannerTitle(banner: ZMStripBanner?): UniversalRvData? {
    val title = banner?.title ?: return null
    return TitleData(title = title.toTextData(markdownParser), clickAction = banner.clickAction)
}

/**
 * The reviews list's info header: the rating tag (its title as the tag, its subtitle beside it)
 * with the header's right button.
 */
suspend fun MarkdownParserHolder.getInfoHeaderSnippet(header: ReviewInfoHeader?): UniversalRvData {
    val tag = header?.ratingSnippetConfig?.tagV2
    return TagTextModel(
        leftText = tag?.subtitle?.toTextData(markdownParser),
        tag = tag?.title?.toTextData(markdownParser),
        rightButton = header?.rightActionButton?.toButtonData()
    )
}
