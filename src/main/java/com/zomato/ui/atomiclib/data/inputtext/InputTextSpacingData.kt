/*
 * A snippet item that takes part in spacing but supplies none of its own, since getSpacingData
 * always returns null.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

class InputTextSpacingData():
    SpacingWrapper,
    SnippetItem {
    override fun getSpacingData(): Spacing? = null

    companion object
}
