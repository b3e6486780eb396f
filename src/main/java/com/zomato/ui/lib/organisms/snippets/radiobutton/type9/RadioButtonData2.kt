/*
 * Holds the mutable state that RadioButtonType9Snippet binds: whether the button is selected, the
 * background colour, the corner radii in dp, and whether the row is inactive, which shows a
 * loader.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

class RadioButtonData2 : BaseTrackingData(), AnimatableItem, Measurable, BackgroundColorProvider,
    SnippetItem, TextHolder, Identifiable {

    companion object


    var isSelected: Boolean = false
    override var bgColor: ColorData? = null
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
    /**
     * Always null, because the getter returns a constant whatever parentId holds.
     */
    override val id: String? get() {
        return null
    }
    var parentId: String? = null
    /**
     * Aliases parentId, so setting text changes parentId.
     */
    override var text: String?
        get() = parentId
        set(value) {
            parentId = value
        }
    var isInactive: Boolean = false
}
