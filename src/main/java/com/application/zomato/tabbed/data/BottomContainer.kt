/*
 * Models a tappable bottom strip read from JSON: a left image, a title, a right image, a
 * background colour, a click action, a tag and a top separator. All of these are nullable and
 * default to null, so a partial payload still builds an instance. Tracking fields come from
 * BaseTrackingData.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The tagData property reads the right_container key. As a data class, equals and hashCode compare
 * only these seven constructor properties, so inherited tracking state never affects equality.
 */
data class BottomContainer(
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_container") @Expose val tagData: TagSnippetData? = null,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparator? = null
) : BaseTrackingData(), Serializable
