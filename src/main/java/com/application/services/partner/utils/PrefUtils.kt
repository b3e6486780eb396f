package com.application.services.partner.utils

/**
 * The app's preference store under the name the troubleshoot screen uses; it is PartnerSettings.
 */
typealias PrefUtils = PartnerSettings
