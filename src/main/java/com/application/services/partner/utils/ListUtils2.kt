/*
 * Gathers app-wide helpers as top-level functions and extensions: scrolling a list by jumping near
 * a target and then smooth-scrolling, date parsing and calendar clearing, deeplink and query
 * handling on Uri, conversion between maps, bundles and JSON, styling a text view from a
 * SimpleStringModel, live-list updates, and email, clipboard, download and tab setup. The
 * ListUtils2 object repeats many of them as plain functions that take nullable arguments. Its
 * livePreview var is the only mutable shared state here, and callers set it and read it through
 * livePreviewFragment. Several object members share a name with a top-level function but behave
 * differently, so the two forms of booleanToString, bundleToMap, mapToBundle, parseUriSafe,
 * capitalizeFirst and findTabIndexByTag cannot be swapped. The LiveData helpers assign value, so
 * they must run on the main thread.
 */
package com.application.services.partner.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.ScrollDirection
import com.application.services.partner.data.model.order.ColorData
import com.application.services.partner.network.NetworkConfigHolder2
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.partner.ui.widget.BusinessReportWidgetProvider
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.commons.helpers.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.tracking.TrackingData2
import com.application.services.uikit.utils.tracking.ZMTrackingDataItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.File
import java.io.Serializable
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Opens the system details screen for this app, so the user can grant permissions that were denied
 * there. The context must be able to start an activity on its own; a non-activity context needs
 * FLAG_ACTIVITY_NEW_TASK, which is not added here.
 */
fun openAppSettings(context: Context) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The "package:" scheme followed by the package name is what the settings action needs to
        // pick this app's page.
        data = Uri.parse("package:" + context.packageName)
        context.startActivity(this)
    }
}

/** The receiver form of parseDateOrNull: the date the string holds in the format, or null. */
fun String?.parseDate(format: SimpleDateFormat): Date? = parseDateOrNull(this, format)

/**
 * Any failure is logged and turned into null: an unparsable string, a null string, or a string the
 * format rejects. Callers therefore cannot tell a missing date from a malformed one.
 * SimpleDateFormat keeps state, so a format shared between threads must not be used here at the
 * same time.
 */
fun parseDateOrNull(s: String?, format: SimpleDateFormat): Date? {
    return try {
        format.parse(s)
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
        null
    }
}

// Jumps close to the target position first, then scrolls the rest of the way.
fun scrollListNearby(
    recyclerview: RecyclerView,
    index: Int,
    within: Int,
    scroller: RecyclerView.SmoothScroller?,
) {
    // Only lists backed by the app's ListAdapter are scrolled; any other adapter makes the call
    // return without scrolling.
    val adapter = recyclerview.adapter as? ListAdapter
    val currentSize = adapter?.currentList?.size ?: return
    val layoutManager = recyclerview.layoutManager as? LinearLayoutManager
    // With no LinearLayoutManager the jump starts from position 0.
    var scrollIndex = layoutManager?.findFirstVisibleItemPosition() ?: 0
    // The direction comes from comparing the target with the first visible row. It only decides
    // which side the jump lands on, so that at most `within` rows are left to smooth-scroll.
    when {
        index >= scrollIndex -> ScrollDirection.DOWN
        else -> ScrollDirection.UP
    }.let {
        when (it) {
            // Target above the view: land `within` rows below it. For example, first visible 80,
            // index 10 and within 20 give 80 - 10 = 70 > 20, so the jump goes to 30.
            ScrollDirection.UP ->
                if (scrollIndex - index > within) {
                    scrollIndex = index + within
                }
            // Target below the view: land `within` rows above it. For example, first visible 5,
            // index 50 and within 40 give 45 > 40, so the jump goes to 10, then the list
            // smooth-scrolls the last 40 rows.
            ScrollDirection.DOWN ->
                if (index - scrollIndex > within) {
                    scrollIndex = index - within
                }
        }
    }
    // The jump is skipped when the computed position is past the list size.
    if (currentSize >= scrollIndex) {
        recyclerview.scrollToPosition(scrollIndex)
    }
    // A given scroller carries its own target and snapping and runs on the layout manager. Without
    // a scroller, or without a layout manager, the list smooth-scrolls to `index` itself.
    scroller?.let {
        layoutManager?.startSmoothScroll(it) ?: recyclerview.smoothScrollToPosition(index)
    } ?: recyclerview.smoothScrollToPosition(index)
}

/**
 * The default `within` is the distance from row 10. For example, index 25 gives 15 and index 3
 * gives 7, so far targets are reached by a larger jump.
 */
fun scrollListNearbyDefaults(recyclerview: RecyclerView, index: Int = 0, within: Int = abs(index - 10)) {
    scrollListNearby(recyclerview, index, within, null)
}

/**
 * Uses the same distance-from-row-10 rule as scrollListNearbyDefaults, but with a
 * SnapPreferenceScroller aimed at `position`, so the final smooth scroll is run by that scroller
 * rather than by smoothScrollToPosition.
 */
