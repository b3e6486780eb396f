package com.application.services.partner.screens.contactdetailszfb.data

/** Request body for checking an SFA code: [VerifySFARequest]. */
typealias VerifySfaRequest = VerifySFARequest
