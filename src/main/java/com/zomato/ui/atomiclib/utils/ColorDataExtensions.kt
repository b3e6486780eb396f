package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData

/**
 * The colour [colorData] names, read through this context (the extension form of
 * ViewUtils2.getColorFromData); null when there is none.
 */
fun Context.getColorFromData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/**
 * The same lookup in the plain form some views call it by.
 */
@JvmName("getColorFromDataOf")
fun getColorFromData(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/**
 * The colour [colorData] names, resolved through this context and so through its current theme;
 * null when there is none.
 */
fun Context.getColorForCurrentTheme(colorData: ColorData?): Int? = ViewUtils2.resolveColorData(this, colorData)
