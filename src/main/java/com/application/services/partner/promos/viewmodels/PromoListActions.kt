package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.PromoInputViewHolder
import com.application.services.partner.promos.viewrenderers.PromoItemViewHolder
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines the list, promo item and input callbacks so one object can be handed to every view
 * holder.
 */
interface PromoListActions : ItemActionListener, PromoItemViewHolder.ItemActionListener, PromoInputViewHolder.InputChangeListener {

    /** An input row's value changed; [actionId] is the row's position. */
    fun onActionPerformed(model: PromoTextInputVRData?, actionId: Int) {}

    /** The text of an input row changed. */
    fun onItemTextChanged(data: ListItem?, position: Int, text: String?) {}

    /** A group title was tapped to show or hide its rows. */
    fun onItemExpanded(model: ListItem?, position: Int) {}

    /** A row's action icon was tapped. */
    fun onItemDismissed(model: ExpandableSelectableActionData?) {}

    /** A row's check box was toggled. */
    fun onItemSelectionToggled(position: Int, model: ExpandableSelectableActionData?) {}

    /** A row with a radio or check box was chosen. */
    fun onItemUpdated(position: Int, model: ExpandableSelectableActionData?) {}

    override fun onValueChanged(item: PromoTextInputVRData?, position: Int) {
        onItemTextChanged(item, position, item?.value)
        onActionPerformed(item, position)
    }

    override fun onItemClicked(item: ListItem?, position: Int) = onItemExpanded(item, position)

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onAction(item: ExpandableSelectableActionData?) = onItemDismissed(item)

    override fun onSelected(position: Int, item: ExpandableSelectableActionData?) = onItemUpdated(position, item)

    override fun onToggled(position: Int, item: ExpandableSelectableActionData?) = onItemSelectionToggled(position, item)
}
