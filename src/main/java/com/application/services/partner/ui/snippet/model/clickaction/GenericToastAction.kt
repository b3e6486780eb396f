package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.GenericToastActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The "show_generic_toast" click action: a toast with an icon and a title on a configured
 * background, shown for the given duration (a Toast length; null shows it short).
 */
@Parcelize
data class GenericToastAction(
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
    @Expose @SerializedName("title") val title: TextConfig? = null,
    @Expose @SerializedName("duration") val duration: Int? = null,
    @Expose @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
) : Parcelable {

    /** The toast as showGenericToast draws it; the title's markdown is parsed. */
    suspend fun toToastActionData(markdownParser: MarkdownParser): GenericToastActionData =
        GenericToastActionData(
            icon = icon?.toIconData(),
            title = title?.toTextData(markdownParser),
            duration = duration,
            bgConfigData = bgConfig?.let { ZMBgConfig.toBgConfigData(it) } ?: BgConfigData.createDefault()
        )
}
