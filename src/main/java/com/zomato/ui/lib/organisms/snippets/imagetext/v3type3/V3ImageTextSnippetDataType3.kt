/*
 * Holds the fields of an image-text snippet as Gson reads them from JSON: a title, two subtitles,
 * a right title, a left image, an icon, a background color and two right buttons. Every property
 * is nullable with a null default, so a key missing from the payload leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * The subtitle field also accepts the key subtitle1 through its alternate name, and if both keys
 * appear, Gson keeps whichever value it reads last.
 */
data class V3ImageTextSnippetDataType3 (
    @Expose @SerializedName("title")  private val title: TextData? = null,
    @Expose @SerializedName("subtitle", alternate = ["subtitle1"])  private val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2")  private val subtitle2: TextData? = null,
    @Expose @SerializedName("right_title")  private val rightTitle: TextData? = null,
    @Expose @SerializedName("left_image")  private val leftImage: ImageData? = null,
    @Expose @SerializedName("icon")  private val icon: IconData? = null,
    @Expose @SerializedName("bg_color")  private val bgColor: ColorData? = null,
    @Expose @SerializedName("right_button") private val rightButton : ButtonData? = null,
    @Expose @SerializedName("right_button_2") private val rightButton2 : ButtonData? = null) : BaseSnippetData(), SnippetItem, AnimatableItem
