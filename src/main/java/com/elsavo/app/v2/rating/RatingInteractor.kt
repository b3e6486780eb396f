/*
 * Holds the rating screen's state (order, rating data, chosen stars, threshold, ids, review
 * source) and builds the screen's widget configs from it. buildWidgetConfigs always puts the
 * rating widget first. When a positive star count is chosen, it then adds a reasons group if one
 * matches and a comment widget, each given its list position as span. The reasons group starts
 * expanded only when the stars are at or below ratingScore, and the reasons used depend on
 * reviewSource. Both are read from this object's fields, so set them before building.
 */
package com.elsavo.app.v2.rating

import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.Rating
import com.elsavo.app.v2.beans.RatingMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcomment.HPCommentWidgetConfig
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig
import kotlinx.coroutines.CoroutineScope

class RatingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var orderDetail: OrderDetail? = null
    var commentData: CommentData? = null
    var rating: Rating? = null
    var selectedRating: Int? = null
    /**
     * Star threshold: a selection at or below it opens the reasons group expanded. It defaults to
     * 0, so any positive rating is above it.
     */
    var ratingScore: Int = 0
    var ratingId: Int? = null
    var sourceId: Int? = null
    var reviewSource: String? = null

    /** The request params of a rating load (the order the screen was opened for). */
    var extraParams: HashMap<String, Any?>? = null

    /** The screen the rating was opened from, sent as the review's source. */
    var pageTitle: String? = null

    fun buildWidgetConfigs(
        orderDetail: OrderDetail?,
        commentData: CommentData?,
        selectedRating: Int?,
        rating: Rating?,
        baseHPVM: HPRatingVM
    ): ArrayList<HPWidgetConfig> {
        val widgetConfigs = ArrayList<HPWidgetConfig>()

        val ratingWidgetConfig = HPOrderRatingWidgetConfig(
            orderDetail, selectedRating, rating?.orderRatingMeta
        ).apply {
            viewModel = baseHPVM
            // Span is the position in the list, so the rating widget gets 0.
            span = widgetConfigs.size
        }
        widgetConfigs.add(ratingWidgetConfig)

        // Null or zero stars yields only the rating widget.
        if (selectedRating != null && selectedRating > 0) {
            // With ratingScore 3, choosing 2 gives an expanded group and choosing 4 a collapsed
            // one; the group is left out when nothing matches the stars.
            val reasonHeadingConfig = createOrderReasonsConfig(
                index = widgetConfigs.size,
                selectedRating = selectedRating,
                rating = rating,
                expanded = selectedRating <= ratingScore,
                baseHPVM = baseHPVM
            )
            if (reasonHeadingConfig != null) {
                widgetConfigs.add(reasonHeadingConfig)
            }

            // The comment widget is added even without a reasons group, so its span is 1 or 2.
            widgetConfigs.add(
                createCommentConfig(
                    data = commentData,
                    index = widgetConfigs.size,
                    baseHPVM = baseHPVM
                )
            )
        }

        return widgetConfigs
    }

    fun createOrderReasonsConfig(
        index: Int,
        selectedRating: Int?,
        rating: Rating?,
        expanded: Boolean,
        baseHPVM: HPRatingVM
    ): HPOrderReasonsWidgetConfig? {
        val ratingMetas: List<RatingMeta> = rating?.orderRatingMeta ?: ArrayList()
        var reasonHeadingConfig: HPOrderReasonsWidgetConfig? = null

        // Takes the heading and subheading from the first meta whose rating equals the chosen
        // stars; if none matches, no group is built.
        val headings: Pair<String?, String?>? = ratingMetas.firstNotNullOfOrNull { meta ->
            if (meta.rating == selectedRating) Pair(
                meta.ratingReasonHeading,
                meta.ratingReasonSubHeading
            )
            else null
        }

        val reasonConfigs = ArrayList<HPWidgetConfig>()
        // Sample reviews use their own set of reasons
        val reasons = if (reviewSource == "sample")
            rating?.sampleRatingReasonsMeta
        else
            rating?.orderRatingReasonsMeta

        reasons?.forEachIndexed { index: Int, reasonData ->

            if (reasonData.rating == selectedRating) {
                reasonConfigs.add(
                    HPOrderReasonWidgetConfig(
                        reasonData
                    ).apply {
                        // Span is the reason's index in the full reasons list, not among the kept
                        // ones, so spans can skip numbers.
                        span = index
                        viewModel = baseHPVM
                    }
                )
            }

        }

        // Both a matching heading and at least one matching reason are needed; otherwise null is
        // returned.
        if (headings != null && reasonConfigs.isNotEmpty()) {
            reasonHeadingConfig =
                HPOrderReasonsWidgetConfig(headings.first, headings.second, reasonConfigs).apply {
                    viewModel = baseHPVM
                    span = index
                    this.expanded = expanded
                }
        }
        return reasonHeadingConfig
    }

    /** The comment widget, as [Companion.createCommentConfig] builds it. */
    fun createCommentConfig(data: CommentData?, index: Int, baseHPVM: HPRatingVM): HPCommentWidgetConfig =
        Companion.createCommentConfig(data, index, baseHPVM)

    companion object {
        fun createCommentConfig(
            data: CommentData?, index: Int, baseHPVM: HPRatingVM
        ): HPCommentWidgetConfig {
            // Text starts empty, which the submit check treats as no comment.
            return HPCommentWidgetConfig(
                headerText = data?.headerText, hintText = data?.hintText, text = ""
            ).apply {
                viewModel = baseHPVM
                span = index
            }
        }
    }
}
