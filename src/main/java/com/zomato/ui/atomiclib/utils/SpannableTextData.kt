/*
 * Pairs optional text and a SpannableString with a required position.
 */
package com.zomato.ui.atomiclib.utils

import android.text.SpannableString

class SpannableTextData(
    val text: String? = null,
    val position: Int,
    val spannable: SpannableString? = null
)
