/*
 * A snippet item carrying a mutable id and text, both null until set.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class InputTextHolder(): SnippetItem {
    var id: String? = null
    var text: String? = null

    companion object
}
