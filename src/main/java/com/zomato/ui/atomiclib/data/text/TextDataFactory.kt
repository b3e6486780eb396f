package com.zomato.ui.atomiclib.data.text

/**
 * The factory of [TextData3], known to callers under this name too.
 */
typealias TextDataFactory = TextData3.TextDataFactory
