/*
 * Gson model for the tab config header, with an optional left icon, title, subtitle and click
 * action. Each is read from its snake_case JSON key and stays null when that key is absent.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabConfigHeaderData(

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconConfig? = null,

    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null

)
