/*
 * A two-argument click callback that ignores both views. It reports the holder's current item and
 * adapter position to the renderer's listener, and does nothing when that listener is null.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class ImageRadioClickLambda(val owner:TapeSizeSelectionRenderer,val holder: ViewBindingViewHolder<ImageRadioSelectionData>) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        owner.listener?.onItemClicked(holder.item,holder.adapterPosition)
    }
}
