/*
 * Renders a ButtonData model onto a SushiButton. The static setButtonData family and the instance
 * aliases all lead into updateVisibility, which calls bindData only when the data has text or a
 * prefix or suffix icon, and otherwise hides the view. bindData stores the model in currentData
 * and then applies, in order: the text (plain, markdown, underlined, or a title with a smaller
 * subtitle via buildButtonText), type, size, colours, icons, padding, gradient background and text
 * shader. The text shader is computed from the text already set, so setButtonText must run before
 * it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.IconSpan
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.orEmptyString

class ZButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle,
    defStyleRes: Int = 0,
) : SushiButton(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {
        @JvmField
        val SOLID = arrayOf("solid")

        @JvmField
        val TEXT = arrayOf("text", "underline", "underlined")

        @JvmField
        val OUTLINE = arrayOf("outline", "outlined")

        /**
         * Binds [data] to [button] and shows it when it has text or an icon, else hides it
         * (see [updateVisibility]).
         */
        @JvmStatic
        @JvmOverloads
        fun setButtonData(button: ZButton?, data: ButtonData?, iconSpacingId: Int = R.dimen.dimen_0) {
            // A null button is ignored, so callers can pass optional views without checking them
            // first.
            button?.setButtonData(data, iconSpacingId)
        }

        /**
         * [setButtonData] under the other name the screens call it by.
         */
        @JvmStatic
        fun setData(button: ZButton?, data: ButtonData?) = setButtonData(button, data)

        @JvmStatic
        fun bindButtonData(button: ZButton?, data: ButtonData?) = setButtonData(button, data)

        @JvmStatic
        fun bindButton(button: ZButton?, data: ButtonData?) = setButtonData(button, data)
    }

    /**
     * Holds the last model passed to bindData; ZButtonWithLoader reads it back to restore text
     * after loading. It is not cleared when updateVisibility hides the button.
     */
    var currentData: ButtonData? = null
    /**
     * Used as the bottom padding instead of the current one when the text is underlined; see
     * bindData.
     */
    private val nanoSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_nano, context)

    init {
        cornerRadius = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_macro, context)
        // Touches are dropped while another visible window covers this one.
        filterTouchesWhenObscured = true
    }

    override fun getSuffixIconResId(): Int? {
        return currentData?.suffixIcon?.size
    }

    override fun getPrefixIconResId(): Int? {
        return currentData?.prefixIcon?.size
    }

    fun setButtonText(data: ButtonData) {
        // Three text modes are checked in order: a non-empty subtext wins over underline data, and
        // markdown applies only when neither is present.
        if (data.subtext?.isNotEmpty() == true) {
            setText(
                buildButtonText(
                    data.text,
                    data.color,
                    data.isMarkdown,
                    data.subtext
                ),
                TextView.BufferType.SPANNABLE
            )
        } else if (ViewUtils2.hasUnderline(data)) {
            setText(
                this.context?.let {
                    ViewUtils2.buildUnderlineText(
                        it,
                        data.text,
                        data.underlineData
                    )
                },
                TextView.BufferType.SPANNABLE
            )
        } else {
            // isMarkdown must equal exactly 1; null or any other value shows the raw text.
            text = if (data.isMarkdown == 1)
                ViewUtils2.getMarkdownText(context, data.text, null, 1)
            else
                data.text
        }
    }

    fun buildButtonText(title: String?, titleColor: ColorData?, isMarkdown: Int?, subtitle: String?): CharSequence {
        // Without a title nothing is shown, even when a subtitle exists.
        if (title.isNullOrEmpty()) return ""

        // For example, title "Pay" with subtitle "Now" gives "Pay\nNow", putting the subtitle on
        // the second line.
        val text = if (subtitle.isNullOrEmpty())
            title.orEmptyString()
        else
            "$title\n$subtitle"

        // Markdown, when on, is rendered over the joined text, so the subtitle is searched for
        // below in its rendered form.
        val titleToRender: CharSequence = if (isMarkdown == 1) ViewUtils2.getMarkdownText(context, text, false, 1) else text
        val sb = SpannableStringBuilder(titleToRender)

        // A blank subtitle such as "  " stays joined after the newline but gets no smaller span.
        val subtitleToRender = subtitle?.takeIf { it.isNotBlank() } ?: return SpannableString(sb)

        // The title colour also colours the subtitle; it falls back to white when missing or
        // unresolvable.
        val color = ViewUtils2.getColor(context, titleColor)
            ?.toInt() ?: Color.WHITE

        val toRenderString: CharSequence = if (isMarkdown == 1)
            ViewUtils2.getMarkdownText(context, subtitleToRender, null, 1)
        else
            subtitleToRender

        val typeFace = ThemeUtils.getTypefaceFromAttr(R.attr.fontFamilyRegular, context)
        // The subtitle is drawn in the regular font at three quarters of the button text size, so
        // 16px becomes 12px.
        val textSpan = IconSpan(typeFace, color, textSize * 0.75f)
        // The span starts at the last match of the subtitle text, which is the appended subtitle.
        // When markdown renders the subtitle differently inside the joined text, no span is set.
        val subtitleStart = sb.lastIndexOf(toRenderString.toString())
        // For "Pay\nNow" the match is at index 4, so the span runs from 4 to 7, the end of the
        // text.
        if (subtitleStart >= 0) sb.setSpan(
            textSpan,
            subtitleStart,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableString(sb)
    }

    fun bindData(data: ButtonData?, iconSpacingId: Int = R.dimen.dimen_0, bindIcon: Boolean = true) {
        // Null data leaves the button exactly as it was.
        data ?: return
        currentData = data

        contentDescription = data.contentDescription?.accessibilityText
        setButtonText(data)
        setButtonType(ViewUtils2.getSushiButtonType(data.type))
        setButtonDimension(ViewUtils2.getSushiButtonDimension(data.size))
        // A missing background colour falls back to accent 500; an unresolvable one leaves the
        // current colour, as setButtonColorData returns early.
        setButtonColorData(data.bgColor ?: ColorData("accent", "500"))
        val color = ViewUtils2.getColor(context, data.color)
        val strokeColor = ViewUtils2.getColor(context, data.borderColor)
        // An explicit border colour is applied first. When it is absent, type 1 buttons take the
        // text colour for their stroke, and other types keep whatever stroke they already had.
        strokeColor?.toInt()?.let { setStrokeColor(ColorStateList.valueOf(it)) }

        if (strokeColor == null && ViewUtils2.getSushiButtonType(data.type) == 1) {
            color?.toInt()?.let { setStrokeColor(ColorStateList.valueOf(it)) }
        }
        // The text colour is left unchanged when data.color is missing or cannot be resolved.
        color?.toInt()?.let { setTextColor(it) }

        if (bindIcon) {
            DrawableWidgets.DrawableHelper.setSuffixIcon(
                this,
                this,
                data.suffixIcon?.trimmedCode
            )
            DrawableWidgets.DrawableHelper.setPrefixIcon(
                this,
                this,
                data.prefixIcon?.trimmedCode
            )
        } else {
            // Icons are cleared explicitly, so a reused view does not keep the icons of earlier
            // data.
            DrawableWidgets.DrawableHelper.setSuffixIcon(this, this, null)
            DrawableWidgets.DrawableHelper.setPrefixIcon(this, this, null)
        }

        // Sets the gap between text and icons, which is dimen_0 by default.
        compoundDrawablePadding = ViewUtils2.getDimenPx(iconSpacingId, context)

        // The bottom padding shrinks to nanoSpacing for underlined text; otherwise the current
        // bottom padding is kept as is.
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            if (ViewUtils2.hasUnderline(data)) nanoSpacing else paddingBottom
        )
        // A gradient clears the background tint and replaces the background with a left-to-right
        // gradient drawable.
        data.gradientColorData?.let {
            setBackgroundTintList(null)
            setBackgroundDrawable(
                GradientColorData.createBackgroundDrawable(
                    it,
                    context,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    10
                )
            )
        }

        val textPaint = paint
        // The shader is reset to null when there is no text gradient, so a reused view stops
        // drawing an earlier gradient.
        textPaint.shader = if (data.textGradientColorData != null) {
            val text = this.text.toString()
            val textSize = this.textSize
            val typeface = this.typeface
            // The gradient is sized from the measured width of the text set above, in the current
            // text size and typeface.
            val boundsHeight =
                ViewUtils2.measureTextBounds(text, textSize, typeface).width()

            data.textGradientColorData?.createTextGradient(
                context = context,
                text = text,
                boundsWidth = boundsHeight,
                textSize = textSize
            )

        } else null
    }

    /**
     * Binds [data] and shows the button when it has text or an icon, else hides it.
     */
    @JvmOverloads
    fun setButtonData(data: ButtonData?, iconSpacingId: Int = R.dimen.dimen_0) = updateVisibility(data, iconSpacingId)

    /** [setButtonData] under the name the snippets call on their buttons. */
    fun bindButton(data: ButtonData?) = setButtonData(data)

    /** [setButtonData] under the name the v2 type-9 snippet binds its bottom button by. */
    fun bind(data: ButtonData?) = setButtonData(data)

    /**
     * [setButtonData] under the other name the screens call it by.
     */
    fun setData(data: ButtonData?) = setButtonData(data)

    /** The button's position among its snippet's items, handed on a partial rebind; kept as its tag. */
    fun update(index: Int) {
        tag = index
    }

    fun updateVisibility(data: ButtonData?, iconSpacingId: Int = R.dimen.dimen_0) {
        // The button is visible when any of the text, prefix icon code or suffix icon code is
        // non-blank, and each of those branches binds the data with icons. When all three are
        // blank, including for null data, nothing is bound and the view becomes GONE while keeping
        // its old content.
        val isVisibleVisibility = when {
            data?.text.isNullOrBlank() -> {
                when {
                    data?.prefixIcon?.trimmedCode.isNullOrBlank() -> {
                        when {
                            data?.suffixIcon?.trimmedCode.isNullOrBlank() -> {
                                false
                            }

                            else -> {
                                bindData(
                                    data,
                                    iconSpacingId = iconSpacingId,
                                    bindIcon = true
                                )
                                true
                            }
                        }
                    }

                    else -> {
                        bindData(
                            data,
                            iconSpacingId = iconSpacingId,
                            bindIcon = true
                        )
                        true
                    }
                }
            }

            else -> {
                bindData(
                    data,
                    iconSpacingId = iconSpacingId,
                    bindIcon = true
                )
                true
            }
        }

        visibility = when (isVisibleVisibility) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun setButtonColorData(data: ColorData?) {
        // Returns without any change when data is null or its colour cannot be resolved.
        val color: Int = data?.let { colorData ->
            ViewUtils2.getColor(context, colorData)?.toInt()
        } ?: return
        setButtonColor(color)
    }

}
