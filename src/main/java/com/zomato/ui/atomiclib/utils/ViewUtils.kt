package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * The view helpers, known to callers under this name too.
 */
typealias ViewUtils = ViewUtils2

/**
 * The text type code (weight and size) of this font, as the text views take it.
 */
fun TextSizeData.getSizeValue(): Int = ViewUtils2.buildTextSize(this)

/**
 * Shows [textData] in this view, or leaves it at [emptyVisibility] with no text when there is
 * none.
 */
@JvmOverloads
fun ZTextView.setTextData(textData: TextData3?, emptyVisibility: Int = View.GONE) =
    ViewUtils2.setTextData(this, textData, emptyVisibility)

/**
 * The colour of [colorData] in this context's theme; null when it names none.
 */
fun Context.resolveColor(colorData: ColorData?): Int? = ViewUtils2.resolveColor(this, colorData)

fun getColorFromToken(context: Context, token: ColorToken): Int = ViewUtils2.getColorForToken(context, token)
