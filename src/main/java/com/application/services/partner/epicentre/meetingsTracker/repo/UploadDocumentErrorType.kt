package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

// Carries the generic error type for Gson deserialization of error bodies
internal class UploadDocumentErrorType : TypeToken<ErrorResponse>()
