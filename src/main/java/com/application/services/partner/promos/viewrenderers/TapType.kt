/*
 * Debounced click handler for a promo row's three status buttons. It maps the clicked view to the
 * matching entry of curator.buttons, sends a tap analytics event, then acts on the button's
 * action: open its deep link with promoId set, show the renderer's confirm dialog, or report a
 * reason to the interaction listener.
 */
package com.application.services.partner.promos.viewrenderers

import android.net.Uri
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.databinding.PromoCuratorBinding
import com.application.services.partner.promos.models.network.deliverypromos.StatusButtons
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.replaceQueryParam
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.DebouncedOnClickListener

class TapType(
    private val curator: PromoCuratorItem,
    private val renderer: PromoItemRenderer,
    private val binding: PromoCuratorBinding,
    private val holder: PromoCuratorViewHolder
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        // Any other view, or a list shorter than the button's slot, gives a null button.
        val button: StatusButtons? = when (v.id) {
            R.id.btn1 -> curator.buttons?.getOrNull(0)
            R.id.btn2 -> curator.buttons?.getOrNull(1)
            R.id.btn3 -> curator.buttons?.getOrNull(2)
            else -> null
        }
        
        // Value "2" is logged as pause and "3" as cancel; every other value, including a null
        // button, is logged as renew.
        val analyticsEvent = when (button?.value) {
            "2" -> "promo_pause_tap"
            "3" -> "promo_cancel_tap"
            else -> "promo_renew_tap"
        }
        AnalyticsEvent(analyticsEvent, arrayOf(renderer.sourcePage, AppPreferences2.resId, AppPreferences2.userId,
            curator.promoId)).send()
        
        // A null button list gives 0; a list with no match, as when button is null, gives -1.
        val index = curator.buttons?.indexOfFirst { it == button } ?: 0
        val listener = renderer.interactionListener
        
        when (button?.action) {
            "REDIRECT" -> {
                var uri = button?.deeplink?.let { Uri.parse(it) }
                // A null deep link leaves uri null, which is still passed to handleDeepLink; a
                // null promoId is written as an empty value.
                uri = uri?.replaceQueryParam("promoId", curator.promoId.orEmpty())
                listener?.handleDeepLink(uri = uri)
            }
            
            "CONFIRM" -> {
                renderer.showConfirmDialog(
                    context = binding.root.context,
                    id = button?.value,
                    index = holder.adapterPosition,
                    item = curator,
                    cta = index
                )
            }
            
            "REASON" -> {
                listener?.onReasonSelected(button?.value, curator, holder.adapterPosition, index)
            }
            
            else -> {
                // Unknown or null actions fall through to the same confirm dialog as CONFIRM.
                renderer.showConfirmDialog(
                    context = binding.root.context,
                    id = button?.value,
                    index = holder.adapterPosition,
                    item = curator,
                    cta = index
                )
            }
        }
    }
}
