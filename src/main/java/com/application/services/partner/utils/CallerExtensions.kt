package com.application.services.partner.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import java.util.Date

/*
 * Helpers in the receiver forms the order, menu, support and notification screens call them by.
 */

/** Whether this date falls on yesterday in the device time zone. */
fun Date.isYesterday(): Boolean = DateUtils.isToday(time + 24 * 60 * 60 * 1000L)

/** The time of this date in whole seconds. */
fun Date?.getTimeInSeconds(): Long = (this?.time ?: 0L) / 1000

/** The number this text holds, or 0 when it is null or not a number. */
fun String?.getAsIntWithDefaultZero(): Int = this?.trim()?.toIntOrNull() ?: 0

/** The receiver form of ResourceTextUtils.wrapText (a new line once a line passes 24 characters). */
fun String.wrapText(): String = ResourceTextUtils.wrapText(this)

/** The receiver form of uriWithoutQuery: scheme, authority and path of this uri. */
fun Uri.uriWithoutQuery(): String = uriWithoutQuery(this)

/** The receiver form of parseUriSafe: Uri.EMPTY when this cannot be parsed. */
fun String?.toUriSafe(): Uri = parseUriSafe(this)

/** The url or path without surrounding blanks; null stays null. */
fun sanitizeFilePath(path: String?): String? = path?.let { UrlUtils.sanitize(it) }

/** Opens url (an app deeplink or a web link) with extras, as UrlUtils.openDeeplink does. */
fun Context.startDeeplinkActivity(url: String, extras: Bundle?) = UrlUtils.openDeeplink(this, url, extras)
