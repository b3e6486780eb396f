package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Tap on the customisation section's add-variants entry: asks the screen to open the variant
 * editor on the bound section.
 */
internal class ImageTextType35ClickHandler(
    private val holder: ViewBindingViewHolder<AddCustomisationsRvData>,
    private val delegate: CustomisationsDelegate,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // Taps before any item is bound are ignored.
        holder.item?.let {
            delegate.listener.dispatch(HomeAction.UpdateCustomisations(it))
        }
    }
}