fun scrollListTo(recyclerview: RecyclerView, position: Int) {
    val within = abs(position - 10)
    val scroller = SnapPreferenceScroller(-1,recyclerview.context).apply { this.targetPosition = position }
    scrollListNearby(recyclerview, position, within, scroller)
}

/**
 * Resets only year, month and day to this calendar's smallest allowed values and leaves the time
 * fields untouched, so only the time of day is left to compare. Call clearTimeOfDay as well to
 * clear both.
 */
fun Calendar.clearDate() {
    set(Calendar.YEAR, getActualMinimum(Calendar.YEAR))
    set(Calendar.MONTH, getActualMinimum(Calendar.MONTH))
    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
}

/**
 * Moves the calendar to the first instant of its current day (00:00:00.000 on the Gregorian
 * calendar) and leaves the date untouched.
 */
fun Calendar.clearTimeOfDay() {
    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
}

/**
 * For the portal host named in the code (the match ignores case) the screen comes from the last
 * path segment; for any other host, such as a custom-scheme deeplink, the host itself is the
 * screen. For example, a link on that host with path /a/orders gives "orders".
 */
fun Uri.getMerchantHost(): String? {
    return if (host.equals("www.partner-hub.example", true)) {
        getLastPathSegment2()
    } else {
        host
    }
}

/**
 * Opens an email composer with the restaurant id always at the start of the subject. A null
 * subject still leaves the trailing space, as in "Restaurant ID: 42 ". The mailto: data restricts
 * the choice to email apps.
 */
@SuppressLint("QueryPermissionsNeeded")
fun Context.sendSupportEmail(recipient: String, subject: String? = null, cc: Array<String>? = null, message: String? = null) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, "Restaurant ID: " + PartnerSettings.getRestaurantId() + " ${subject.nullToEmpty()}")
        cc?.let {
            putExtra(Intent.EXTRA_CC, it)
        }
        putExtra(Intent.EXTRA_TEXT, message.nullToEmpty())
    }
    val pm = this.packageManager
    // Nothing happens when no app can handle the intent, so the caller gets no error and no
    // feedback.
    if (pm != null && intent.resolveActivity(pm) != null) {
        startActivity(Intent.createChooser(intent, AppContextHolder.mContext.resources.getString(R.string.send_email)))
    }
}

/** [Context.sendSupportEmail] with the context passed first, the account manager card's form. */
@JvmName("sendSupportEmailWithContext")
fun sendSupportEmail(context: Context, recipient: String, subject: String?, cc: Array<String>?, message: String?) =
    context.sendSupportEmail(recipient, subject, cc, message)

/**
 * Sets all three listeners at once and replaces any listeners set before. The long-click handler
 * returns true, which consumes the press, so a click does not also fire after it. The touch
 * handler returns false and runs for every touch event (down, move and up), so click and
 * long-click detection still see the events.
 */
fun View.setClickListeners(action: () -> Unit, actionLong: () -> Unit, actionTouch: () -> Unit) {
    setOnClickListener {
        action()
    }

    setOnLongClickListener {
        actionLong()
        true
    }

    setOnTouchListener { _, _ ->
        actionTouch()
        false
    }
}

/**
 * Styles the view fully from the model, or hides it when the model or its title is null or blank.
 * Every attribute is set on each call, with defaults for null fields, so a recycled row does not
 * keep values from an earlier bind.
 */
