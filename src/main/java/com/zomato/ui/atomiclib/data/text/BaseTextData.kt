package com.zomato.ui.atomiclib.data.text

/**
 * The text model that the API sends, as the filter pills name it.
 */
typealias BaseTextData = TextData2
