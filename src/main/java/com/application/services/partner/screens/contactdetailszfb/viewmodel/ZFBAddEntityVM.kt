package com.application.services.partner.screens.contactdetailszfb.viewmodel

/** The add entity view model, under the name its update coroutines use. */
typealias ZFBAddEntityVM = AddEntityViewModel