fun SushiTextView.applyTextData(data: SimpleStringModel?) {
    val nonNullData = data?.takeIf { !it.title.isNullOrBlank() }

    if (nonNullData == null) {
        visibility = View.GONE
        return
    }

    val trimmedTitle = nonNullData.title.takeIf { !it.isNullOrBlank() }
    visibility = if (trimmedTitle != null) View.VISIBLE else View.GONE
    text = nonNullData.title

    setBackgroundColor(nonNullData.textBckColor ?: Color.TRANSPARENT)

    // The size is in pixels, not sp, so a model size must already be converted.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, nonNullData.textSize ?: AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300))

    letterSpacing = nonNullData.letterSpacing ?: 0.0f

    setTextColor(nonNullData.textColor ?: AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme))

    gravity = nonNullData.gravity

    // 400 is the normal weight. This call needs API 28 or later.
    setTextFontWeight(nonNullData.textFontWeight ?: 400)

    val defaultSpacingFemto: Int = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    // When the margins are not taken from the config, all four sides use the femto spacing
    // dimension.
    if (nonNullData.applyMarginFromConfig) {
        applyLayoutMargins(nonNullData.layoutConfig)
    } else {
        setMarginsFromDimens(
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto
        )
    }

    if (nonNullData.applyBgFromConfig) {
        applyBackgroundConfig(nonNullData.bgConfig)
    }

    // Without a padding config, the model's padding, or femto spacing when it has none, goes on
    // the left and right. Top and bottom get it only when their include flags are set, and 0
    // otherwise. For example, padding 8 with only includeBottomPadding gives 8, 0, 8, 8.
    if (nonNullData.applyPaddingFromConfig) {
        applyPaddingConfig(nonNullData.layoutConfig)
    } else {
        setPadding(
            nonNullData.padding ?: defaultSpacingFemto,
            (nonNullData.padding ?: defaultSpacingFemto).takeIf { nonNullData.includeTopPadding } ?: 0,
            nonNullData.padding ?: defaultSpacingFemto,
            (nonNullData.padding ?: defaultSpacingFemto).takeIf { nonNullData.includeBottomPadding } ?: 0
        )
    }

    // An icon that only has an image url and no icon code falls back to the plain drawable.
    val startIcon = nonNullData.iconFontData?.takeIf { !(it.iconChar.isNullOrBlank() && !it.url.isNullOrBlank()) }
    // A usable start icon is drawn and tinted with its own colour. The tint list applies to every
    // compound drawable of the view, so an end icon gets the same tint.
    val start: Drawable? = if (startIcon != null) {
        createIconDrawable(startIcon, context).also {
            setCompoundDrawableTintList(ColorStateList.valueOf(startIcon.iconColor))
        }
    } else {
        nonNullData.startDrawable
    }
    // The relative form puts the start drawable on the right in right-to-left layouts.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, nonNullData.endDrawableIconData?.let { endIcon ->
        createIconDrawable(endIcon, context)
    }, null)

    val lineSpacingExtra = nonNullData.lineSpacingAdd
    val lineSpacingMultiplier = nonNullData.lineSpacingMultiplier
    // Line spacing changes only when both the extra and the multiplier are given.
    if (lineSpacingExtra != null && lineSpacingMultiplier != null) {
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
    }

    // A line count fixes the height to exactly that many lines and cuts longer text with an
    // ellipsis at the end.
    nonNullData.lineCount?.let {
        setLines(it.toInt())
        ellipsize = TextUtils.TruncateAt.END
    }
}

/**
 * The token list is handed to TabConfigurator, which sets up each tab. attach() throws if the
 * ViewPager2 has no adapter yet, so the adapter must be set before this call.
 */
fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager2, tockenList: List<String>) {
    TabLayoutMediator(tabLayout, viewPager, TabConfigurator(tockenList)).attach()
}

/**
 * The dialog only appears when the activity is an AppCompatActivity and at least resumed;
 * otherwise the call does nothing and onAllow is never run. Only Allow runs onAllow; Cancel just
 * dismisses.
 */
fun showStoragePermissionDialog(activity: Activity?, onAllow: () -> Unit) {
    val appCompatActivity = activity as? AppCompatActivity ?: return
    if (appCompatActivity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        val dialog = MaterialDialog(
            appCompatActivity,
            AppContextHolder.mContext.getString(R.string.permission_storage_title),
            ResourceUtils.getString(R.string.permission_storage_rationale)
        )
        dialog.setPositiveButton(
            AppContextHolder.mContext.getString(R.string.allow),
            listener = object : MaterialDialog.OnButtonClickListener {
                override fun onClick(which: Int) {
                    onAllow()
                }
            }
        )
        dialog.setNegativeButton(
            AppContextHolder.mContext.getString(R.string.cancel),
            listener = object : MaterialDialog.OnButtonClickListener {
                override fun onClick(which: Int) {
                    dialog.dismiss()
                }
            }
        )
        dialog.show()
    }
}

/**
 * Returns the value only while the flag is on, and null otherwise, for example to leave a field
 * out of a request.
 */
fun nullIfNotFlagged(value: Int?, isFlagOn: Boolean): Any? {
    return if (!isFlagOn) return null else value
}

/**
 * Null and every value other than 1 are false.
 */
fun Int?.isOne() = this == 1

/**
 * Copies a map into a Bundle with each value stored under its own typed put call. Every key must
 * be a String, or the cast throws ClassCastException. A value of an unsupported type throws
 * IllegalArgumentException naming the type and the key. A null map gives an empty bundle.
 */
