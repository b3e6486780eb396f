/*
 * Binds a ButtonData model onto an inflated button layout, finding its title, subtitle, icon and
 * progress views by id. bindButton sets visibility, background, text, icons and spinner tint in
 * that order, and the tint step reads the title color set earlier. bindButton then calls
 * setLoadingState, which swaps the progress view and the button layout. getActivityFromContext
 * stands apart: it unwraps a Context to its Activity.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromColorData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Recurses through each ContextWrapper's baseContext until an Activity is reached. It returns null
 * for a null context or when the chain ends in a context that is neither.
 */
fun getActivityFromContext(context: Context?): Activity? {
    if (context == null) return null
    if (context is Activity) return context
    if (context is ContextWrapper) return getActivityFromContext(context.baseContext)
    return null
}

/**
 * Does nothing when either argument is null, so callers can pass optional views or data straight
 * in.
 */
fun bindButton(button: ViewGroup?, data: ButtonData?) {
    if (button == null || data == null)
        return

    // Only the text decides visibility, so a button with blank text is hidden even if it has icons
    // or a subtitle.
    button.visibility = if (data.text.isNullOrBlank()) View.GONE else View.VISIBLE
    val title = button.findViewById<ZTextView>(R.id.title)
    val suffixIcon = button.findViewById<ZIconFontTextView>(R.id.suffixIcon)
    val prefixIcon = button.findViewById<ZIconFontTextView>(R.id.prefixIcon)
    val subtitle = button.findViewById<ZTextView>(R.id.subtitle)

    // Int.MIN_VALUE marks a color source that is not set
    val colorResolver = ColorResolver.create(
        themeAttr = if (data.isActionDisabled == 0) R.attr.themeColor500 else Int.MIN_VALUE,
        colorResId = if (data.isActionDisabled == 1) R.color.sushi_grey_500 else Int.MIN_VALUE,
        colorData = data.bgColor
    )
    // The resolver above gets the theme attribute only when isActionDisabled is 0 and the grey
    // resource only when it is 1. Any other value leaves bgColor as its only color source.
    val resolvedBgColor = colorResolver.resolveColor(button.context)

    val cornerRadius =
        ResourceUtils.getDimension(R.dimen.sushi_corner_radius).toFloat()
    // "solid" fills with the resolved color. "outline" draws a transparent fill (bgColor 0) with a
    // stroke in that color. Any other type, "text" included, leaves the existing background
    // untouched.
    when (data.type) {
        "solid" -> setRoundedRectBackground(cornerRadius, resolvedBgColor, button)
        "outline" -> setRoundedRectBackgroundWithStroke(
            view = button,
            bgColor = 0,
            cornerRadius = cornerRadius,
            strokeColor = resolvedBgColor,
            strokeWidth = ResourceUtils.getDimensionPixelSize(
                R.dimen.corner_stroke_one
            )
        )
    }

    // Only "text" buttons pass the theme attribute for the title color. Other types pass the unset
    // marker, leaving data.color and the white resource as its color sources.
    val textColor = when (data.type) {
        "text" -> R.attr.themeColor500
        else -> Int.MIN_VALUE
    }
    // Title and subtitle share data.color and isMarkdown and differ only in text.
    val textFont = TextData2(
        text = data.text,
        color = data.color,
        isMarkdown = data.isMarkdown
    )
    val subtitleTextData = TextData2(
        text = data.subtext,
        color = data.color,
        isMarkdown = data.isMarkdown
    )
    title?.setTextData(
        TextData3.factory.fromTextModel(
            type = when {
                // Example: type "text" with size "small" gives 23. Type "text" with any other
                // size, or type "solid" with size "small", gives 25.
                data.type == "text" && data.size == "small" -> 23
                else -> 25
            },
            data = textFont,
            textColorAttr = textColor,
            textColorRes = R.color.sushi_white
        )
    )

    // The subtitle style is fixed at 12, whatever the button type or size.
    subtitle?.setTextData(
        TextData3.factory.fromTextModel(
            type = 12,
            data = subtitleTextData,
            textColorRes = R.color.sushi_white
        )
    )
    // Both icons fall back to white when their icon data carries no color.
    suffixIcon?.setIconData(
        IconTextData.create(data.suffixIcon, defaultColor = R.color.sushi_white)
    )
    prefixIcon.setIconData(IconTextData.create(data.prefixIcon, defaultColor = R.color.sushi_white))

    // The spinner tint prefers loaderData's color, then data.color. If neither resolves, it uses
    // the title's current text color, so this block must run after the title text is set.
    button.context?.let {
        val color = data.loaderData?.getColor() ?: data.color
        val finalColor = getColorFromColorData(it, color)
        if (finalColor != null) {
            val colorInt: Int = finalColor
            val zProgressView = button.findViewById<ZProgressView?>(R.id.progress_view)
            val drawable =
                zProgressView?.indeterminateDrawable
            drawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorInt, BlendModeCompat.SRC_ATOP)
            )
        } else {
            val zProgressView = button.findViewById<ZProgressView?>(R.id.progress_view)
            val drawable =
                zProgressView?.indeterminateDrawable
            drawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(title.currentTextColor, BlendModeCompat.SRC_ATOP)
            )
        }
    } ?: run {
        val zProgressView = button.findViewById<ZProgressView?>(R.id.progress_view)
        val drawable =
            zProgressView?.indeterminateDrawable
        drawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(title.currentTextColor, BlendModeCompat.SRC_ATOP)
        )
    }
    // Every bind ends in the non-loading state, so a reused view that was left loading shows its
    // label again.
    setLoadingState(button, false)
}

/**
 * While loading, the button layout becomes INVISIBLE rather than GONE, so it keeps its space and
 * the root does not resize around the spinner. Either view missing from the layout is skipped.
 */
fun setLoadingState(rootView: View?, isLoading: Boolean) {
    if (rootView == null) return
    val progressView = rootView.findViewById<ZProgressView?>(R.id.progress_view)
    val buttonLayout = rootView.findViewById<LinearLayout?>(R.id.button_layout)
    progressView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    buttonLayout?.visibility =
        if (isLoading) View.INVISIBLE else View.VISIBLE
}
