package com.zomato.ui.atomiclib.data.text

/**
 * The text model (TextData2) of a title, under the name the collection actions give it.
 */
typealias TitleTextData = TextData2
