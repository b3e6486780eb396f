/*
 * Holds a title snippet's title, subtitle, action text, left icon and background, read by Gson
 * from the snake_case keys named in each SerializedName. Every property is nullable with a null
 * default, and Parcelize generates the Parcelable code.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class TitleSnippet(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("action_text")
    val actionText: ZMTextConfig? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconConfig? = null,
    @Expose
    @SerializedName("background")
    val background: ZMBgConfig? = null,
    @Expose
    @SerializedName("spacing_config")
    private val spacingConfigData: SpacingConfigData? = null,

) : BaseSnippetConfig(), Parcelable
