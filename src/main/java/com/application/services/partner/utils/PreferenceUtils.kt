package com.application.services.partner.utils

/**
 * The app's preference store under the name the order and menu screens use; it is PartnerSettings.
 */
typealias PreferenceUtils = PartnerSettings
