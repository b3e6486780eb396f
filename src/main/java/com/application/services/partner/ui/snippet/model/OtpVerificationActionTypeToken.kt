/*
 * Gson TypeToken subclass capturing OtpVerificationAction as a Type for JSON deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OtpVerificationAction
import com.google.gson.reflect.TypeToken

class OtpVerificationActionTypeToken : TypeToken<OtpVerificationAction>()
