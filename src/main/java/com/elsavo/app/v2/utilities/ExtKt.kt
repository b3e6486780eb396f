/*
 * Shared Kotlin extensions for screens and widgets: money formatting, dp-to-pixel conversion
 * against the application context's display metrics, colour and gradient parsing, widget-list
 * helpers, JSON and header conversion, and EditText watcher wiring. Apart from the shared
 * decimalFormat and the lazily created Gson in GsonHolder, the functions keep no state of their
 * own. Several of them turn bad input into null, zero or a default instead of throwing, so callers
 * must handle those fallbacks.
 */
package com.elsavo.app.v2.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.Headers

/**
 * Groups thousands with commas and always prints two decimals rounded half-up, so 1234.567 becomes
 * "1,234.57". The "#" integer part prints nothing for values below one, so 0.5 becomes ".50",
 * which formatMoney repairs.
 */
val decimalFormat = DecimalFormat("#,###.00").apply {
    roundingMode = RoundingMode.HALF_UP
}

fun EditText.addTextWatcher(
    onFocus: () -> Unit = DefaultOnFocusListener,
    scope: CoroutineScope? = null,
    delay: Long = 200L,
    afterTextChangedDelay: (Editable) -> Unit = DefaultAfterTextChangedDelay,
    afterTextChanged: (Editable) -> Unit = DefaultAfterTextChanged,
    afterUserDone: (Editable) -> Unit = DefaultAfterUserDone
) {
    // Fresh mutable boxes are made for this EditText and passed to its watcher, so their values
    // persist across that watcher's callbacks.
    val isTyping = Ref.BooleanRef()
    val job = Ref.ObjectRef<Job?>()
    addTextChangedListener(
        EditTextChangeWatcher(afterTextChanged, isTyping, job, scope, delay, afterTextChangedDelay)
    )
    // setOnFocusChangeListener replaces any earlier focus listener while addTextChangedListener
    // adds one, so calling this twice on one EditText leaves two text watchers but one focus
    // listener.
    setOnFocusChangeListener(EditTextFocusListener(afterUserDone, this, onFocus))
}

/**
 * Accepts only the exact all-lower or all-upper spellings; null, mixed case such as "Top_Bottom",
 * or unknown values fall back to LEFT_RIGHT.
 */
fun getGradientOrientation(orientation: String?): GradientDrawable.Orientation =
    when (orientation) {
        "left_right", "LEFT_RIGHT" -> GradientDrawable.Orientation.LEFT_RIGHT
        "right_left", "RIGHT_LEFT" -> GradientDrawable.Orientation.RIGHT_LEFT
        "top_bottom", "TOP_BOTTOM" -> GradientDrawable.Orientation.TOP_BOTTOM
        "bottom_top", "BOTTOM_TOP" -> GradientDrawable.Orientation.BOTTOM_TOP
        "bl_tr", "BL_TR" -> GradientDrawable.Orientation.BL_TR
        "br_tl", "BR_TL" -> GradientDrawable.Orientation.BR_TL
        "tl_br", "TL_BR" -> GradientDrawable.Orientation.TL_BR
        "tr_bl", "TR_BL" -> GradientDrawable.Orientation.TR_BL
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }

/**
 * Keeps list order, skips null configs and collects each remaining config's data, so [a, null, b]
 * gives [a.data, b.data].
 */
fun List<HPWidgetConfig?>.toWidgetDataList(): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    for (index in indices) {
        val config = getOrNull(index)
        if (config != null) {
            result.add(config.data)
        }
    }
    return result
}

/**
 * Treats null as 0 and scales dp by the screen density of the application context, so 8f at
 * density 2.0 gives 16f.
 */
fun Float?.toPx(): Float {
    val context: Context = WApplication.getAppContext()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this ?: 0f,
        context.resources.displayMetrics
    )
}

fun Int?.toPx(): Float {
    val context: Context = WApplication.getAppContext()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        (this ?: 0).toFloat(),
        context.resources.displayMetrics
    )
}

