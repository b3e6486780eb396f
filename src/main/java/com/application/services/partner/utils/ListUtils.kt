package com.application.services.partner.utils

/**
 * The null-safe list and string helpers under their older name; they are ListUtils2.
 */
typealias ListUtils = ListUtils2
