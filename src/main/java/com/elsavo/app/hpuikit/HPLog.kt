package com.elsavo.app.hpuikit

import android.util.Log

/** The app's log calls, written to the Android log under the caller's tag. */
object HPLog {

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}
