/*
 * A two-argument click callback that ignores both views and forwards the SupportButton fixed at
 * construction to the renderer's interactionListener through onButtonClick.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.View
import com.application.services.partner.support.model.responses.SupportButton
import kotlin.jvm.internal.Lambda

class SupportButtonClickLambda(val owner: RadioOptionRenderer, val button: SupportButton) :
    Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        owner.interactionListener.onButtonClick(button)
    }
}
