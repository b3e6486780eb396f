package com.application.services.partner.analytics

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.commons.network.AppContextHolder

/**
 * Logs plain app events: each goes to the device log at its level and is recorded as an
 * AnalyticsEvent whose tags are the label and the level. Screen views go to Firebase through
 * firebaseLogger.
 */
object AnalyticsLogger {

    private const val TAG = "AnalyticsLogger"

    /**
     * Holds the Firebase Analytics instance of the application context.
     */
    class FirebaseLogger(val firebaseAnalytics: FirebaseAnalytics)

    @get:SuppressLint("MissingPermission")
    val firebaseLogger: FirebaseLogger by lazy {
        FirebaseLogger(FirebaseAnalytics.getInstance(AppContextHolder.context!!))
    }

    @JvmStatic
    fun getInstance(): AnalyticsLogger = this

    @JvmStatic
    @JvmOverloads
    fun log(name: String, label: String? = null, level: Int = Log.INFO) {
        Log.println(level, TAG, if (label == null) name else "$name: $label")
        AnalyticsEvent(name, label, level.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, label: String? = null, level: Int = Log.INFO) = log(name, label, level)

    @JvmStatic
    fun logCustomException(name: String, label: String?, level: Int) = log(name, label, level)

    /**
     * Reports an app error, such as a web page's HTTP error: its name, the status code as the
     * message, the error type and a description (the failing url).
     */
    @JvmStatic
    fun logEvent(name: String, code: Int?, errorType: AppErrorMetric.ErrorType, description: String?) {
        val builder = AppErrorMetric.Builder()
        builder.errorName = name
        builder.errorMessage = code?.toString()
        builder.errorType = errorType
        builder.errorDescription = description
        AnalyticsEvent(builder.build()).send()
    }
}
