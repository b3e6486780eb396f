/*
 * Carries one support option for a grid list. It holds the option's text, optional subtitle and
 * label, visibility and expansion flags, and the span count and layout margins used to place it.
 * Margins default to sushi_spacing_mini on all four sides, and layoutSectionCount defaults to 2.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import com.application.services.uikit.utils.recyclerview.helper.SpanConfigDefaults

class SupportOptionData(
    val text: SupportText?,
    val isVisible: Boolean = true,
    val option: SupportOption?,
    val label:String?,
    val isExpanded:Boolean = true,
    val subtitle: SupportText? = null,
    val isDefault:Boolean? = false,
    val layoutSectionCount:Int? = 2,
    override var layoutConfigData : LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_mini,R.dimen.sushi_spacing_mini,
        R.dimen.sushi_spacing_mini,
        R.dimen.sushi_spacing_mini)
) :ListItem, SpanConfig, LayoutConfigurable{


    companion object {

    }

    /**
     * Uses the option's optionId when present; when option or its id is null, it falls back to
     * this object's hashCode as a string.
     */
    val id: String
        get() = option?.optionId?:hashCode().toString()

    override fun getSpanSize(spanCount: Int): Int = SpanConfigDefaults.divideBySpanCount(this, spanCount)

    override fun getSpanCount(): Int? = this.layoutSectionCount

}
