/*
 * Defines the data model for a custom form snippet, read from JSON by Gson. Each property's
 * @SerializedName gives its JSON key. @Expose marks the property for Gson when Gson is set to skip
 * fields without it. Every property defaults to null, so any key may be missing from the JSON.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Only this class can read the header, the three bottom buttons and the items because they are
 * private. They still take part in equals, hashCode and copy. The overridden title, id, click
 * action and background colour satisfy the implemented interfaces. The id and bgColor properties
 * are var, so they can be reassigned after parsing.
 */
data class CustomFormSnippetType1Data(
  @SerializedName("header")
  @Expose
  private val header: SnippetHeaderResponseData? = null,

  @SerializedName("title")
  @Expose
  override val titleData: TextData2? = null,

  @SerializedName("bottom_button_1")
  @Expose
  private val bottomButton1: ButtonData? = null,

  @SerializedName("bottom_button_2")
  @Expose
  private val bottomButton2: ButtonData? = null,

  @SerializedName("bottom_button_3")
  @Expose
  private val bottomButton3: ButtonData? = null,

  @SerializedName("items")
  @Expose
  private val items: List<SnippetResponseData>? = null,

  @SerializedName("id")
  @Expose
  override var id: String? = null,

  @SerializedName("click_action")
  @Expose
  override val clickAction: ActionItemData? = null,

  @SerializedName("bg_color")
  @Expose
  override var bgColor: ColorData? = null

): BaseSnippetData(), TitleProvider, Identifiable, BorderHolder, BackgroundColorProvider
