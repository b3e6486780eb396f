/*
 * Shows a type-78 snippet as an elevated, rounded card with a large main image, a second image,
 * five text lines and a quantity stepper. The construction order matters. Stepper colour configs
 * and `contentWidth` are built first, then the layout is inflated and children are looked up, and
 * only then are the card radius, elevation and image rounding applied. `setData` sizes the main
 * image from `contentWidth` and the data's aspect ratio, then loads it with that exact size. It
 * binds the remaining views and passes the data, both stepper styles and `interaction` to
 * `StepperHelper`.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterface
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2.createPlaceholderDrawable as getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedCorners
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.zimageloader.ZImageLoader

class V2ImageTextSnippetViewType78 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType78Interaction? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType78> {
    /**
     * Stored before the null check in `setData`, and passed as the stepper's container.
     */
    var snippetData: V2ImageTextSnippetDataType78? = null

    private val imageView: ZRoundedImageView?
    private val image2View: ZRoundedImageView?
    private val titleView: ZTextView?
    private val subtitle1View : ZTextView?
    private val subtitle2View : ZTextView?
    private val subtitle4View : ZTextView?
    private val subtitle5View : ZTextView?

    val stepperHelper : StepperHelper

    /**
     * Outlined style: theme-500 text, buttons and stroke on a theme-050 background.
     */
    private val defaultStepperStyle: ZStepperV2.ColorConfig2
    /**
     * Filled style: a theme-500 background with white text and buttons. `setData` passes both
     * styles and leaves the choice between them to `StepperHelper`.
     */
    private val altStepperStyle: ZStepperV2.ColorConfig2

    /**
     * Screen width minus two page-side spacings and two macro spacings. With, say, a 1080px
     * screen, 48px side spacing and 24px macro spacing, this is 1080 − 96 − 48 = 936px.
     */
    val contentWidth: Int
    /**
     * Starts at `contentWidth / 1.33` and is recomputed on each bind where the image's layout
     * params allow it. For 936px this gives 703px, because `toInt` truncates 703.76.
     */
    private var imageHeight : Int

    init {
        val themeColor500 = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val themeColor050 = ThemeUtils.getThemeColor(R.attr.themeColor050, context)
        defaultStepperStyle = ZStepperV2.ColorConfig2(
            textColor = themeColor500,
            negativeButtonColor = themeColor500,
            positiveButtonColor = themeColor500,
            strokeColor = themeColor500,
            bgColor = themeColor050,
            textBgColor = themeColor500
        )
        altStepperStyle = ZStepperV2.ColorConfig2(
            textColor = getContext().getResources().getColor(R.color.sushi_white),
            negativeButtonColor =  getContext().getResources().getColor(R.color.sushi_white),
            positiveButtonColor = getContext().getResources().getColor(R.color.sushi_white),
            strokeColor = themeColor500,
            bgColor = themeColor500,
            textBgColor = themeColor500
        )

        // Derived from screen metrics only, so it is fixed for the life of the view and does not
        // depend on the layout being inflated.
        contentWidth = getScreenWidth(context) - (2 * getDimenPixelOffset(R.dimen.sushi_spacing_page_side, context)) - (2 * getDimenPixelOffset(R.dimen.sushi_spacing_macro, context))
        imageHeight = (contentWidth / 1.33f).toInt()

        // Must come before the `findViewById` calls below, which read children of this layout.
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_78, this)

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        imageView = findViewById(R.id.image)
        image2View = findViewById(R.id.image2)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)

        // The helper is given this card so it can manage the stepper within the card's own views.
        stepperHelper =  StepperHelper(this)

        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.size18).toFloat()
        val elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        radius = cornerRadius
        cardElevation = elevation

        setRoundedCorners(
            getDimenPixelOffset(R.dimen.dimen_18, context).toFloat(),
            getDimenPixelOffset(R.dimen.size_8, context),
            imageView
        )

        setOnClickListener(SnippetClickListener(this, 9))
    }

    /**
     * Null data clears `snippetData` and returns early, so the views keep the content from the
     * previous bind.
     */
    override fun setData(data: V2ImageTextSnippetDataType78?) {
        snippetData = data
        val dataNotNull = data?: return

        val view = imageView
        val imageLayoutParams = view?.layoutParams
        // Only `FrameLayout` params are resized. Otherwise `imageHeight` keeps its earlier value,
        // which is still used for the load size below.
        if(imageLayoutParams is FrameLayout.LayoutParams) {
            // Uses the raw image's ratio. For example, a ratio of 1.5 with a 936px width gives a
            // height of 624px.
            imageHeight = (contentWidth / (dataNotNull.imageData?.aspectRatio ?: 1.33f)).toInt()
            imageLayoutParams.height = imageHeight
            imageLayoutParams.width = contentWidth
        }

        // The main image is loaded at the card's content width and the computed height
        val imageData = dataNotNull.imageData
        val imageSize = ZImageLoader.ImageSize(contentWidth, imageHeight)
        if (view != null) {
            // Everything below reads the themed result, so its aspect ratio may differ from the
            // raw ratio used for the height above.
            val resolvedImage = imageData?.resolveThemedData()
            val aspectRatio = resolvedImage?.aspectRatio ?: 1.33f
            // The ratio is written only when it changes.
            if (view.aspectRatio != aspectRatio) {
                view.aspectRatio = aspectRatio
            }
            applyScaleType(view, resolvedImage?.scaleType)
            val url = resolvedImage?.url
            val placeholder = getPlaceholderDrawable(resolvedImage?.placeholderColor, view, null)
            // Loading with an explicit `ImageSize` ties the requested bitmap to the computed
            // content width and height.
            ZImageLoader.loadUrlWithImageSize(
                view,
                null,
                url,
                null,
                -2147483647,
                -2147483647,
                placeholder,
                resolvedImage?.fallbackUrl,
                imageSize,
                resolvedImage?.crossFadeConfig?.toImageLoaderConfig()
            )
            val bgColorHex = resolvedImage?.bgColorHex
            // An unparsable hex falls back to transparent. A missing hex also sets transparent,
            // clearing any colour left from an earlier bind.
            if (bgColorHex != null) {
                view.setBackgroundColor(
                    parseColorOrDefault(ContextCompat.getColor(view.context, R.color.color_transparent), bgColorHex)
                )
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_transparent))
            }
            // A null description clears the one from a previous bind.
            view.contentDescription = resolvedImage?.contentDescription?.text
        }

        image2View.loadImage(dataNotNull.getImage2Data(), null)

        // Title, subtitle1 and subtitle2 share one text style and the default text colour.
        titleView.bindTextData(
            TextData3.create(37, dataNotNull.titleData, colorAttr = R.attr.color_text_default)
        )
        subtitle1View.bindTextData(
            TextData3.create(37, dataNotNull.subtitleData, colorAttr = R.attr.color_text_default)
        )
        subtitle2View.bindTextData(
            TextData3.create(37, dataNotNull.subtitle2Data, colorAttr = R.attr.color_text_default)
        )
        // Subtitle4 uses grey 600 and subtitle5 uses grey 800, each with its own style.
        subtitle4View.bindTextData(
            TextData3.create(23, dataNotNull.getSubtitle4Data(), colorResId = R.color.sushi_grey_600)
        )
        subtitle5View.bindTextData(
            TextData3.create(35, dataNotNull.getSubtitle5Data(), colorResId = R.color.sushi_grey_800)
        )

        // `ZStepperData` is built from the raw `stepper` field on every bind.
        stepperHelper.setData(
            container = snippetData,
            stepperData = ZStepperData.create(snippetData?.stepper),
            interaction = interaction,
            defaultStepperStyle = defaultStepperStyle,
            altStepperStyle = altStepperStyle
        )
    }

    /**
     * Used only by being handed to `StepperHelper`; it adds nothing to `MetadataInterface`.
     */
    interface ImageTextType78Interaction : MetadataInterface

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
