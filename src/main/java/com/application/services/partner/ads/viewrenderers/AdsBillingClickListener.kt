package com.application.services.partner.ads.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.promos.viewrenderers.CheckableLinkListener
import com.application.services.partner.promos.viewrenderers.PromoActionListener
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines the list, promo and item click callbacks with a billing-info callback so one listener
 * can serve every renderer here.
 */
interface AdsBillingClickListener : ItemActionListener, PromoActionListener, ItemClickListener, CheckableLinkListener {
    fun onBillingInfoClicked(clickableInfo: AdsBillingClickableInfo?)

    /** A check box of a billing row changed; nothing to do unless the screen handles it. */
    fun onCheckedChanged(buttonView: CompoundButton, position: Int, isChecked: Boolean, item: ListItem?) {}

    /** The rows' check box callback, handed to [onCheckedChanged] (a change without its view is dropped). */
    override fun onCompoundButtonChecked(buttonView: CompoundButton?, position: Int, isChecked: Boolean, item: ListItem?) {
        buttonView?.let { onCheckedChanged(it, position, isChecked, item) }
    }

    /** The terms check box changed; nothing to do unless the screen handles it. */
    override fun onSelectionChanged(isSelected: Boolean) {}

    /** A payment mode was picked in the payment mode row; nothing to do unless the screen handles it. */
    fun onPaymentModeSelected() {}
}
