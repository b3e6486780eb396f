package com.google.android.play.core.appupdate

/** The text with [highlight] in bold (and in [color] when given) where it first occurs (see OrderingStateAndCurlRecorder.highlightFirst). */
fun CharSequence.processMarkdown(highlight: String?, color: Int?): CharSequence = OrderingStateAndCurlRecorder.highlightFirst(this, highlight, color)

/** The icon-font glyph of this hex code (see OrderingStateAndCurlRecorder.iconFontGlyph). */
fun String.processIconText(): String = OrderingStateAndCurlRecorder.iconFontGlyph(this)
