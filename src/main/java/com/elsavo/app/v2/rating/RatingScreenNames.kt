package com.elsavo.app.v2.rating

import com.elsavo.app.v2.beans.SubmitReviewReasonRequest
import com.elsavo.app.v2.beans.SubmitReviewRequestPOJO
import com.elsavo.app.v2.beans.RatingReasonsMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcomment.HPCommentWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig

/** An event the rating screen takes in: the block runs on the delivered value (delivered once). */
internal inline fun <T> T.consume(block: (T) -> Unit) = block(this)

/** The reasons of a reasons block, as the submit reads them. */
internal val HPOrderReasonsWidgetConfig.reasonConfigs: List<HPWidgetConfig>?
    get() = orderReasonConfigs

/** The reason a reason row stands for. */
internal val HPOrderReasonWidgetConfig.ratingMeta: RatingReasonsMeta?
    get() = orderReason

/** The text typed into the comment box. */
internal val HPCommentWidgetConfig.commentText: String?
    get() = text

/**
 * The review request under the names the rating submit builds it by: the rated entity's id is the
 * order id, the overall rating the entity rating, the review source (e.g. "sample") the entity
 * type, the source id the product id, and the screen it was opened from the source.
 */
internal fun SubmitReviewRequestPOJO(
    id: Int?,
    overall: Int?,
    sourceType: String?,
    source: Int?,
    comment: String?,
    reasons: List<SubmitReviewReasonRequest>?,
    analyticsSource: String?
): SubmitReviewRequestPOJO = SubmitReviewRequestPOJO(
    orderId = id,
    orderRating = overall,
    productId = source,
    entityType = sourceType,
    commentStr = comment,
    reasons = reasons,
    source = analyticsSource
)