fun Map<*, *>?.mapToBundle(): Bundle {
    val bundle = Bundle()

    this?.forEach {
        val k = it.key as String
        val v = it.value
        when (v) {
            // The order of the branches matters: a Bundle is also Parcelable and is matched first.
            // CharSequence comes before Parcelable, so text is stored as text.
            null -> bundle.putString(k, null) // Any nullable type will suffice.
            // Scalars
            is Boolean -> bundle.putBoolean(k, v)
            is Byte -> bundle.putByte(k, v)
            is Char -> bundle.putChar(k, v)
            is Double -> bundle.putDouble(k, v)
            is Float -> bundle.putFloat(k, v)
            is Int -> bundle.putInt(k, v)
            is Long -> bundle.putLong(k, v)
            is Short -> bundle.putShort(k, v)
            // References
            is Bundle -> bundle.putBundle(k, v)
            is CharSequence -> bundle.putCharSequence(k, v)
            is Parcelable -> bundle.putParcelable(k, v)
            // Scalar arrays
            is BooleanArray -> bundle.putBooleanArray(k, v)
            is ByteArray -> bundle.putByteArray(k, v)
            is CharArray -> bundle.putCharArray(k, v)
            is DoubleArray -> bundle.putDoubleArray(k, v)
            is FloatArray -> bundle.putFloatArray(k, v)
            is IntArray -> bundle.putIntArray(k, v)
            is LongArray -> bundle.putLongArray(k, v)
            is ShortArray -> bundle.putShortArray(k, v)
            // Reference arrays
            is Array<*> -> {
                // The array's element type is read at runtime, because the generic type is erased.
                // For example, an Array<String> is stored as a string array, while an Array<Int>
                // has element type Integer, which is Serializable, so it is stored as one
                // serializable value.
                val componentType = v::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putParcelableArray(k, v as Array<Parcelable>)
                    }
                    // String is checked before CharSequence because every String is a
                    // CharSequence, and getStringArray only finds arrays put as string arrays.
                    String::class.java.isAssignableFrom(componentType) -> {
                        bundle.putStringArray(k, v as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        bundle.putCharSequenceArray(k, v as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(k, v as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$k\"")
                    }
                }
            }
            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> bundle.putSerializable(k, v)
            is Binder -> bundle.putBinder(k, v)
            is Size -> bundle.putSize(k, v)
            is SizeF -> bundle.putSizeF(k, v)
            else -> {
                val valueType = v.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$k\"")
            }
        }
    }

    return bundle
}

/**
 * Gives "1" for true, "0" for false and "" for null. The ListUtils2 form gives "true" or "false"
 * instead.
 */
fun Boolean?.booleanToString(): String {
    return this?.let {
        (if (it) 1 else 0).toString()
    } ?: ""
}

/**
 * Only String values are copied. getString gives null for values of any other type, so those keys
 * are left out. The ListUtils2 form keeps every key and uses toString instead.
 */
fun Bundle.bundleToMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    val iterator = keySet().iterator()
    var key: String?
    while (iterator.hasNext()) {
        key = iterator.next()
        getString(key)?.let {
            map[key] = it.nullToEmpty()
        }
    }
    return map
}

/**
 * Builds a new map and drops any entry whose key or value is null. The LinkedHashMap keeps the
 * source's iteration order.
 */
fun <K : Any, V : Any> Map<out K?, V?>.filterNonNullEntries(): LinkedHashMap<K, V> {
    val map = LinkedHashMap<K, V>()

    entries.forEach {
        val key = it.key
        val value = it.value
        if (key != null && value != null) {
            map[key] = value
        }
    }

    return map
}

/**
 * Uri.parse throws on a null string, so null (or any other failure) gives Uri.EMPTY rather than
 * null. The ListUtils2 form returns null and also rejects blank input.
 */
fun parseUriSafe(input: String?): Uri {
    return try {
        Uri.parse(input)
    } catch (e: Exception) {
        Uri.EMPTY
    }
}

/**
 * The current list is changed in place and assigned back, so observers are notified. A null value
 * starts a new list.
 */
fun MutableLiveData<List<NotificationItemRVData>>.appendToLiveList(
    item: NotificationItemRVData
) {
    val currentList =
        (this.value as? MutableList<NotificationItemRVData>) ?: mutableListOf()
    currentList.add(item)
    this.value = currentList
}

/**
 * Rebuilds the query with the parameter moved to the end. For example, ?a=1&b=2&c=3 with b set to
 * 9 gives ?a=1&c=3&b=9, and a parameter that was absent is added. getQueryParameter returns only
 * the first value of a name, so a repeated parameter such as a=1&a=2 keeps only a=1.
 */
fun Uri.replaceQueryParam(param: String, newValue: String): Uri {
    val builder = buildUpon()
    builder.clearQuery()

    // Re-add all parameters except the one to replace
    queryParameterNames.forEach { name ->
        if (name != param) {
            builder.appendQueryParameter(name, getQueryParameter(name))
        }
    }

    builder.appendQueryParameter(param, newValue)
    return builder.build()
}

/**
 * The result is the optional prefix followed by the configured server with `prefix` cut from its
 * start, together at most 99 characters. For example, a 20-character optimizedUrlPrefix leaves 79
 * characters for the server part, and anything longer is cut from its end.
 */
fun buildServerUrlPrefix(prefix: String, optimizedUrlPrefix: String?): String {
    return buildString {
        val totalMaxLength = 99
        val selectorMaxLength = totalMaxLength - (optimizedUrlPrefix?.length ?: 0)
        var resDomain: String = NetworkConfigHolder2.networkClient.server.orEmpty()

        resDomain = resDomain.removePrefix(prefix)
        if (resDomain.length > selectorMaxLength) resDomain = resDomain.substring(0, selectorMaxLength)

        append(optimizedUrlPrefix ?: "")
        append(resDomain)
    }
}

/**
 * The whole string is lowercased first, so "hELLO wORLD" becomes "Hello world". The ListUtils2
 * form only raises the first letter and leaves the rest as it is.
 */
