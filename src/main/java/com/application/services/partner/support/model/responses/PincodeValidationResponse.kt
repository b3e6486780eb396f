package com.application.services.partner.support.model.responses

/** Result of a pincode check: [ValidatePincodeResponse]. */
typealias PincodeValidationResponse = ValidatePincodeResponse
