/*
 * Holds one image-text snippet as Gson reads it from JSON, with each annotated field filled from
 * its serialized key. Some fields stay private and others override interface properties. The view
 * reads most fields through interface properties that return differently named fields: description
 * returns subtitle1, subtitle returns infoTitle, and isEnabled returns isAd. It reads the rest
 * through plain getters for subtitle3, subtitle5, the top left image and the bottom button. The
 * span config and isRightInfoHidden have no serialized key and are set in code. All four spacing
 * sides go to SpacingHelper with this object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider
import com.zomato.ui.lib.organisms.snippets.rescards.TertiaryDataProvider
import com.zomato.ui.atomiclib.data.text.TextData

open class ImageTextSnippetDataType10 : BaseSnippetData(), SnippetDataProvider, Subtitle2Provider, AnimatableItem, BackgroundColorProvider,
    SpanConfigAware, SpacingWrapper, SubtitleDataProvider, TertiaryDataProvider {

    @JvmField
    var helper: SpanLayoutConfig? = null

    @SerializedName("title")
    @Expose
    override var title: TextData? = null

    /**
     * Gson fills this from rightInfoTitle or subtitle4, and when both keys appear the later one in
     * the JSON wins; it is exposed as subtitleData, not subtitle.
     */
    @SerializedName(value = "rightInfoTitle", alternate = ["subtitle4"])
    @Expose
    private var rightInfoTitle: TextData? = null

    /**
     * Exposed as description, which the view uses for the subtitle's gravity, line limit and
     * prefix image.
     */
    @SerializedName("subtitle1")
    @Expose
    private var subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    override var subtitle2: TextData? = null

    @SerializedName("subtitle3")
    @Expose
    private var subtitle3: TextData? = null

    @SerializedName("subtitle5")
    @Expose
    private var subtitle5: TextData? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    override var borderColor: ColorData? = null

    /**
     * Exposed as subtitle.
     */
    @SerializedName("info_title")
    @Expose
    private var infoTitle: TextData? = null

    /**
     * Stays false when the key is absent; exposed as isSelected.
     */
    @SerializedName("is_inactive")
    @Expose
    private var isInactive: Boolean = false

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    /**
     * Exposed as imageData; the view shows the image container only when this is non-null.
     */
    @SerializedName("image")
    @Expose
    private var image1: ImageData? = null

    @SerializedName("rating")
    @Expose
    private var rating: RatingData? = null

    @SerializedName("rating_snippets")
    @Expose
    private var ratingSnippets: List<RatingSnippetItemData>? = null

    @SerializedName("right_toggle_button")
    @Expose
    private var rightToggleButton: ToggleButtonData? = null

    @SerializedName("tag")
    @Expose
    private var tag: TagSnippetData? = null

    /**
     * Exposed as isEnabled.
     */
    @SerializedName("is_ad")
    @Expose
    private var isAd: Boolean = false

    @SerializedName("bottom_button")
    @Expose
    private var bottomButton: ButtonData? = null

    @SerializedName("top_left_image")
    @Expose
    private var topLeftImage: ImageData? = null

    /**
     * Exposed as image, separate from imageData, which returns the image key.
     */
    @SerializedName("rightBottomFeatureImage")
    @Expose
    private var rightBottomFeatureImage: ImageData? = null

    /**
     * When true, the view keeps subtitle3Mock INVISIBLE so its space is held; otherwise it is
     * GONE.
     */
    @JvmField
    var isRightInfoHidden:Boolean = false

    override var spanLayoutConfig: SpanLayoutConfig?
        get() = helper
        set(config) {
        helper = config
    }





    override val description: TextData? get() = subtitle1

    override val subtitle: TextData? get() = infoTitle

    override val imageData: ImageData? get() = image1

    override val tertiaryData: TagSnippetData? get() = tag

    fun getSubtitle5(): TextData? = subtitle5

    fun getTopLeftImage(): ImageData? = topLeftImage

    override val subtitleData: TextData? get() = rightInfoTitle


    fun getSubtitle3(): TextData? = subtitle3

    /**
     * Both flags come from non-null Booleans, so these never return null despite the nullable
     * type.
     */
    override val isEnabled: Boolean? get() = isAd

    override val isSelected: Boolean? get() = isInactive

    fun getBottomButton(): ButtonData? = bottomButton

    /**
     * Returning null leaves every side to the SpacingHelper calls below.
     */
    override fun getSpacingData(): Spacing? = null

    override val ratingItems: List<RatingSnippetItemData>? get() = ratingSnippets

    override val bottomSpacing: Int get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing: Int get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing: Int get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    override val topSpacing: Int get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    override val image: ImageData? get() = rightBottomFeatureImage


    override val primaryToggle: ToggleButtonData? get() = rightToggleButton

    /**
     * Forwards to SpanConfigAware's implementation by naming that interface in the super call.
     */
    override fun adjustForSpan(colSpan: Int): Int = super<SpanConfigAware>.adjustForSpan(colSpan)

}
