package com.application.services.partner.ui.viewrenderers

/**
 * One notification setting row of the settings screen: a toggle that [ActionVR] renders, built by
 * the settings constructor of [SwitchIconWithTagModel].
 */
typealias NotificationVRModel = SwitchIconWithTagModel
