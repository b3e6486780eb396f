package com.application.services.partner

/** The app-wide session and settings handling, under the name some repositories use for it. */
typealias AuthManager = SettingsManager
