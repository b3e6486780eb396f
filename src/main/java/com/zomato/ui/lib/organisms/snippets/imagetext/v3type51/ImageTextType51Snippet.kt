/*
 * Binds a rounded, bordered card of images, a title, four subtitles, a rating, tags, a bottom
 * button and a quantity stepper from one data object, and forwards user actions to an optional
 * Interaction. Child views are looked up once in onViewInflated, after the deferred layout is
 * inflated, and setData then runs a fixed series of setup helpers that show, hide and style each
 * part. The bound object is kept in snippetData, and the click, button and stepper callbacks read
 * it at event time, so they always report the most recent binding. setData also resizes the view
 * from the data's snippetHeight.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.borderStrokeShadowColorsFallbackColors
import com.zomato.ui.atomiclib.utils.cornerRadiusWithBorder
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimen
import com.zomato.ui.atomiclib.utils.toPixelFloat as intDpToPxFloat
import com.zomato.ui.atomiclib.utils.roundedCorners
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData
import com.zomato.ui.lib.utils.LibUtils
import com.zomato.ui.lib.utils.setImageDimensions as setImageDimensionsWithRatio
import com.zomato.ui.atomiclib.utils.loadImage as setImageTextData
import com.zomato.ui.lib.utils.setImageDimensions as setImageTextDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults as setStrokeColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTracker
import com.zomato.ui.atomiclib.utils.stroke
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Deferred-inflate snippet view. Every child reference stays null until onViewInflated runs, which
 * is why each setup step uses null-safe calls.
 */
class ImageTextType51Snippet @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : BaseDeferredInflateView(ctx, attributeSet, defStyle), DataSetter<ZV3ImageTextSnippetDataType51> {

    private var titleView: StaticTextView? = null
    private var subtitle1View: StaticTextView? = null
    private var subtitle1Image: ZRoundedImageView? = null
    private var subtitle1Container: LinearLayout? = null
    private var subtitle2View: StaticTextView? = null
    private var subtitle2Image: ZRoundedImageView? = null
    private var subtitle2Container: LinearLayout? = null
    private var subtitle3View: StaticTextView? = null
    private var subtitle4View: ZTruncatedTextView? = null
    private var bottomButton: ZButton? = null
    private var dishStepper: ZStepper? = null
    private var bottomSeparator: ZSeparator? = null
    var snippetData: ZV3ImageTextSnippetDataType51? = null
    private var topRightImage: ZRoundedImageView? = null
    private var stepperText: StaticTextView? = null
    private var stepperHelper: StepperHelper? = null
    private var imageView: ZRoundedImageView? = null
    private var imageOverlayView: View? = null
    private var ratingView: RatingSnippetItem? = null
    private var topRightTag: ZTag? = null
    private var bottomLeftTagView: ZImageTagView? = null
    private var bottomLeftImage: ZRoundedImageView? = null

    /**
     * Dimension and colour fallbacks are resolved once from resources when the view is
     * constructed, and reused on every bind.
     */
    private val spacingExtra = getDimen(R.dimen.sushi_spacing_extra, context).toFloat()
    private val hairlineSpacing = getDimen(R.dimen.dimen_point_five, context)
    private val macroSpacing = getDimen(R.dimen.sushi_spacing_macro, context)
    private val baseSpacing = getDimen(R.dimen.sushi_spacing_base, context)
    private val greyBorderColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val whiteColor: Int = ContextCompat.getColor(context, R.color.sushi_white)

    /**
     * Lets callers read or replace the helper that binds the stepper. onViewInflated assigns a new
     * StepperHelper, so a helper set before inflation is replaced.
     */
    fun getStepperHelper(): StepperHelper? = stepperHelper

    fun setStepperHelper(stepperHelperValue: StepperHelper?) {
        stepperHelper = stepperHelperValue
    }

    override fun getLayoutId() = R.layout.layout_v3_image_text_snippet_type_51

