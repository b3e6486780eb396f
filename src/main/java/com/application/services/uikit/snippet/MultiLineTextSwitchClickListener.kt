/*
 * Forwards a click on a multi-line text switch snippet to the binder's listener, with the holder's
 * current item and binding adapter position; neither view argument is read.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class MultiLineTextSwitchClickListener(
    private val vr: MultiLineTextSwitchSnippetType1VR,
    private val holder: ViewBindingViewHolder<MultiLineTextSwitchSnippetType1Data>,
) : Function2<View, View, Unit> {
    override fun invoke(
        p1: View,
        p2: View,
    ) {
        vr.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
