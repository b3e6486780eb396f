/*
 * Forwards switch changes made by the user to the renderer's listener, along with the holder's
 * current adapter position and the item fixed at construction.
 */
package com.application.services.uikit.snippet

import android.widget.CompoundButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SwitchCheckChangeListener(
    private val renderer: MultiLineTextSwitchSnippetType1VR,
    private val holder: ViewBindingViewHolder<*>,
    private val item: MultiLineTextSwitchSnippetType1Data,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) = if (buttonView.isPressed) {
        renderer.listener?.onCompoundButtonChecked(
            buttonView,
            holder.bindingAdapterPosition,
            isChecked,
            item,
        ) ?: Unit
    } else Unit
}
