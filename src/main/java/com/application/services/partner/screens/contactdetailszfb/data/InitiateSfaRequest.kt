package com.application.services.partner.screens.contactdetailszfb.data

/** Request body for starting SFA: [InitiateSFARequest]. */
typealias InitiateSfaRequest = InitiateSFARequest
