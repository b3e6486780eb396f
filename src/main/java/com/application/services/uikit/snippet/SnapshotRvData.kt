/*
 * Holds the data for a row with left, center and right slots, each having an optional title and
 * subtitle, plus background and layout settings.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * this snapshot data class does not implement clickAction
 */
data class SnapshotRvData(
    val centerData: SnapshotData? = null,
    val leftData: SnapshotData? = null,
    val rightData: SnapshotData? = null,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BackgroundConfigurable, LayoutConfigurable,
    ListItem {
    /**
     * If centerData or its title is null, the whole chain is null and the hashCode is used.
     * Otherwise a missing left or right title adds the text "null", so titles A and C with no left
     * title give A + "null" + C.
     */
    fun getId(): String =
        centerData?.title?.toString()
        ?.plus(leftData?.title?.toString().toString())
        ?.plus(rightData?.title?.toString().toString()) ?: hashCode().toString()

    /**
     * Both fields must be passed even when null, since neither has a default.
     */
    data class SnapshotData(
        val title: TextData?,
        val subtitle: TextData?
    )
}
