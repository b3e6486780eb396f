/*
 * Maps a banner JSON object onto fields for media, title, subtitle, colours, sizing, a click
 * action and either one or a list of nested snippets. Each property is read from the key named in
 * its annotation. A key missing from the JSON keeps the constructor default, while an explicit
 * null replaces it. The class is open and extends BaseTrackingData, so subclasses inherit every
 * field here along with the tracking base.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * overlapFactor defaults to 0 and aspectRatio to 1, but both are nullable, so a JSON null clears
 * them; the colours and click action override interface properties.
 */
open class BannerData(

    @Expose
    @SerializedName("media")
    private val banner: Media? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData2? = null,

    @Expose
    @SerializedName("subtitle1")
    private val subTitle: TextData2? = null,

    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("overlap_factor")
    private var overlapFactor: Float? = 0f,

    @Expose
    @SerializedName("aspect_ratio")
    private var aspectRatio: Float? = 1f,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("snippet_bottom_inset")
    private val bottomMarginPercent: Float? = null,

    @Expose
    @SerializedName("snippet")
    private val snippet: SnippetResponseData? = null,

    @Expose
    @SerializedName("snippets")
    private val snippetList: List<SnippetResponseData?>? = null

) : BaseTrackingData(),
    GradientColorHolder,
    BackgroundColorProvider,
    Serializable,
    BorderHolder
