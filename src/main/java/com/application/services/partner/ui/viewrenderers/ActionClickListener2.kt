/*
 * Click callback that ignores both views and calls the TextWithRightRadioViewRenderer companion's
 * onItemClick with the renderer and holder it was built with.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer.Companion.onItemClick
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ActionClickListener2(val renderer: TextWithRightRadioViewRenderer, val holder: ViewBindingViewHolder<TextWithRightRadioModel>) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        onItemClick(renderer, holder)
    }
}
