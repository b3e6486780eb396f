package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/** The Gson type of the server's error body. */
class GenericErrorResponseType : TypeToken<ErrorResponse>()

/** The error body's display data (the blocking error to show), under the send-OTP call's name. */
internal val ErrorResponse.errorDisplayData: ErrorDisplayData?
    get() = displayData
