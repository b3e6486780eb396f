package com.application.services.partner.utils

/**
 * The null-safe string helpers, which stand in ListUtils2.
 */
typealias StringUtils = ListUtils2