fun String.capitalizeFirst(): String {
    var string = this.lowercase()
    if (string.isNotEmpty()) {
        string = string[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + string.substring(1)
    }
    return string
}

/**
 * Only ASCII letters count, so a string of accented or non-Latin letters gives false. The result
 * is never null.
 */
fun String.containsLetters(): Boolean? {
    return this.matches(".*[a-zA-Z]+.*".toRegex())
}

/**
 * The extension above for a live list of any row type (such as the notification centre's list of
 * ListItem): the item is appended and the list is set again.
 */
@JvmName("appendToMutableLiveList")
fun <T> MutableLiveData<MutableList<T>>.appendToLiveList(item: T) {
    // Works like the NotificationItemRVData form but without the cast, because the live value is
    // already a mutable list.
    val currentList = value ?: mutableListOf()
    currentList.add(item)
    value = currentList
}

/**
 * Replaces only the first row the condition matches. The list is set again either way, and
 * appendToLiveList handles the no-match case.
 */
fun MutableLiveData<List<NotificationItemRVData>>.replaceOrAppendInLiveList(
    item: NotificationItemRVData,
    condition: (NotificationItemRVData) -> Boolean,
) {
    val currentList =
        (this.value as? MutableList<NotificationItemRVData>) ?: mutableListOf()
    val index = currentList.indexOfFirst { condition(it) }

    if (index != -1) {
        currentList[index] = item
        this.value = currentList
    } else {
        this.appendToLiveList(item)
    }
}

/**
 * The plain-function form of the extension above, for a live list of any row type: the first row
 * that matches is replaced in place, else the item is appended; the list is set again either way.
 */
fun <T> replaceOrAppendInLiveList(
    liveData: MutableLiveData<MutableList<T>>,
    item: T,
    condition: (T) -> Boolean,
) {
    val currentList = liveData.value ?: mutableListOf()
    val index = currentList.indexOfFirst { condition(it) }
    if (index != -1) {
        currentList[index] = item
    } else {
        currentList.add(item)
    }
    liveData.value = currentList
}

/**
 * The label is only a description of the clip, not copied text. Without a clipboard service
 * nothing is copied.
 */
fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.apply {
        val clip = ClipData.newPlainText("label", text)  // "label" can be anything
        setPrimaryClip(clip)
    }
}

fun downloadFileFromUri(context: Context, uri: Uri) {
    val filename = uri.getQueryParameter("filename")?.let {
        URLDecoder.decode(it, "UTF-8")
    } ?: System.currentTimeMillis().toString()
    val title = uri.getQueryParameter("title")?.let {
        URLDecoder.decode(it, "UTF-8")
    } ?: "Downloaded file"
    val desc = uri.getQueryParameter("desc")?.let {
        URLDecoder.decode(it, "UTF-8")
    }.nullToEmpty()
    val mime = uri.getQueryParameter("mime") ?: "image/*"
    val url = uri.getQueryParameter("url").nullToEmpty()
    val ext = uri.getQueryParameter("ext").nullToEmpty()

    ZFileDownloader()

    // An empty url still reaches DownloadManager.Request, which accepts only http and https and
    // throws for anything else.
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(title)
        .setDescription(desc)
        .setMimeType(mime)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            downloadFileName(
                (filename.takeIf { it.isNotBlank() }
                    ?: URLUtil.guessFileName(url, null, null))
                    .let {
                        if (ext.isNotBlank()) "$it.$ext" else it
                    },
                URLUtil.guessFileName(url, null, null)
            )
        )
        .setAllowedOverMetered(true)
        .setAllowedOverRoaming(true)

    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)

    // The toast shows once the request is queued; it does not mean the download has finished or
    // succeeded.
    context.showShortToast("Download started")
}

/**
 * Keeps only the last path part, so a name such as ../../x/report.pdf becomes report.pdf and
 * cannot leave Downloads. A blank name, "." or ".." gives the fallback instead; for example,
 * a/b/.. ends in ".." and uses the fallback.
 */
private fun downloadFileName(name: String, fallback: String): String {
    val base = File(name).name
    return if (base.isBlank() || base == "." || base == "..") fallback else base
}

/**
 * Tags are compared by their string form. Null means no tab matches; the ListUtils2 form returns
 * -1 instead.
 */
fun SushiTabLayout.findTabIndexByTag(tag: String): Int? {
    for (i in 0 until tabCount) {
        val t = getTabAt(i)
        if (t?.tag?.toString() == tag) return i
    }
    return null
}

/**
 * Gives the decoded last segment, or null when the path is empty.
 */
fun Uri.getLastPathSegment2(): String? = pathSegments.lastOrNull()

/**
 * Both strings are cleaned and normalized the same way before they are compared. A similarity of
 * at least 0.8 counts as a match. A plain case-insensitive substring of the raw strings also
 * counts, so a short query such as "pa" still matches "Paneer" when the similarity is low.
 */
