/*
 * Gson model for the top header. Media, bottom container, click action, sound flag and rank are
 * read from JSON keys. isSoundOn and the two audio icon fields carry no Gson annotations.
 * isSoundOn is a mutable var that starts at false, so the current sound state can be changed on
 * the same instance after binding.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.media.Media

data class ResTopHeaderData(
    @Expose
    @SerializedName("media")
    val mediaData: Media? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("sound_enabled")
    val soundEnabled: Boolean? = null,
    @Expose
    @SerializedName("rank")
    private val rank: Int? = null,
    var isSoundOn: Boolean? = false,
    val audioEnabledIconData: IconTextData? = null,
    val audioDisabledIconData: IconTextData? = null
) : BaseSnippetData(), SnippetItem {
    /**
     * Read-only alias that returns bottomContainerData.
     */
    val bottomContainer: BottomContainerData?
        get() = bottomContainerData

    /**
     * Prints every constructor property in declaration order, including the private clickAction
     * and rank.
     */
    override fun toString(): String {
        return "ResTopHeaderData(mediaData=$mediaData, bottomContainerData=$bottomContainerData, clickAction=$clickAction, soundEnabled=$soundEnabled, rank=$rank, isSoundOn=$isSoundOn, audioEnabledIconData=$audioEnabledIconData, audioDisabledIconData=$audioDisabledIconData)"
    }
}
