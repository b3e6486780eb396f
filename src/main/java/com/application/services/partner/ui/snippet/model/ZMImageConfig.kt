/*
 * Holds one image description from the server and turns it into the ImageData and ImageSnippetData
 * objects the UI kit renders; Gson reads it under several alternate keys. toImageData takes the
 * light or dark URL from url, converts the dp sizes to pixels and attaches the Lottie data from
 * buildLottieData. It then picks a background config by the inherited enableSnippetConfigV2 flag
 * and sets a Gravity from alignment on the layout config built from the inherited margin and
 * padding. The object is Parcelable, and its equality is written by hand over the constructor
 * properties.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.dpToPx
import com.application.services.uikit.utils.isDarkMode
import com.application.services.uikit.utils.ColorUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so id, which is declared in the body and
 * marked IgnoredOnParcel, comes back null after a parcel round trip.
 */
@Parcelize
class ZMImageConfig(
        // URL of the image
        @Expose @SerializedName("url", alternate = ["imageUrl", "image_url"]) val imageUrl: String? = null,

        // Click Action defined on the image
        @Expose @SerializedName("clickAction", alternate = ["click_action"]) val clickAction: ClickActionData? = null,

        // Image type eg. Circle, Rectangle etc.
        @Expose @SerializedName("type") val type: String? = null,

        // Width and Height are in dps and not pixel
        @Expose @SerializedName("width") val width: Float?,
        @Expose @SerializedName("height") val height: Float?,

        // Open Deep link from the image
        @Expose @SerializedName("deeplink") val deeplink: String? = null,

        // Animation - eg lottie
        @Expose @SerializedName("animation") val animation: LottieData? = null,
        @Expose @SerializedName("scale_mode") val scaleType: String? = null,
        @Expose @SerializedName("alignment") private val alignment: String? = null,
        @Expose @SerializedName("is_video") val isVideo: Boolean? = false,
        @Expose @SerializedName("dark_image_url") private val darkImageUrl: String? = null
) : BaseSnippetConfig(), Parcelable {

    /** The image's id as the server sends it (the banners report it in their events). */
    @IgnoredOnParcel
    @Expose @SerializedName("id") val id: String? = null

    /**
     * This is evaluated on every read, so the result follows the current theme. In dark mode with
     * a non-blank darkImageUrl it gives darkImageUrl; a null or blank darkImageUrl, or light mode,
     * falls back to imageUrl.
     */
    val url: String?
        get() = if (AppContextHolder.mContext.isDarkMode() && !darkImageUrl.isNullOrBlank()) {
            darkImageUrl
        } else {
            imageUrl
        }

    /** The image as the views take it (= toImageData()). */
    val imageData: ImageData
        get() = toImageData()

    /**
     * With V2 enabled, shouldApplyBgConfig is true even when type is not "circle". Width and
     * height become pixel Ints here, or null when unset, unlike the WRAP_CONTENT fallback that
     * buildLottieData uses.
     */
    fun toImageData(): ImageData {
        // Apply circle type if specified or v2 config
        val isCircle = type == "circle" || enableSnippetConfigV2 == true

        // Build Lottie animation data if present
        val animationData = buildLottieData()

        // Map scale type string to ImageView.ScaleType
        val resolvedScaleType = ColorUtils.parseScaleType(scaleType)

        // Build the ImageData
        val imageData = ImageData(
            url = url,
            shouldApplyBgConfig = isCircle,
            scaleType = resolvedScaleType,
            imageWidth = width?.dpToPx?.toInt(),
            imageHeight = height?.dpToPx?.toInt(),
            lottieData = animationData,
            clickAction = clickAction
        )

        // Under V2 the background comes only from buildBgConfigV2(null), and type is ignored;
        // otherwise the background is circular only for type "circle".
        imageData.bgConfigData = if (enableSnippetConfigV2 == true) {
            buildBgConfigV2(null)
        } else {
            BgConfigData(isCircular = type == "circle")
        }

        // Apply margin/padding layout config
        imageData.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin = margin, padding = padding)
        // Only the exact lowercase strings are matched. "right" gives END; null, "left" and any
        // unknown value give START. "top" and "bottom" set only a vertical gravity.
        imageData.layoutConfigData?.gravity = when (alignment) {
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "left" -> Gravity.START
            "center" -> Gravity.CENTER
            "right" -> Gravity.END
            else -> Gravity.START
        }

        return imageData
    }
    /**
     * Gets Image Snippet Data
     */
    fun toImageSnippetData(): ImageSnippetData {
        // This passes imageUrl directly, so the dark-mode choice made by url does not reach the
        // snippet data; the whole config travels along as extraData.
        return ImageSnippetData(
            imageUrl = imageUrl,
            deeplink = clickAction?.deeplink?.deeplinkUrl,
            extraData = this,
            clickAction = clickAction
        )
    }


    /**
     * Builds Lottie animation data from ZMImageConfig
     * @return LottieData configured with margins/padding
     */
    fun buildLottieData(): LottieData? {
        // Returns null when there is no animation or its URL is null or blank. autoPlay defaults
        // to true and repeatCount to -1. A width of 24f becomes 24.dpToPx truncated to Int, and a
        // null width becomes WRAP_CONTENT.
        val animationConfig = animation ?: return null

        // Validate animation URL
        val animationUrl = animationConfig.url?.takeIf { it.isNotBlank() } ?: return null

        // Build LottieData with layout config for spacing
        return LottieData(
            url = animationUrl,
            autoPlay = animationConfig.autoPlay ?: true,
            repeatCount = animationConfig.repeatCount ?: -1,
            width = width?.dpToPx?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            height = height?.dpToPx?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            scaleType = scaleType,
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin = margin, padding = padding)
        )
    }

    /**
     * Compares exactly the eleven constructor properties; id and any state inherited from
     * BaseSnippetConfig take no part, so two configs with different margins can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZMImageConfig) return false

        if (imageUrl != other.imageUrl) return false
        if (clickAction != other.clickAction) return false
        if (type != other.type) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (deeplink != other.deeplink) return false
        if (animation != other.animation) return false
        if (scaleType != other.scaleType) return false
        if (alignment != other.alignment) return false
        if (isVideo != other.isVideo) return false
        if (darkImageUrl != other.darkImageUrl) return false

        return true
    }

    /**
     * Hashes the same eleven properties as equals, in the same order, with null counting as 0, so
     * configs that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (animation?.hashCode() ?: 0)
        result = 31 * result + (scaleType?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (isVideo?.hashCode() ?: 0)
        result = 31 * result + (darkImageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the constructor properties only; id and the inherited fields do not appear.
     */
    override fun toString(): String {

        return "ZMImageConfig(imageUrl=$imageUrl, clickAction=$clickAction, type=$type, width=$width, height=$height," +
                " deeplink=$deeplink, animation=$animation, scaleType=$scaleType, alignment=$alignment, isVideo=$isVideo," +
                " darkImageUrl=$darkImageUrl)"
    }
}
