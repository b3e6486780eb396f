/*
 * Holds the content of a checkbox snippet row as it arrives in JSON, with each property bound to a
 * snake_case key through Gson's SerializedName; CheckBoxSnippetType7View reads it in setData.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Every property is nullable with a null default, so JSON missing any key still maps; the view
 * hides the checkbox when checkbox is null, uses the primary background without a gradient, and
 * uses zero elevation without elevation.
 */
data class CheckBoxSnippetType7Data(
  @Expose @SerializedName("title") val title: TextData? = null,
  @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
  @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
  @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
  @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
  @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
  @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
  @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
  @Expose @SerializedName("elevation") val viewElevation: Int? = null): BaseSnippetData(),
  SnippetItem
