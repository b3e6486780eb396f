/*
 * Renders a rounded card with a main image, an overlapping bottom panel of texts, a button and a
 * stepper, plus top and bottom tags and a rating, all from one V3ImageTextSnippetDataType54.
 * setData stores the model in currentData and then runs the text, image, button, background and
 * tag binders in a fixed order. After those it sizes a spacer view and binds the stepper through
 * StepperHelper. Some binders read currentData instead of their argument, so currentData has to be
 * assigned first. setDataWithAnimation wraps setData in a Y-axis flip and cancels any flip still
 * running.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.OutlineType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.EndActionListener
import com.zomato.ui.atomiclib.utils.rv.helper.NullableEndActionListener
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper

/**
 * Card snippet with an image, top and bottom tags, a rating, a stepper and an action button.
 * New data can be swapped in with a flip animation.
 */
class V3ImageTextType54Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: V3ImageTextType54Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V3ImageTextSnippetDataType54> {

    /**
     * The data model currently rendered by the view.
     */
    var currentData: V3ImageTextSnippetDataType54? = null
    /**
     * The flip started by setDataWithAnimation, kept so the next call can cancel it before it
     * builds a new one; null until the first animated bind.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Interface for handling interactions specific to this Type 54 layout.
     */
    interface V3ImageTextType54Listener : SnippetInteraction, ActionInteraction {
        /**
         * Called when an action of the snippet is clicked.
         * @param actionData Metadata describing the intended action.
         * @param snippetData The full data model of the snippet.
         */
        fun onV3ImageTextSnippetType54ButtonClicked(actionData: ActionItemData?, snippetData: V3ImageTextSnippetDataType54?)
    }

    /**
     * Listener given to the constructor, passed to StepperHelper.bind and called from the stepper
     * click lambda in setData. Every call goes through ?., so a null listener just means nothing
     * is reported.
     */
    val interaction: V3ImageTextType54Listener? = listener
    /**
     * Pixel sizes and colors resolved once in init from resources and the theme, then reused by
     * every bind so none of them is looked up again per bind.
     */
    private val titlePadding: Int
    private val defaultCornerRadius: Int
    private val buttonMargin: Int
    private val tagTopPadding: Int
    private val topTagHorizontalPadding: Int
    private val tagHorizontalPadding: Int
    private val topTagVerticalPadding: Int
    private val tagVerticalPadding: Int
    private val borderWidth: Int
    private val defaultBorderColor: Int
    private val defaultBackgroundColor: Int
    /**
     * Message for the exception logged when the subtitle2 auto-size setup in setUpTexts throws.
     */
    private val autoSizeErrorMessage: String
    /**
     * Stepper palette passed to StepperHelper.bind on every setData: three white entries followed
     * by theme colors 500, 500 and 400.
     */
    private val stepperColors: ZStepperV2.ColorConfig2
    /**
     * View references found once in init after inflation; each id must exist in the inflated
     * layout.
     */
    private val titleText: ZTextView
    private val subtitle1Text: ZTextView
    private val subtitle2Text: ZTextView
    private val imageView: ZRoundedImageView
    private val topTagContainer: LinearLayout
    private val topTag: ZTag
    val addButton: ZButton
    private val bottomContainer: ConstraintLayout
    /**
     * Spacer whose height and visibility come from minValueSentinel in setData; it only ever
     * becomes GONE or INVISIBLE.
     */
    private val dummyView: View
    private val bgView: View
    private val gradientView: View
    private val bottomImage: ZRoundedImageView
    private val tagText: ZTextView
    private val tagPrefixImage: ZRoundedImageView
    private val ratingSnippet: RatingSnippetItem
    private val topLeftImage: ZRoundedImageView
    private val bottomTagContainer: LinearLayout
    private val bottomTagText: ZTextView
    private val bottomTagPrefixImage: ZRoundedImageView
    private val dishStepper: ZStepper

