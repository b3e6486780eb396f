/*
 * Holds one image's settings as Gson reads them from JSON: its url, size, colours, border,
 * overlays, animations, filter, cache key and theme variants. The class reports tracking data, a
 * content description, a border and its theme configs through the base class and interfaces it
 * implements. resolveThemedData swaps in a theme-matched variant, and ZImageData.create calls it
 * before copying fields out. The read-only properties without a backing field only rename or
 * reshape stored fields for the views that read them.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription

open class ImageData2(
  @SerializedName("url") @Expose var url: String,
  @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
  @SerializedName("aspect_ratio") @Expose var aspectRatio: Float? = null,
  @SerializedName("height") @Expose var height: Int? = null,
  @SerializedName("width") @Expose var width: Int? = null,
  @SerializedName("bg_color_hex") @Expose val bgColorHex: String? = null,
  @SerializedName("animation") @Expose var animation: AnimationData? = null,
  @SerializedName("type") @Expose val type: ImageShape? = null,
  @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
  @Expose @SerializedName("accessibility_text") val accessibilityText: AccessibilityVoiceOverData? =
    null,
  @Expose @SerializedName("border") val border: Border? = null,
  @Expose @SerializedName("overlay_icon") val overlayIcon: IconData? = null,
  @Expose @SerializedName("overlay_text_data") val overlayTextData: TextData2? = null,
  @Expose @SerializedName("placeholder_color") val placeholderColor: ColorData? = null,
  @Expose @SerializedName("should_expand") var shouldExpand: Boolean? = false,
  @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = false,
  @Expose @SerializedName("leading_offset") val leadingOffset: Int? = null,
  @Expose @SerializedName("filter") var filter: ImageFilter? = null,
  @Expose @SerializedName("scale_mode") val scaleMode: ScaleMode? = null,
  @Expose @SerializedName("overlay_animation") val overlayAnimation: AnimationData? = null,
  @Expose @SerializedName("container_animations")
  val containerAnimations: List<ContainerAnimationData>? = null,
  @Expose @SerializedName("cache_key") var cacheKey: String? = null,
  @Expose @SerializedName(value = "encoded_data", alternate = ["data"]) var encodedData: String? = null,
  @Expose @SerializedName("transparency") val transparency: Float? = null,
  @Expose @SerializedName("scale_factor") val scaleFactor: Float? = null,
  @Expose @SerializedName("cross_fade_config") val crossFadeConfig: CrossFadeConfig? = null,
  @Expose @SerializedName("loading_state_actions")
  val loadingStateActions: ImageLoadingStateActions? = null,
  @Expose @SerializedName("theme_config") val themeConfig: List<ThemedConfigData>? = null,
  @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : BaseTrackingData(), HasContentDescription, BorderHolder, ThemedConfigProvider {
  // Hands the JSON theme_config list to ThemedConfigProvider, whose findThemedConfig reads it back
  // inside resolveThemedData.
  override fun getThemedConfigs(): List<ThemedConfigData>? = themeConfig

  // This field and the ones after it sit in the class body, not the constructor, so only
  // assignment after construction or Gson deserialization sets them.
  @SerializedName("gradient")
  @Expose
  var gradient: GradientColorData? = null

  @SerializedName("tooltip")
  @Expose
  var tooltip: ZTooltipDataContainer? = null

  // Carries no Gson annotations, so it is never read from JSON; when set, ZImageData.create uses
  // it in preference to its own imageDimensionInterface argument.
  var imageDimensionInterface: IntRangeProvider? = null

  /** The image's sideways offset in dp ([leadingOffset]), under the name the top-left images read it by. */
  val horizontalOffset: Int?
    get() = leadingOffset

  // The offset on the trailing side, in the same JSON object as leading_offset.
  @SerializedName("trailing_offset")
  @Expose
  var trailingOffset: Int? = null

  @SerializedName("offset_ratio")
  @Expose
  var offsetRatio: ImageOffsetRatio? = null

  // Meets HasContentDescription by returning accessibilityText; ZImageData.create does not carry
  // this value over and sets its own contentDescription to null.
  override val contentDescription: AccessibilityVoiceOverData?
    get() = accessibilityText

  /** The image loaded in place of [url] when that one fails. */
  @Expose @SerializedName("fallback_url") val fallbackUrl: String? = null

  /** The text shown in place of the image (overlayTextData), as the text-icon views read it. */
  val textData: TextData2?
    get() = overlayTextData

  /** The border's first colour, as the text-icon views read it. */
  val borderColor: ColorData?
    get() = border?.colors?.firstOrNull()

  /** The view scale type of [scaleMode] (the one of the same name). */
  val scaleType: android.widget.ImageView.ScaleType?
    get() = scaleMode?.let { android.widget.ImageView.ScaleType.valueOf(it.name) }

  // Builds an image from a url alone; every other field keeps its default, with shouldExpand and
  // isExpanded passed as false.
  @JvmOverloads constructor(
      text: String
  ) : this(text, shouldExpand = false, isExpanded = false)

  // The themed variant is used only when it carries an image or an animation url.
  fun resolveThemedData(): ImageData2 {
    // A themed entry whose data is not an ImageData2 fails the safe cast and counts as no match.
    val data = ThemedConfigProvider.findThemedConfig(this)?.themedData as? ImageData2
    val data2 =
      data?.takeIf {
        // For example, a variant with url "" and animation url "a.json" is kept, while one whose
        // url and animation url are both blank or missing is dropped.
        !it.url.isNullOrBlank() || it.animation?.url.isNullOrBlank() == false
      }
    // With no usable variant the receiver itself is returned, so callers always get a non-null
    // ImageData2.
    return data2 ?: this
  }

  /** The [aspectRatio] as text, null when the image gives none. */
  val aspectRatioString: String? get() = aspectRatio?.toString()
}
