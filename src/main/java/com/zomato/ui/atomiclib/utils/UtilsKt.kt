package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment

fun isActivityDead(activity: Activity?): Boolean {
    return if (activity == null) {
        true
    } else {
        // Counts as dead when either finishing or destroyed; a finishing but live activity
        // returns true.
        if (activity.isFinishing || activity.isDestroyed) true else false
    }
}
inline fun <reified T> getOrNull(index: Int, list: List<T>?): T? {
    return if (list == null) null else if (index >= 0 && index < list.size) list[index] else null
}
fun String.isNumeric(): Boolean {
    // Empty strings are rejected first, since isDigitsOnly returns true for them.
    return this.isNullOrEmpty().not() && TextUtils.isDigitsOnly(this)
}
fun Double?.isNonZero(): Boolean {
    return this != null && this != 0.0
}
fun Activity?.finishSafely(): Unit {
    if (this != null && this.isFinishing.not() && this.isDestroyed
            .not()
    ) this.finish()
}
val CharSequence?.orEmptyCharSequence: CharSequence get() = if (TextUtils.isEmpty(this)) "" else this!!
/**
 * The string without leading and trailing white space; "" for null.
 */
fun String?.toTrimmedString(): String = this?.trim().orEmpty()

fun String?.orEmptyString(): String {
    return if (TextUtils.isEmpty(this)) "" else this!!
}
fun Int.percentOf(percent: Int): Int {
    // Integer math rounds toward zero: 7.percentOf(50) is 3, and large values can overflow before
    // the division.
    return this.times(percent).div(100)
}

/**
 * [percent] percent of [value], with the same integer math as Int.percentOf.
 */
@JvmName("percentOfValue")
fun percentOf(value: Int, percent: Int): Int = value.percentOf(percent)

/**
 * Runs block only while the fragment is added and its activity is neither finishing nor destroyed.
 */
inline fun <T : Fragment> T?.whenAttached(block: (Fragment.() -> Unit)): Unit {
    if (this?.isAdded == true) {
        val activity = this.activity
        if (activity != null && activity.isFinishing.not() && activity.isDestroyed
                .not()
        ) {
            block()
        }
    }
}
