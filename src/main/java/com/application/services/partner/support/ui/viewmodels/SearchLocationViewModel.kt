package com.application.services.partner.support.ui.viewmodels

/** The place search sheet's view model, under the name the place search (InitQuerySearchCoroutine) gives it. */
typealias SearchLocationViewModel = SupportLocationViewModel
