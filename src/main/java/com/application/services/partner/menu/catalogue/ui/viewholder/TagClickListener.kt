/*
 * Handles a tap on a catalogue tag button: toggles the tag's selection, restyles affected buttons
 * through TagViewHolder.updateTagColors, sends an on or off analytics event, and calls the
 * holder's retry callback.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.model.TagsRVData
import com.application.services.partner.menu.databinding.ViewCatalogueTagsBinding
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.ZButton

class TagClickListener(private val viewHolder: TagViewHolder, private val tagItem: TagsItemRVData, private val itemModel: TagsRVData,
    private val binding: ViewCatalogueTagsBinding) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        // A null isMultiSelectAllowed is treated as single selection.
        val isSingleSelectAllowed = itemModel.isMultiSelectAllowed != true
        val buttonView = p2 as ZButton
        val parent = binding.rvTagsList

        if (isSingleSelectAllowed) {
            // Single selection: clear every tag in the group, then apply the toggled state to the tapped one
            val selectedNewState = !tagItem.isSelected
            // Only children currently attached to rvTagsList are cleared; each must be a ZButton
            // carrying a TagsItemRVData tag, or the casts throw.
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                val tag = child.getTag() as TagsItemRVData
                tag.isSelected = false
                TagViewHolder.updateTagColors(itemModel.isGroupEditable == true, child as ZButton, tag)
            }
            tagItem.isSelected = selectedNewState
            TagViewHolder.updateTagColors(itemModel.isGroupEditable == true, buttonView, tagItem)
        } else {
            tagItem.isSelected = !tagItem.isSelected
            TagViewHolder.updateTagColors(
                itemModel.isGroupEditable == true,
                buttonView,
                tagItem
            )
        }
        AnalyticsEvent(
            if (tagItem.isSelected) "menu_item_tag_on_tap" else "menu_item_tag_off_tap",
            arrayOf(itemModel.sourceScreen, PartnerSettings.resId, PartnerSettings.userId, itemModel.itemId ?: "", itemModel.itemName ?: "", tagItem.tagTitle)
        ).send()
        viewHolder.listener?.onRetry()
    }
}
