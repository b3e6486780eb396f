/*
 * Gives Gson the generic type for parsing error bodies into ErrorResponse.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class LogoutMerchantErrorType : TypeToken<ErrorResponse>()
