package com.zomato.ui.atomiclib.data.text

/**
 * A text data holding only its text, with no color, font or icons: TextData2 built from a string.
 */
typealias PlainTextData = TextData2
