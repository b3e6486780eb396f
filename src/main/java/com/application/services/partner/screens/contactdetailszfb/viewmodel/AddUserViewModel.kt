package com.application.services.partner.screens.contactdetailszfb.viewmodel

/** The add user view model, under the name its screen and the factory use. */
typealias AddUserViewModel = AddUserVM
