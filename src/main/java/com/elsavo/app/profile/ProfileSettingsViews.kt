package com.elsavo.app.profile

import androidx.appcompat.widget.SwitchCompat
import com.elsavo.app.databinding.SettingsBinding

/*
 * The profile page's setting switches under the names its settings binder uses (the view model's
 * toggles: tax_switch the POC order approval, account_manager_switch, the WhatsApp updates and the
 * paper invoice switch).
 */

val SettingsBinding.taxSwitch: SwitchCompat
    get() = biometricSwitch

val SettingsBinding.accountManagerSwitch: SwitchCompat
    get() = notificationSwitch

val SettingsBinding.whatsappUpdateSwitch: SwitchCompat
    get() = locationSwitch

val SettingsBinding.printHardInvoiceSwitch: SwitchCompat
    get() = darkModeSwitch
