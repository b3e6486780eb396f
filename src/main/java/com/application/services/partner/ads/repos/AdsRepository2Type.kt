/*
 * Captures the nullable ErrorResponse type so Gson can deserialize error bodies.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class AdsRepository2Type : TypeToken<ErrorResponse?>()
