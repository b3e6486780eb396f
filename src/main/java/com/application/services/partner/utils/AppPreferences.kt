package com.application.services.partner.utils

/**
 * The app's preference store under its older name; it is PartnerSettings.
 */
typealias AppPreferences = PartnerSettings
