package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Hands the tips top container's title as the data of its click (ViewUtils2.setClickListenerWithData).
 */
class TipsTitleTextProvider(private val titleData: TextData2?) : () -> Any? {
    override fun invoke(): Any? = titleData
}
