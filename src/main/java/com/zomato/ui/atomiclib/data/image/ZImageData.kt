/*
 * Flattens an ImageData2, after theme resolution, into an immutable value that image views read.
 * The constructor is private, so instances come only from create or fromImageData. The background
 * colour is held as a ColorResolver plus an optional hex string, and resolveBackgroundColor turns
 * these into a colour int once a Context is available. startOffset is the only field that can
 * change after construction.
 */
package com.zomato.ui.atomiclib.data.image

import android.content.Context
import android.widget.ImageView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable
import androidx.core.content.ContextCompat

data class ZImageData private constructor(
  val url: String?,
  val bgColor: ColorResolver,
  val bgColorHex: String?,
  val clickAction: ActionItemData? = null,
  val option: Int,
  val imageDimensionInterface: IntRangeProvider?,
  val scaleType: ImageView.ScaleType?,
  override val contentDescription: AccessibilityVoiceOverData?,
  val border: Border? = null,
  val animationData: AnimationData?,
  val placeHolderColor: ColorData? = null,
  val aspectRatio: Float?,
  val imageFilter: ImageFilter?,
  val height: Int?,
  val width: Int?,
  val scaleFactor: Float?,
  val transparency: Float?,
  val crossFadeConfig: CrossFadeConfig?,
) : HasContentDescription, Serializable {

  /** How far in dp the image reaches out before its container's start; null for none. */
  var startOffset: Int? = null

  /**
   * A non-blank hex string takes precedence and goes to ViewUtils2.parseColorOrDefault together
   * with the theme's colorBackground. Otherwise the resolver is asked for its colour, with
   * transparent as the fallback.
   */
  fun resolveBackgroundColor(context: Context): Int =
      if (bgColorHex.isNullOrBlank()) {
        bgColor.resolveColorOr(
            context,
            ContextCompat.getColor(context, R.color.color_transparent),
        )
      } else {
        ViewUtils2.parseColorOrDefault(
            ThemeUtils.getThemeAttrColor(
                android.R.attr.colorBackground,
                context,
            ),
            bgColorHex,
        )
      }

  companion object {
    /**
     * [create] from [imageData] alone, under the name the image snippets call.
     */
    fun fromImageData(imageData: ImageData2?): ZImageData = create(imageData)

    /**
     * When the caller passes no startColor or midColor, Int.MIN_VALUE goes straight to
     * ColorResolver.create. endAlpha is stored as option. The scaleType comes only from this
     * argument, never from the image's own scaleMode.
     */
    fun create(
      imageData: ImageData2? = null,
      startColor: Int = Int.MIN_VALUE,
      midColor: Int = Int.MIN_VALUE,
      endAlpha: Int = 0,
      scaleType: ImageView.ScaleType? = null,
      imageDimensionInterface: IntRangeProvider? = null
    ): ZImageData {
      // A null imageData leaves every image-derived field null, so the result has no url and its
      // only values come from the other arguments.
      val resolved = imageData?.resolveThemedData()
      // The background color comes from the themed variant's bgColor, like the other fields.
      val bgColor = ColorResolver.create(startColor, midColor, resolved?.bgColor)
      return ZImageData(
        url = resolved?.url,
        bgColor = bgColor,
        bgColorHex = resolved?.bgColorHex,
        clickAction = resolved?.clickAction,
        imageDimensionInterface = resolved?.imageDimensionInterface ?: imageDimensionInterface,
        option = endAlpha,
        scaleType = scaleType,
        contentDescription = null,
        border = resolved?.border,
        placeHolderColor = resolved?.placeholderColor,
        animationData = resolved?.animation,
        aspectRatio = resolved?.aspectRatio,
        imageFilter = resolved?.filter,
        width = resolved?.width,
        height = resolved?.height,
        transparency = resolved?.transparency,
        scaleFactor = resolved?.scaleFactor,
        crossFadeConfig = resolved?.crossFadeConfig,
      )
    }
  }
}
