package com.application.services.partner.support.model.responses

/** Answer of the bank details update: [UpdateBankDetailsResponse]. */
typealias BankDetailsResponse2 = UpdateBankDetailsResponse
