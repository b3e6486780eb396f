package com.application.services.partner.ads.view

import android.widget.CompoundButton
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Told when the auto renew switch of a campaign row is turned (the switch rows report it as a
 * checked change); it also opens the links of the dialog the renewal answers with.
 */
interface AutoRenewToggleListener : ItemClickListener, DeepLinkHandler {

    fun onAutoRenewToggled(buttonView: CompoundButton, position: Int, isChecked: Boolean, data: ListItem?)

    override fun onCompoundButtonChecked(buttonView: CompoundButton?, position: Int, isChecked: Boolean, item: ListItem?) {
        buttonView ?: return
        onAutoRenewToggled(buttonView, position, isChecked, item)
    }
}
