package com.facebook.internal.security

/**
 * The app-wide holder (shared Gson, host provider, throttling times) under the name some screens
 * use.
 */
typealias GsonProvider = SharedAppState
