package com.application.services.partner.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.text.format.DateUtils
import androidx.core.os.bundleOf
import com.application.services.partner.replacementoffer.config.collectWithLifecycle
import java.util.Date

/*
 * Helpers in the receiver forms the order, menu, support and notification screens call them by.
 */

/** Whether this date falls on yesterday in the device time zone. */
fun Date.isYesterday(): Boolean = DateUtils.isToday(time + 24 * 60 * 60 * 1000L)

/** The time of this date in whole seconds. */
fun Date?.getTimeInSeconds(): Long = (this?.time ?: 0L) / 1000

/** The value under key, or defaultValue when there is none or it is null. */
fun <K, V> Map<K, V?>.getOrDefaultNotNull(key: K, defaultValue: V): V = this[key] ?: defaultValue

/** This text, or "" for null. */
fun String?.toSafeString(): String = this ?: ""

/** The number this text holds, or 0 when it is null or not a number. */
fun String?.getAsIntWithDefaultZero(): Int = this?.trim()?.toIntOrNull() ?: 0

/** The receiver form of ResourceTextUtils.wrapText (a new line once a line passes 24 characters). */
fun String.wrapText(): String = ResourceTextUtils.wrapText(this)

/** The receiver form of uriWithoutQuery: scheme, authority and path of this uri. */
fun Uri.uriWithoutQuery(): String = uriWithoutQuery(this)

/** The receiver form of parseUriSafe: Uri.EMPTY when this cannot be parsed. */
fun String?.toUriSafe(): Uri = parseUriSafe(this)

/** [toUriSafe] under the name the ads campaign page calls. */
fun String?.toSafeUri(): Uri = parseUriSafe(this)

/** Shows ([show]) or hides the soft keyboard for [view] (AppUtils2.toggleKeyboard). */
fun Context.toggleKeyboard(view: View, show: Boolean) = AppUtils2.toggleKeyboard(this, view, show)

/** Every value of [bundle] as text by key (AppUtils2.bundleToHashMap), as the offer preview merges them. */
fun bundleToHashMap(bundle: Bundle?): HashMap<String, String> = AppUtils2.bundleToHashMap(bundle)

/** The url or path without surrounding blanks; null stays null. */
fun sanitizeFilePath(path: String?): String? = path?.let { UrlUtils.sanitize(it) }

/** Opens url (an app deeplink or a web link) with extras, as UrlUtils.openDeeplink does. */
fun Context.startDeeplinkActivity(url: String, extras: Bundle?) = UrlUtils.openDeeplink(this, url, extras)

/** The parsed uri of this text (Uri.EMPTY when it cannot be parsed). */
fun String.toUri(): Uri = parseUriSafe(this)

fun String.asUri(): Uri = parseUriSafe(this)

fun parseToUri(text: String): Uri = parseUriSafe(text)

/** The uri's query parameters by name. */
fun Uri.toQueryMap(): Map<String, String> = queryParamsToMap()

/** The entries as string extras of a bundle. */
fun Map<String, String>.toBundle(): Bundle = Bundle().apply { forEach { (key, value) -> putString(key, value) } }

/** The entries as extras of a bundle, each in its own type (as bundleOf puts them). */
@JvmName("toBundleOfAny")
fun Map<String, Any>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

/** The bundle's extras by key, as text (the generic page sends them as request values); null extras are left out. */
@Suppress("DEPRECATION")
fun Bundle.map(): Map<String, String> = keySet().mapNotNull { key -> get(key)?.let { key to it.toString() } }.toMap()

/** The order id without surrounding blanks; "" for null. */
fun String?.toSafeOrderId(): String = this?.trim().orEmpty()

fun String?.nonNullString(): String = this ?: ""

/** The app string of the resource. */
fun stringResource(@androidx.annotation.StringRes stringRes: Int): String = ResourceTextUtils.getString(stringRes)

/** The app's default date format (see AppUtils2.createDateFormat). */
fun getSimpleDateFormat(timeZone: java.util.TimeZone?): java.text.SimpleDateFormat = AppUtils2.createDateFormat(timeZone)

/** "Outlet" or "Restaurant" as the merchant's business calls it (see ResourceTextUtils). */
fun getOutletOrRestaurantLabel(shouldCapitalize: Boolean): String = ResourceTextUtils.getOutletOrRestaurantLabel(shouldCapitalize)

/** The size in bytes of the content at uri; 0 when unknown. */
fun getFileSize(uri: Uri): Long =
    com.application.services.uikit.utils.AppContextHolder.mContext.contentResolver
        .query(uri, arrayOf(android.provider.OpenableColumns.SIZE), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L } ?: 0L

fun Context.showActionNotSupportedDialog() = AppUtils2.showActionNotSupportedDialog(this)

/** Adds one styled text view per message, as MessageViewHelper.addMessageViews does. */
fun android.widget.LinearLayout.addMessageViews(messages: List<com.application.services.partner.data.model.order.AppMessage>?) =
    MessageViewHelper.addMessageViews(this, messages)

/**
 * Collects this flow into action in owner's lifecycle scope, only while the lifecycle is at least
 * minState (the view's lifecycle, so collection ends with the view).
 */
fun <T> kotlinx.coroutines.flow.Flow<T>.viewLifecycleRepeatOnLifecycle(
    owner: androidx.lifecycle.LifecycleOwner,
    minState: androidx.lifecycle.Lifecycle.State,
    action: suspend (T) -> Unit,
) = collectWithLifecycle(owner, minState) { value -> action(value) }
