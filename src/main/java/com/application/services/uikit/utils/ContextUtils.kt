package com.application.services.uikit.utils

/**
 * The app context holder under the name some screens use.
 */
typealias ContextUtils = AppContextHolder
