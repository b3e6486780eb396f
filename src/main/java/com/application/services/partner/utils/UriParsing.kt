package com.application.services.partner.utils

import android.net.Uri

/**
 * The receiver form of [parseUriSafe]: a string that cannot be parsed gives Uri.EMPTY, never null.
 */
fun String?.parseUriSafe(): Uri = com.application.services.partner.utils.parseUriSafe(this)
