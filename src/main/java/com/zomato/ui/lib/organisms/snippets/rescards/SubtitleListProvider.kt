/*
 * Lets a data class expose a nullable list of subtitle texts.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData2

interface SubtitleListProvider {
    val subtitles: List<TextData2>?
}
