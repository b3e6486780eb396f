/*
 * Holds the Gson-mapped settings for an expandable section: a title for each state, a left image,
 * a right icon and an is_collapsed flag. Every field is nullable and defaults to null; only
 * isCollapsed is var, so the state can be flipped in place.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V3ImageTextSnippetType34ExpandCollapseConfig(
    @SerializedName("collapse_state_title") @Expose val collapsedStateTitle: TextData? = null,
    @SerializedName("expand_state_title") @Expose val expandStateTitle: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("is_collapsed") @Expose var isCollapsed:Boolean? = null
) : Serializable
