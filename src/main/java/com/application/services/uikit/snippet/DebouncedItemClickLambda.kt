/*
 * Click callback that tells the owner's listener which item was clicked and at which adapter
 * position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class DebouncedItemClickLambda(
    private val owner: TitleSubtitleButtonRightImageDelegate,
    private val holder: ViewBindingViewHolder<TitleSubtitleButtonRightImageData>
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // Item and position are read from the holder at click time, so a recycled holder reports
        // the row it is bound to now.
        owner.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
