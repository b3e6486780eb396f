package com.application.services.partner.support.model.responses

/** The tape order cart with its totals: [TapeCartResponse]. */
typealias CartResponse = TapeCartResponse
