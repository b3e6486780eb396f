package com.zomato.ui.atomiclib.data.text

/**
 * The text model that the API sends, known to callers under this name too.
 */
typealias TextData = TextData2
