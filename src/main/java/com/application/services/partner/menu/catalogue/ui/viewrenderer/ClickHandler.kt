/*
 * Handles clicks for two unrelated kinds of row, chosen by type. Type 0 casts data to a GST tag
 * holder and host to its GstTagRenderer, makes the clicked tag the only selected one and
 * dispatches an item update. Any other type casts data to a restaurant row and host to its
 * BasicInfoViewHolder, then toggles isFavorite with an animated constraint change. The casts are
 * unchecked, so the type must match the objects passed in.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.menu.home.ui.viewholder.BasicInfoViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ClickHandler(
    val type: Int,
    val data: Any?,
    val host: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val holder = data as ViewBindingViewHolder<ItemGstTagData>
                val renderer = host as GstTagRenderer
                val item = holder.item
                val tags = item?.tags
                val isEditable = item?.isEditAllowed == true
                // Nothing happens when the item is not editable or the tapped tag is already
                // selected.
                if (isEditable && !view.isSelected) {
                    (view.parent as? ViewGroup)?.let { parent ->
                        for (i in 0..parent.childCount) {
                            val tag = parent.getChildAt(i) as? SushiTextView ?: break
                            // A sibling's view tag holds a tag id. The matching model tag is
                            // marked selected only if that sibling is the clicked view, and every
                            // matched tag is then restyled.
                            tags
                                ?.find { it.tagDetails.id == tag.tag }
                                ?.apply {
                                    isSelected = tag.id == view.id
                                    GstTagRenderer.styleTag(
                                        tag,
                                        tagDetails.name,
                                        isSelected,
                                        !isEditable
                                    )
                                }
                        }
                        // This is dispatched once, after all siblings are restyled, with the
                        // mutated item and the holder's current adapter position.
                        renderer.host?.dispatch(HomeAction.ItemDetail(item, holder.adapterPosition))
                    }
                }
            }

            else -> {
                val item = data as RestaurantRVData
                val holder = host as BasicInfoViewHolder
                val isFavorite = item.isFavorite
                val fadeTransition: Transition? = holder.fadeTransition
                val transitionSet = holder.transitionSet
                // Expanding adds the fade transition to the set, and collapsing removes it. Either
                // way, the set changes before the transition starts.
                if (!isFavorite) {
                    transitionSet?.apply {
                        if (fadeTransition != null) addTransition(fadeTransition)
                    }
                    (holder.itemView.parent as ViewGroup?)?.let {
                        // The delayed transition must begin before the constraints are applied, or
                        // the change is not animated.
                        TransitionManager.beginDelayedTransition(it, transitionSet)
                    }
                    item.isFavorite = true
                    holder.isExpanded = true
                    holder.expandedConstraints?.applyTo(holder.itemView as ConstraintLayout)
                } else {
                    transitionSet?.apply {

                        if (fadeTransition != null) {
                            removeTransition(fadeTransition)
                        }
                    }

                    (holder.itemView.parent as ViewGroup?)?.let {
                        TransitionManager.beginDelayedTransition(it, transitionSet)
                    }
                    item.isFavorite = false
                    holder.isExpanded = false
                    holder.collapsedConstraints?.applyTo(holder.itemView as ConstraintLayout)
                }
                // Rebinding redraws the row with the new isFavorite value.
                holder.bind(item)
            }
        }
    }
}
