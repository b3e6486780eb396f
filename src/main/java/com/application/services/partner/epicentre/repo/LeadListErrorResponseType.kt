/*
 * Supplies Gson the runtime type for parsing a nullable ErrorResponse.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class LeadListErrorResponseType : TypeToken<ErrorResponse?>()
