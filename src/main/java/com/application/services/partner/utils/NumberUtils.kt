package com.application.services.partner.utils

/**
 * Reads the 0/1 flags that the server sends as numbers.
 */
object NumberUtils {

    /** True only for 1, the server's "on". */
    fun isTrue(value: Int?): Boolean = value == 1
}
