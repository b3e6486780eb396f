package com.application.services.partner.utils

/**
 * A boolean as the "1" / "0" flag the order action requests send.
 */
fun Boolean.toFlagString(): String = if (this) "1" else "0"
