package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A title, a subtitle and a second subtitle read as subtitle2; null when the item has none.
 */
interface Subtitle2Provider : TitleSubtitleData {
    val subtitle2: TextData2?
}