    /**
     * Binds the stepper of the bottom container.
     */
    val stepperHelper: StepperHelper

    /**
     * Order matters here: resources are read first, then the layout is inflated, and only then are
     * the child views looked up and the stepper helper created.
     */
    init {
        // Although named as padding, this value is used only as the minimum auto-size text size
        // for subtitle2 in setUpTexts.
        titlePadding = ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_050, context)
        defaultCornerRadius = ViewUtils2.getDimenPixels(R.dimen.dimen_12, context)
        ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_050, context)
        buttonMargin = ViewUtils2.getDimenPixels(R.dimen.size_6, context)
        tagTopPadding = ViewUtils2.getDimenPixels(R.dimen.size_8, context)
        topTagHorizontalPadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context)
        tagHorizontalPadding = ViewUtils2.getDimenPixels(R.dimen.size_3, context)
        topTagVerticalPadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_nano, context)
        tagVerticalPadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context)
        borderWidth = ViewUtils2.getDimenPixels(R.dimen.dimen_point_five, context)
        defaultBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_100)
        defaultBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_white)
        autoSizeErrorMessage = "AutoSize is failing"
        stepperColors = ZStepperV2.ColorConfig2(
            context.resources.getColor(R.color.sushi_white),
            context.resources.getColor(R.color.sushi_white),
            context.resources.getColor(R.color.sushi_white),
            ThemeUtils.getThemeColor(R.attr.themeColor500, context),
            ThemeUtils.getThemeColor(R.attr.themeColor500, context),
            ThemeUtils.getThemeColor(R.attr.themeColor400, context)
        )
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.v3_layout_image_text_snippet_type_54, this, true)
        // Built on this snippet after inflation, so the helper can reach the inflated stepper
        // views.
        stepperHelper = StepperHelper(this)

        titleText = findViewById(R.id.title)
        subtitle1Text = findViewById(R.id.subtitle1)
        subtitle2Text = findViewById(R.id.subtitle2)
        imageView = findViewById(R.id.image)
        topTagContainer = findViewById(R.id.top_tag)
        topTag = findViewById(R.id.top_tag_2)
        addButton = findViewById(R.id.add_button)
        bottomContainer = findViewById(R.id.bottom_container)
        dummyView = findViewById(R.id.dummy_view)
        bgView = findViewById(R.id.bg_view)
        gradientView = findViewById(R.id.gradient_view)
        bottomImage = findViewById(R.id.bottom_image)
        tagText = findViewById(R.id.tag_text)
        tagPrefixImage = findViewById(R.id.tag_prefix_image)
        ratingSnippet = findViewById(R.id.rating_snippet)
        topLeftImage = findViewById(R.id.top_left_image)
        bottomTagContainer = findViewById(R.id.bottom_container_tag)
        bottomTagText = findViewById(R.id.bottom_container_tag_text)
        bottomTagPrefixImage = findViewById(R.id.bottom_container_tag_prefix_image)
        dishStepper = findViewById(R.id.dish_stepper)

        // Elevation draws the bottom panel above the image, which it overlaps because
        // setImageHeight gives it a negative top margin.
        bottomContainer.elevation = ViewUtils2.getDimenPixels(R.dimen.dimen_10, context).toFloat()

        // The data supplier is read lazily at click time, so the listener sees the button data of
        // whatever currentData holds when the button is tapped, not at init.
        ViewUtils2.setLazyTrackedClickListener(addButton, { currentData?.bottomContainer?.buttonData }, SnippetClickListener(this, 8))
        // A click anywhere else on the card goes to this card-level listener.
        setOnClickListener(ImageTextClickListener(this, 1))
    }

    /**
     * Image data, height and elevation come from the argument, but the bottom and top-left images
     * come from currentData; setData assigns currentData to the same object before calling this.
     */
    private fun setImageData(data: V3ImageTextSnippetDataType54?) {
        // A missing aspect ratio falls back to 1.0, which gives a square image.
        val aspectRatio = data?.imageData?.aspectRatio ?: 1.0f
        val imgView = imageView
        imgView.setAspectRatio(aspectRatio)
        val imageResData = data?.imageData
        val scaleType = imageResData?.scaleMode
        ViewUtils2.setImageScaleType(imgView, scaleType, ImageView.ScaleType.CENTER_CROP)
        val finalImageData = data?.imageData
        val imageHeight = data?.imageHeight
        // The fixed-height path needs image data and a height other than the Int.MIN_VALUE
        // sentinel. Otherwise the height is computed after layout from the view width.
        if (finalImageData != null && imageHeight != null && imageHeight != Int.MIN_VALUE) {
            setImageHeight(imageHeight)
            val imageResData = data.imageData
            ViewUtils2.loadImage(imgView, imageResData)
        } else {
            val imageResData = data?.imageData
            ViewUtils2.loadImage(imgView, imageResData)
            // post waits until the image view has been laid out so its width is known. For
            // example, a width of 300 px with aspect ratio 1.5 gives adjustImageHeight a height of
            // 200 px.
            imgView.post { adjustImageHeight(this@V3ImageTextType54Snippet, data) }
        }

        val resolvedImage = ResolvedImageData.create(currentData?.bottomImage)
        val bImg = bottomImage
        // The bottom image takes its aspect ratio from the resolved data, with 1.0 and dimen_14 as
        // fallbacks, and is hidden when there is no image.
        ViewUtils2.applyResolvedImageAspectRatio(bImg, resolvedImage, 1.0f, R.dimen.dimen_14) // a resolved image
        ViewUtils2.loadImageOrHide(bImg, currentData?.bottomImage, 1.0f)

        val tlImage = currentData?.topLeftImageData
        val tlView = topLeftImage
        // The top-left image defaults to dimen_16 on both sides when its data gives no size.
        ViewUtils2.applyImageSize(tlView, tlImage, R.dimen.dimen_16, R.dimen.dimen_16)
        val topLeftImageData = currentData?.topLeftImageData
        ViewUtils2.loadImageOrHide(tlView, topLeftImageData, 1.0f)

        // The elevation from the data wins; otherwise the pico spacing keeps the top-left image
        // raised a little above the main image.
        val pixels = data?.topLeftImageElevation ?: resources.getDimension(R.dimen.sushi_spacing_pico)
        tlView.elevation = pixels

        // Clearing the background when no color resolves stops a color from a previous bind from
        // staying on the image.
        val imageBgColorRes = ViewUtils2.resolveColorData(context, data?.imageData?.bgColor)
        if (imageBgColorRes != null) {
            imgView.setBackgroundColor(imageBgColorRes)
        } else {
            imgView.background = null
        }
    }

    /**
     * Sets the image height and pulls the bottom panel up over the image by a tenth of that
     * height. A height of 200 gives topMargin -20, and 205 gives -20.5, which toInt truncates to
     * -20.
     */
    private fun setImageHeight(imageHeight: Int) {
        val imgView = imageView
        val imgParams = imgView.layoutParams
        imgParams.height = imageHeight
        val bContainer = bottomContainer
        val bParams = bContainer.layoutParams as? ConstraintLayout.LayoutParams
        bParams?.topMargin = (imageHeight * 0.1 * -1).toInt()
        bContainer.layoutParams = bParams
    }

    /**
     * The half-dimen pixel size read here is used as the stroke width of every outline and border
     * drawn in this method.
     */
    private fun setUpBackgroundsAndClippings(data: V3ImageTextSnippetDataType54?) {
        val dpIntToPixels = context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        val numCornerRadius = data?.cornerRadius
        // The card radius comes from data in dp and is converted to pixels; when it is absent,
        // dimen_12 is used.
        val numPixels = numCornerRadius?.let { ViewUtils2.dpIntToPixels(it) } ?: ViewUtils2.getDimenPixels(R.dimen.dimen_12, context)
        val fCornerRadius = numPixels.toFloat()
        val imgView = imageView
        // Clipping the root to its outline keeps children such as the image inside the rounded
        // corners.
        clipToOutline = true
        ViewUtils2.applyCornerOutline(fCornerRadius, dpIntToPixels, imgView)
        val bView = bgView
        ViewUtils2.applyRoundedOutline(bView, fCornerRadius, OutlineType.BOTH, dpIntToPixels)
        val bgc = data?.bgColor
        val resolvedBgColor = ViewUtils2.resolveColorData(context, bgc)
        // The background view falls back to grey_200 when the data color does not resolve.
        val bgColor = resolvedBgColor ?: resources.getColor(R.color.sushi_grey_200)
        bView.setBackgroundColor(bgColor)
        val white = resources.getColor(R.color.sushi_white)
        val bc = data?.borderColorData
        val borderCol = ViewUtils2.resolveColorData(context, bc)
        val borderColour = borderCol ?: androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_200)
        val root = this
        // The card itself is always white; only its border color comes from data, falling back to
        // grey_200.
        ViewUtils2.setSolidBackgroundWithDefaults(root, white, fCornerRadius, borderColour, dpIntToPixels, null)

        val bContainer = bottomContainer
        val bg = data?.bottomContainer?.bgData
        val resolvedBg = ViewUtils2.resolveColorData(context, bg)
        // The bottom panel has its own background, radius and border. They fall back to the theme
        // surface color, dimen_12 and grey_200, independently of the card's values.
        val finalBg = resolvedBg ?: ThemeUtils.getThemeColor(R.attr.color_surface_primary, context)

        val crRad = data?.bottomContainer?.cornerRadius
        val fmtRad = crRad?.let { ViewUtils2.dpIntToPixels(it) } ?: ViewUtils2.getDimenPixels(R.dimen.dimen_12, context)
        val finalCornerRadius = fmtRad.toFloat()

        val bcnt = data?.bottomContainer?.borderColor
        val borderContainer = ViewUtils2.resolveColorData(context, bcnt)
        val finalC2 = borderContainer ?: androidx.core.content.ContextCompat.getColor(context, R.color.sushi_grey_200)
        ViewUtils2.setSolidBackgroundWithDefaults(bContainer, finalBg, finalCornerRadius, finalC2, dpIntToPixels, null)
        // The gradient runs bottom to top over gradientView; a null gradient from data is passed
        // straight through.
        ViewUtils2.setGradientBackground(gradientView, data?.gradient, orientation = GradientDrawable.Orientation.BOTTOM_TOP) // was a decompiled $default call: the 0/null slots are defaults
        val shadow = ViewUtils2.resolveColorData(context, data?.shadowColor)
        val finalShadow = shadow ?: androidx.core.content.ContextCompat.getColor(context, R.color.black_opacity_80)
        // One resolved color, defaulting to black_opacity_80, is used for both shadow color
        // arguments of the bottom panel.
        ViewUtils2.setShadowColors(bottomContainer, finalShadow, finalShadow)
    }

    /**
     * The button is shown only when bottomContainer.buttonData exists; otherwise it is GONE and
     * nothing else is applied to it.
     */
    private fun setUpButtons(data: V3ImageTextSnippetDataType54?) {
        val aButton = addButton
        val finalData = data?.bottomContainer?.buttonData
        if (finalData != null) {
            aButton.visibility = View.VISIBLE
            aButton.bindData(finalData)
            // The button background falls back to the theme surface color when the data color does
            // not resolve.
            val background = ViewUtils2.resolveColorData(context, data?.bottomContainer?.buttonData?.bgColor)
            if (background != null) {
                aButton.setBackgroundColor(background)
            } else {
                aButton.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.color_surface_primary, context))
            }
            val izCornerRadius = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, context)
            aButton.setCornerRadius(izCornerRadius)
            val td = finalData.size
            // With no size name, minimum width and height of size_56 and size_26 apply. With a
            // size name, the name is parsed into a button dimension instead.
            if (td == null) {
                aButton.setMinWidth(ViewUtils2.getDimenPixels(R.dimen.size_56, aButton.context))
                aButton.setMinHeight(ViewUtils2.getDimenPixels(R.dimen.size_26, aButton.context))
            } else {
                val dimenRes = ViewUtils2.parseSizeName(finalData.size)
                aButton.setButtonDimension(dimenRes)
            }
            val font = finalData.font
            if (font != null) {
                val txtSz = ViewUtils2.buildTextSize(font)
                // The font's text size type is mapped to pixels through ZTextView and applied in
                // px units.
                aButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.getTextSizeForType(txtSz, context.resources))
            }
        } else {
            aButton.visibility = View.GONE
        }
    }

    /**
     * Binds the top tag, the bottom-panel tag, the second top tag and the rating. A missing tag
     * hides its container.
     */
    private fun setUpTags(data: V3ImageTextSnippetDataType54?) {
        val containerVisibility = topTagContainer
        val topTagData = data?.tag
        if (topTagData != null) {
            containerVisibility.visibility = View.VISIBLE
            val textDataFac = TextData3.create(
                10, topTagData.title, null, null, null, null, null, 0,
                R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0,
                null, null, null, null, 67108604
            )
            val tText = tagText
            // Tag text is GONE when the title is empty, and the padding below depends on that
            // visibility.
            ViewUtils2.setTextData(tText, textDataFac, View.GONE) // GONE (8) when empty
            val pfImage = topTagData.image
            val tPref = tagPrefixImage
            ViewUtils2.setImageDimensions(tPref, pfImage, 1.0f, R.dimen.dimen_12)
            ViewUtils2.loadImageOrHide(tPref, topTagData.image, null)
            val bgColor = ViewUtils2.resolveColorData(context, topTagData.bgColor)
            val backgroundColor = bgColor ?: defaultBackgroundColor
            val cornerRad = topTagData.cornerRadius?.toFloat() ?: defaultCornerRadius.toFloat()
            val borCol = ViewUtils2.resolveColorData(context, topTagData.borderColor)
            val borderClr = borCol ?: defaultBorderColor
            ViewUtils2.setSolidBackgroundWithDefaults(containerVisibility, backgroundColor, cornerRad, borderClr, borderWidth, null)
            // Padding applies only while the tag text is visible, so an image-only tag gets zero
            // padding. With visible text it gets micro horizontal and nano vertical padding.
            val hzPadding = topTagHorizontalPadding.takeIf { tText.visibility == View.VISIBLE } ?: 0
            val vtPadding = topTagVerticalPadding.takeIf { tText.visibility == View.VISIBLE } ?: 0
            containerVisibility.setPadding(hzPadding, vtPadding, hzPadding, vtPadding)
        } else {
            containerVisibility.visibility = View.GONE
        }

        // tagTopPadding (size_8) is reused as the bottom tag's top padding, and as the button and
        // stepper margin when there is no bottom tag.
        val f = tagTopPadding
        val bContainerTag = bottomTagContainer
        val bottomTagData = data?.bottomContainer?.tag
        if (bottomTagData != null) {
            bContainerTag.visibility = LinearLayout.VISIBLE
            val textDFac = TextData3.create(
                10, bottomTagData.title, null, null, null, null, null, 0,
                R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0,
                null, null, null, null, 67108604
            )
            val bTagText = bottomTagText
            ViewUtils2.setTextData(bTagText, textDFac, View.GONE)
            val pfImage = bottomTagData.image
            val bTagImg = bottomTagPrefixImage
            ViewUtils2.setImageDimensions(bTagImg, pfImage, 1.0f, R.dimen.dimen_12)
            ViewUtils2.loadImageOrHide(bTagImg, bottomTagData.image, null)
            // The bottom tag gets top padding only when its text is visible.
            val textPaddingB = if (bottomTagText.visibility != View.VISIBLE) 0 else f
            bContainerTag.setPadding(0, textPaddingB, 0, 0)
            val buttonView = addButton
            val leftMarging = buttonMargin
            // With a bottom tag present, the button and stepper use buttonMargin (size_6) in this
            // margin slot instead of size_8.
            ViewUtils2.setMargins(buttonView, null, leftMarging, null, null)
            ViewUtils2.setMargins(dishStepper, null, leftMarging, null, null)
        } else {
            bContainerTag.visibility = LinearLayout.GONE
            ViewUtils2.setMargins(addButton, null, f, null, null)
            ViewUtils2.setMargins(dishStepper, null, f, null, null)
        }
        // The second top tag is bound from tag2, and its padding is set again on every bind
        // whether or not the tag shows.
        ZTag.bindTagIfTextPresent(topTag, data?.tag2)
        val vertPaddingTag = tagVerticalPadding
        topTag.setPadding(tagHorizontalPadding, vertPaddingTag, tagHorizontalPadding, vertPaddingTag)

        val bData = data?.ratingSnippetData
        // The rating view gets nullable data and sets its own visibility from it.
        ratingSnippet.setRatingSnippetItemWithVisibility(bData)
    }

    /**
     * Missing bottomContainer data hides the bottom panel and skips all text binding, so the title
     * and subtitles keep their previous content.
     */
    private fun setUpTexts(data: V3ImageTextSnippetDataType54?) {
        val bottomedData = data?.bottomContainer ?: run {
            bottomContainer.visibility = View.GONE
            return
        }
        bottomContainer.visibility = View.VISIBLE
        val tText = titleText
        val textDat = TextData3.create(
            22, bottomedData.titleData, null, null, null, null, null,
            R.attr.color_text_default, 0, null, 0, 0, null, null, 0, 0, 0,
            0, 1, null, null, null, null, 66584444
        )
        ViewUtils2.bindText(tText, textDat) // decompiled $default call: all options default

        val s1Text = subtitle1Text
        val textDat1 = TextData3.create(
            11, bottomedData.subtitle1Data, null, null, null, null, null, 0,
            R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 1,
            null, null, null, null, 66584316
        )
        ViewUtils2.bindText(s1Text, textDat1)

        val textStyleData = bottomedData.subtitle2Data
        val s2Text = subtitle2Text

        // Auto-size failures are only logged so that binding can go on
        runCatching {
            val textSizeStyle = textStyleData?.textSize
            val isEnabled = textSizeStyle?.let { ViewUtils2.buildTextSize(it) }
            if (isEnabled != null) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(s2Text, 0)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(s2Text, 1)
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    s2Text,
                    titlePadding,
                    resources.getDimensionPixelOffset(ZTextView.TextStyleHelper.textSizeResFor(isEnabled)),
                    1,
                    0
                )
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(s2Text, 0)
            }
        }.onFailure { AtomicLibUtils.logException(ZV3ImageTextSnippetType54AutoSizeException(autoSizeErrorMessage, it)) }

        // Subtitle2 text is bound after its auto-size setup, so the new text is measured under the
        // new configuration.
        val textDat2 = TextData3.create(
            12, bottomedData.subtitle2Data, null, null, null, null, null, 0,
            R.color.sushi_grey_800, null, 0, 0, null, null, 0, 0, 0, 0, 1,
            null, null, null, null, 66584316
        )
        ViewUtils2.bindText(s2Text, textDat2)
    }

    /**
     * The flip lasts 400 ms: 200 ms rotating from 0 to -90, an instant jump from -90 to 90, then
     * 200 ms back to 0. The jump brings the card to the far edge, so it turns back in from the
     * other side.
     */
    fun setDataWithAnimation(data: V3ImageTextSnippetDataType54) {
        animatorSet?.cancel()
        // Flip around the Y axis: rotate out, bind the new data, jump to the far side, rotate in
        val property = View.ROTATION_Y
        val animator = ObjectAnimator.ofFloat(this, property, 0.0f, -90.0f)
        val halfDuration = 400L / 2
        animator.duration = halfDuration
        // setData runs when the first rotation ends, while the card is edge-on at -90 degrees and
        // cannot be seen.
        animator.addListener(EndActionListener { setData(data) })
        val animator2 = ObjectAnimator.ofFloat(this, property, -90.0f, 90.0f)
        animator2.duration = 0L
        val animator4 = ObjectAnimator.ofFloat(this, property, 90.0f, 0.0f)
        animator4.duration = halfDuration
        // The new data is bound when the first rotation ends, while the card is edge-on.
        animator4.addListener(NullableEndActionListener(null))
        val set = AnimatorSet()
        set.playSequentially(animator, animator2, animator4)
        animatorSet = set
        set.start()
    }

    /**
     * currentData is assigned first because setImageData and the stepper code below read it rather
     * than the argument.
     */
    override fun setData(data: V3ImageTextSnippetDataType54?) {
        this.currentData = data
        setUpTexts(data)
        setImageData(data)
        setUpButtons(data)
        setUpBackgroundsAndClippings(data)
        setUpTags(data)
        // Int.MIN_VALUE hides the spacer. A value equal to its current height only makes it
        // invisible. Any other value resizes it and requests layout; a null value leaves the
        // height as it is and still makes it invisible.
        val d = currentData?.minValueSentinel
        val v = dummyView
        when {
            d == Int.MIN_VALUE -> v.visibility = View.GONE
            d == v.layoutParams.height -> v.visibility = View.INVISIBLE
            else -> {
                val params = v.layoutParams
                if (d != null) params.height = d
                v.layoutParams = params
                v.requestLayout()
                v.visibility = View.INVISIBLE
            }
        }

        val sHelper = stepperHelper
        val sEext = currentData?.bottomContainer?.stepperData
        // A stepper without a size is given "small"; this changes the data object itself, so the
        // default stays on it.
        if (sEext != null) {
            val sEextSize = sEext.size
            sEext.size = sEextSize ?: "small"
        }
        val stepperData = ZStepperData.create(sEext)
        // The click lambda reads currentData when it runs. It reports to the listener, and then
        // tracks the event, only when the stepper data has a click action.
        sHelper.bind(currentData, stepperData, interaction, stepperColors, null, null, {
            val dat = currentData?.bottomContainer?.stepperData
            if (dat != null) {
                val actionData = dat.clickAction
                if (actionData != null) {
                    interaction?.onV3ImageTextSnippetType54ButtonClicked(actionData, currentData)
                    val providers = AtomicLibUtils.providers
                    // Tracking happens only when AtomicLibUtils.providers is set; otherwise the
                    // click is still reported but not tracked.
                    if (providers != null) UiTracker.UiTrackerDefaults.trackView(providers.onDestroy(), currentData?.bottomContainer?.stepperData, null, 14)
                }
            }
        })
    }

    companion object {
        const val version = 0
        /**
         * Runs from the post in setImageData and takes the width from the laid-out view. A width
         * of 0 gives height 0, and a missing aspect ratio gives a height equal to the width.
         */
        private fun adjustImageHeight(snippet: V3ImageTextType54Snippet, data: V3ImageTextSnippetDataType54?) {
            val imageViewWidth = snippet.imageView.width.toFloat()
            val innerAspectRatio = data?.imageData?.aspectRatio ?: 1.0f
            snippet.setImageHeight((imageViewWidth / innerAspectRatio).toInt())
        }
    }
}
