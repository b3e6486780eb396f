/*
 * Anonymous-style TypeToken subclass that captures the nullable ErrorResponse generic type for
 * Gson.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class SettingsRepo2TypeToken : TypeToken<ErrorResponse?>() {
}
