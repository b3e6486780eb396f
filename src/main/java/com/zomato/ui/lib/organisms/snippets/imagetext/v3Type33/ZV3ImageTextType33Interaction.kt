/*
 * Declares the callbacks a host implements to react to type 33 image-text snippets: taps on the
 * whole snippet, its button, its top-right icon and a pager image. The two
 * onZV3ImageTextSnippetType33Click overloads are chosen by argument type, so a bare null argument
 * would be ambiguous.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickInteraction
import com.zomato.ui.atomiclib.data.interfaces.YProvider

interface ZV3ImageTextType33Interaction : ClickInteraction {
    fun onZV3ImageTextSnippetType33Click(data: ActionItemData?)
    fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?)
    fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?)
    fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?)
    fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?)

    /** Told once per data item, when its snippet is first seen. */
    fun onMetdataInterfaceItemViewed(observedItem: YProvider?)
}
