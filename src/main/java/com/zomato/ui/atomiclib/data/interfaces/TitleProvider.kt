/*
 * Exposes optional title text as a read-only TextData2.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

interface TitleProvider {
    val titleData: TextData2?
}
