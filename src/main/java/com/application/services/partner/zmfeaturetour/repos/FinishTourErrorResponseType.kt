/*
 * Supplies the Gson type token for parsing ErrorResponse JSON.
 */
package com.application.services.partner.zmfeaturetour.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class FinishTourErrorResponseType : TypeToken<ErrorResponse>() {
}
