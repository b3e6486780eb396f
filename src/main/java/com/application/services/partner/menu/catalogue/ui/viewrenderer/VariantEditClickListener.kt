/*
 * Turns a tap on a customisation row into an UpdateCustomisations action carrying the bound row's
 * data; with no item bound, or no listener on the delegate, nothing is dispatched.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class VariantEditClickListener(
    val holder: ViewBindingViewHolder<AddCustomisationsRvData>,
    val handler: CustomisationsDelegate
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val content = holder.item
        if (content != null) {
            handler.listener?.dispatch(HomeAction.UpdateCustomisations(content))
        }
    }
}
