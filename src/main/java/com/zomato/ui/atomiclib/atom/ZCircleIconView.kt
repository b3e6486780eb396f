/*
 * Binds a CircularIconData onto a circular text badge whose background is a GradientDrawable. bind
 * reads the model's code, colors, type and size and picks the text, fill and border colors. It
 * also picks a stroke, padding and text size for the size, then pushes the colors into the
 * background through setFillAndStroke. The view's background must be a GradientDrawable, since
 * setFillAndStroke casts it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.molecules.tags.SushiCircleIconView
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDefaultColor as defaultColor
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.getSizeIndex as sizeCode
import com.zomato.ui.atomiclib.utils.ViewUtils2.getButtonTypeIndex as typeCode

class ZCircleIconView @JvmOverloads constructor(
  ctx: Context,
  set: AttributeSet?,
  defStyleAttr: Int = R.attr.circleIconTextStyle,
) : SushiCircleIconView(ctx, set, defStyleAttr) {
  /**
   * Sets the fill color and the stroke of the background.
   *
   * @param fillColor     The fill color to use.
   * @param strokeColor   The border color to use.
   * @param strokeWidthPx Width of the stroke in pixels
   */
  fun setFillAndStroke(fillColor: Int, strokeColor: Int, strokeWidthPx: Int) {

    // Mutating first keeps the new stroke and fill from reaching other views that share this
    // drawable's constant state. The cast below throws if the background is any other drawable
    // type.
    background.mutate()
    val gradientDrawable = background as GradientDrawable
    gradientDrawable.setStroke(strokeWidthPx, ColorStateList.valueOf(strokeColor))
    gradientDrawable.setColor(fillColor)
  }

  fun bind(data: CircularIconData?, defaultVisibility: Int) {

    // A non-blank formatted code shows the badge; a null model or a blank code falls back to the
    // caller's defaultVisibility, such as GONE or INVISIBLE.
    visibility =
      if (!data?.getFormattedCode().isNullOrBlank()) View.VISIBLE
    else defaultVisibility

    text = data?.getFormattedCode().orEmptyString()

    val color: Int = context?.resolveColor(data?.color) ?: defaultColor(context)
    // Type code 0 gives a solid badge: the fill takes the main color and the text turns white. Any
    // other code gives a transparent fill with text in the main color. An explicit bgColor
    // overrides the fill in either case.
    val fillColor: Int = context?.resolveColor(data?.bgColor)
        ?: if (typeCode(data?.type) != 0) Color.TRANSPARENT else color
    val textColor: Int = if (typeCode(data?.type) == 0) ContextCompat.getColor(context,
      R.color.sushi_white
    ) else color

    val borderColor: Int = context?.resolveColor(data?.borderColor) ?: color

    // Defaults are the large size. Size code 1 switches to medium padding and text size and 2 to
    // small, both with the thinner stroke; any other code keeps large.
    var dimenSmallFour: Int =
      resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
    var padding: Int = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large)
    var selectedtextSize: Float = resources.getDimension(R.dimen.circular_icon_textsize_large)

    when (sizeCode(data?.size)) {
      1 -> {
        dimenSmallFour = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_medium)
        selectedtextSize = resources.getDimension(R.dimen.circular_icon_textsize_medium)
      }
      2 -> {
        dimenSmallFour = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        padding = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small)
        selectedtextSize = resources.getDimension(R.dimen.circular_icon_textsize_small)
      }
    }

    setTextColor(textColor)
    // An explicit stroke width on the model wins over the one derived from the size code.
    setFillAndStroke(
      fillColor, borderColor, data?.explicitStrokeWidth ?: dimenSmallFour
    )
    setPadding(padding, padding, padding, padding)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedtextSize)
  }

  companion object {
    const val DEFAULT_INT = 0
  }
}
