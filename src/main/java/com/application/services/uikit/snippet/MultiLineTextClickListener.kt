/*
 * Forwards a click on a multi-line text row to the renderer's interactionListener, together with
 * the row's current adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class MultiLineTextClickListener(
    val renderer: MultiLineTextSnippetVR,
    val holder: ViewBindingViewHolder<MultiLineTextSnippetRvData>
) : Function2<View, View, Unit> {
    /**
     * The first title is reported instead of the whole row when that title has a click action; a
     * null item passes through as null.
     */
    override fun invoke(view: View, clickedView: View) {
        renderer.interactionListener?.onItemClicked(
            if (holder.item?.firstTitle?.clickAction != null)
                holder.item?.firstTitle
            else
                holder.item,
            holder.bindingAdapterPosition
        )
    }
}
