package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.DelightOption
import com.application.services.partner.order.models.reviews.DisputeInfo
import com.application.services.partner.order.models.reviews.ReviewItem
import com.application.services.partner.order.ui.viewholders.ReviewCardData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The review list's card for one review (the list builds it from the review with these names):
 * the customer header, rating, date, reply state and buttons of the review, and, for an expanded
 * card, its feedback rows (order feedback title, each dish with its rating and comment, the
 * dispute details and the delight option's title). Texts are parsed as markdown. A card after the
 * first is spaced from the one above it.
 */
internal suspend fun ReviewCardData(
    reviewItem: ReviewItem?,
    isNotFirst: Boolean,
    disputeData: DisputeInfo? = null,
    delightOption: DelightOption? = null,
    isExpandedCard: Boolean = true,
    markdownParser: MarkdownParser,
    resID: String?
): ReviewCardData {
    val header = reviewItem?.header
    val info = reviewItem?.reviewInfo
    val rows = ArrayList<ListItem>()
    if (isExpandedCard) {
        reviewItem?.orderFeedbackTitle?.let { rows.add(TitleData(title = it.toTextData(markdownParser))) }
        reviewItem?.dishFeedback?.forEach { dish ->
            rows.add(
                TwoTextHorizontalData(
                    leftText = dish.title?.toTextData(markdownParser),
                    rightText = dish.rating?.tagV2?.title?.toTextData(markdownParser)
                )
            )
            dish.feedback?.let { rows.add(TitleData(title = it.toTextData(markdownParser))) }
        }
        disputeData?.disputeDetails?.forEach { detail ->
            detail?.let { rows.add(TitleData(title = it.toTextData(markdownParser))) }
        }
        delightOption?.title?.let { rows.add(TitleData(title = it.toTextData(markdownParser))) }
    }
    return ReviewCardData(
        id = reviewItem?.id,
        customerName = header?.customerDetails?.name?.toTextData(markdownParser),
        subtitle = header?.customerDetails?.subtitle?.toTextData(markdownParser),
        customerImage = header?.profileImage?.toImageData(),
        rating = info?.rating?.tagV2?.title?.toTextData(markdownParser),
        createdAt = info?.displayDate?.toTextData(markdownParser),
        rvList = rows,
        complaintStatus = reviewItem?.alertLink?.toTextData(markdownParser),
        replyStatus = info?.replyStatus?.toTextData(markdownParser),
        replyCount = info?.replyCount?.toTextData(markdownParser),
        buttonData = reviewItem?.button?.toButtonData(),
        contextMenu = header?.contextMenu,
        reviewType = info?.reviewType?.tagV2?.title?.toTextData(markdownParser),
        disputeStatus = reviewItem?.disputeStatus?.toTextData(markdownParser),
        contextAction = header?.contextAction?.toIconData(),
        topText = reviewItem?.topText?.toTextData(markdownParser),
        resID = resID
    ).apply {
        layoutConfigData = LayoutConfigData(
            marginTop = if (isNotFirst) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
        )
    }
}
