/*
 * Adds a curtain config, an anchor, and the actions for a successful show and hide to BannerData,
 * so one JSON object carries both banner and curtain keys.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Being a data class, its equals, hashCode and copy cover only these four properties, not the
 * inherited banner fields.
 */
data class CurtainData(
    @Expose @SerializedName("config") private val config: CurtainConfig? = null,
    @Expose @SerializedName("anchor") private val anchorData: CurtainAnchorData? = null,
    @Expose @SerializedName("on_show_success_action") private val onShowSuccessAction: ActionItemData? = null,
    @Expose @SerializedName("on_hide_success_action") private val onHideSuccessAction: ActionItemData? = null
) : BannerData()
