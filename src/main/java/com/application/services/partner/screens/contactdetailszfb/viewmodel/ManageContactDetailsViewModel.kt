package com.application.services.partner.screens.contactdetailszfb.viewmodel

/** The manage contact details view model, under the name its screens and coroutines use. */
typealias ManageContactDetailsViewModel = ManageContactDetailsVM
