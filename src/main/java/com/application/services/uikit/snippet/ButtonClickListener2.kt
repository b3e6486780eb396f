/*
 * Turns a two-view click callback into a call on the renderer's list listener with the captured
 * button. Both view arguments are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ButtonClickListener2(
    owner: SearchBarWithButtonsRenderer,
    button: ButtonData,
    holder: ViewBindingViewHolder<SearchBarSnippetType2RvData>
) : Function2<View, View, Unit> {
    private val owner: SearchBarWithButtonsRenderer = owner
    private val button: ButtonData = button
    private val holder: ViewBindingViewHolder<SearchBarSnippetType2RvData> = holder

    override fun invoke(p1: View, p2: View) {
        // The position is read when the click happens, so it reflects later moves of the row.
        // Nothing is sent while listListener is null.
        owner.listListener?.onItemClicked(button, holder.bindingAdapterPosition)
    }
}