/**
 * Same conversion, truncated toward zero by toInt: 1.5 dp at density 2.75 is 4.125 px and returns
 * 4.
 */
fun Float?.toPxInt(): Int {
    val context: Context = WApplication.getAppContext()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this ?: 0f,
        context.resources.displayMetrics
    ).toInt()
}

fun Int?.toPxInt(): Int {
    val context: Context = WApplication.getAppContext()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        (this ?: 0).toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/** [toPx] under the name the screens call it by. */
fun Float?.toPxFloat(): Float = toPx()

/**
 * Int counterpart of toPxFloat; it just returns Int?.toPx().
 */
fun Int?.toPxFloat(): Float = toPx()

/**
 * Traced: 1234.5 gives "1,234.50" unchanged; 0.5 gives ".50", then "0.50"; 12.0 gives "12.00",
 * then "12"; 0.0 gives ".00", then "0.00", then "0". Only whole amounts lose their decimals.
 */
fun Double.formatMoney(): String =
    decimalFormat.format(this).let {
        if (it.startsWith(".")) "0$it" else it
    }.replace(".00", "")

/** [formatMoney] in call form. */
@JvmName("formatMoneyOf")
fun formatMoney(value: Double): String = value.formatMoney()

/**
 * A missing file counts as 0 bytes, and dividing by 1,048,576 gives binary megabytes, so 524,288
 * bytes is 0.5.
 */
fun File.fileSizeInMb(): Double {
    val bytes = if (exists()) length().toDouble() else 0.0
    return bytes / (1024 * 1024)
}

fun ArrayList<HPWidgetConfig>.removeWidgetById(id: Int)  {
    // Removes only the first widget whose view type equals id; with no match indexOfFirst returns
    // -1 and the list is left as is.
    val index = indexOfFirst { it?.getViewType() == id }
    if (index >= 0 && index < size) {
        this.removeAt(index)
    }
}

/**
 * Blank means empty or whitespace only, so "" and "  " both give null while " a " is returned
 * unchanged.
 */
fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

// Same as nullIfBlank, but returns null instead of failing.
fun String?.safeNullIfBlank(): String? =
    try {
        if (this.isNullOrBlank()) null else this
    } catch (e: Exception) {
        null
    }

fun String.isValidEmail(): Boolean = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Null, blank, or text that Color.parseColor rejects all give null, so "#FF0000" gives an opaque
 * red ARGB int while "red-ish" gives null.
 */
fun String?.parseColorOrNull(): Int? {
    var color: Int? = null
    if (this != null) {
        try {
            if (!isBlank()) {
                color = Color.parseColor(this)
            }
        } catch (e: Exception) {
        }
    }
    return color
}

/** [parseColorOrNull] in call form. */
@JvmName("parseColorOrNullOf")
fun parseColorOrNull(color: String?): Int? = color.parseColorOrNull()

/**
 * Round-trips through the shared Gson: the receiver is serialized to a JSON string and parsed back
 * as a JsonObject. A receiver that does not serialize to a JSON object, or any other failure,
 * yields null.
 */
fun Any?.toJsonObject(): JsonObject? {
    var jsonObject: JsonObject? = null
    try {
        // Creates the shared Gson on first use so later callers reuse it.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val json = GsonHolder.gson!!.toJson(this)
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        jsonObject = GsonHolder.gson!!.fromJson(json, object : TypeToken<JsonObject>() {}.type)
    } catch (e: Exception) {
    }
    return jsonObject
}

// Keeps only the first value of each header.
fun Headers.toSingleValueMap(): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    // toMultimap lower-cases header names, so "Content-Type" becomes the key "content-type". Names
    // with an empty value list are skipped.
    for ((key, value) in toMultimap()) {
        value?.getOrNull(0)?.let { map[key] = it }
    }
    return map
}

/** The category rows, as the widgets that the category menu lists. */
fun List<HPWidgetConfig>?.toMenuItems(): ArrayList<HPWidgetConfig> = ArrayList(orEmpty())
