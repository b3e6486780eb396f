/*
 * One delivery-settings row as Gson maps it: an optional layout config plus four optional snippet
 * payloads, each under its own JSON key, so the reply decides which are filled.
 */
package com.application.services.partner.data.model.deliverysettings

import com.application.services.partner.ui.snippet.model.DateTimeSnippetType1Data
import com.application.services.partner.ui.snippet.model.MultiLineTextSwitchType1
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TextSnippetType1
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a row without a given key just lacks that snippet; nothing here
 * requires exactly one snippet per row.
 */
data class DeliverySettingsResults(

    @Expose
    @SerializedName("layout_config")
    val layoutConfigData: SnippetLayoutConfigData? = null,

    @Expose
    @SerializedName("multiline_text_switch_snippet_type_1")
    val multiLineTextSwitchSnippetType1: MultiLineTextSwitchType1? = null,

    @Expose
    @SerializedName("text_snippet_type_1")
    val textSnippetType1: TextSnippetType1? = null,

    @Expose
    @SerializedName("date_time_snippet_type_1")
    val dateTimeSnippetType1: DateTimeSnippetType1Data? = null,

    @Expose
    @SerializedName("radio_snippet_type_1")
    val radioSnippetType1: RadioSnippetType1? = null
)
