package com.zomato.android.zcommons.utils

import java.text.DecimalFormat

/**
 * Formats for amounts shown in snippets: a whole amount without decimals, any other rounded to at
 * most two decimals (7.5 stays "7.5").
 */
object AmountFormats {
    val wholeFormat = DecimalFormat("0")
    val decimalFormat = DecimalFormat("0.##")
}
