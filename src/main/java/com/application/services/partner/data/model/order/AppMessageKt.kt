/*
 * Turns an AppMessage into styled text and an icon drawable, or applies both straight to a text
 * view. Text colour comes from AppMessageType.resolveTypeColor, which maps the type string to a
 * colour or falls back to a colour the caller gives. The highlight colour comes from
 * HighlightTextType.colorForType. applyToView sends a SushiTextView to applyToSushiTv and gives
 * any other TextView only the highlighted text. The @JvmName top-level functions forward to the
 * extensions for callers that pass the message as an argument. Default colours read the primary
 * text colour from AppContextHolder.mContext when called, so that context must be set before a
 * default is used.
 */
@file:JvmName("AppMessageKt")

package com.application.services.partner.data.model.order

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setIconDrawable
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Returns null when icon is null; iconSize is passed to setTextSize unchanged, including the
 * default -1.
 */
fun AppMessage.buildIconDrawable(
    context: Context,
    iconSize: Int = -1,
    defaultTypeTextColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.textColorPrimary,
        AppContextHolder.mContext.theme
    ),
): IconDrawable? {
    return icon?.let {
        // The icon colour follows iconType, not type; a null or unknown iconType gives
        // defaultTypeTextColor.
        val iconColor = AppMessageType.resolveTypeColor(defaultTypeTextColor, iconType)
        // When iconFontGlyph returns a blank string, the raw icon string is drawn as the text
        // instead.
        IconDrawable
            .IconDrawableBuilder(context)
            .setText(OrderingStateAndCurlRecorder.iconFontGlyph(it).ifBlank { null } ?: it)
            .setColor(iconColor)
            .setTextSize(iconSize)
            .build()
    }
}

/** The icon of [appMessage] at [textSize] in [iconColor]'s type colour (buildIconDrawable), for the callers that pass the message. */
@JvmName("buildIconDrawableOf")
fun buildIconDrawable(appMessage: AppMessage, context: Context, textSize: Int, iconColor: Int): IconDrawable? =
    appMessage.buildIconDrawable(context, textSize, iconColor)

@JvmOverloads
fun AppMessage?.buildHighlightedMessage(
    @ColorInt defaultTypeTextColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.textColorPrimary,
        AppContextHolder.mContext.theme
    ),
): CharSequence? {
    if (this == null) return null
    val typeTextColor = AppMessageType.resolveTypeColor(defaultTypeTextColor, type)
    val highlightTextColor = HighlightTextType.colorForType(highlightTextType)
    // The span covers the whole message from 0 to length and is inclusive at both ends, so text
    // inserted at either edge keeps the type colour; if this chain yields null, the elvis returns
    // the raw message.
    return message?.let { l0.spannableOf(it) }?.apply {
        this.setSpan(
            ForegroundColorSpan(typeTextColor),
            0, this.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }?.let { OrderingStateAndCurlRecorder.highlightFirst(it, highlightText.orEmpty(), highlightTextColor) } ?: message
}

/**
 * A null message only hides the view here; nothing in this branch makes it visible again.
 */
fun SushiTextView.applyToSushiTv(appMessage: AppMessage?) {
    if (appMessage == null) {
        isVisible = false
        return
    }
    appMessage.let {
        // The type colour falls back to the view's current text colour, and the icon colour falls
        // back to the type colour, so type SUCCESS with a null iconType gives a green icon.
        val typeTextColor =
            AppMessageType.resolveTypeColor(
                currentTextColor,
                it.type,
            )
        val highlightTextColor = HighlightTextType.colorForType(it.highlightTextType)
        val iconColor = AppMessageType.resolveTypeColor(typeTextColor, it.iconType)

        setTextColor(typeTextColor)

        setTextOrHide(
            it.message?.let { message ->
                OrderingStateAndCurlRecorder.highlightFirst(
                    message,
                    it.highlightText.orEmpty(),
                    highlightTextColor,
                )
            },
        )

        // A null or blank icon leaves the compound drawables untouched; the icon size is the
        // view's textSize truncated to an Int.
        it.icon?.let { icon ->
            if (icon.isBlank()) return@let
            setIconDrawable(OrderingStateAndCurlRecorder.iconFontGlyph(icon), iconColor, textSize.toInt())
            setCompoundDrawableColor(iconColor)
        }
    }
}

/**
 * The highlighted message in the default primary text colour.
 */
fun AppMessage?.buildDefaultHighlightedMessage(): CharSequence? = buildHighlightedMessage()

/** The call form buildHighlightedMessage(message, color) of the extension. */
@JvmName("buildHighlightedMessageOf")
fun buildHighlightedMessage(message: AppMessage?, @ColorInt defaultTypeTextColor: Int): CharSequence? =
    message.buildHighlightedMessage(defaultTypeTextColor)

@JvmName("buildDefaultHighlightedMessageOf")
fun buildDefaultHighlightedMessage(message: AppMessage?): CharSequence? = message.buildHighlightedMessage()

fun buildDefaultIconDrawable(message: AppMessage, context: Context, iconSize: Int = -1): IconDrawable? =
    message.buildIconDrawable(context, iconSize)

/**
 * Shows appMessage on any text view: a SushiTextView gets the full styling of applyToSushiTv, another
 * text view the highlighted text in its own colour. A null message hides the view.
 */
fun TextView.applyToView(appMessage: AppMessage?) {
    // The Sushi check comes before the null check because applyToSushiTv handles a null message
    // itself.
    if (this is SushiTextView) {
        applyToSushiTv(appMessage)
        return
    }
    if (appMessage == null) {
        isVisible = false
        return
    }
    // Other views get no icon, and an unknown type keeps the view's current text colour.
    setTextOrHide(appMessage.buildHighlightedMessage(currentTextColor))
}

@JvmName("applyToViewOf")
fun applyToView(textView: TextView, appMessage: AppMessage?) = textView.applyToView(appMessage)

fun TextView.setAppMessage(appMessage: AppMessage?) = applyToView(appMessage)
