/*
 * Receives a status toggle result: the response on success, otherwise the error.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.model.login.ResStatusToggleResponse

interface StatusToggleCallback {
    fun onSuccess(response: ResStatusToggleResponse?)
    fun onFailure(throwable: Throwable?)
}
