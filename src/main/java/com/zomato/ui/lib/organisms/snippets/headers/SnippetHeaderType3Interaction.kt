/*
 * Callback that SnippetHeaderType3View invokes with its current data when the header is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

interface SnippetHeaderType3Interaction {
    fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
}
