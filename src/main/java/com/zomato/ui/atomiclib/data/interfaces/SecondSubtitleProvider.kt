package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Data with a title and a subtitle that also offers a second subtitle.
 */
interface SecondSubtitleProvider : TitleSubtitleData {
    fun getSecondSubtitleData(): TextData2?
}
