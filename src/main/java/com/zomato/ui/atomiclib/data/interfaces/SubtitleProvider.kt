/*
 * Exposes optional subtitle text as a read-only TextData2.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData2

interface SubtitleProvider {
    val subtitleData: TextData2?
}
