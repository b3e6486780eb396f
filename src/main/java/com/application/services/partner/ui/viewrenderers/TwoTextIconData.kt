package com.application.services.partner.ui.viewrenderers

/**
 * The two-text icon row (TwoTextIconModel) under the name the troubleshoot screen checks for.
 */
typealias TwoTextIconData = TwoTextIconModel
