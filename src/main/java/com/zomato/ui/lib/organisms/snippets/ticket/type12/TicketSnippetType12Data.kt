/*
 * Holds the Gson-read JSON for the type-12 ticket snippet: titles, up to five subtitles, a right
 * tag, background and bottom images, colours, border and corner sizes, a bottom container, click
 * actions and a cutout flag. Each field maps a snake_case key through @SerializedName, and every
 * field has a default, so a payload with missing keys still builds an instance. The base class and
 * interfaces let list code identify the item, read its title and subtitle, and route clicks
 * through clickAction and secondaryClickActions. TicketSnippetType12ViewRenderer registers this
 * class as the type it renders.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * JSON "subtitle1" fills the inherited subtitleData, while subtitle2 through subtitle5 are extra
 * fields of this class only. shouldHideTicketCutOut defaults to false but stays nullable, so an
 * explicit JSON null yields null. snippetHeight has no key annotation and is a mutable var whose
 * Int.MIN_VALUE default is never a real height.
 */
data class TicketSnippetType12Data(
    @SerializedName("id")
  @Expose
  override val id: String? = null,

  @SerializedName("title")
  @Expose
  override val titleData: TextData2? = null,

  @SerializedName("subtitle1")
  @Expose
  override val subtitleData: TextData2? = null,

  @SerializedName("subtitle2")
  @Expose
  val subtitle2Data: TextData2? = null,

  @SerializedName("subtitle3")
  @Expose
  val subtitle3Data: TextData2? = null,

  @SerializedName("subtitle4")
  @Expose
  val subtitle4Data: TextData2? = null,

  @SerializedName("subtitle5")
  @Expose
  val subtitle5Data: TextData2? = null,

  @SerializedName("right_tag")
  @Expose
  val rightTag: TagSnippetData? = null,

  @SerializedName("bg_image")
  @Expose
  val bgImage: ImageData2? = null,

  @SerializedName("bottom_image")
  @Expose
  val bottomImage: ImageData2? = null,

  @SerializedName("bg_color")
  @Expose
  val bgColor: ColorData? = null,

  @SerializedName("border_color")
  @Expose
  val borderColor: ColorData? = null,

  @SerializedName("bottom_container")
  @Expose
  val bottomContainerData: BottomContainerData? = null,

  @SerializedName("border_width")
  @Expose
  val borderWidth: Int? = null,

  @SerializedName("corner_radius")
  @Expose
  val cornerRadius: Int? = null,

  @SerializedName("click_action")
  @Expose
  override val clickAction: ActionItemData? = null,

  @SerializedName("secondary_click_actions")
  @Expose
  override val secondaryClickActions: List<ActionItemData>? = null,

  @SerializedName("should_hide_ticket_cutout")
  @Expose
  val shouldHideTicketCutOut: Boolean? = false,

  override var snippetHeight: Int = Int.MIN_VALUE) :
    InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Identifiable, TitleSubtitleData
