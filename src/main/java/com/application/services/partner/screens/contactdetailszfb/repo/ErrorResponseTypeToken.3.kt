package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

// This class helps Gson with generics
internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
