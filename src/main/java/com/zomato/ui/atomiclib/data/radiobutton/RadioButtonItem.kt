/*
 * Wraps a RadioButtonData as a list snippet item that carries a background colour, corner radii, a
 * layout config and a span layout config slot.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

class RadioButtonItem(val radioButtonData: RadioButtonData?) : 
    SnippetItem, 
    SpanConfigAware, 
    BackgroundColorProvider, 
    Measurable {

    override var bgColor: ColorData? = null

    override var topRadius: Float? = null

    override var bottomRadius: Float? = null

    private var callback: SpanLayoutConfig? = null

    /**
     * Copied once from the data at construction; later changes on either side are not mirrored.
     */
    var defaultSelected: Boolean = radioButtonData?.defaultSelected ?: false

    var layoutConfig = LayoutConfigData()

    /**
     * The radio button's data, under the name the view holder reads it by.
     */
    val data: RadioButtonData?
        get() = radioButtonData

    /**
     * Backed by the private callback field; the getter returns whatever was last set, or null.
     */
    override var spanLayoutConfig: SpanLayoutConfig?
        get() = callback
        set(spanLayoutConfig) {
            callback = spanLayoutConfig
        }

    /**
     * Uses the inherited default calculation unchanged.
     */
    override fun adjustForSpan(screenWidth: Int): Int = 
        super.adjustForSpan(screenWidth)
}
