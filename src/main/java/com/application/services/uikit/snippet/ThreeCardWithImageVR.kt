/*
 * Binds a ThreeCardWithImageRVData to a layout with a title and up to three cards, each with an
 * icon, caption, optional stroke and background color. bind applies margins and padding to the
 * item view and restores the shared container background. It then configures each present card and
 * hides absent ones. The container background is cached once per binder as a ConstantState so it
 * can be recreated after a card clears it.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.services.uikit.databinding.ItemViewComplaintCustomerDetailsBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ThreeCardWithImageVR : ItemViewBinder<ThreeCardWithImageRVData, ViewBindingViewHolder<ItemViewComplaintCustomerDetailsBinding>>(
    ThreeCardWithImageRVData::class.java
) {

    /**
     * Taken from the first bound view's innerLayout and kept for the binder's lifetime, so every
     * row this binder serves reuses that one background.
     */
    private var containerBackground: Drawable.ConstantState? = null

    /**
     * If the holder's binding is of another type, the safe cast makes this bind do nothing.
     */
    override fun bind(item: ThreeCardWithImageRVData, holder: ViewBindingViewHolder<ItemViewComplaintCustomerDetailsBinding>) {
        (holder.binding as? ItemViewComplaintCustomerDetailsBinding)?.apply {
            holder.itemView.apply {
                val config = item.layoutConfigData
                applyLayoutMargins(config)
                applyPaddingConfig(config)
            }


            tvCustomerDetails.bindTextView(item.title)
            // Capture must come before the restore below; if the first view bound had no
            // background, the cache stays null and nothing can be restored later.
            if (containerBackground == null) {
                containerBackground = innerLayout.background?.constantState
            }
            if (innerLayout.background == null) {
                // newDrawable gives each row its own Drawable instance instead of sharing one
                // object between views.
                innerLayout.background = containerBackground?.newDrawable(root.resources)
            }


            item.card1?.let {
                ivIcon1.bindImageView(it.imageData)
                // New params replace whatever the layout XML set, so only wrap_content sizing and
                // the card's gravity remain and any XML margins on the icon are dropped.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = it.imageGravity
                ivIcon1.layoutParams = layoutParams
                // innerLayout is shared by all three cards, so a single card with
                // showContainerBorder false removes the border for the whole item; it is put
                // back at the start of the next bind.
                if (it.showContainerBorder.not()) {
                    innerLayout.background = null
                }
                // Every present card writes the title's visibility, so the last present card wins;
                // e.g. card1 showTitle true and card3 false leaves the title hidden.
                if (it.showTitle) {
                    tvCustomerDetails.visibility = View.VISIBLE
                } else {
                    tvCustomerDetails.visibility = View.GONE
                }

                // A null color leaves the previous stroke in place, which on a recycled view may
                // belong to another item; the same holds for the background color.
                it.borderColor?.let { color ->
                    card1.setStrokeColor(color.toInt())
                }
                it.backgroundColor?.let { color ->
                    card1.setCardBackgroundColor(color.toInt())
                }
                tvConvince1.bindTextView(it.title)
            }
            // Set after the block so a missing card is hidden and a present one is shown again
            // when a view is recycled.
            card1.isVisible = item.card1 != null

            item.card2?.let {
                ivIcon2.bindImageView(it.imageData)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = it.imageGravity
                ivIcon2.layoutParams = layoutParams
                if (it.showContainerBorder.not()) {
                    innerLayout.background = null
                }
                if (it.showTitle) {
                    tvCustomerDetails.visibility = View.VISIBLE
                } else {
                    tvCustomerDetails.visibility = View.GONE
                }

                it.borderColor?.let { color ->
                    card2.setStrokeColor(color.toInt())
                }
                it.backgroundColor?.let { color ->
                    card2.setCardBackgroundColor(color.toInt())
                }
                tvConvince2.bindTextView(it.title)
            }
            card2.isVisible = item.card2 != null

            item.card3?.let {
                ivIcon3.bindImageView(it.imageData)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = it.imageGravity
                ivIcon3.layoutParams = layoutParams
                if (it.showContainerBorder.not()) {
                    innerLayout.background = null
                }
                if (it.showTitle) {
                    tvCustomerDetails.visibility = View.VISIBLE
                } else {
                    tvCustomerDetails.visibility = View.GONE
                }

                it.borderColor?.let { color ->
                    card3.setStrokeColor(color.toInt())
                }
                it.backgroundColor?.let { color ->
                    card3.setCardBackgroundColor(color.toInt())
                }
                tvConvince3.bindTextView(it.title)
            }
            card3.isVisible = item.card3 != null

        }
    }

    /**
     * The holder wraps the inflated binding that bind later casts back; attaching the view is left
     * to the caller.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ItemViewComplaintCustomerDetailsBinding> {
        return ViewBindingViewHolder(
            ItemViewComplaintCustomerDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
