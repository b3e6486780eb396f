package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Typeface
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder

/**
 * The typeface a ZTextView of textViewType draws with: the weight its tens digit picks (type 23 is
 * medium, 500), resolved from the theme.
 */
fun getTypefaceForTextType(textViewType: Int, context: Context): Typeface? =
    StaticViewBinder.getTypefaceForWeight(ZTextView.TextStyleHelper.fontWeightFor(textViewType), context)
