package com.google.android.play.core.appupdate

/** The icon-font glyph of [iconChar], a code given in hex (c_2.u0); empty when it is not one. */
fun parseIconChar(iconChar: String?): String = c_2.u0(iconChar)
