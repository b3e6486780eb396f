package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider

/**
 * Holds only selection and background state. Its no-argument constructor leaves selected false and
 * every background field null.
 */
class RadioButton4Extras() :
        BaseTrackingData(),
        SnippetItem,
        AnimatableItem,
        BackgroundItem,
        BackgroundColorProvider,
        Measurable {
    var selected: Boolean = false
    override var border: Border? = null
    override var bgColor: ColorData? = null
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null

    /**
     * The appearance this option stands for, as the theme modes spell it ("default", "light",
     * "dark"); the appearance picker selects the option that matches the app's theme.
     */
    @com.google.gson.annotations.SerializedName("adaptive_list_item")
    var adaptiveListItem: String? = null

    /**
     * Click tracking is off for this item.
     */
    override fun disableClickTracking() = true

    companion object {
    }
}
