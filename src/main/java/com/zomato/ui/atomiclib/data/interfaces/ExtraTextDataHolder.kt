/*
 * Adds an optional extra TextData2 to the title and subtitle contract of TitleSubtitleData.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

interface ExtraTextDataHolder: TitleSubtitleData {
    val extraTextData: TextData2?
}
