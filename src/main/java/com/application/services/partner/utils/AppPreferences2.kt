package com.application.services.partner.utils

/**
 * The app's preference store under the name most screens use; it is PartnerSettings.
 */
typealias AppPreferences2 = PartnerSettings
