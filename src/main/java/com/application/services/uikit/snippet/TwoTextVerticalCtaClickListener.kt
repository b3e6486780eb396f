/*
 * Passes a click on a two-text vertical CTA to the delegate's listener, with the holder's current
 * item and adapter position. Nothing happens if the listener is null.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TwoTextVerticalCtaClickListener(
    val vr: TwoTextVerticalCtaDelegate,
    val holder : ViewBindingViewHolder<TitleSubtitleSnippetData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        vr.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
