package com.google.android.play.core.appupdate

/** The icon-font glyph of [iconChar], a code given in hex (c_2.u0); empty when it is not one. */
fun parseIconChar(iconChar: String?): String = c_2.u0(iconChar)

/** The icon-font glyph of this icon code (c_2.u0), as the reporting header sets its button icon. */
fun String.resolveIconUrl(): String = c_2.u0(this)
