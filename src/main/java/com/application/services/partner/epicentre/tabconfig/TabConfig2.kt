/*
 * Holds one tab's settings as Gson reads them from JSON, binding each property to a snake_case
 * key; tabId, isSelected and showBadge have no Kotlin defaults, while title, icon and click action
 * default to null.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabConfig2(
    @SerializedName("id")
    @Expose
    val tabId: Int,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("icon")
    @Expose
    val tabDefaultIcon: IconConfig? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean,
    @SerializedName("show_badge")
    @Expose
    val showBadge: Boolean,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData? = null
)
