package com.google.android.play.core.appupdate

/** The icon-font glyph of [iconChar], a code given in hex (OrderingStateAndCurlRecorder.iconFontGlyph); empty when it is not one. */
fun parseIconChar(iconChar: String?): String = OrderingStateAndCurlRecorder.iconFontGlyph(iconChar)

/** The icon-font glyph of this icon code (OrderingStateAndCurlRecorder.iconFontGlyph), as the reporting header sets its button icon. */
fun String.resolveIconUrl(): String = OrderingStateAndCurlRecorder.iconFontGlyph(this)
