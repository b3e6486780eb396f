/*
 * Subclassing TypeToken records the nullable ErrorResponse type for Gson deserialization.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class AdsErrorResponseTypeToken4 : TypeToken<ErrorResponse?>()
