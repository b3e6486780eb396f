package com.application.services.uikit.utils

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * bindTextView on a view that a binding types loosely (View, AppCompatTextView): binds when it is a
 * SushiTextView, leaves any other view as it is.
 */
fun View.bindTextView(textData: TextData?) {
    (this as? SushiTextView)?.bindTextView(textData)
}

/** A text data shown on a button: its text and text colour; a missing or blank text hides the button. */
fun bindTextView(button: SushiButton, textData: TextData?) {
    val text = textData?.text
    button.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    button.text = text
    textData?.let { button.setTextColor(it.textColor) }
}

/**
 * A filled, rounded background: [color] with the corner radius and stroke width given as dimension
 * resources (applyBackgroundConfig).
 */
fun SushiTextView.setSolidColor(
    @ColorInt color: Int,
    @DimenRes cornerRadiusRes: Int,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidthRes: Int,
) = applyBackgroundConfig(color, cornerRadiusRes, strokeColor, strokeWidthRes)

/** The start and end margins given as dimension resources; top and bottom stay as they are. */
fun View?.setMargins(@DimenRes start: Int, @DimenRes end: Int) {
    val res = this?.resources ?: return
    setMargins(res.getDimensionPixelSize(start), null, res.getDimensionPixelSize(end), null)
}

/** This text with its first format placeholder (%s, %d, %1$s ...) replaced by [value]. */
fun String.dynamic(value: String): String = replaceFirst(Regex("%(\\d+\\$)?[sd]"), Regex.escapeReplacement(value))

/**
 * Puts the icon font glyph [icon] at [iconPos] with the icon-font spans, [iconTextSize] px high
 * (ColorUtils.appendIconFont); the caller leaves a space beside it.
 */
fun android.text.SpannableStringBuilder.setPrefixTag(icon: String?, iconPos: Int, iconTextSize: Int) =
    ColorUtils.appendIconFont(this, icon, iconPos, iconTextSize)

/** Binds [textData] into this text view (the menu screens' name for bindTextView). */
fun SushiTextView.setTextViewData(textData: TextData?) = bindTextView(textData)

/** [text] with [icon] after it ([ColorUtils.appendIcon]), as the reporting header appends its icon. */
fun appendDrawable(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence =
    ColorUtils.appendIcon(text, icon, alignment)

/**
 * A rounded, stroked background without a fill, with the arguments in applyBackgroundConfig's
 * order: the corner radius ([bgLayoutPaddings], a dimen resource), the stroke colour
 * ([bgLayoutMargins], a colour value) and the stroke width ([bgRadius], a dimen resource).
 */
fun View?.setBgResIds(@DimenRes bgLayoutPaddings: Int, @ColorInt bgLayoutMargins: Int, @DimenRes bgRadius: Int) =
    applyBackgroundConfig(null, bgLayoutPaddings, bgLayoutMargins, bgRadius)
