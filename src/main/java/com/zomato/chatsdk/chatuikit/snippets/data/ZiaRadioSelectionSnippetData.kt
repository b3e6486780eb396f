/*
 * Holds the content of a radio-selection snippet as one serializable value: an optional list of
 * snippet items, an optional button and optional interactive child data.
 */
package com.zomato.chatsdk.chatuikit.snippets.data

import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class ZiaRadioSelectionSnippetData(val snippets:List<SnippetItem>?, val buttonData:ButtonData?, val ziaInteractiveChildData:ZiaInteractiveChildData?):
    Serializable{
}
