/*
 * Describes a card snippet that Gson reads from JSON: images, two buttons, an icon, title and
 * subtitle text with tags, a list of BottomItemData rows, a click action, a tour snippet and a
 * postback-parameter string. Every field is nullable with a null default. The list type
 * List<BottomItemData?>? lets both the list and each entry be null, so code using it must handle
 * both. The postback parameters stay a raw string and are not parsed here.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.tour.TourData

data class CartDeliveryInstructionData(
    @SerializedName("bottom_right_image")
    @Expose
   private val bottomRightImage: ImageData? = null,
    @SerializedName("top_right_button")
    @Expose
   private val topRightButton: ButtonData? = null,
    @SerializedName("left_icon")
    @Expose
   private val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
   private val title: TextData? = null,
    @SerializedName("title_tag")
    @Expose
   private val titleTag: TagData? = null,
    @SerializedName("subtitle1")
    @Expose
   private val subtitle1: TextData? = null,
    @SerializedName("subtitle1_tag")
    @Expose
   private val subtitle1Tag: TagData? = null,
    @SerializedName("subtitle2")
    @Expose
   private val subtitle2: TextData? = null,
    @SerializedName("bottom_items")
    @Expose
   private val bottomItems: List<BottomItemData?>? = null,
    @SerializedName("bottom_button")
    @Expose
   private val bottomButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
   private val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("tour_snippet")
    @Expose
   private val tourData: TourData? = null,
    @SerializedName("delivery_instruction_postback_params")
    @Expose
   private val deliveryInstructionPostBackParams: String? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    override val id: String? = null,
    val titleContainerLayoutConfigData: LayoutConfigData? = null,
    val bottomItemTitleLayoutConfigData: LayoutConfigData? = null,
    val bottomItemButtonLayoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, Identifiable
