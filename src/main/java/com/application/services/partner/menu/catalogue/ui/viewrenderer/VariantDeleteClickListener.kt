/*
 * Turns a tap into an AddCustomisations action carrying the bound row's data, only when its
 * displayUI holds at most one entry; otherwise, or with no listener on the delegate, nothing is
 * dispatched.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class VariantDeleteClickListener(
    val holder: ViewBindingViewHolder<AddCustomisationsRvData>,
    val handler: CustomisationsDelegate
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val content = holder.item
        if (content != null && content.displayUI.size <= 1) {
            handler.listener?.dispatch(HomeAction.AddCustomisations(content))
        }
    }
}
