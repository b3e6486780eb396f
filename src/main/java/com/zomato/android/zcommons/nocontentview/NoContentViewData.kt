/*
 * Holds the state that NoContentView renders. type selects an updateView branch, with -1 meaning
 * custom content, and -2147483647 in the resource ids hides the image or glyph.
 */
package com.zomato.android.zcommons.nocontentview

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils

open class NoContentViewData() {
    var type: Int = -1
    var imageResId: Int = -2147483647
    var iconFontResId: Int = -2147483647

    var message = ""
    var title = ""

    var trackingErrorMessage = ""

    private val defaultTopPadding: Int = AtomicLibUtils.getDimensionOffset(R.dimen.no_content_top_padding)

    var refreshButtonMessageText = ""

    constructor(noContentViewType: Int) : this() {
        this.type = noContentViewType
    }
}
