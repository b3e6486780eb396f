/*
 * Another Gson type token capturing ErrorResponse as a reflective Type.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class SupportRepository12Type: TypeToken<ErrorResponse>()
