package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A tappable search bar row: the hint text it shows and the spacing the list gives it. */
data class SearchBarData(
    @Expose @SerializedName("text") val textConfig: TextConfig? = null,
    var layoutConfig: LayoutConfigData? = null
) : ListItem
