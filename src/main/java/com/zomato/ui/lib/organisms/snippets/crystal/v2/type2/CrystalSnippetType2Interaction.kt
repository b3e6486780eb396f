/*
 * Combines tooltip handling and the button callbacks with callbacks for whole-snippet and
 * right-icon clicks, a second-button callback that also takes an action context, and a nullable
 * throttled click interval, forming the callback contract that the type 2 renderer passes to each
 * view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

interface CrystalSnippetType2Interaction :
    TooltipHandler, CrystalSnippetType2ButtonListener {

    fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?)

    fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?)

    fun onSecondButtonClicked(item: CrystalSnippetDataType2, uuid: ActionContext?)

    val throttledClickInterval: Long?
}
