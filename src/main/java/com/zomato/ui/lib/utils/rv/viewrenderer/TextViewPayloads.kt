package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payloads for a ZTextViewItemVR row: [TextViewPayload] replaces the title's text in place (see
 * ZTextViewItemVR.rebindView).
 */
sealed class TextViewPayloads {
    class TextViewPayload(val text: String?, val id: String? = null) : TextViewPayloads()
}
