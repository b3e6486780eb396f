/*
 * Callbacks a host implements to react to taps on the snippet, its button, its carousel images,
 * its actions and its top-right icon.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.atomiclib.data.interfaces.ItemViewedListener

interface ZV3ImageTextSnippetType57Interaction : SnippetInteraction, ItemViewedListener {
    fun onZV3ImageTextSnippetType57Click(item : ZV3ImageTextSnippetDataType57?)

    fun onZV3ImageTextSnippetType57ButtonClick(item : ZV3ImageTextSnippetDataType57?)

    /**
     * called on click of viewpager image
     */
    fun onZV3ImageTextSnippetType57ViewPagerImgClick(item : ZV3ImageTextSnippetDataType57)

    fun onZV3ImageTextSnippetType57Click(actionItem: ActionItemData)

    /**
     * The body is empty by default, so implementers may leave it out.
     */
    fun onZV3ImageTextSnippetType57TopRightIconClick(icon: Any?, data: Any?) {

    }
}
