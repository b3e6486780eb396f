package com.google.android.play.core.appupdate

/** The text, or an empty one when it is missing (the app's null-text fallback). */
fun String?.orEmptyText(): String = this ?: ""

/** The same, for the callers that pass the text. */
@JvmName("orEmptyTextOf")
fun orEmptyText(text: String?): String = text ?: ""
