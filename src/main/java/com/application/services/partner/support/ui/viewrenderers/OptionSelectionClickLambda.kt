/*
 * A two-argument click callback that ignores both views. It passes the item captured at
 * construction, with the holder's adapter position read at click time, to the renderer's
 * interactionListener.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class OptionSelectionClickLambda(val item: OptionSelectionData, val owner: RadioOptionRenderer, val holder: ViewBindingViewHolder<OptionSelectionData>) :
    Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        owner.interactionListener.onItemClicked(item, holder.adapterPosition)
    }
}
