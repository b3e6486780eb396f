package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A title, a subtitle and a second subtitle; null when the item has no second subtitle.
 */
interface Subtitle2DataProvider : TitleSubtitleData {
    val subtitle2Data: TextData2?
}
