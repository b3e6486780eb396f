/*
 * Holds top-level helpers that Java sees as the class PaymentHandlerKt: a guarded map insert, a
 * float parse that falls back to zero, a copy of environment credentials into a network config,
 * and a walk through context wrappers to find an Activity.
 */
@file:JvmName("PaymentHandlerKt")

package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import java.util.HashMap

import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.network.NetworkEnvironmentData

/**
 * This follows the same rule as PaymentHandler.addToForm: a null or blank key or value leaves the
 * map unchanged, and an existing key is overwritten.
 */
fun HashMap<String, String>.addToMap(key: String?, value: String?) {
    if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
        this[key!!] = value ?: ""
    }
}

/**
 * Any failure gives 0F instead of an exception. null gives 0F, "abc" throws NumberFormatException,
 * which is caught and gives 0F, and "12.5" gives 12.5F.
 */
fun String?.toSafelyFloat(): Float {
    val converted = try {
        this?.toFloat() ?: 0F
    } catch (e: Exception) {
        0F
    }
    return converted
}

/**
 * A null input gives null. Otherwise only the four auth, URL and cookie fields are carried over
 * into the new object.
 */
fun getNetworkEnvironmentData(environmentData: EnvironmentData?): NetworkEnvironmentData? {
    return environmentData?.run {
        NetworkEnvironmentData(
            paymentsBasicAuth = this.paymentsBasicAuth,
            clientBaseUrl = this.clientBaseUrl,
            clientBasicAuth = this.clientBasicAuth,
            clientCookieName = this.clientCookieName
        )
    }
}

/**
 * Unwraps ContextWrapper layers one level at a time, recursing until it reaches an Activity or a
 * context that is not a wrapper.
 */
fun getActivityContext(context: Context?): Activity? {
    if (context == null) {
        return null
    }
    return when (context) {
        is Activity -> context
        is ContextWrapper -> {
            // A null base context ends the search with null rather than throwing.
            context.baseContext?.let { getActivityContext(it) }
        }
        else -> null
    }
}

/**
 * The activity behind this context, as getActivityContext(context) resolves it.
 */
@JvmName("activityContextOf")
fun Context?.getActivityContext(): Activity? = getActivityContext(this)
