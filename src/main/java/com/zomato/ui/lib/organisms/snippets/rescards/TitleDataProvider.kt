/*
 * Lets a data class expose optional title text as TextData2.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData2

interface TitleDataProvider {
    val titleData: TextData2?
}
