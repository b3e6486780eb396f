/*
 * List row for one approval-tracking entry, with text fields and mutable layout and background
 * configs. The explicit accessors carry JVM names so they do not clash with the getters and
 * setters generated for the overridden var properties.
 */
package com.application.services.partner.base.approval.tracking

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class GrowthApprovalTrackingData(
    private val id: String?,
    val tagText: TextData?,
    val title: TextData?,
    val subtitle1: TextData?,
    val subtitle2: TextData?,
    val info: TextData?,
    val detailTitle1: TextData?,
    val detailValue1: TextData?,
    val detailTitle2: TextData?,
    val detailValue2: TextData?,
    val extraData: Any?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : ListItem, LayoutConfigurable, BackgroundConfigurable {
    @JvmName("layoutConfigDataOf") fun getLayoutConfigData(): LayoutConfigData = layoutConfigData

    @JvmName("applyLayoutConfigData") fun setLayoutConfigData(data: LayoutConfigData) {
        layoutConfigData = data
    }

    @JvmName("bgConfigDataOf") fun getBgConfigData(): BgConfigData = bgConfigData

    @JvmName("applyBgConfigData") fun setBgConfigData(data: BgConfigData) {
        bgConfigData = data
    }

    fun getId(): String {
        // When id is null, the data-class hash code is used instead. That hash covers every
        // constructor field, including the two mutable configs, so the fallback id changes
        // whenever any of them changes.
        return id ?: hashCode().toString()
    }
}
