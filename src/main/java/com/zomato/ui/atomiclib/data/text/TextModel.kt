package com.zomato.ui.atomiclib.data.text

/**
 * The server text model under the name some snippet data use for their texts.
 */
typealias TextModel = TextData2
