/*
 * Models one snippet section parsed from JSON, with a type string, visuals, a click action, nested
 * items, layout options and an id; it extends BaseSnippetData and meets Identifiable by overriding
 * id with the value of the id key.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZToggleData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Every property defaults to null, so a section built with no arguments or from an empty JSON
 * object is valid but blank. items is a List<Any>, so Gson cannot give its elements a concrete
 * type and readers must check each element before use.
 */
data class Section(
  @SerializedName("type")
  @Expose
  val type: String? = null,
  @SerializedName("image")
  @Expose
  val image: ImageData2? = null,
  @SerializedName("icon")
  @Expose
  val icon: IconData? = null,
  @SerializedName("title")
  @Expose
  val title: TextData2? = null,
  @SerializedName("tag")
  @Expose
  val tagData: TagSnippetData? = null,
  @SerializedName("rating_snippet")
  @Expose
  val ratingSnippetItemData: RatingSnippetItemData? = null,
  @SerializedName("click_action")
  @Expose
  val clickAction: ActionItemData? = null,
  @SerializedName("items")
  @Expose
  val items: List<Any>? = null,
  @SerializedName("corner_radius")
  @Expose
  val cornerRadius: Int? = null,
  @SerializedName("should_apply_top_padding")
  @Expose
  val shouldApplyTopPadding: Boolean? = null,
  @SerializedName("bottom_container")
  @Expose
  val bottomContainer: TopContainer? = null,
  @SerializedName("toggle")
  @Expose
  val toggleData: ZToggleData? = null,
  @SerializedName("id")
  @Expose
  override val id: String? = null
) : BaseSnippetData(), Identifiable
