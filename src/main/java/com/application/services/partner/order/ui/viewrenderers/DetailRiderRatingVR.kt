/*
 * Binds a rider rating row. With a rating, it shows a read-only rating view and a question label.
 * Without one, it hides both and shows a red missed-rating message instead. Holders created here
 * wrap ItemRiderRatingBinding, and bind leaves a holder alone if its binding is null or of another
 * type.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.order.databinding.ItemRiderRatingBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DetailRiderRatingVR : ItemViewBinder<RiderRatingModel, ViewBindingViewHolder<*>>(
    RiderRatingModel::class.java
) {
    override fun bind(item: RiderRatingModel, holder: ViewBindingViewHolder<*>) {
        holder.binding?.let { binding ->
            (binding as? ItemRiderRatingBinding)?. let { riderRatingBinding ->
                val rating: Int? =
                    item.rating
                riderRatingBinding.ratingView.apply {
                    if (rating != null) {
                        // Input is turned off before the value is set, so the user cannot change a
                        // rating that was already given.
                        this.ratingEnabled = false
                        this.setCurrentRating(rating)
                        updateBlocksVisibility()
                        this.visibility = View.VISIBLE
                    } else
                        visibility = View.GONE
                }
                riderRatingBinding.questionText.apply {
                    // The question and response views are never visible together: a rating shows
                    // the question, and no rating shows the response.
                    visibility = if (rating != null) View.VISIBLE else View.GONE
                }
                riderRatingBinding.responseText.apply {
                    visibility = if (rating == null) View.VISIBLE else View.GONE
                }
                // Text is set only on the view that is visible. The hidden one keeps whatever text
                // it had from an earlier bind.
                if (rating != null) {
                    riderRatingBinding.questionText.text =
                        AppContextHolder.mContext.resources.getString(R.string.rating_for_the_rider)
                } else {
                    riderRatingBinding.responseText.apply {
                        text =
                            AppContextHolder.mContext.resources.getString(R.string.missed_rating_rider)
                        // The style goes on before the color, because setTextAppearance can reset
                        // the text color and the explicit red must come last to win.
                        setTextAppearance(R.style.MxAppTheme_TextViewWrap)
                        setTextColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_red_500,
                                AppContextHolder.mContext.theme
                            )
                        )
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val orderStatus =
            ItemRiderRatingBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewBindingViewHolder<RiderRatingModel>(orderStatus)
    }
}
