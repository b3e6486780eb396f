package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

/**
 * Accordion Snippet Type 6
 */
data class AccordionSnippetType6Data(
    @SerializedName("image") @Expose
    private val leftImage: ImageData2? = null,

    @SerializedName("title") @Expose
    private var title: TextData2? = null,

    @SerializedName("subtitle") @Expose
    private var subtitle: TextData2? = null,

    @SerializedName("icon") @Expose
    private val rightIcon: IconData? = null,

    @SerializedName("click_action") @Expose
    private val clickAction: ActionItemData? = null,

    @SerializedName("tag") @Expose
    private var tagData: TagSnippetData? = null,

    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("id") @Expose
    private var id: Int? = null,


    val isExpanded: Boolean? = false,
    val shouldShowSeparator: Boolean? = true
) : BaseTrackingData(), Serializable, SnippetItem
