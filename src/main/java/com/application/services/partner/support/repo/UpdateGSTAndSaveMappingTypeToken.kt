/*
 * Supplies the ErrorResponse type that Gson needs to deserialize error bodies.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class UpdateGSTAndSaveMappingTypeToken : TypeToken<ErrorResponse>()
