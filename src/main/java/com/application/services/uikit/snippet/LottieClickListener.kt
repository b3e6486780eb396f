/*
 * Sends a click on a Lottie row to the renderer's listener with the holder's item and its current
 * position. Both view arguments are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class LottieClickListener(owner: LottieSnippetRenderer, holder: ViewBindingViewHolder<LottieData>) :
    Function2<View, View, Unit> {
    private val owner: LottieSnippetRenderer = owner
    private val holder: ViewBindingViewHolder<LottieData> = holder

    override fun invoke(p1: View, p2: View) {
        owner.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
