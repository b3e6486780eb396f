package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Tap on the section's variant group row (shown when one group exists): asks the screen to update
 * the bound section's variants.
 */
internal class OrderAlertsPerformClick(
    private val holder: ViewBindingViewHolder<AddCustomisationsRvData>,
    private val delegate: CustomisationsDelegate,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        holder.item?.let {
            delegate.listener.dispatch(HomeAction.UpdateCustomisations(it))
        }
    }
}
