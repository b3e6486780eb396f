package com.application.services.partner.utils

/** The text helpers under the name the order screens use (safeString ...); they live in ListUtils2. */
typealias TextFormatUtils = ListUtils2
