package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A title, a subtitle and a second text row (r2) under them; null when the item has no r2.
 */
interface R2Holder : TitleSubtitleData {
    fun getR2Data(): TextData2?
}
