/*
 * One tab prepared for display, holding its title, its already built snippet items and an optional
 * button, all mutable and null until set.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ButtonProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

class TabRendererData : TitleProvider, ButtonProvider, Serializable {
    override var titleData: TextData2? = null
    var items: List<SnippetItem>? = null
    var button: ButtonData? = null

    /**
     * ButtonProvider callers get whatever button holds, or null if none is set.
     */
    override fun getButtonData(): ButtonData? = button
}
