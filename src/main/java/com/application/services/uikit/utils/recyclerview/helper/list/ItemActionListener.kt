package com.application.services.uikit.utils.recyclerview.helper.list

import android.view.View
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Implemented by the host to receive click and change events for list items along with their
 * adapter position.
 */
interface ItemActionListener {
    fun onItemClicked(item: ListItem?, position: Int)
    fun onItemChanged(item: ListItem?, position: Int, payload: String?)

    /** An action ([action]) inside a row was tapped; by default it is reported as a change of the row. */
    fun onItemActionClicked(item: ListItem?, position: Int, action: String?) = onItemChanged(item, position, action)

    /** A row ([eventId]) was tapped; by default its item is reported as clicked. */
    fun onItemActionsOccurred(eventId: ItemEventId) = onItemClicked(eventId.item, eventId.position)

    /** An action inside a row was tapped; by default it is reported as onItemActionClicked. */
    fun onItemActionsOccurred(result: ItemActionResult) =
        onItemActionClicked(result.eventId.item, result.eventId.position, result.actionId?.id)

    /** The tap action ([action]) of a part of the row at [position] was triggered; nothing by default. */
    fun onSnippetActionAdapter(action: com.application.services.uikit.utils.ClickAction?, position: Int) {}

    /** A snippet ([item]) was tapped as a whole (circular and icon images); nothing by default. */
    fun onSnippetClick(item: ListItem) {}

    /** A part of a compound image (the image, its bottom text or top icon) was tapped; nothing by default. */
    fun onCompoundImageClick() {}

    /** The call-to-action of the row at [position] was tapped (rows that report positions only). */
    fun onCtaClick(position: Int) {}

    /** The row at [position] was tapped (rows that report positions only). */
    fun onItemClick(position: Int) {}

    /** A view ([view]) of a row was tapped; by default the row's item is reported as clicked. */
    fun onActionClick(view: View, holder: ViewBindingViewHolder<*>) =
        onItemClicked(holder.item as? ListItem, holder.bindingAdapterPosition)

    /** A part of a row was tapped ([action]); by default it is reported as onItemActionClicked. */
    fun onAction(action: com.application.services.uikit.snippet.ActionSnippetItemData) =
        onItemActionClicked(action.data as? ListItem, action.position, action.subActionType)
}
