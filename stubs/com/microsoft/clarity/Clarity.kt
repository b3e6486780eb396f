// Stand-in for Microsoft Clarity, an analytics service that is not served here. It records
// nothing and sends nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {
    }

    @JvmStatic
    fun pause() {
    }

    @JvmStatic
    fun setCustomTag(key: String?, value: String?) {
    }
}