internal fun fuzzyMatches(itemName: String, fuzzySearch: FuzzySearch, query: String): Boolean {
    val cleanQuery = fuzzySearch.normalizeString(fuzzySearch.cleanupString(query))
    val cleanItemName = fuzzySearch.normalizeString(fuzzySearch.cleanupString(itemName))
    return fuzzySearch.similarity(cleanQuery, cleanItemName) >= 0.8f
            || itemName.contains(query, ignoreCase = true)
}

fun uriWithoutQuery(uri: Uri): String {
    return Uri.Builder().scheme(uri.scheme)
        .encodedAuthority(uri.encodedAuthority)
        .path(uri.path).toString()
}

/**
 * Copies only String, Boolean, Long and Int values. Decimals, nested objects, arrays and JSON null
 * are left out without an error.
 */
fun JSONObject.toBundle(): Bundle {
    val bundle = Bundle()
    val iterator: Iterator<String> = this.keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        val value = this.opt(key)
        if (value is String) {
            val line = this.optString(key)
            bundle.putString(key, line)
        } else if (value is Boolean) {
            val line = this.optBoolean(key)
            bundle.putBoolean(key, line)
        } else if (value is Long) {
            val line = this.optLong(key)
            bundle.putLong(key, line)
        } else if (value is Int) {
            val line = this.optInt(key)
            bundle.putInt(key, line)
        }
    }
    return bundle
}

/**
 * Null when there is no data, or when both tint and type are empty. A tint must be integer text,
 * or toInt throws NumberFormatException.
 */
fun resolveColor(context: Context, data: ColorData?): Int? {
    if (data == null) return null
    if (TextUtils.isEmpty(data.tint) && TextUtils.isEmpty(data.type)) return null
    val builder = ColorBuilder(context)
    builder.type = data.type.nullToEmpty()
    data.tint?.let { builder.tint = it.toInt() }
    return builder.build()
}

/**
 * The extension is lowercased, so "PHOTO.JPG" gives "image". A null file, no extension or an
 * unlisted one gives "Unknown".
 */
fun File?.getMediaTypeForFile(): String {
    val extension = this?.extension?.lowercase()

    return when (extension) {
        "jpg", "jpeg", "png", "gif", "bmp", "svg" -> "image"
        "mp4", "avi", "mov", "mkv", "flv", "wmv" -> "video"
        "mp3", "wav", "ogg", "flac", "aac", "m4a" -> "audio"
        "pdf" -> "pdf"
        else -> "Unknown"
    }
}

/**
 * Searches this manager and all child managers, depth first. In the returned list, the matches
 * from nested managers come before this manager's own matches. For example, a matching child C
 * inside a matching parent P gives [C, P].
 */
@SuppressLint("RestrictedApi")
fun FragmentManager.findFragmentsByClass(classType: Class<*>): ArrayList<Fragment> {
    val activeFragments: List<Fragment> = this.getFragments()
    val foundFragments = ArrayList<Fragment>()
    for (f in activeFragments) {
        if (classType.isInstance(f)) foundFragments.add(f)
    }
    val nestedFragments = ArrayList<Fragment>()
    for (f in activeFragments) {
        nestedFragments.addAll(f.childFragmentManager.findFragmentsByClass(classType))
    }
    nestedFragments.addAll(foundFragments)
    return nestedFragments
}

/**
 * The default is used both when the key is missing and when it maps to null, so the result is
 * never null.
 */
inline fun <K, V> Map<out K, V?>.getOrDefaultNonNull(key: K, default: V): V {
    return this.takeIf { containsKey(key) }?.get(key) ?: default
}

/**
 * Each name maps to its first value. A parameter with no value, as in ?a, maps to "".
 */
fun Uri.queryParamsToMap(): HashMap<String, String> {
    val params = HashMap<String, String>()

    queryParameterNames.forEach { name ->
        params[name] = getQueryParameter(name)
    }

    return params
}

/**
 * Bytes are divided by 1024 twice. A missing file gives 0, and 1,572,864 bytes give 1.5.
 */
fun File.fileSizeInMb(): Double {
    val size = if (this.exists()) this.length().toDouble() else 0.0
    return size / 1024.0 / 1024.0
}

/**
 * Null or an empty list gives null. Otherwise each TrackingData is copied field by field, and its
 * event names are copied only when present.
 */
fun List<TrackingData>?.toTrackingData(): TrackingData2? {
    if (this.isNullOrEmpty()) return null
    return this?.let {
        TrackingData2(it.map { thisItem ->
            ZMTrackingDataItem(
                thisItem.tableName,
                thisItem.payload,
                thisItem.eventNames?.let { eventNameItem ->
                ZMTrackingDataItem.EventNames(
                    eventNameItem.tap,
                    eventNameItem.impression,
                    eventNameItem.dismiss,
                    eventNameItem.custom
                )
            })
        })
    }
}

fun <T> Resource<T>.isLoading(): Boolean {
    return this.status == Resource.Status2.LOADING
}

/**
 * True for null, and for text that is blank and has no start or end icon. Any of the three makes
 * the text count as content.
 */
