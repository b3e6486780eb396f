/*
 * Click callback that takes two views and ignores both. It passes the holder's current item and
 * binding adapter position to the delegate's listener, and does nothing when no listener is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class HorizontalTrackingTextClickHandler(
    val toggleItemData: HorizontalTitleSubtitleDelegate,
    val holder: ViewBindingViewHolder<HorizontalTrackingTextData>,
) : Lambda<Unit>(
    2,
),
    Function2<View, View, Unit> {
    override fun invoke(
        view1: View,
        view2: View,
    ) {
        toggleItemData.listener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
