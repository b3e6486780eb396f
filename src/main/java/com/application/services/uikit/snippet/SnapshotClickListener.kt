/*
 * Click callback that sends the bound item's centerData subtitle and current binding position to
 * the renderer's universal listener. The view arguments are ignored.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class SnapshotClickListener(
    private val viewRef: SnapshotVR,
    private val holder: ViewBindingViewHolder<SnapshotRvData>,
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        viewRef.universalInteractionListener?.onItemClicked(holder.item?.centerData?.subtitle, holder.bindingAdapterPosition)
    }
}
