package com.application.services.uikit.utils

/**
 * The resource helper (strings, colours, dimensions of the held context) under the name some
 * sheets use.
 */
typealias ResourceUtil = AppContextHolder
