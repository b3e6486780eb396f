/*
 * Callback contract for type 2 headers: reports taps on the header and on its right button.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

interface SnippetHeaderType2Interaction {
    fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)
    fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
}
