/*
 * Gson-mapped rating tag data: title, subtitle, right icon, background and border colours, size
 * and an underline flag, all mutable and null by default. It fulfils TitleSubtitleData by
 * returning its title and subtitle fields directly.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class V2TagRatingData : TitleSubtitleData, Serializable {
    @Expose @SerializedName("subtitle") var subtitle: TextData2? = null
    @Expose @SerializedName("title") var title: TextData2? = null
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null
    @Expose @SerializedName("size") var size: String? = null
    @Expose @SerializedName("show_underline") var showUnderline: Boolean? = null

    /**
     * These getters read the backing fields on every call, so assigning title or subtitle changes
     * titleData and subtitleData immediately.
     */
    override val subtitleData: TextData2?
        get() = subtitle

    override val titleData: TextData2?
        get() = title
}
