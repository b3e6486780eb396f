/*
 * Renders one restaurant card from a ZV2ResCardData12 model. The card has a title and subtitle, a
 * rating with a right button, a top image-or-animation row, a row of bottom tags, an
 * additional-info strip, a background image or Lottie, and a speech-bubble info box whose pointer
 * is two stacked triangles. setData stores the model in resCardData first and then binds each
 * section, hiding any section whose data is absent. The click listeners in init,
 * createBottomItem's nudge callback and the attach/detach animation handlers all read resCardData,
 * so they act on whatever setData last stored. User actions and impressions are passed to the
 * optional ZV2ResCardActionListener, and nothing happens when no listener is set.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.lottie.AnimationDataListener
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.UiLibUtils
import kotlin.math.sqrt

/**
 * Inflates v2_res_card_type_12 into itself and looks up every child once in init. It is then
 * rebound through setData and told about window attach and detach through AttachAwareViewRenderer,
 * which drives pausing and resuming its three Lottie views.
 */
class ZV2ResCardType12Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV2ResCardActionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2ResCardData12>, AttachAwareViewRenderer {
    private val infoContainer: FrameLayout
    private val infoTitle: ZTextView
    private val triangleAbove: ZTriangle
    private val triangleBelow: ZTriangle
    private val topContainer: ZLottieImageTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitleButton: ZButton
    private val ratingSnippet: RatingSnippetItem
    private val rightButton: ZButton
    private val bottomContainer: LinearLayout
    val bgImage: ZRoundedImageView
    private val bgLottie: ZLottieAnimationView
    private val infoText: ZTextView
    private val additionalInfoContainer: LinearLayout
    private val infoPrefixImage: ZRoundedImageView
    private val infoPrefixLottie: ZLottieAnimationView
    private val rightIcon: ZIconFontTextView
    /**
     * Pixel bound shared by the bottom-tag prefix images, the sized additional-info animation and
     * the top-container image or animation, and used as the right icon's default size.
     */
    private val iconSize = AtomicLibUtils.getDimensionSize(R.dimen.dimen_16)
    init {
        View.inflate(ctx, R.layout.v2_res_card_type_12, this)
        infoContainer = findViewById(R.id.res_menu_info_container)
        infoTitle = findViewById(R.id.res_menu_info_container_title)
        triangleAbove = findViewById(R.id.res_menu_triangle_view_above)
        triangleBelow = findViewById(R.id.res_menu_triangle_view_below)
        topContainer = findViewById(R.id.top_container)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitleButton = findViewById(R.id.subtitle_button)
        ratingSnippet = findViewById(R.id.rating_snippet)
        rightButton = findViewById(R.id.right_button)
        bottomContainer = findViewById(R.id.bottom_container_ll)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        infoText = findViewById(R.id.info_text)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        infoPrefixImage = findViewById(R.id.info_prefix_image)
        infoPrefixLottie = findViewById(R.id.info_prefix_lottie)
        rightIcon = findViewById(R.id.right_icon)
        // Gives the info box a ripple foreground in the green 050 colour so taps on it show
        // feedback.
        UiLibUtils.setForegroundRippleDefault(infoContainer, R.color.sushi_green_050)

        // The supplier lambda reads resCardData each time it is invoked, so one listener set in
        // init serves every later bind. The callback only fires when the current info-container
        // data carries a clickAction.
        ViewUtils2.setOnLazyTrackedClickListener(infoContainer, {resCardData?.infoContainerData}) { data ->
            resCardData?.infoContainerData?.clickAction?.let {
                interaction?.onZV2ResType12BottomContainerClicked(it)
            }
        }

        ViewUtils2.setOnLazyTrackedClickListener(ratingSnippet, {resCardData?.ratingContainerData?.rightButton}) {
            resCardData?.topContainerData?.clickAction?.let {
                interaction?.onZV2ResType12TopContainerClicked(it)
            }
        }

        // Passes the button view along with the action, unlike the other callbacks, so the
        // listener can use the clicked view. The button is also made non-clickable in setData when
        // it has no clickAction.
        ViewUtils2.setOnLazyTrackedClickListener(rightButton, {resCardData?.ratingContainerData?.rightButton}) { data ->
            resCardData?.ratingContainerData?.rightButton?.clickAction?.let {
                interaction?.onZV2ResType12RightButtonClicked(it, rightButton)
            }
        }

        ViewUtils2.setOnLazyTrackedClickListener(subtitleButton, {resCardData?.subtitleButtonData}) { data ->
            resCardData?.subtitleButtonData?.clickAction?.let {
                interaction?.onZV2ResType12SubtitleClicked(it)
            }
        }

        // Taps on the whole additional-info strip, including its prefix and right icon, report the
        // additional-info action.
        ViewUtils2.setOnLazyTrackedClickListener(additionalInfoContainer, {resCardData?.additionalInfoData}) { data ->
            resCardData?.additionalInfoData?.clickAction?.let {
                interaction?.onZV2ResType12AdditionalInfoClicked(it)
            }
        }

        ViewUtils2.setOnLazyTrackedClickListener(topContainer, {resCardData?.topContainerData}) {
            resCardData?.topContainerData?.clickAction?.let {
                interaction?.onZV2ResType12TopContainerClicked(it)
            }
        }

        // Both triangles get an equilateral size: width equals the side and height is side × √3/2.
        // A 16 px side, for example, gives 16 × 0.866 ≈ 13 px.
        val triangleSideLength = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_base, context)
        triangleBelow.layoutParams =
            triangleAbove.layoutParams?.apply {
                height = (triangleSideLength * (sqrt(3f) / 2)).toInt()
                width = triangleSideLength
            }
        triangleAbove.layoutParams =
            triangleAbove.layoutParams?.apply {
                height = (triangleSideLength * (sqrt(3f) / 2)).toInt()
                width = triangleSideLength
            }
    }

    /**
     * Builds a horizontal row holding a prefix image followed by a single-line, end-ellipsized
     * text capped at 70% of the display width, styled from one BottomContainerData. It returns
     * null when the tag has no visible title, so callers must skip null results. Each row it does
     * return triggers the listener's nudge callback when the card carries nudge data.
     */
    private fun createBottomItem(data: BottomContainerData): LinearLayout? {
        val textView =
            ZTextView(context).apply {
                id = R.id.bottom_text
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                maxWidth =
                    (ViewUtils2.getDisplayWidth(context) * 0.70f).toInt()
            }
        val prefixImage =
            ZRoundedImageView(context).apply {
                id = R.id.prefix_image
                layoutParams =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            0,
                        )
                    }
            }
        val linearLayout =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                ViewUtils2.setViewGravity(Gravity.CENTER, this)
                addView(prefixImage)
                addView(textView)
            }
        // The click listener is attached before the blank-title check, so it is also set on rows
        // that are then discarded.
        ViewUtils2.setOnLazyTrackedClickListener(linearLayout, { data }) {
            data.clickAction?.let {
                interaction?.onZV2ResType12BottomContainerClicked(it)
            }
        }
        val title = data.titleData?.text
        // Null, empty or whitespace-only titles all produce no row at all, not an empty row.
        if (title.isNullOrBlank()) {
            linearLayout.visibility = View.GONE
            return null
        }
        linearLayout.visibility = View.VISIBLE
        ViewUtils2.bindTextWithDefaults(textView, data.zTextData)

        (data.suffixIconData)?.also { iconData ->
            textView.setTextDrawableEnd(data.zSuffixIconData?.text)
            // Uses the suffix icon's own colour when it resolves and falls back to the theme's
            // black. Without suffix data, the trailing drawable is cleared so a reused text view
            // shows no stale icon.
            val resolvedColor = ViewUtils2.resolveColorData(context, iconData.color)
            textView.setCompoundDrawableColor(
                resolvedColor ?: ThemeUtils.getThemeColor(context, R.color.sushi_black)
            )
        } ?: textView.setTextDrawableEnd(null)

        // A tag with bgColor becomes a pill: rounded corners from border.cornerRadius in dp (0 if
        // absent), a grey 050 fill fallback, the first border colour or grey 200 as stroke, and
        // padding added around it. Without bgColor only the background is removed and the padding
        // is left untouched.
        data.bgColor?.also { bgColor ->
            val radius = data.border?.cornerRadius?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
            val backgroundColor = ViewUtils2.resolveColorData(context, bgColor)?.toInt()
                ?: ThemeUtils.getThemeColor(context, R.color.sushi_grey_050)
            // Eight radii, an x and a y value for each of the four corners, all set to the same
            // radius so every corner rounds equally.
            val cornerRadii = FloatArray(8) { radius }
            val strokeColor = ViewUtils2.resolveColorData(context, data.border?.colors?.firstOrNull())?.toInt()
                ?: ThemeUtils.getThemeColor(context, R.color.sushi_grey_200)
            val strokeWidth = data.border?.strokeWidth?.toInt() ?: 0
            ViewUtils2.setCornerRadiiBackground(linearLayout, backgroundColor, cornerRadii, strokeColor, strokeWidth, null, null)
            ViewUtils2.setPaddingDimens(
                linearLayout,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini
            )
        } ?: run {
            linearLayout.background = null
        }

        data.prefixImageData?.also { prefixImageData ->
            ViewUtils2.bindImageDataWithDefaults(prefixImage, data.zPrefixImageData)
            // Scales the prefix image to fit inside an iconSize × iconSize box, using its declared
            // dimensions and aspect ratio.
            val (w, h) = TagViewHelper.computeImageSize(prefixImageData, maxWidth = iconSize,maxHeight = iconSize)
            ViewUtils2.setViewSize(prefixImage, w, h)
            // Aligned prefixes get the smaller femto top margin and centred gravity. Otherwise the
            // image keeps the nano top offset and gravity 0, which leaves it at its default
            // position.
            if (data.shouldAlignPrefixImage == true){
                ViewUtils2.setMarginsOnlyDefaults(
                    prefixImage,
                    top = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_femto, prefixImage.context)
                )
                ViewUtils2.setViewGravity(Gravity.CENTER, prefixImage)
            } else {
                ViewUtils2.setMarginsOnlyDefaults(
                    prefixImage,
                    top = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_nano, prefixImage.context)
                )
                ViewUtils2.setViewGravity(0, prefixImage)
            }
        } ?: run {
            prefixImage.visibility = View.GONE
        }
        // Fires once per built tag row, so a list of three visible tags reports the same nudge
        // data three times, each with its own row view.
        resCardData?.nudgeInfoData?.also{ nudgeInfoData ->
            interaction?.onNudgeVisible(linearLayout,nudgeInfoData)
        }
        return linearLayout
    }

    /**
     * Plays a Lottie from animationData's URL, or hides and clears the view when the data is null.
     * When setSize is true, the view is first sized to fit within iconSize × iconSize from the
     * data's width, height and aspect ratio. The background animation passes false and keeps its
     * layout size.
     */
    private fun loadAnimation(
        animationView: ZLottieAnimationView,
        animationData: AnimationData?,
        setSize: Boolean,
    ) {
        if (animationData == null) {
            animationView.clearAnimation()
            animationView.visibility = View.GONE
            return
        }
        if (setSize) {
            val intWidth =
                animationData.width?.toInt()
            val intHeight = animationData.height?.toInt()
            val (w, h) =
                TagViewHelper.computeSize(
                    maxWidth = iconSize,
                    maxHeight = iconSize,
                    intWidth = intWidth,
                    intHeight = intHeight,
                    aspectRatio = animationData.aspectRatio
                )
            val layoutParams = animationView.layoutParams
            layoutParams.width = w
            layoutParams.height = h
            animationView.layoutParams = layoutParams
        }
        animationView.run {
            visibility = View.VISIBLE
            setAnimationFromUrl(animationData.url)
            // A missing repeatCount becomes 0, so the animation plays once. Each repeat restarts
            // from the first frame rather than reversing.
            repeatCount = animationData.repeatCount ?: 0
            repeatMode = LottieDrawable.RESTART
            progress = 0f
            // Old listeners are removed before a new AnimationDataListener is added, so rebinding
            // a reused view does not stack listeners from earlier data.
            removeAllAnimatorListeners()
            addAnimatorListener(AnimationDataListener(animationData))
            playAnimation()
        }
    }

    /**
     * Resumes only the animations whose current data has autoPlay set. These are the background
     * Lottie (only when bgMedia content is AnimationData), the additional-info prefix animation
     * and the top-container animation. The safe-call inside each check covers null data.
     */
    override fun onAttachToWindow() {
        (resCardData?.bgMedia?.content as? AnimationData).let {
            if (it?.autoPlay == true) {
                bgLottie.resumeAnimation()
            }
        }
        resCardData?.let {
            it.additionalInfoData?.prefixImageData?.animation?.let { an ->
                if (an.autoPlay) {
                    infoPrefixLottie.resumeAnimation()
                }
            }
        }
        resCardData?.let {
            it.topContainerData?.let {
                it.imageData?.let {
                    it.animation?.let { an ->
                        if (an.autoPlay) {
                            topContainer.lottieImageView.lottieAnimationView.resumeAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Pauses all three animation views unconditionally, whether or not they were playing or are
     * visible.
     */
    override fun onDetachFromWindow() {
        bgLottie.pauseAnimation()
        infoPrefixLottie.pauseAnimation()
        topContainer.lottieImageView.lottieAnimationView.pauseAnimation()
    }

    /**
     * The model most recently passed to setData. It stays set when setData later receives null,
     * because that call returns before touching anything.
     */
    var resCardData: ZV2ResCardData12? = null

    /**
     * A null model is ignored, and the views keep the previous bind. resCardData must be assigned
     * before the sections are bound, because createBottomItem reads its nudge data during this
     * call.
     */
    override fun setData(data: ZV2ResCardData12?) {
        data?: return
        resCardData = data
        contentDescription = data.contentDescription?.accessibilityText
        ViewUtils2.bindTextWithDefaults(title, data.titleData)
        ViewUtils2.bindTextWithDefaults(subtitle, data.subtitleData)

        data.ratingContainerData?.ratingData?.let { ratingData ->
            ratingSnippet.visibility = View.VISIBLE
            // Forces tag-style ratings to the small size and clears their title highlight. Both
            // changes are made on the rating data object itself before it is handed to the rating
            // snippet.
            val tagRatingData = (ratingData.ratingData as? V2TagRatingData)?.apply {
                size = RATING_DIMEN_TYPES.SMALL
            }
            if (ratingData.ratingData is V2TagRatingData) {
                tagRatingData?.titleData?.setHighlight(null)
            }
            ratingSnippet.setRatingSnippetItem(ratingData)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        val rightButtonData = (data.ratingContainerData?.rightButton)
        ZButton.bindButton(rightButton, rightButtonData)
        // The button is bound even when its data is null; it accepts clicks only when an action
        // exists.
        rightButton.isClickable = rightButtonData?.clickAction != null


        val subtitleButtonData = data.subtitleButtonData

        subtitleButton.apply {
            ZButton.bindButton(this, subtitleButtonData)
            // Typeface and size follow the button data's font. With no font, the size index falls
            // back to 2, which is then mapped through ZTextView.textSizeResFor to a dimension and
            // applied in pixels.
            typeface = ViewUtils2.getFontTypeface((subtitleButtonData?.font), context)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, AtomicLibUtils.getDimensionSize(
                    ZTextView.textSizeResFor(subtitleButtonData?.font?.let { ViewUtils2.buildTextSize(it) } ?: 2)).toFloat()
            )
            compoundDrawablePadding =
                AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
        }



        // The top row's sizing depends on whether the image data has an animation URL. Without
        // one, the static image is stretched with FIT_XY and sized from the image's width, height
        // and aspect ratio. With one, the Lottie is rewound and given a fresh listener, then sized
        // from the animation's dimensions. Both cases are bounded by iconSize.
        data.topContainerData?.also { imageTextType1Data ->
            topContainer.apply {

                setData(imageTextType1Data)

                val (width, height) =
                    if (imageTextType1Data.imageData?.animation?.url.isNullOrEmpty()) {
                        topContainer.lottieImageView.imageView.scaleType = (ImageView.ScaleType.FIT_XY)
                        topContainer.lottieImageView.imageView.adjustViewBounds = true
                        TagViewHelper.computeSize(
                            maxWidth = iconSize,
                            maxHeight = iconSize,
                            intHeight = imageTextType1Data.imageData?.height,
                            intWidth = imageTextType1Data.imageData?.width,
                            aspectRatio = imageTextType1Data.imageData?.aspectRatio,
                        )
                    } else {
                        topContainer.lottieImageView.lottieAnimationView.progress = 0f
                        topContainer.lottieImageView.lottieAnimationView.removeAllAnimatorListeners()
                        topContainer.lottieImageView.lottieAnimationView.addAnimatorListener(
                            AnimationDataListener(
                                imageTextType1Data.imageData?.animation,
                            ),
                        )
                        TagViewHelper.computeSize(
                            maxWidth = iconSize,
                            maxHeight = iconSize,
                            intHeight =
                                imageTextType1Data.imageData?.animation?.height?.toInt(),
                            intWidth =
                                imageTextType1Data.imageData?.animation?.width?.toInt(),
                            aspectRatio = imageTextType1Data.imageData?.animation?.aspectRatio,
                        )
                    }

                (lottieImageView.layoutParams as LinearLayout.LayoutParams).run {
                    marginEnd = 0
                    lottieImageView.layoutParams = this
                }
                applyImageLayout(
                    width = width,
                    height = height,
                    startMargin = null,
                    endMargin = R.dimen.sushi_spacing_nano,
                    isLottie = !imageTextType1Data.imageData?.animation?.url.isNullOrEmpty()
                )
            }
        } ?: run {
            // Only the top container is hidden here; its earlier content stays in place until the
            // next bind with data.
            topContainer.visibility = View.GONE
        }

        bottomContainer.apply {
            // Views from the previous bind are removed first, because this block always adds fresh
            // rows and would otherwise accumulate them.
            removeAllViews()
            val list = data.bottomContainerItems

            // The item list takes precedence over the single bottomContainerData, which is used
            // only when the list is null. An empty list leaves the container visible with no
            // children.
            list?.also { list ->
                visibility = View.VISIBLE
                list.forEachIndexed { index, model ->
                    val container = createBottomItem(model)
                    container?.let { textView ->
                        interaction?.onZV2ResType12Impression(textView, model.toolTipDataContainer)

                        textView.run {
                            if (layoutParams != null) {
                                // Every row but the list's last index gets a macro end margin, and
                                // the last gets femto. With three items, indices 0 and 1 get macro
                                // and 2 gets femto. Spacing follows list indices, so if the last
                                // tag has a blank title, the preceding visible row still keeps the
                                // macro gap.
                                ViewUtils2.setMarginsDefaults(this, end = if (index < list.size-1) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto)
                            }
                        }
                        addView(textView)
                    }
                }
            } ?: run {
                // The outer fallback below runs only when both the list and the single item are
                // null, because this also returns null only when bottomContainerData is null.
                data.bottomContainerData?.also { model ->
                    visibility = View.VISIBLE
                    val container = createBottomItem(model)
                    container?.let { textView ->
                        interaction?.onZV2ResType12Impression(textView, model.toolTipDataContainer)
                        addView(textView)
                    } ?: run {
                        // A single item with a blank title yields no row, so the container is
                        // hidden instead of showing empty.
                        visibility = View.GONE
                    }
                }
            } ?: run {
                visibility = View.GONE
            }
        }

        // The whole strip is shown only for a non-empty title text. A null, missing or empty title
        // hides it.
        data.additionalInfoData?.titleData?.text?.takeIf { it.isNotEmpty() }?.also {
            additionalInfoContainer.apply {
                visibility = View.VISIBLE

                infoText.apply {
                    // Centred text is assembled by hand. It is parsed as markdown when
                    // interactionType is 1 and prefixed by the start icon through createIconText
                    // when one is set. Every other alignment goes through the standard
                    // bindTextWithDefaults path.
                    val gravity = ViewUtils2.getGravityFromAlignment(data.additionalInfoData?.zTextData?.alignment)
                    setGravity(gravity)
                    if (ViewUtils2.getGravityFromAlignment(data.additionalInfoData?.zTextData?.alignment) == Gravity.CENTER){
                        val text = if (data.let { it.additionalInfoData?.zTextData?.interactionType == 1 }) {
                            val tempText = data.additionalInfoData?.zTextData?.text.toString()
                            val markdownTempText =
                                ViewUtils2.parseMarkdownTextDefaults(
                                    infoText.context,
                                    tempText,
                                )
                            markdownTempText
                        } else {
                            data.additionalInfoData?.zTextData?.text ?: ""
                        }
                        val prefix = data.additionalInfoData?.zTextData?.let { zTextData ->
                            zTextData.iconStart.text?.let { iconPrefix ->
                                val size = zTextData.getBaseSize(context)
                                ViewUtils2.createIconText(
                                    context, true,
                                    iconPrefix,text ?: "",
                                    ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat(),
                                    size,
                                    data.additionalInfoData?.zTextData?.resolveStartWidth(context), floatArrayOf(ViewUtils2.getDimenPixels(R.dimen.sushi_textsize_200, context).toFloat()))
                            }
                        }
                        setText(prefix ?: text)
                    } else {
                        ViewUtils2.bindTextWithDefaults(this, data.additionalInfoData?.zTextData)
                    }
                    compoundDrawablePadding = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro)
                }

                data.additionalInfoData?.suffixIconData?.also { iconData ->
                    rightIcon.apply {
                        ViewUtils2.bindIconTextData(this, data.additionalInfoData?.zSuffixIconData)
                        // The right icon uses iconSize unless the data supplies a size in dp,
                        // which is converted to pixels. Either way it is square.
                        var rightIconSize = iconSize
                        iconData.size?.let { rightIconSize = ViewUtils2.dpIntToPixels(it)}
                        ViewUtils2.setViewSize(this, rightIconSize, rightIconSize)
                    }
                } ?: run {
                    rightIcon.visibility = View.GONE
                }


                // A prefix animation with a URL replaces the image and is sized within iconSize.
                // The fallback block below runs both when prefixImageData is null and when it has
                // no usable animation URL, because the inner chain then yields null. In that case
                // the static prefix image is shown or hidden by setImageOrHide and sized square
                // against size_44.
                data.additionalInfoData?.prefixImageData?.let { imageData ->
                    imageData.animation?.takeIf { !it.url.isNullOrEmpty() }?.also {
                        infoPrefixImage.visibility = View.GONE
                        loadAnimation(infoPrefixLottie, it, true)
                    }
                } ?: run {
                    infoPrefixLottie.visibility = View.GONE
                    ViewUtils2.setImageOrHide(
                        infoPrefixImage,
                        data.additionalInfoData?.zPrefixImageData,
                        null,
                    )
                    ViewUtils2.sizeRoundedImage(
                        infoPrefixImage,
                        data.additionalInfoData?.prefixImageData,
                        1f,
                        R.dimen.size_44,
                    )
                }

                // The border corner radius converts from dp to pixels. It defaults to 0 and is
                // shared by the solid and gradient backgrounds below.
                val cornerRadius =
                    data.additionalInfoData?.border?.cornerRadius?.let {
                        ViewUtils2.dpToPixels(
                            it,
                        ).toFloat()
                    } ?: 0f
                // Background priority: a solid bgColor wins, then a gradient with at least one
                // colour, and otherwise the background is removed. Unresolvable colours and stroke
                // colours fall back to white.
                data.additionalInfoData?.bgColor?.also { bgColor ->
                    val backgroundColor = ViewUtils2.resolveColorData(context, data.additionalInfoData?.bgColor)?.toInt()
                        ?: ThemeUtils.getThemeColor(context, R.color.sushi_white)
                    val strokeColor = ViewUtils2.resolveColorData(context, data.additionalInfoData?.border?.colors?.firstOrNull())?.toInt()
                        ?: ThemeUtils.getThemeColor(context, R.color.sushi_white)
                    val cornerRadii = FloatArray(8) { cornerRadius }
                    val strokeWidth = data.additionalInfoData?.border?.strokeWidth?.toInt() ?: 0

                    ViewUtils2.setCornerRadiiBackground(this, backgroundColor, cornerRadii, strokeColor, strokeWidth, null, null)

                } ?: run {
                    // The gradient direction comes from the gradient data and defaults to
                    // left-to-right when none resolves.
                    data.additionalInfoData?.gradientColorData?.colors?.takeIf { it.isNotEmpty() }?.also {
                        UiLibUtils.setGradientBackgroundWithStroke(
                            this,
                            data.additionalInfoData?.gradientColorData!!,
                            FloatArray(8) { cornerRadius },
                            ViewUtils2.findOrientation(data.additionalInfoData?.gradientColorData)
                                ?: GradientDrawable.Orientation.LEFT_RIGHT,
                            ViewUtils2.resolveColorData(context, data.additionalInfoData?.border?.colors?.firstOrNull())?.toInt()
                                ?: ThemeUtils.getThemeColor(context, R.color.sushi_white),
                            data.additionalInfoData?.border?.strokeWidth?.toInt() ?: 0,
                        )
                    } ?: run {
                        background = null
                    }
                }



            }
        } ?: run {
            additionalInfoContainer.visibility = View.GONE
        }

        // The "image" type loads the content's URL through Glide into a ZV2ResCardImageTarget
        // built with this card. The "lottie" type plays the animation at its layout size. Any
        // other mediaType changes neither view's visibility.
        data.bgMedia.also { media ->
            if (media != null) {
                if (data.bgMedia?.mediaType == "image") {
                    bgLottie.visibility = View.GONE
                    val requestManager = com.bumptech.glide.Glide.with(context)
                    val request = requestManager.load((data.bgMedia?.content as? ImageData2)?.url)
                    request.into(ZV2ResCardImageTarget(this))
                } else if (data.bgMedia?.mediaType == "lottie") {
                    bgImage.visibility = View.GONE
                    loadAnimation(
                        bgLottie, (data.bgMedia?.content as? AnimationData), false )
                }
            } else {
                bgLottie.visibility = View.GONE
                bgImage.visibility = View.GONE
            }
        }

        infoContainer.run {
            data.infoContainerData?.let { containerData ->
                visibility = View.VISIBLE
                ViewUtils2.bindTextWithDefaults(
                    infoTitle,
                    TextData3.fromTextModel(
                        23,
                        containerData.titleData,
                        fontColor = R.color.sushi_grey_900,
                    )
                )


                // Both triangles are shifted down by the micro spacing, so they overlap the info
                // box edge rather than sit above it.
                triangleBelow.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)

                val dimenspacemicro = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
                // The extra offset is the border width times √2. A border of 1 dp at 2× density,
                // for example, is 2 px, giving about 2.83 px. Without a border width, the
                // point_five dimension is used.
                val triangleBelowHeight = containerData.border?.strokeWidth?.let { ViewUtils2.dpToPxExact(it) } ?: context.resources.getDimension(R.dimen.dimen_point_five)
                val tantheta = sqrt(2f)

                // The upper triangle is pushed down by the border thickness so the lower one shows as its outline
                triangleAbove.translationY = ((dimenspacemicro) + triangleBelowHeight*tantheta)


                triangleAbove.visibility = View.VISIBLE

                // The fill-coloured triangle goes on top and the border-coloured one below it.
                // Because the upper triangle is shifted further down, only the lower one's edge
                // remains visible around it, like the box's border.
                triangleAbove.setColor(
                    ViewUtils2.resolveColorData(
                        context,
                        containerData.bgColor,
                    )?.toInt() ?: ThemeUtils.getThemeColor(context, R.color.sushi_white),
                )

                triangleBelow.visibility = View.VISIBLE
                triangleBelow.setColor(
                    ViewUtils2.resolveColorData(
                        context,
                        containerData.border?.colors?.let { CollectionUtils.safeGet(0, it) },
                    )?.toInt() ?: ThemeUtils.getThemeColor(context, R.color.sushi_grey_100),
                )

                // The box uses the same fill and border colours as the triangles, with white and
                // grey 100 as fallbacks. The corner radius and stroke width both default to
                // point_five when absent.
                ViewUtils2.setSolidBackgroundWithDefaults(
                    infoContainer,
                    ViewUtils2.resolveColorData(
                        context,
                        containerData.bgColor,
                    )?.toInt() ?: ThemeUtils.getThemeColor(context, R.color.sushi_white),
                    containerData.cornerRadius?.let { ViewUtils2.dpToPxExact(it) } ?: context.resources.getDimension(R.dimen.dimen_point_five),
                    ViewUtils2.resolveColorData(
                        context,
                        containerData.border?.colors?.let { CollectionUtils.safeGet(0, it) },
                    )?.toInt() ?: ThemeUtils.getThemeColor(context, R.color.sushi_grey_100),
                    containerData.border?.strokeWidth?.let { ViewUtils2.dpToPixels(it).toInt() }
                        ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five),
                    null,
                )
            } ?: run {
                // Without info data, the box and both triangles are hidden and the background is
                // dropped, so no pointer is left floating over the card.
                background = null
                visibility = View.GONE
                triangleAbove.visibility = View.GONE
                triangleBelow.visibility = View.GONE
            }
        }
        data.layoutConfigData.also {
            // Padding and outer margins come from layoutConfigData and are applied to the card
            // root on every bind.
            ViewUtils2.setPaddingFromConfig(this, it)
            ViewUtils2.setLayoutMargins(this, it)
        }
    }

    /**
     * Callbacks a host implements to act on card taps, tag impressions and nudges. Each click
     * callback receives the tapped section's action data, and impression callbacks also receive
     * the row's tooltip data.
     */
    interface ZV2ResCardActionListener {
        fun onZV2ResType12BottomContainerClicked(data: ActionItemData)
        fun onZV2ResType12TopContainerClicked(data: ActionItemData)
        fun onZV2ResType12RightButtonClicked(data: ActionItemData, view: View)
        fun onZV2ResType12SubtitleClicked(data: ActionItemData)
        fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData)
        fun onZV2ResType12Impression(view: View, data: ZTooltipDataContainer?)
        fun onNudgeVisible(view: View, data: NudgeInfoData)
    }
    companion object {
        const val ZERO_VALUE = 0
    }
}
