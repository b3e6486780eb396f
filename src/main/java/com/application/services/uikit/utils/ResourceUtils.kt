package com.application.services.uikit.utils

/**
 * Resource lookups through the held application context, under the name some screens use; it is
 * AppContextHolder.
 */
typealias ResourceUtils = AppContextHolder
