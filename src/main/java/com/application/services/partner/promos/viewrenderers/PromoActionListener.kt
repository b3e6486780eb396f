package com.application.services.partner.promos.viewrenderers

import android.widget.CompoundButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Hears the auto-renew switch of a campaign's billing rows: [position] is the switch row's place in
 * the list and [data] the row it belongs to.
 */
interface PromoActionListener {
    fun onAutoRenewToggled(buttonView: CompoundButton, position: Int, isChecked: Boolean, data: ListItem?)
}
