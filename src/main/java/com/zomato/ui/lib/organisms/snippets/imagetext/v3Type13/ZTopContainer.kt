package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

/**
 * Display-ready header of a type-13 snippet; every part may be null and is then simply absent.
 * Serializable so it can travel with the snippet data.
 */
class ZTopContainer(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val timer: TimerContainer? = null
) : Serializable {
    /** [titleData] and [subtitleData] under the names the snippet view binds them by. */
    val title: TextData3? get() = titleData

    val subtitle: TextData3? get() = subtitleData
}
