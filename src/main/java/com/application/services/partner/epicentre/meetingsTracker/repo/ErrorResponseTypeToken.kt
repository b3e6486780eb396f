package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

// Gson type token for parsing ErrorResponse bodies
class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
