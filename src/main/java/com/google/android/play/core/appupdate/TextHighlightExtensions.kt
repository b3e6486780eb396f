package com.google.android.play.core.appupdate

/** The text with [highlight] in bold (and in [color] when given) where it first occurs (see c_2.j0). */
fun CharSequence.processMarkdown(highlight: String?, color: Int?): CharSequence = c_2.j0(this, highlight, color)

/** The icon-font glyph of this hex code (see c_2.u0). */
fun String.processIconText(): String = c_2.u0(this)
