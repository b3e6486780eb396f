/*
 * Defines the content of one offer card: texts, border, colors, images, button and icon, all
 * optional and null by default. Title, first subtitle and image are exposed through interface
 * overrides, and the second subtitle through a getter, so code working with Subtitle2Provider or
 * ImageDataProvider can read them without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Provider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The JSON key subtitle1 maps to subtitleData, while subtitle2 and subtitle3 keep their numbers in
 * the property names.
 */
data class GenericCrystalOffersData(
    @SerializedName("title") @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose
    private val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3") @Expose
    private val subtitle3Data: TextData2? = null,
    @SerializedName("border") @Expose
    private val border: Border? = null,
    @SerializedName("bg_color") @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("shadow_color") @Expose
    private val shadowColor: ColorData? = null,
    @SerializedName("image") @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("button") @Expose
    private val buttonData: ButtonData? = null,
    @SerializedName("icon") @Expose
    private val iconData: IconData? = null,
    @SerializedName("top_right_image") @Expose
    private val topRightImage: ImageData2? = null
) : Serializable, Subtitle2Provider, ImageDataProvider {
    /**
     * Returns the private subtitle2Data, which is null when the subtitle2 key was missing.
     */
    override val subtitle2: TextData2? get() = subtitle2Data
}
