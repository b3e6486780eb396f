package com.application.services.partner.ui.viewmodels

/** The cuisine picker's view model under the name its fragment uses. */
typealias SelectCuisineViewModel = SelectCuisineVM
