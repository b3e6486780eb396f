/*
 * Handles clicks on a text input with a type selector by handing the bound item to the delegate's
 * listener through onSelectorClick.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class ExpandableListClickListener(
    private val holder: ViewBindingViewHolder<TextInputWithRightTypeData>,
    private val owner: TextInputWithRightTypeSelectorDelegate
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        // The selector only opens when there are input types to choose from.
        if (holder.item?.inputTypeDataList.isNullOrEmpty()) return
        // Nothing is sent when the holder has no item or the delegate has no listener.
        holder.item?.let { owner.listener?.onSelectorClick(it) }
    }
}
