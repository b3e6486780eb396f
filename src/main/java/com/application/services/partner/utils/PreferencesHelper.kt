package com.application.services.partner.utils

/**
 * The app's preference store under the name the alert player uses; it is PartnerSettings.
 */
typealias PreferencesHelper = PartnerSettings
