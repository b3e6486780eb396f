package com.zomato.android.zcommons.faq.viewmodels

import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * A failed FAQ load: the server's message, when it gave one.
 */
class FaqErrorState(val message: String?) {

    /** The overlay's no-content (retry) state. */
    fun toOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        bottomOffset = 1
        noContentData = NoContentViewData(1).also { data -> message?.let { data.message = it } }
    }
}
