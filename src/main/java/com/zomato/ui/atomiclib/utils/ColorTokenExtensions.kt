package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorToken

/**
 * The colour the current theme gives the design [token], read through this context (the
 * extension form of ViewUtils2.resolveColorToken).
 */
fun Context.resolveColorToken(token: ColorToken): Int = ViewUtils2.resolveColorToken(this, token)

/**
 * The same lookup in the plain form some views call it by.
 */
@JvmName("resolveColorTokenOf")
fun resolveColorToken(context: Context, token: ColorToken): Int = ViewUtils2.resolveColorToken(context, token)

/**
 * The same lookup for a context that may be null, the form the screens call it by; with no
 * context it gives 0, as [DesignTokenResolver.resolveColorToken] does.
 */
fun getThemeColor(context: Context?, token: ColorToken): Int = DesignTokenResolver.resolveColorToken(context, token)

/**
 * [getThemeColor] in receiver form: the colour of [token] in this context's theme.
 */
@JvmName("getThemeColorOf")
fun Context?.getThemeColor(token: ColorToken): Int = getThemeColor(this, token)
