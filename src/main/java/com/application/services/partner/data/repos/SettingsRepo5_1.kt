/*
 * Captures the nullable ErrorResponse type so Gson can deserialize error bodies.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class SettingsRepo5_1 : TypeToken<ErrorResponse?>()