    override fun onViewInflated(view: View) {
        imageView = findViewById(R.id.image)
        imageOverlayView = findViewById(R.id.image_overlay_view)
        bottomLeftImage = findViewById(R.id.bottom_left_image)
        ratingView = findViewById(R.id.bottom_rating_snippet)
        topRightTag = findViewById(R.id.top_right_tag)
        bottomLeftTagView = findViewById(R.id.bottom_left_tag)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle1Image = findViewById(R.id.subtitle1_image)
        subtitle1Container = findViewById(R.id.subtitle1_container)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle2Image = findViewById(R.id.subtitle2_image)
        subtitle2Container = findViewById(R.id.subtitle2_container)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        bottomButton = findViewById(R.id.bottom_button)
        dishStepper = findViewById(R.id.dish_stepper)
        bottomSeparator = findViewById(R.id.bottom_separator)
        topRightImage = findViewById(R.id.top_right_image)
        stepperText = findViewById(R.id.stepper_text)
        // Created here so that it exists before the first setData call reaches setupStepper.
        stepperHelper = StepperHelper(this)

        // Clipping children and the outline, together with the corner radius below, keeps child
        // content inside the card's rounded shape.
        clipChildren = true
        clipToOutline = true
        clipToPadding = true

        cornerRadiusWithBorder(cornerRadius = R.dimen.size_9)
        elevation = getDimen(R.dimen.sushi_spacing_mini, context).toFloat()
        borderStrokeShadowColorsFallbackColors(
            fallbackColor = ContextCompat.getColor(context, R.color.sushi_grey_500),
            fallbackShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        // Each stepper callback forwards only while snippetData is non-null. A minus tap reports a
        // decrement, a plus tap an increment with addSnippets set to true, and a tap at the
        // maximum a failed increment.
        dishStepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onMinus() {
                snippetData?.let { interaction?.onV3Type51StepperDecrementClicked(it) }
            }

            override fun onPlus() {
                snippetData?.let { interaction?.onV3Type51StepperIncrementClicked(it, true) }
            }

            override fun onMaxReached() {
                snippetData?.let { interaction?.onV3Type51StepperIncrementFailedClicked(it) }
            }
        })

        // The data lambda reads snippetData when the button is used, so rebinding new data needs
        // no new registration.
        bottomButton?.setTracker(
            dataRef = { snippetData?.buttonData },
            interaction = { data -> interaction?.onV3Type51ButtonClicked(data) }
        )

