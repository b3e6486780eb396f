/*
 * Sends a click on a text snippet row to the renderer's listener, giving the right icon's click
 * action priority over the row's own one.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.ui.snippet.model.clickaction.ShowMoreOptionsAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.data

class TextSnippetClickHandler(
    val holder: ViewBindingViewHolder<TextSnippetType1RvData>,
    val viewRenderer: TextSnippetType1VR
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // The row position is written into a ShowMoreOptionsAction payload before notifying, so
        // the listener can tell which row asked; other payloads are left unchanged.
        if (holder.item?.rightIcon?.clickAction != null) {
            (holder.item?.rightIcon?.clickAction?.data as? ShowMoreOptionsAction?)?.itemPos =
                holder.bindingAdapterPosition
            holder.item?.rightIcon?.clickAction?.let {
                viewRenderer.interactionListener?.onItemClicked(
                    holder.item?.rightIcon,
                    holder.bindingAdapterPosition
                )
            }
        } else if (holder.item?.clickAction != null) {
            // Reached only when the right icon has no action; with neither action, the click does
            // nothing.
            viewRenderer.interactionListener?.onItemClicked(
                holder.item,
                holder.bindingAdapterPosition
            )
        }
    }
}
