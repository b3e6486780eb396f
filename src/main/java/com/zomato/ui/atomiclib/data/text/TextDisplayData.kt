package com.zomato.ui.atomiclib.data.text

/**
 * The display-ready text (type, text model and colours) under the name the FAQ toolbar takes it by.
 */
typealias TextDisplayData = TextData3