fun TextData?.isEmptyText(): Boolean {
    return this?.run {
        (!this.text.isNullOrBlank()
                || this.startIconData != null
                || this.endIconData != null).not()
    } ?: true
}

/**
 * True only when the whole string is a valid Int. For example, "12a" and "3000000000" (outside the
 * Int range) are both false, and null or empty is false.
 */
fun String?.isIntegerString(): Boolean {
    if (TextUtils.isEmpty(this)) return false
    try {
        this?.toInt()
    } catch (e: Exception) {
        return false
    }
    return true
}

/**
 * True when the user has placed at least one BusinessReportWidgetProvider widget on a home screen.
 */
fun Context.hasAppWidgets(): Boolean {
    val appWidgetIds = AppWidgetManager.getInstance(this)
        .getAppWidgetIds(ComponentName(this, BusinessReportWidgetProvider::class.java))

    return appWidgetIds.isNotEmpty()
}

// Generic coroutine launcher only while fragment is RESUMED
fun TabsBaseFragment.launchWhenResumed(block: suspend () -> Unit) {
    // The state is checked once, at the time of the call. If the fragment is not resumed, the
    // block is dropped and not queued. A launched block keeps running after a later pause and is
    // cancelled only when the view lifecycle is destroyed.
    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
        viewLifecycleOwner.lifecycleScope.launch {
            block()
        }
    }
}
/**
 * Both null and "" give "", and any other string, including a blank one, is returned unchanged.
 */
fun String?.nullToEmpty(): String = if (TextUtils.isEmpty(this)) "" else this!!

/** A 0/1 server flag read as a Boolean: 1 is on. */
fun Int.isCount(): Boolean = this == 1

/**
 * Null-safe helpers for strings, lists, bundles and calendars, called as ListUtils2.x(...).
 */
object ListUtils2 {

    /** The orders tab while its live list is on screen (OrderFragment sets it when its view is made). */
    var livePreview: java.lang.ref.WeakReference<com.application.services.partner.order.ui.fragments.OrderFragment>? = null

    /**
     * Null once the fragment has been collected or while it has no view, so callers never reach a
     * fragment without a view through this.
     */
    fun livePreviewFragment(): com.application.services.partner.order.ui.fragments.OrderFragment? =
        livePreview?.get()?.takeIf { it.view != null }

    /**
     * This and the five functions below map only null to "", unlike the top-level nullToEmpty,
     * which also treats an empty string as empty.
     */
    fun nullToEmpty(value: String?): String = value ?: ""

    fun emptyIfNull(value: String?): String = value ?: ""

    fun orEmpty(value: String?): String = value ?: ""

    fun nonNullString(value: String?): String = value ?: ""

    fun getNonNullString(value: String?): String = value ?: ""

    fun safeString(value: String?): String = value ?: ""

    /**
     * Null and every value other than 1 are false.
     */
    fun isOne(value: Int?): Boolean = value == 1

    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    /** The entered text without surrounding blanks; empty for null. */
    fun sanitize(value: CharSequence?): String = value?.trim()?.toString() ?: ""

    /** The message with its arguments filled in; without arguments it is returned as it is. */
    fun format(message: String, args: Array<out Any?>?): String =
        if (args.isNullOrEmpty()) message else String.format(message, *args)

