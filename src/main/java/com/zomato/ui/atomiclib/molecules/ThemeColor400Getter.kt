/*
 * Resolves the themeColor400 theme attribute against the context through ThemeUtils on each
 * invocation and returns the colour boxed as Any.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import kotlin.jvm.internal.Lambda

class ThemeColor400Getter(private val context: Context) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)
    }
}
