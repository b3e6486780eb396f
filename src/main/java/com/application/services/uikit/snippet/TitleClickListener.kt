/*
 * Click callback that passes adapterRef's bound item and binding position to holder's listener,
 * all read at click time. The view arguments are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class TitleClickListener(
    private val holder: HorizontalTextType2VR,
    private val adapterRef: ViewBindingViewHolder<HorizontalTextSnippetType2RvData>,
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        holder.listener?.onItemClicked(
            adapterRef.item,
            adapterRef.bindingAdapterPosition
        )
    }
}
