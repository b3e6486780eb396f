package com.application.services.partner.ui.viewmodels

/**
 * The delivery settings screen's view model under the name its fragments and the view model
 * factory use; the class itself is DeliverySettingsVM.
 */
typealias DeliverySettingsViewModel = DeliverySettingsVM
