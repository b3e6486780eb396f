/*
 * Holds the JSON content for the right side of a search bar: title, subtitle, mic visibility, an
 * image and a scrolled-state image, a tooltip, a click action and a toggle. Gson maps each field
 * by its serialized name, and any key missing from the JSON leaves its field null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The title and subtitle properties implement TitleProvider and SubtitleProvider, and clickAction
 * overrides a member of a supertype. Java serialization of an instance needs every non-null nested
 * value to be serializable as well.
 */
data class SearchBarRightContainerData(
    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,
    @Expose @SerializedName("should_hide_mic")
    private val shouldHideMic: Boolean? = null,
    @Expose @SerializedName("image")
    val rightImage: ImageData2? = null,
    @Expose @SerializedName("scrolled_state_image")
    private val scrolledStateRightImage: ImageData2? = null,
    @Expose @SerializedName("tooltip")
    private val toolTipDataContainer: ZTooltipDataContainer? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("toggle")
    private val toggleData: ZToggleData? = null
) : BaseTrackingData(), BorderHolder, Serializable, TitleProvider, SubtitleProvider
