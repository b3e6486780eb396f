/*
 * Gives Gson the ErrorResponse type through a named TypeToken subclass.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class SendOtpErrorTypeToken : TypeToken<ErrorResponse>()
