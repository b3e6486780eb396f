/*
 * Gson type token used to deserialize error bodies into ErrorResponse.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class OffersRepository10Type : TypeToken<ErrorResponse>() {
}
