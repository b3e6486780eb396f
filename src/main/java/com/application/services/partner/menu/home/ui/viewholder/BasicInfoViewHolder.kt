/*
 * Binds a restaurant row: its name, its type, an address tag shown only for open restaurants, and
 * a poster logo sized from the screen width. The constructor prepares two ConstraintSets, one
 * cloned from the row as inflated and one from a separate expanded layout, plus a transition set.
 * bind then applies whichever set matches the item's isFavorite flag and binds again on the new
 * constraints. isExpanded records which set is applied, so the switch happens only when the flag
 * differs from it. bindDetails only stores the item on the holder and leaves the views alone.
 */
package com.application.services.partner.menu.home.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.application.services.partner.menu.catalogue.ui.viewrenderer.IndexedClickListener
import com.application.services.partner.menu.databinding.RestaurantItemBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class BasicInfoViewHolder(
    viewResBasicInfoType2Binding: RestaurantItemBinding,
    listener: HomeActionListener,
) : ViewBindingViewHolder<RestaurantRVData?>(viewResBasicInfoType2Binding) {
    /**
     * Always assigned in init from the constructor's binding, so the !! in bind cannot fail.
     */
    private val itemBinding: RestaurantItemBinding?
    var isExpanded = false
    /**
     * Created only when the row is a ConstraintLayout; it stays null otherwise, as do the three
     * fields below.
     */
    var fadeTransition: Fade? = null
    /**
     * Holds a bounds change (225 ms, decelerating), an image transform (225 ms) and a fade-out
     * (112 ms).
     */
    var transitionSet: TransitionSet? = null
    var collapsedConstraints: ConstraintSet? = null
    var expandedConstraints: ConstraintSet? = null

    init {
        itemBinding = viewResBasicInfoType2Binding
        // Rows that are not a ConstraintLayout skip all layout-switch setup, and bind then never
        // switches layouts because its null check fails.
        if (itemView is ConstraintLayout) {
            val changeBounds: Transition = ChangeBounds()
            changeBounds.setInterpolator(DecelerateInterpolator())
            changeBounds.setDuration(225L)

            val changeImageTransform: Transition = ChangeImageTransform()
            changeImageTransform.setDuration(225L)

            fadeTransition = Fade(Fade.IN)
            fadeTransition!!.setDuration(112L)
            val fadeOutTransition: Fade = Fade(Fade.OUT)
            fadeOutTransition.setDuration(112L)

            transitionSet = TransitionSet()
            transitionSet!!.addTransition(changeBounds)
            transitionSet!!.addTransition(changeImageTransform)
            transitionSet!!.addTransition(fadeOutTransition)

            // Captures the row's constraints as inflated, which serve as the collapsed state to
            // restore.
            collapsedConstraints = ConstraintSet()
            (itemView as? ConstraintLayout)?.let { collapsedConstraints!!.clone(it) }

            expandedConstraints = ConstraintSet()
            // The expanded layout is inflated without a parent only to copy its constraints; the
            // inflated view itself is then dropped.
            expandedConstraints!!.clone(
                LayoutInflater.from(itemView.context).inflate(
                    R.layout.view_res_basic_info_type2_expaned,
                    null
                ) as ConstraintLayout
            )
        }
    }

    /**
     * Requires a non-null item, because the !! below throws on null.
     */
    override fun bind(item: RestaurantRVData?) {
        itemBinding!!.nameText.setText(item!!.restaurantName)
        itemBinding.typeText.setText(item.restaurantType)
        val tagText: SushiTextView = itemBinding.tagText
        val addr = item.restaurantAddress
        tagText.setText(addr)
        var visibleTagText: SushiTextView? = null
        // The tag shows only when the address is non-blank and isOpen is true; a null isOpen
        // counts as closed.
        if (addr != null && !addr.isBlank() && item.isOpen == true) {
            tagText.setText(addr)
            val count = item.count
            if (count != null) {
                // count becomes the background colour through toInt, with a micro corner radius,
                // stroke colour 0 and a femto stroke width; a null count leaves the current
                // background untouched.
                applyBackgroundConfig(
                    tagText,
                    count.toInt(),
                    com.application.services.partner.R.dimen.sushi_spacing_micro,
                    0,
                    com.application.services.partner.R.dimen.sushi_spacing_femto,
                )
            }
            visibleTagText = tagText
        }
        // This hides the tag when there is nothing to show and makes it visible otherwise.
        if (visibleTagText == null) {
            tagText.visibility = View.GONE
        } else {
            tagText.visibility = View.VISIBLE
        }
        val imageView: SushiRoundedImageView = itemBinding.posterImage
        val img = item.restaurantLogo
        // The poster is made visible only when a logo is present; a missing logo hides it.
        if (!img.isNullOrEmpty()) {
            imageView.visibility = View.VISIBLE
            val width = AppContextHolder.mContext.resources.displayMetrics.widthPixels
            // Height is nine-sixteenths of the screen width. For example, 1080 px wide gives 1080
            // × 0.5625 = 607.5, which is truncated to 607.
            val height = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.5625f).toInt()
            ZImageLoader.loadRoundedWithGradient(imageView, img, ZImageLoader.ImageSize(width, height), null)
        } else {
            imageView.visibility = View.GONE
        }
        imageView.setOnClickListener(IndexedClickListener(1, item, this))

        // Switch to the expanded or collapsed layout and bind again with it
        if (isExpanded != item.isFavorite) {
            // With a null constraint set, as on a non-ConstraintLayout row, the flag is ignored
            // and the row keeps its layout.
            if (expandedConstraints != null && collapsedConstraints != null) {
                // When isFavorite is true or false, the nested bind below finds isExpanded already
                // equal to it and does not switch again, which ends the recursion.
                isExpanded = item.isFavorite == true
                if (isExpanded) {
                    expandedConstraints!!.applyTo(itemBinding.root as ConstraintLayout)
                    bind(item)
                } else {
                    collapsedConstraints!!.applyTo(itemBinding.root as ConstraintLayout)
                    bind(item)
                }
            }
        }
    }

    /** Keeps the bound row: the row's tap handler reads it when tapped. */
    fun bindDetails(data: RestaurantRVData?) {
        item = data
    }

    companion object {
        const val LAYOUT_VERSION = 0
    }
}

/** [View.applyBackgroundConfig] with the view given first, as the tag's background is set. */
private fun applyBackgroundConfig(
    view: View?,
    backgroundColor: Int?,
    cornerRadiusResId: Int?,
    strokeColor: Int,
    strokeWidthResId: Int?,
) = view.applyBackgroundConfig(backgroundColor, cornerRadiusResId, strokeColor, strokeWidthResId)
