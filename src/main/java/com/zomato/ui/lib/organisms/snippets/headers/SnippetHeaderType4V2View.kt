/*
 * Renders a header snippet from SnippetHeaderType4DataV2. Once the layout is inflated,
 * onViewInflated caches the child views and wires a whole-view click and a subtitle ClickableSpan.
 * setData then fills in the title, four images, subtitle, two separators, padding and background.
 * setData stores its argument in currentData first, because the click handlers, the span and
 * setupSeparator all read currentData rather than an argument. Clicks go to the optional
 * interaction and do nothing while it is null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.SuffixClickListener
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setBackgroundDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromSpacing
import com.zomato.ui.atomiclib.utils.setSubtitleData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageDimensions

class SnippetHeaderType4V2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    var interaction: HeaderType4Interaction? = null,
    ) : BaseDeferredInflateView(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType4DataV2> {

    /**
     * Pixel sizes read once per view and used only when setupBackground draws a bordered
     * background.
     */
    private val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    private val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    override fun getLayoutId(): Int = R.layout.snippet_header_type_4_v2

    /** Runs the renderer's interaction setup (it copies the renderer's interaction onto this header). */
    fun setInteraction(setup: () -> Unit) = setup()
    lateinit var title: ZTextView
    lateinit var leftImage: ZRoundedImageView
    lateinit var rightImage: ZRoundedImageView
    lateinit var subtitlePrefixImage: ZRoundedImageView
    lateinit var subtitleSuffixImage: ZRoundedImageView
    lateinit var subtitle: ZTextView
    lateinit var leftSeparator: View
    lateinit var rightSeparator: View
    /**
     * Last bound data; the click listener, the span and setupSeparator read it, so setData must
     * have run before any of them does.
     */
    lateinit var currentData: SnippetHeaderType4DataV2
    /**
     * Built once in onViewInflated and shared by every bind; its onClick reads currentData at
     * click time, so it reports the subtitle of whatever was bound last.
     */
    private var clickableSpan: ClickableSpan? = null

    override fun onViewInflated(view: View) {
        title = findViewById(R.id.title)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        subtitlePrefixImage = findViewById(R.id.subtitle_prefix_image)
        subtitleSuffixImage = findViewById(R.id.subtitle_suffix_image)
        subtitle = findViewById(R.id.subtitle)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        setOnClickListener {
            interaction?.onHeaderType4Clicked(currentData)
        }

        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                interaction?.onSuffixButtonClicked(currentData.subtitle)
            }

            // Keeps the span's default link styling but drops the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Hidden when shouldShowSeparator is false or the side flag is true; null in either counts as
     * show. A visible separator gets the gradient in the given orientation if one is set, else a
     * solid colour that falls back to sushi_grey_100 when separatorColor does not resolve.
     */
    fun setupSeparator(view: View, orientation: GradientDrawable.Orientation, shouldHide: Boolean?) {
        if (currentData.shouldShowSeparator == false || shouldHide == true) {
            view.visibility = GONE
        } else {
            view.visibility = VISIBLE
            if (currentData.separatorGradient != null) {
                view.setBackgroundDrawable(currentData.separatorGradient, orientation = orientation)
            } else {
                view.setBackgroundColor(
                    context.resolveColor(currentData.separatorColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                )
            }
        }
    }

    /**
     * Layout config wins over spacing config; with neither, padding is reset to zero so values
     * from an earlier bind do not carry over.
     */
    private fun setupPadding(data: SnippetHeaderType4DataV2) {
        when {
            data.layoutConfigData != null -> {
                setPaddingFromConfig(this, data.layoutConfigData)
            }
            data.spacingConfigData != null -> {
                setPaddingFromSpacing(this, data.spacingConfigData)
            }
            else -> {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun setupBackground(v: SnippetHeaderType4DataV2) {
        // A border colour whose type is null or empty means no border, and the whole background is
        // cleared. Otherwise the fill tries snippetBgColor, then bgColor, then white, and the
        // border colour falls back to white. Colours come from currentData, which is the same
        // object as v.
        if (v.borderColor?.type.isNullOrEmpty()) {
            background = null
        } else {
            setBackgroundWithBorder(
                bgColor = context.resolveColor(currentData.snippetBgColor ?: currentData.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                radius = cornerRadius,
                borderColor = context.resolveColor(currentData.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                borderWidth = borderWidth
            )
        }
    }

    override fun setData(data: SnippetHeaderType4DataV2?) {
        // A null bind leaves the previous content and currentData in place.
        if(data == null)
            return
        currentData = data

        with(title) {
            setTextData(TextData3.TextDataFactory.fromTextModel(
                    fontType = 13,
                    dataObject = data.title,
                    colorResId = R.attr.color_text_primary,
                    defaultColorResId = R.color.sushi_grey_800
                )
            )
        }

        leftImage.apply {
            // With no dedicated left image, the image attached to the title is shown there
            // instead.
            val imageData = data.leftImage ?: data.title?.imageData
            setImageDimensions(this, imageData, 1f, R.dimen.sushi_spacing_extra)
            setImageData(imageData, null)
        }

        rightImage.apply {
            setImageDimensions(this, data.rightImage, 1f, R.dimen.sushi_spacing_extra)
            setImageData(data.rightImage, null)
        }

        subtitlePrefixImage.apply {
            setImageDimensions(this, data.subtitle?.imageData, 1f, R.dimen.dimen_14)
            setImageData(data.subtitle?.imageData, null)
        }

        subtitleSuffixImage.apply {
            setImageDimensions(this, data.subtitle?.suffixImage, 1f, R.dimen.dimen_14)
            setImageData(data.subtitle?.suffixImage, null)
        }

        // Button text on the subtitle routes it through setSubtitleData with the shared span so
        // the suffix is tappable; otherwise it is plain text in the quaternary colour, falling
        // back to sushi_grey_500.
        if (!data.subtitle?.buttonData?.text.isNullOrEmpty()) {
            subtitle.apply {
                visibility = VISIBLE
                setSubtitleData(data.subtitle, clickableSpan)
            }
        } else {
            subtitle.setTextData(
                TextData3.TextDataFactory.fromTextModel(
                    fontType = 2,
                    dataObject = data.subtitle,
                    colorResId = R.attr.color_text_quaternary,
                    defaultColorResId = R.color.sushi_grey_500
                )
            )
        }

        // The two separators get mirrored gradient orientations.
        setupSeparator(leftSeparator, GradientDrawable.Orientation.RIGHT_LEFT, currentData.shouldHideLeftSeparator)
        setupSeparator(rightSeparator, GradientDrawable.Orientation.LEFT_RIGHT, currentData.shouldHideRightSeparator)
        setupPadding(data)
        setupBackground(data)
    }

    companion object{
        const val DEFAULT_STYLE = 0
    }

    /**
     * Adds a whole-header click to SuffixClickListener, whose onSuffixButtonClicked receives the
     * subtitle when the span is tapped.
     */
    interface HeaderType4Interaction: SuffixClickListener {
        fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)
    }
}
