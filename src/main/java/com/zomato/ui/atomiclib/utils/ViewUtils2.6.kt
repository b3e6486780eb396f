package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagDataSize
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import java.util.Arrays

/**
 * Part of the ViewUtils2 helpers. It holds view helpers for text link styling,
 * outline and clipping setup, image and text binding, size and margin handling,
 * and wrapping strings to a given width.
 *
 * Members declared elsewhere in ViewUtils2 that this part uses:
 * fun getDashedSpacing(context: Context, data: UnderlineButtonData?): Float
 * fun wrapWord(maxWidth: Float, paint: Paint, lines: ArrayList<String>, currentWords: ArrayList<String>, word: String)
 * fun View.setPaddingDimens(start: Int?, top: Int?, end: Int?, bottom: Int?)
 * fun View.setMarginsFromResources(start: Int?, top: Int?, end: Int?, bottom: Int?)
 * fun buildPriceText(context: Context, text: String?, size: Int, prefixText: String?, suffixText: String?, strikeThrough: Float?, checkLineExistence: Boolean, semiBoldSubstrings: IntArray?, spelledOutSubstrings: FloatArray?): CharSequence
 * fun getDimenPixels(dimenRes: Int, context: Context): Int
 * fun getInputTypeForName(inputTypeName: String?): Int?
 * fun getColorForToken(context: Context, token: ColorToken): Int
 * fun bindImageDataWithDefaults(view: ImageView, imageData: ResolvedImageData?, option: Boolean?, aspectRatio: Float?, defaultsMask: Int)
 * fun loadImageOrHide(view: ImageView, imageData: ImageData2?, aspectRatio: Float?)
 * fun dpIntToPixels(dp: Int): Int
 * fun buildTextSize(textSize: TextSizeData): Int
 * The nested class EnumSwitchMaps (with the imageShape map) is declared elsewhere in ViewUtils2.
 */
