package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse

/** The error body's display data (the blocking error to show), under the send-OTP call's name. */
internal val ErrorResponse.errorDisplayData: ErrorDisplayData?
    get() = displayData
