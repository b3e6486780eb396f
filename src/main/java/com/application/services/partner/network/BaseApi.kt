package com.application.services.partner.network

/** The common parent of the app's Retrofit service interfaces. */
interface BaseApi
