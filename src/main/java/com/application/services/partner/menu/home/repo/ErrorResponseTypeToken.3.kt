/*
 * Captures the nullable ErrorResponse type so Gson can deserialize error bodies into it.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse

class ErrorResponseTypeToken :
    com.google.gson.reflect.TypeToken<ErrorResponse?>()
