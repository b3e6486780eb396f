package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.SettingsManager
import com.application.services.partner.utils.PartnerSettings

/** Records that the account's second-factor (SFA) verification succeeded ("sfa_verified"). */
fun SettingsManager.setSfaVerified(verified: Boolean) {
    PartnerSettings.putBoolean2("sfa_verified", verified)
}
