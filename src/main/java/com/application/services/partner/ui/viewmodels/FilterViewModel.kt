package com.application.services.partner.ui.viewmodels

/** The filter sheet's view model under the name the factory and its helpers use. */
typealias FilterViewModel = FilterBottomSheetViewModel
