/*
 * Describes one header banner snippet as Gson parses it from JSON. Each property is read from the
 * key in its SerializedName, so the subtitle comes from "subtitle1". Any key missing from the
 * payload leaves its property null. The provider interfaces let shared list code read the
 * background, title, subtitle, image and gradient without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

/**
 * bgColor, gradientColorData and buttonData are var, so they can change after parsing, while the
 * other properties keep their parsed values. Every property defaults to null, so any mix of
 * missing keys is accepted.
 */
data class CrystalHeaderBannerDataType1(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("gradient_data") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("button") @Expose var buttonData: ButtonData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, TitleProvider, SubtitleProvider, ImageDataProvider, GradientColorHolder