object ViewUtils2 {
    @JvmStatic
    fun applyLinkStyle(view: ZTextView?, textData: TextData2?, span: ClickableSpan) {
        if (view == null) {
            return
        }
        val context = view.context
        val linkPaint = Paint()
        val themeColor = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val attributeColor = textData?.font?.let { buildTextSize(it) }
        val attributeButtonData = textData?.buttonData
        val fontSizeData = attributeButtonData?.font
        val linkText = fontSizeData?.let { buildTextSize(it) }
        linkPaint.setColor(themeColor)
        view.setTextViewType(attributeColor ?: 13)
        val dimensionOffset = ZTextView.styleHelper.dimensionOffsetFor(linkText ?: 13, view.getResources())
        linkPaint.setTextSize(dimensionOffset)
        linkPaint.setTypeface(ResourcesCompat.c(R.font.okra_semibold, context))
        val link = attributeButtonData?.text
        val tagText = textData?.text
        // The text is cleared before the checks below. When the link is absent, empty, not found
        // (case-sensitive) or the view is not VISIBLE, the view is left with no text and no
        // movement method.
        view.setText(null as CharSequence?)
        val data = attributeButtonData?.underlineData
        val color = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val measuredWidth = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0.0f
        val dimensionPixelSize = context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0.0f
        val dimensionPixelSize2 = context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0.0f
        val dashedSpacing = getDashedSpacing(context, data)
        val dashedUnderlineConfig = DashedUnderlineConfig(
            color,
            measuredWidth,
            dimensionPixelSize,
            dimensionPixelSize2,
            dashedSpacing,
            linkPaint
        )
        val dashedUnderlineSpan = DashedUnderlineSpan(
            "",
            dashedUnderlineConfig
        )
        if (link != null && link.length != 0 && tagText != null && tagText.contains(link, false) && view.getVisibility() == 0) {
            val indexOf = tagText.indexOf(link, 0, false)
            val spannableStringBuilder = SpannableStringBuilder(tagText)
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not extend the
            // click span.
            spannableStringBuilder.setSpan(span, indexOf, link.length + indexOf, 33)
            // The dashed underline is added only if the text carries no DashedUnderlineSpan
            // already, so it is never doubled.
            val spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, Any::class.java)
            val n = spans.size
            var i = 0
            while (true) {
                if (i < n) {
                    if (spans[i] is DashedUnderlineSpan) {
                        break
                    }
                    i++
                } else {
                    spannableStringBuilder.setSpan(dashedUnderlineSpan, indexOf, link.length + indexOf, 33)
                    break
                }
            }
            // This puts a character after the link, so the end offset of the text is not inside
            // the link span.
            spannableStringBuilder.append(" ")
            view.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            view.setTextAlignment(getGravityFromAlignment(textData?.alignment))
            view.setMovementMethod(LinkMovementMethod.getInstance())
            // A transparent highlight hides the selection tint that LinkMovementMethod shows while
            // the link is pressed.
            view.setHighlightColor(0)
            view.setPaddingRelative(0, 0, 0, getDimenPixels(R.dimen.sushi_spacing_nano, context))
            return
        }
        view.setMovementMethod(null)
    }
    
    @JvmStatic
    fun setRoundedOutline(cornerRadius: Float, strokeWidth: Int, view: View?) {
        if (view == null) {
            return
        }
        view.setOutlineProvider(InsetOutlineProvider(strokeWidth, cornerRadius))
        // Drawing is clipped to the outline's shape, not just its bounds.
        view.setClipToOutline(true)
    }
    
    @get:ColorInt
    @JvmStatic
    val Context.getPrimaryTextColor: Int
        get() = getColorForToken(this, ColorToken.COLOR_TEXT_PRIMARY)
    
    @JvmStatic
    fun setImageOrHide(view: ImageView?, imageData: ResolvedImageData?, defaultAspectRatio: Float?) {
        if (view == null) {
            return
        }
        val url = imageData?.url
        // 8 is GONE and 0 is VISIBLE. Image binding happens only for a non-blank URL, and a hidden
        // view keeps its old image.
        val i = (if (url == null || !url.isNotBlank()) 8 else 0)
        if (i == 0) {
            bindImageDataWithDefaults(view, imageData, null, defaultAspectRatio, 2)
        }
        view.setVisibility(i)
    }

    @JvmStatic
    fun setTextOrHide(textView: TextView?, text: CharSequence?) {
        if (textView != null) {
            // The view is shown only for non-blank text. Text is still set while hidden.
            textView.setVisibility((if (text != null && text.isNotBlank()) 0 else 8))
        }
        textView?.setText(text)

    }
    
    @JvmStatic
    fun pxToDp(px: Int): Float {
        // This divides by physical horizontal dpi over 160, not by the density bucket. With xdpi
        // 320, 100 px gives 50.
        return (px.toFloat()) / (Resources.getSystem().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT)
    }
    
    @JvmStatic
    fun wrapTextToLines(source: String, maxWidth: Float, paint: Paint): ArrayList<String> {
        val lines = ArrayList<String>()
        val currentWords = ArrayList<String>()
        if (TextUtils.isEmpty(source)) {
            return lines
        }
        // Trailing empty paragraphs are dropped. A blank line in the middle splits into no words,
        // so it adds no line and vanishes from the output.
        val paragraphs = Regex("\\n").split(source, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (paragraph in paragraphs) {
            val words = Regex("\\s").split(paragraph, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (word in words) {
                if (paint.measureText(word) < maxWidth) {
                    wrapWord(maxWidth, paint, lines, currentWords, word)
                } else {
                    val parts: List<String>
                    if (!TextUtils.isEmpty(word) && !(paint.measureText(word) <= maxWidth)) {
                        // Split a word wider than maxWidth into pieces that each fit
                        val chunks = ArrayList<String>()
                        var start = 0
                        for (end in 1..word.length) {
                            // A piece is cut one character before it reaches maxWidth, so every
                            // emitted chunk is narrower than maxWidth. With 10 px characters and
                            // maxWidth 25, "abcdef" becomes "ab", "cd", "ef".
                            if (paint.measureText(word.substring(start, end)) >= maxWidth) {
                                chunks.add(word.substring(start, end - 1))
                                start = end - 1
                            }
                            // This runs after the cut check, so the remainder from the last cut is
                            // always emitted as the final chunk.
                            if (end == word.length) {
                                chunks.add(word.substring(start, end))
                            }
                        }
                        parts = chunks
                    } else {
                        // A word exactly maxWidth wide is kept whole rather than split.
                        parts = Arrays.asList(word)
                    }
                    for (part in parts) {
                        wrapWord(maxWidth, paint, lines, currentWords, part)
                    }
                }
            }
            // Each paragraph ends its own line, and currentWords is cleared so words never carry
            // across a newline.
            if (!currentWords.isEmpty()) {
                lines.add(TextUtils.join(" ", currentWords))
            }
            currentWords.clear()
        }
        return lines
    }
    
    @JvmStatic
    fun setImageSimple(view: ImageView, imageData: ImageData2?) {
        loadImageOrHide(view, imageData, null)
    }
    
    @JvmStatic
    fun ZButton.setButtonText(
        text: String?, size: Int,
        prefixText: String?, suffixText: String?,
        strikeThrough: Float?, checkLineExistence: Boolean = true,
        semiBoldSubstrings: IntArray? = null, spelledOutSubstrings: FloatArray? = null,
    ) {
        setText(buildPriceText(context, text, size, prefixText, suffixText, strikeThrough, checkLineExistence, semiBoldSubstrings, spelledOutSubstrings))
    }
    
    @JvmStatic
    fun createRoundedDrawable(bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // 0 is RECTANGLE. The stroke is set even when borderWidth is 0.
        gradientDrawable.setShape(0)
        gradientDrawable.setColor(bgColor)
        // A radius of zero or less leaves square corners.
        if (radius > 0.0f) {
            gradientDrawable.setCornerRadius(radius)
        }
        gradientDrawable.setStroke(borderWidth, borderColor)
        return gradientDrawable
    }
    
    @JvmStatic
    fun getTagSizeIndex(type: String?): Int {
        // A null or unknown size maps to 2, the same as medium. The scale runs from extra small 0
        // to extra extra large 5.
        var i = 2
        if (type == TagDataSize.SIZE_LARGE) {
            i = 3
        } else if (type == TagDataSize.SIZE_EXTRA_LARGE) {
            i = 4
        } else if (type == TagDataSize.SIZE_MEDIUM) {
            i = 2
        } else if (type == TagDataSize.SIZE_SMALL) {
            i = 1
        } else if (type == TagDataSize.SIZE_EXTRA_SMALL) {
            i = 0
        } else if (type == TagDataSize.SIZE_EXTRA_EXTRA_LARGE) {
            i = 5
        }
        return i
    }
    
    @JvmStatic
    fun setCornerRadiusByShape(imageData: ImageData2?, zRoundedImageView: ZRoundedImageView, defaultRadius: Float, radius1: Float, radius2: Float, radius3: Float) {
        if (imageData == null) {
            return
        }
        val ordinal = imageData.type
        // A null type gives -1, which falls through to defaultRadius like any shape other than 1,
        // 2 or 3.
        val imageShape = if (ordinal == null) -1 else EnumSwitchMaps.imageShape[ordinal.ordinal]
        if (imageShape == 1) {
            zRoundedImageView.setCornerRadius(radius1)
            return
        } else if (imageShape == 2) {
            zRoundedImageView.setCornerRadius(radius2)
            return
        } else if (imageShape != 3) {
            zRoundedImageView.setCornerRadius(defaultRadius)
            return
        }
        zRoundedImageView.setCornerRadius(radius3)
    }

    @JvmStatic
    fun applyImageAspectRatio(imageView: ImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, dimenRes: Int) {
        if (imageView == null) {
            return
        }
        val url = imageData?.url
        if (url == null || url.isEmpty()) {
            return
        }
        val heightPx = ((imageData)?.height?.let { dpIntToPixels(it) })
        // An explicit height in dp wins. Otherwise the dimension resource is used.
        val defaultHeight = (heightPx ?: getDimenPixels(dimenRes, imageView.context))
        val dpIntToPixels2 = imageData?.border?.width
        // The data's border width is doubled for both sides and subtracted as is. For example,
        // height 120 px with border width 1 and aspect ratio 1.5 gives 118 by 177.
        val borderWidth = dpIntToPixels2?.let { (it * 2).toInt() } ?: 0
        val finalHeight = (defaultHeight - borderWidth)
        val finalAspectRatio = (imageData?.aspectRatio ?: fallbackAspectRatio)
        val finalWidth = ((finalAspectRatio * finalHeight).toInt())
        val layoutParams = imageView.layoutParams
        // If the size is unchanged, no new layout pass is requested.
        if (layoutParams.height == finalHeight && layoutParams.width == finalWidth) {
            return
        }
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
        imageView.setLayoutParams(layoutParams)
        imageView.requestLayout()
    }
    
    @JvmStatic
    fun adjustColor(brightness: Float, alpha: Float, @ColorInt color: Int): Int {
        val floatArray = FloatArray(3)
        Color.colorToHSV(color, floatArray)
        // Only value (brightness) is scaled, so hue and saturation stay. Alpha runs from 0 to 1,
        // so 0.5 gives 127.
        floatArray[2] = floatArray[2] * brightness
        return Color.HSVToColor((alpha * 255).toInt(), floatArray)
    }
    
    @JvmStatic
    fun createTag(context: Context, tag: TagSnippetData, layoutConfigData: LayoutConfigData): ZTag {
        val zTag = ZTag(context)
        // -2 is WRAP_CONTENT for both dimensions.
        zTag.setLayoutParams(ConstraintLayout.LayoutParams(-2, -2))
        zTag.setMarginsFromResources(layoutConfigData.marginStart, layoutConfigData.marginTop, layoutConfigData.marginEnd, layoutConfigData.marginBottom)
        // The default size is written back into the caller's tag before binding, so the bind sees
        // a size.
        tag.size = tag.size ?: TagDataSize.SIZE_MEDIUM
        zTag.bindTagIfTextPresent(tag)
        zTag.setBackgroundColorOrGradient(tag)
        zTag.setPaddingDimens(layoutConfigData.paddingStart, layoutConfigData.paddingTop, layoutConfigData.paddingEnd, layoutConfigData.paddingBottom)
        return zTag
    }
    
    @JvmStatic
    fun ImageView.setSaturation(value: Float) {
        val colorMatrix = ColorMatrix()
        // 0 renders grayscale and 1 leaves colors unchanged.
        colorMatrix.setSaturation(value)
        setColorFilter(ColorMatrixColorFilter(colorMatrix))
    }
    
    @JvmStatic
    fun applyImageSize(imageView: ImageView?, imageData: ImageData2?, defaultWidth: Int, defaultHeight: Int) {
        if (imageView == null) {
            return
        }
        val url = imageData?.url
        if (url == null || url.isEmpty()) {
            return
        }
        // With both width and aspect ratio, height is width over ratio. For example, 200 px at
        // ratio 2 gives 100 px, and with border 1 the final size is 98 by 198.
        val heightPx = if (imageData?.width != null && imageData.aspectRatio != null) {
            imageData.width?.let { (dpIntToPixels(it).toFloat() / (imageData.aspectRatio ?: 1.0f)).toInt() } ?: 0
        } else {
            imageData?.height?.let { dpIntToPixels(it) } ?: getDimenPixels(defaultHeight, imageView.context)
        }
        // An explicit width wins. Otherwise width is height times aspect ratio, and only with
        // neither does the default dimension resource apply.
        val widthPx = (imageData?.width?.let { dpIntToPixels(it) }
            ?: (imageData?.height?.let { dpIntToPixels(it) }?.times((imageData?.aspectRatio ?: 0.0f))?.toInt() ?: getDimenPixels(defaultWidth, imageView.context)))
        val dpIntToPixels3 = imageData?.border?.width
        val num = if (dpIntToPixels3 != null) (dpIntToPixels3 * 2).toInt() else 0
        val i = heightPx - num
        val i2 = widthPx - num
        val layoutParams = imageView.layoutParams
        if (layoutParams.height == i && layoutParams.width == i2) {
            return
        }
        layoutParams.width = i2
        layoutParams.height = i
        imageView.setLayoutParams(layoutParams)
        imageView.requestLayout()
    }
    
    /**
     * A detached view changes nothing. The walk ends at the first parent that is not a View.
     */
    @JvmStatic
    fun disableClipChildren(view: View) {
        if (view.parent == null) {
            return
        }
        if (view is ViewGroup) {
            view.setClipChildren(false)
        }
        val parent = view.parent
        if (parent is View) {
            disableClipChildren(parent)
        }
    }
    
    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int {
        return when (alignment) {
            "center" -> Gravity.CENTER
            "center_vertical" -> Gravity.CENTER_VERTICAL
            "left" -> Gravity.START
            "right" -> Gravity.END
            "center_horizontal" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.START
        }
    }
    
    @JvmStatic
    fun setImeOptionForAction(textInputLayout: TextInputLayout?, action: InputTextAction?) {
        if (textInputLayout == null) {
            return
        }
        if (action == null) {
            return
        }
        // This depends on the declaration order of InputTextAction. The first constant maps to
        // IME_ACTION_DONE (6), the second to IME_ACTION_NEXT (5), and any other leaves the options
        // unchanged.
        val i2 = action.ordinal
        if (i2 == 0) {
            textInputLayout.getEditText()?.setImeOptions(6)
            return
        } else if (i2 == 1) {
            textInputLayout.getEditText()?.setImeOptions(5)
            return
        } else {
            return
        }
    }
    
    @JvmStatic
    fun sizeRoundedImage(imageView: ZRoundedImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, dimenRes: Int) {
        if (imageView == null) {
            return
        }
        val url = imageData?.url
        if (url == null || url.isEmpty()) {
            return
        }
        val heightPx = ((imageData)?.height?.let { dpIntToPixels(it) })
        val defaultHeight = (heightPx ?: getDimenPixels(dimenRes, imageView.context))
        val dpIntToPixels2 = imageData?.border?.width
        val borderWidth = dpIntToPixels2?.let { (it * 2).toInt() } ?: 0
        val finalHeight = defaultHeight - borderWidth
        val finalAspectRatio = imageData?.aspectRatio ?: fallbackAspectRatio
        val finalWidth = (finalAspectRatio * finalHeight).toInt()
        val layoutParams = imageView.layoutParams
        // Unlike applyImageAspectRatio, this always resets the size and requests layout, even when
        // unchanged. The view must already have layout params.
        layoutParams.width = finalWidth
        layoutParams.height = finalHeight
        imageView.setLayoutParams(layoutParams)
        imageView.requestLayout()
    }
    
    /**
     * Clipping of children and padding is turned off on each ViewGroup from view up to and
     * including stopView, skipping members of containerList. If stopView is not an ancestor, the
     * walk runs to the top of the hierarchy.
     */
    @JvmStatic
    fun disableClipInHierarchy(view: View, stopView: View?, containerList: List<ViewGroup?>) {
        if (view.parent == null) {
            return
        }
        if (view == stopView) {
            if (containerList.contains(if (view is ViewGroup) view as ViewGroup else null)) {
                return
            }
            val viewGroup = (if (view is ViewGroup) view as ViewGroup else null)
            viewGroup?.setClipChildren(false)
            viewGroup?.setClipToPadding(false)
            return
        }
        if (view is ViewGroup && !containerList.contains(view)) {
            view.setClipChildren(false)
            view.setClipToPadding(false)
        }
        val parent = view.parent
        if (parent is View) {
            disableClipInHierarchy(parent, stopView, containerList)
        }
    }
    
    @JvmStatic
    fun measureTextBounds(text: String, textSize: Float, typeface: Typeface?): Rect {
        val textPaint = TextPaint()
        textPaint.setAntiAlias(true)
        textPaint.setTextSize(textSize)
        // A null typeface keeps the paint's default.
        if (typeface != null) {
            textPaint.setTypeface(typeface)
        }
        val bounds = Rect()
        // The bounds are the tight ink box measured from the baseline, so top is negative for text
        // above it.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }
    
    @JvmStatic
    fun setInputTypeFromString(editText: ZTextInputField?, inputTypeName: String?) {
        if (editText == null) {
            return
        }
        val inputTypeForName = getInputTypeForName(inputTypeName)
        // An unrecognised name leaves the current input type unchanged.
        if (inputTypeForName != null) {
            editText.setInputType(inputTypeForName)
        }
    }
}
