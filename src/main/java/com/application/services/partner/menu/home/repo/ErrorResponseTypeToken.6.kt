package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

//Error Response Types
private class HomeRepoErrorResponseTypeToken : TypeToken<ErrorResponse>()
