package com.application.services.partner.ui.viewmodels

/** The restaurant selector's view model under the name the login activity uses. */
typealias ResSelectorViewModel = ResSelectorVM