    /**
     * True for a null collection as well as an empty one.
     */
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    // An out-of-range position or a null list gives null.
    fun <T> getOrNull(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    /**
     * Same as getOrNull: an out-of-range position or a null list gives null. The same holds for
     * the three functions below.
     */
    fun <T> getItemAt(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    fun <T> getItemOrNull(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    fun <T> getSafely(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    fun <T> getItemSafely(position: Int, list: List<T>?): T? = list?.getOrNull(position)

    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /**
     * The default is used when the map is null, the key is missing or the key maps to null.
     */
    fun <K, V> getOrDefaultNonNull(map: Map<K, V>?, key: K, defaultValue: V): V =
        map?.get(key) ?: defaultValue

    // A blank or unparsable string gives null.
    fun parseUriSafe(value: String?): Uri? {
        if (value.isNullOrBlank()) return null
        return try {
            Uri.parse(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null resource counts as not loading.
     */
    fun isLoading(resource: Resource<*>?): Boolean = resource?.status == Resource.Status.LOADING

    /**
     * Null gives "false". The top-level form gives "1" or "0", and "" for null.
     */
    fun booleanToString(value: Boolean?): String = (value == true).toString()

    // Each value is taken as its string form; null values stay null.
    fun bundleToMap(bundle: Bundle?): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        bundle?.keySet()?.forEach { key -> map[key] = bundle.get(key)?.toString() }
        return map
    }

    // The index of the first tab whose tag equals the given tag, or -1.
    fun findTabIndexByTag(tabLayout: TabLayout?, tag: String): Int {
        val layout = tabLayout ?: return -1
        for (i in 0 until layout.tabCount) {
            if (layout.getTabAt(i)?.tag == tag) return i
        }
        return -1
    }

    /**
     * The calendar passed in is changed in place, as it is by the two functions below.
     */
    fun clearDate(calendar: Calendar) = calendar.clearDate()

    fun clearTimeOfDay(calendar: Calendar) = calendar.clearTimeOfDay()

    /**
     * Same as clearTimeOfDay: moves the calendar to the start of its day.
     */
    fun resetToStartOfDay(calendar: Calendar) = calendar.clearTimeOfDay()

    fun parseDateOrNull(value: String?, format: SimpleDateFormat): Date? =
        com.application.services.partner.utils.parseDateOrNull(value, format)

    /**
     * Runs the top-level scroll: a jump near the position, then a SnapPreferenceScroller finishes.
     */
    fun scrollListTo(recyclerview: RecyclerView, position: Int) =
        com.application.services.partner.utils.scrollListTo(recyclerview, position)

    /**
     * `within` is left to the top-level default, the distance of index from row 10.
     */
    fun scrollListNearbyDefaults(recyclerview: RecyclerView, index: Int = 0) =
        com.application.services.partner.utils.scrollListNearbyDefaults(recyclerview, index)

    fun <T> replaceOrAppendInLiveList(liveData: MutableLiveData<MutableList<T>>, item: T, condition: (T) -> Boolean) =
        com.application.services.partner.utils.replaceOrAppendInLiveList(liveData, item, condition)

    // The top-level helpers of this file, in the ListUtils2.x(...) form the screens call them by.

    fun fileSizeInMb(file: File?): Double = file?.fileSizeInMb() ?: 0.0

    /**
     * A null file gives "Unknown".
     */
    fun getMediaTypeForFile(file: File?): String = file.getMediaTypeForFile()

    /**
     * Null gives ""; otherwise scheme, authority and path only.
     */
    fun uriWithoutQuery(uri: Uri?): String = uri?.let { com.application.services.partner.utils.uriWithoutQuery(it) } ?: ""

    /**
     * Null gives an empty map.
     */
    fun queryParamsToMap(uri: Uri?): HashMap<String, String> = uri?.queryParamsToMap() ?: HashMap()

    fun applyTextData(view: SushiTextView, data: SimpleStringModel?) = view.applyTextData(data)

    fun isEmptyText(text: TextData?): Boolean = text.isEmptyText()

    /**
     * Any value is copied as its string form, and null is copied as "".
     */
    fun copyToClipboard(context: Context, text: Any?) =
        com.application.services.partner.utils.copyToClipboard(context, text?.toString().orEmpty())

    fun showStoragePermissionDialog(activity: Activity?, onAllow: () -> Unit) =
        com.application.services.partner.utils.showStoragePermissionDialog(activity, onAllow)

    /** The value as text; "" for null. */
    fun toNonNullString(value: Any?): String = value?.toString() ?: ""

    fun formatText(text: String?): String = text ?: ""

    fun toAllCaps(text: String): String = text.uppercase()

    /** The search text as the lead lists match it: without surrounding blanks, "" for null. */
    fun normalizeQuery(query: String?): String = query?.trim() ?: ""

    /**
     * Unlike the top-level mapToBundle, every value is stored as a string with toString, and null
     * stays null. Read the values back with getString, not with typed getters.
     */
    fun mapToBundle(map: Map<String, Any?>?): Bundle = Bundle().apply {
        map?.forEach { (key, value) -> putString(key, value?.toString()) }
    }

    /**
     * The default is used for a null map, a missing key, or a key mapped to null.
     */
    fun <K, V> getOrDefault(map: Map<out K, V>?, key: K, defaultValue: V): V = map?.get(key) ?: defaultValue

    /** The entries whose value is not null. */
    @Suppress("UNCHECKED_CAST")
    fun <K, V> filterNonNullEntries(map: Map<K, V?>): Map<K, V> = map.filterValues { it != null } as Map<K, V>

    fun getDummyViewId(id: String?): String = id ?: ""

    /**
     * Gives the parsed Uri, or Uri.EMPTY when the url is null or cannot be parsed.
     */
    fun getIntentForUrl(url: String?): Uri = com.application.services.partner.utils.parseUriSafe(url)

    /** The screen a deeplink names: its host. */
    fun getDeepLinkTarget(uri: Uri?): String? = uri?.host

    /**
     * Returns the same bundle instance, not a copy.
     */
    fun readBundle(bundle: Bundle?): Bundle? = bundle

    /** The text with its first letter in upper case. */
    fun capitalizeFirst(text: String): String = text.replaceFirstChar { it.uppercase() }

    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager2, titles: List<String>) =
        com.application.services.partner.utils.setupTabs(tabLayout, viewPager, titles)

    /**
     * The default is used when the bundle is null, the key is missing or its value is not a
     * String.
     */
    fun getString(bundle: Bundle?, key: String, defaultValue: String?): String? = bundle?.getString(key) ?: defaultValue

    /** The screen name a filter request carries; "" for null. */
    fun formatScreenName(name: String?): String = name ?: ""
}
