/*
 * Binds a nullable bottom-container model onto the cart activity's action button and caption text.
 * Whether a primary CTA is present decides the button's visibility, and the CTA also sets its
 * label, colour and enabled state. The whole container is handed to the click dispatcher.
 */
package com.elsavo.app.v2.parchi

import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.ParchiBottomContainer
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3

class CartBottomButtonBinder(private val activity: HPParchiCartActivity) : (ParchiBottomContainer?) -> Unit {
    override fun invoke(containerData: ParchiBottomContainer?) {
        val cta = containerData?.primaryCTA

        activity.binding.actionButton.visibility = ViewUtils2.toVisibility(cta != null)
        activity.binding.actionButton.text = cta?.text
        cta?.textColor?.let {
            ViewUtils2.parseColorOrNull(it)?.let { textColor ->
                activity.binding.actionButton.setTextColor(textColor.toInt())
            }
        }
        // Enabled unless isDisabled is exactly true, so a null flag or a missing CTA leaves the
        // button enabled.
        activity.binding.actionButton.isEnabled = cta?.isDisabled != true

        activity.binding.actionButton.setOnClickListener(ClickDispatcher2(22, activity, containerData))
        StaticViewBinder.bindText(
            activity.binding.captionText,
            TextData3.fromTextModel(34, containerData?.text)
        )
    }
}