        // A tap on the whole card sends the bound clickAction, which can be null, to the
        // interaction.
        this.setOnClickListener {
            interaction?.onV3Type51Clicked(snippetData?.clickAction)
        }
    }

    /**
     * snippetData is stored before the null check. Binding null keeps the old visuals but makes
     * the stepper callbacks stop forwarding and the click and button callbacks see no data.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType51?) {
        snippetData = data
        if (data == null) return
        setupTitleAndSubtitles(data)
        setupImages(data)
        setupRating(data)
        setupTags(data)
        setupButtons(data)
        setupStepper(data)
        setupBackground(data)
        setupSeparator(data)

        // this is done to update the height when it updates
        val layoutParams = layoutParams
        // Int.MIN_VALUE is treated like a missing height. For example, a null or Int.MIN_VALUE
        // snippetHeight yields WRAP_CONTENT, while 300 is written to the layout params as is.
        // setLayoutParams runs only when the value actually changes, so a rebind with the same
        // height triggers no extra layout request.
        val height = snippetData?.snippetHeight?.takeIf { it != Int.MIN_VALUE } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        if (layoutParams != null && layoutParams.height != height) {
            layoutParams.height = height
            setLayoutParams(layoutParams)
        }
    }

    private fun setupBackground(type: ZV3ImageTextSnippetDataType51?) {
        // Corner radius precedence is the top-level cornerRadius, then the border's cornerRadius,
        // then spacingExtra. Only the first border colour is used, with a grey fallback, and the
        // stroke width falls back to a hairline. The fill is always white.
        val cornerRadius = type?.cornerRadius?.intDpToPxFloat()
            ?: type?.border?.cornerRadius?.dpToPxFloat()
            ?: spacingExtra
        val strokeColorData = type?.border?.colors?.let { safeGet(0, it) }
        val strokeColor = getColorFromData(context, strokeColorData) ?: greyBorderColor
        val strokeWidth = type?.border?.strokeWidth?.floatDpToPx()?.toInt() ?: hairlineSpacing
        setStrokeColor(whiteColor, cornerRadius, strokeColor, strokeWidth, null)
    }

    private fun setupButtons(type: ZV3ImageTextSnippetDataType51?) {
        bottomButton?.setButtonData(type?.buttonData, R.dimen.dimen_0)
        // Background precedence is an explicit bgColor, then the theme accent for a "solid"
        // button, then transparent for any other type, including a missing one.
        bottomButton?.setBackgroundColor(
            getColorFromData(context, type?.buttonData?.bgColor) ?: when (type?.buttonData?.type) {
                "solid" -> ThemeUtils.getThemeColor(R.attr.colorAccent, context)
                else -> ContextCompat.getColor(context, R.color.color_transparent)
            }
        )
        // The button's corner radius comes from its border radius in dp, converted to pixels and
        // truncated to an Int, and falls back to the mini spacing.
        bottomButton?.cornerRadius =
            type?.buttonData?.border?.cornerRadius?.floatDpToPx()?.toInt() ?: getDimen(R.dimen.sushi_spacing_mini, context)
    }

    private fun setupImages(type: ZV3ImageTextSnippetDataType51?) {
        // image
        imageView.setImageData(type?.imageData, 1.0566f)
        // Applies the card's border stroke width to the main image, using the hairline width when
        // no border width is given.
        imageView.stroke(
        type?.border?.strokeWidth?.floatDpToPx() ?: hairlineSpacing,
        type?.border?.strokeWidth?.floatDpToPx() ?: hairlineSpacing,
        type?.border?.strokeWidth?.floatDpToPx() ?: hairlineSpacing,
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        )
        // The image's corner radius is the card radius minus the stroke width, so the image's
        // corners sit inside the border. For example, a 12px card radius with a 1px stroke gives
        // an 11px image radius. The overlay below gets the same radius so that it lines up with
        // the image.
        roundedCorners(
        (type?.cornerRadius?.intDpToPxFloat()
        ?: type?.border?.cornerRadius?.dpToPxFloat()
        ?: spacingExtra)
        - (type?.border?.strokeWidth?.floatDpToPx() ?: hairlineSpacing.toFloat()),
        0,
        imageView
        )
        roundedCorners(
            (type?.cornerRadius?.intDpToPxFloat()
                ?: type?.border?.cornerRadius?.dpToPxFloat()
                ?: spacingExtra) - (type?.border?.strokeWidth?.floatDpToPx() ?: hairlineSpacing.toFloat()),
            0,
            imageOverlayView
        )

        // The overlay is shown only when the main image has a non-blank URL, so it is never drawn
        // over an empty image area.
        imageOverlayView?.visibility =
            if (type?.imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE

        // bottom left image
        bottomLeftImage.setImageData(type?.bottomLeftImageData, null)
        // Sizes the bottom-left image from its data, falling back to the extra spacing for both
        // width and height.
        LibUtils.setImageDimensions(bottomLeftImage,
            type?.bottomLeftImageData,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra
        )

        // subtitle 1 image
        com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(subtitle1Image, type?.subtitle1ImageData, null)
        // Each subtitle icon is sized through applyResolvedImageAspectRatio, with its own fixed
        // ratio and fallback dimension.
        com.zomato.ui.atomiclib.utils.ViewUtils2.applyResolvedImageAspectRatio(subtitle1Image, 
            type?.subtitle1ImageData,
            4.643f,
            R.dimen.dimen_14
        )

        // subtitle 2 image
        com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(subtitle2Image, type?.subtitle2ImageData, null)
        com.zomato.ui.atomiclib.utils.ViewUtils2.applyResolvedImageAspectRatio(subtitle2Image, 
            type?.subtitle2ImageData,
            1f,
            R.dimen.sushi_spacing_base
        )
    }

    /**
     * The rating view is shown only when both the rating data and the view exist. In every other
     * case it is hidden, so a rating from an earlier binding does not stay on screen.
     */
    private fun setupRating(type: ZV3ImageTextSnippetDataType51?) {
        var isDisplayed = false
        type?.ratingSnippetItemData?.let { ratingSnippetData ->
            ratingView?.visibility = View.VISIBLE
            ratingView?.let {
                it.setRatingSnippetItem(ratingSnippetData)
                isDisplayed = true
            }
        }
        if (!isDisplayed) {
            ratingView?.visibility = View.GONE
        }
    }

    /**
     * Separator style comes from the data's separator type, passed on even when it is null.
     */
    private fun setupSeparator(type: ZV3ImageTextSnippetDataType51?) {
        bottomSeparator?.let {
            bindSeparatorType(it, type?.separatorData?.snippetConfigSeparatorType)
        }
    }

    private fun setupStepper(type: ZV3ImageTextSnippetDataType51?) {
        stepperHelper?.let { helper ->
            val stepperData = type?.stepperData
            // Defaults the stepper size to "small" by writing it into the data object itself, so
            // later reads of that object see the default too.
            stepperData?.let { it.size = it.size ?: "small" }
            // The helper receives snippetData, which setData has already set to this same object.
            // The location action does something only when the stepper data has a clickAction: it
            // reports that action as a button click and then tracks a click on the stepper data.
            helper.bindStepper(
                snippetData,
                ZStepperData.create(stepperData),
                interaction,
                onLocationAction = {
                    type?.stepperData?.let { data ->
                        data.clickAction?.let { actionItemData ->
                            interaction?.onV3Type51ButtonClicked(actionItemData)
                            AtomicLibUtils.providers?.trackingProvider?.trackClick(data)
                        }
                    }
                }
            )
        }
        stepperText?.setStaticTextData(TextData3.create(data = type?.stepperTextData))
    }

    private fun setupTags(type: ZV3ImageTextSnippetDataType51?) {
        // top right tag
        val topRightTagData = type?.topRightTagData
        // The top-right tag and the top-right image are alternatives. With tag data present the
        // image is hidden. Without it the tag is hidden and the image is sized and loaded from its
        // own data.
        if (topRightTagData != null) {
            topRightTag?.setTagData(topRightTagData)
            topRightTag?.setBackgroundColorOrGradient(topRightTagData)
            topRightImage?.visibility = View.GONE
        } else {
            topRightTag?.visibility = View.GONE
            com.zomato.ui.atomiclib.utils.ViewUtils2.applyResolvedImageAspectRatio(topRightImage, type?.topRightImageData, 1f, R.dimen.dimen_20)
            com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(topRightImage, type?.topRightImageData, 1f)
        }

        bottomLeftTagView?.let { tagView ->
            val bottomLeftTagData = type?.bottomLeftTagData
            if (bottomLeftTagData != null) {
                // When the bottom-left tag has no image, it borrows its title's prefix image. The
                // choice is written back into the data, so the sizing call below reads the same
                // image.
                val tagImage = bottomLeftTagData.image ?: bottomLeftTagData.title?.prefixImage
                bottomLeftTagData.image = tagImage
            }
            ZImageTagView.bind(tagView, bottomLeftTagData)
        }

        // The tag's inner image is sized with a 1:1 ratio and falls back to the 12dp dimension.
        bottomLeftTagView?.image?.setImageDimensionsWithRatio(type?.bottomLeftTagData?.image, 1f, R.dimen.dimen_12)
    }

    private fun setupTitleAndSubtitles(type: ZV3ImageTextSnippetDataType51?) {
        titleView.setStaticTextData(TextData3.create(data = type?.titleData))

        subtitle1View.setStaticTextData(TextData3.create(data = type?.subtitle1Data))

        // Each subtitle row is hidden only when both its text and its image URL are blank. Text
        // alone or an icon alone keeps the row visible.
        subtitle1Container?.visibility =
            if (type?.subtitle1Data?.text.isNullOrBlank() && type?.subtitle1ImageData?.url.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        subtitle2View.setStaticTextData(TextData3.create(data = type?.subtitle2Data))

        subtitle2Container?.visibility =
            if (type?.subtitle2Data?.text.isNullOrBlank() && type?.subtitle2ImageData?.url.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        subtitle3View.setStaticTextData(TextData3.create(data = type?.subtitle3Data))

        // Subtitle 4 is shown only when its data has both text and maxLines. If either is missing,
        // or the view is absent, the flag stays false and the view is hidden below.
        var isSubtitle4Displayed = false
        snippetData?.subtitle4Data?.let {
            it.text?.let { tailData ->
                subtitle4View?.visibility = View.VISIBLE

                // maxLines becomes the truncation limit. The tail label defaults to the read-more
                // string and its colour to grey 800 when the data gives none.
                it.maxLines?.toInt()?.let { maxTruncations ->
                    subtitle4View?.tailText = (
                        it.readMoreConfig?.text ?: context.getString(R.string.read_more_all_small)
                    )
                    subtitle4View?.tailColor = (
                        it.readMoreConfig?.color?.let { color -> getColorFromData(context, color) }
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_800)
                    )
                    // The text is styled first, with type 11 and a grey 700 fallback colour, and
                    // then truncated with the tail label appended. Width equal to twice the base
                    // spacing plus the macro spacing is held back from the available width during
                    // truncation.
                    subtitle4View?.setTextData(
                        TextData3.create(
                            11,
                            it,
                            textColorRes = R.color.sushi_grey_700
                        )
                    )

                    subtitle4View?.let { truncatedView ->
                        truncatedView.truncateByWidth(
                            tailData,
                            maxTruncations,
                            (baseSpacing * 2 + macroSpacing).toFloat()
                        )
                        isSubtitle4Displayed = true
                    }
                }
            }
        }
        if (!isSubtitle4Displayed) {
            subtitle4View?.visibility = View.GONE
        }
    }

    /**
     * Callbacks for this snippet. Stepper callbacks receive the whole bound data object, while the
     * button and card callbacks receive only an ActionItemData.
     */
    interface Interaction : SnippetInteraction, com.zomato.ui.atomiclib.data.interfaces.MetadataInterface {
        fun onV3Type51ButtonClicked(actionItemData: ActionItemData?)
        fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, addSnippets:Boolean)
        fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?)
        fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?)
        fun onV3Type51Clicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val defaultStyle = 0
    }
}
