/*
 * Draws a card from V3ImageTextSnippetDataType31: a title, two subtitles, four images, and a
 * background that comes either from a gradient or from a solid colour with a thin border. The
 * constructor inflates the layout and caches the child views. setData then stores the data, binds
 * the text through bindTextView, binds the images directly or through bindImage, sets the
 * background, and finally applies the corner radius to the root and to every image. The stored
 * data is shared state, because the click listener and the images bound on a later frame both read
 * it, so setData assigns it before binding anything.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageSizeUtils

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyle),
    DataBindable<V3ImageTextSnippetDataType31> {

    /**
     * Only setData assigns this, and it holds the latest bound item even while a deferred image
     * bind is still pending.
     */
    var data: V3ImageTextSnippetDataType31? = null
        private set

    interface Interaction {
        fun onV3ImageTextSnippetType31Clicked(clickAction: ActionItemData?)
    }

    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val leftImageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView
    private val rightImageView: ZRoundedImageView
    private val bottomImageView: ZRoundedImageView

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_31, this)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        leftImageView = findViewById(R.id.left_image)
        topImageView = findViewById(R.id.top_image)
        rightImageView = findViewById(R.id.right_image)
        bottomImageView = findViewById(R.id.bottom_image)

        // The lambda reads data at click time, so clicks always report the action of the item most
        // recently passed to setData. If interaction is null, clicks do nothing.
        setOnClickListener { interaction?.onV3ImageTextSnippetType31Clicked(data?.clickAction) }
    }

    private fun bindTextView(
        textView: ZTextView?,
        textData: TextData2?,
        textSizeId: Int
    ) {
        // White is the fallback for both the text colour and the icon colour whenever the
        // payload's colour does not resolve.
        val whiteTextColor = R.color.sushi_white
        // Text with no start or end icon goes through the shared bindText path. Text with an icon
        // is built by hand below, so the icon can get its own colour and size.
        if (textData?.iconStart == null && textData?.iconEnd == null) {
            ViewUtils2.bindText(
                textView,
                TextData3.fromTextModel(
                    textSizeId,
                    textData,
                    textColor = whiteTextColor
                )
            )
            textView?.gravity = ViewUtils2.gravityFor(textData?.alignment)
        } else {
            if (textData != null) {
                textView?.visibility = VISIBLE

                // A size from the payload overrides the caller's default index. For example, the
                // title passes 43, but a textSizeData value is used instead when one is present.
                val textIndex = textData.textSizeData?.let { ViewUtils2.textSizeIndexFor(it) } ?: textSizeId
                // When both icons are present, the start icon's colour and font size apply to both
                // of them.
                val iconData = textData.iconStart ?: textData.iconEnd
                val iconColor = ViewUtils2.colorResFor(context, iconData?.color) ?: whiteTextColor
                // This stays null when the icon has no fontSize, and then sushi_textsize_100 is
                // used for the icon dimension below.
                val iconTextSize = if (iconData?.fontSize != null) ZTextView.dimensionOffsetFor(ViewUtils2.iconFontSizeFor(iconData), context.resources).toFloat() else null
                textView?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_3)
                // createTextWithIcons receives the view's text size from before this bind, because
                // setTextSize runs only after it.
                textView?.text = ViewUtils2.createTextWithIcons(
                    context, ViewUtils2.parseMarkdownTextDefaults(context, textData.text, false),
                    ViewUtils2.colorResFor(context, textData.colorData) ?: whiteTextColor,
                    textData.iconEnd?.trimmedCode,
                    textData.iconStart?.trimmedCode,
                    textView?.textSize, addSpace = true, iconColors = intArrayOf(iconColor),
                    alignIconsToText = false,
                    iconDimens = if (iconTextSize == null) floatArrayOf(resources.getDimension(R.dimen.sushi_textsize_100)) else floatArrayOf(iconTextSize)
                )
                textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.dimensionOffsetFor(textIndex, context.resources).toFloat())
                textView?.setTextFontWeight(ZTextView.TextStyleHelper.fontWeightFor(textIndex))
                textView?.setTextColor(ViewUtils2.colorResFor(context, textData.colorData) ?: whiteTextColor)
                // A missing maxLines means the text is not limited to any number of lines.
                textView?.maxLines = textData.maxLines ?: Int.MAX_VALUE
                textView?.gravity = ViewUtils2.gravityFor(textData.alignment)
            } else {
                textView?.visibility = GONE
            }
        }
    }

    private fun bindImage(imageView: ZRoundedImageView?, imageData: ImageData2?) {
        if (imageData != null) {
            if (imageData?.aspectRatioString != null) {
                ImageSizeUtils.setImageWithSize(imageView, imageData,R.dimen.size_50, R.dimen.size_50)
                ViewUtils2.loadImageData(imageView, imageData, null)
            } else {
                // No aspect ratio: bind on a later frame
                imageView?.let {
                    // The item bound right now is captured, so that a deferred bind can tell
                    // whether the view has since been given another item.
                    val boundData = data
                    post(Runnable() {
                        // The identity check skips loading when setData has run again before this
                        // frame, which stops a recycled view from showing an image from an earlier
                        // item.
                        if (data === boundData) {
                            ImageSizeUtils.setImageWithSize(it, imageData,R.dimen.size_50, R.dimen.size_50)
                            ViewUtils2.loadImageData(it, imageData, null)
                        }
                    })
                }
            }
        } else {
            imageView?.visibility = GONE
        }
    }

    /**
     * A null item is stored and then returns early, so the child views keep whatever they showed
     * for the previous item.
     */
    override fun setData(data: V3ImageTextSnippetDataType31?) {
        this.data = data
        val snippetData = data ?: return

        // title data
        val titleData = snippetData.titleData
        // The title uses size index 43 and both subtitles use 11, unless the payload's
        // textSizeData overrides them.
        bindTextView(titleView, titleData, textSizeId = 43)

        // Title alignment
        val gravity = ViewUtils2.gravityFor(titleData?.alignment)
        val titleViewLayoutParams = titleView.layoutParams
        // A centred title is wrapped to its content so that it can sit in the centre of its row;
        // any other alignment stretches it across the row. The casts require the title's parent in
        // the layout to be a LinearLayout.
        if (gravity == Gravity.CENTER) {
            (titleViewLayoutParams as LinearLayout.LayoutParams).width= LayoutParams.WRAP_CONTENT
        } else {
            (titleViewLayoutParams as LinearLayout.LayoutParams).width = LayoutParams.MATCH_PARENT
        }
        titleView.layoutParams = titleViewLayoutParams

        // subtitle1
        val subtitle1Data = snippetData.subtitleData
        bindTextView(subtitle1View, subtitle1Data, textSizeId = 11)

        // subtitle2
        val subtitle2Data = snippetData.subtitle2Data
        bindTextView(subtitle2View, subtitle2Data, textSizeId = 11)

        // left image view
        ImageSizeUtils.setImageWithSize(leftImageView, snippetData.leftImageData, R.dimen.size_50, R.dimen.size_50)
        // The left and right images are bound right away, whatever their aspect ratio, unlike the
        // top and bottom images, which go through bindImage.
        ViewUtils2.setResolvedImageData(leftImageView, ResolvedImageData.create(snippetData.leftImageData), null)

        // right image view
        ImageSizeUtils.setImageWithSize(rightImageView, snippetData.rightImageData,R.dimen.size_50, R.dimen.size_50)
        ViewUtils2.setResolvedImageData(rightImageView, ResolvedImageData.create(snippetData.rightImageData), null)

        // top image
        bindImage(topImageView, snippetData.topImageData)

        // bottom image
        bindImage(bottomImageView, snippetData.bottomImageData)


        // cornerRadius
        val cornerRadius = snippetData.cornerRadius?.let { ViewUtils2.toFloatValue(it) } ?: 0f

        // rootViewData color
        val gradientColorData = snippetData.gradientColorData
        // A gradient takes precedence over bgColor. This branch writes the corner radius, border
        // colour and stroke width into the payload's own GradientColorData object before it builds
        // the drawable.
        if(gradientColorData != null) {
            gradientColorData.cornerRadius = cornerRadius
            // The border colour falls back to transparent when borderColor is absent.
            gradientColorData.darkType = ColorResolver.create(
                data?.borderColor,
                R.color.color_transparent
            )
            gradientColorData.strokeWidth =
                ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context)
            background =
                gradientColorData.createBackgroundDrawable(context)
        } else {
            // With neither a gradient nor a resolvable bgColor, the background is cleared, so a
            // recycled view does not keep the previous item's fill.
            val bgColor = ViewUtils2.colorResFor(context, snippetData.bgColor)
            if (bgColor != null) {
                ViewUtils2.applyBackground(
                    this,
                    bgColor,
                    cornerRadius = cornerRadius,
                    strokeColor = ViewUtils2.colorResFor(
                        context,
                        snippetData.borderColor
                    ) ?: ContextCompat.getColor(context, R.color.color_transparent),
                    strokeWidth = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context)
                )
            } else {
                background = null
            }
        }

        //corner radius
        ViewUtils2.applyRootCorners(cornerRadius, 0,this)
        ViewUtils2.applyTopImageCorners(cornerRadius, 0, topImageView)
        ViewUtils2.applyBottomImageCorners(bottomImageView, cornerRadius)
        ViewUtils2.applyLeftImageCorners(leftImageView, cornerRadius)
        ViewUtils2.applyRightImageCorners(rightImageView, cornerRadius)
    }

    companion object {
        /**
         * The companion constant viewType is 0.
         */
        const val viewType = 0
    }
}
