/*
 * Renders one grid card: a 1.5-ratio image with overlaid tags, gradients and bottom text, and
 * below it the title, subtitles, ratings, multi-tags and toggle actions. The init block inflates
 * the layout, caches every child view, sets fixed paddings and backgrounds, and attaches a
 * debounced top-right toggle click and animator listeners that write animationState into whatever
 * data is bound at that moment. setData stores the data in snippetData first, then binds each
 * region in turn, and ends with applyStyle, updateNotifyMe and setSubtitle1Image, which read
 * snippetData rather than a parameter. Toggle taps go through ToggleButtonHelper to interaction
 * cast to SnippetInteraction, updateToggleState applies toggle changes made from elsewhere, and
 * ToggleStateHolder exposes the bound data's animationState as a selected index.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.LibViewUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView

/**
 * interaction is a public var, so it can be set after construction. Toggle code casts it to
 * SnippetInteraction, and a listener that does not implement that interface reaches the helpers as
 * null.
 */
class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType1V2ClickListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType1> {



    /**
     * Holds the last non-null data passed to setData, because a null argument returns early and
     * leaves it unchanged. The click and animator listeners read this field when they fire, not
     * the value it had when they were attached.
     */
    var snippetData: V2ImageTextSnippetDataType1? = null


    /**
     * One builder reused across binds. setData clears it before buildVerticalSubtitleText appends
     * to it, so text from a previous item never carries over.
     */
    private val verticalSubtitleText = SpannableStringBuilder()

    private var bottomLeftTag: ZTag
    private var bottomRightTag: ZTag
    private var  bottomLeftImage: ZRoundedImageView
    private var imageContainer: ZRoundedImageView
    private var imageDummyContainer: FrameLayout
    private var imageTagText: ZTextView
    private var  multiTagView: ZMultiTagView
    private var  ratingSnippet: RatingSnippetItem
    private var rightAction: ZButton
    private var subtitle1: ZTextView
    private var tagLayout: LinearLayout
    private var tagTriangleView: View
    private var title: ZTextView
    private var topLeftImage: ZRoundedImageView
    private var topLeftTag: ZTag
    private var verticalSubtitles: ZTextView
    private var verticalSubtitleView: VerticalSubtitleView
    private var verticalSubtitlesLayout: LinearLayout
    private var bottomContainer1: ImageBottomContainerView
    private var bottomContainer2: ImageBottomContainerView
    private var bottomRatingSnippet: RatingSnippetItem
    private var bottomGradientView: View
    private var tag1View: ZImageTagView
    private var tag1Container: FrameLayout
    private var truncatedSubtitle: ZTruncatedTextView
    private var rightLottie: ZLottieAnimationView
    var rightLottieText: ZTextView
    private var rightLottieContainer: LinearLayout
    private var imageBottomText: StaticTextView
    private var imageBottomSubtext: StaticTextView
    private var imageBottomTextSuffixImage: ZRoundedImageView
    private var imageBottomSubtextSuffixImage: ZRoundedImageView
    private var imageBottomTextContainer: View
    /**
     * Looked up with a nullable type, so every use below goes through ?. and a layout without
     * top_right_lottie just skips the top-right toggle.
     */
    private var topRightLottie: ZLottieAnimationView?
    private var imageSubtitle1: ZRoundedImageView
    /**
     * inflate must run before the findViewById calls, or every lookup below finds nothing.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_1, this)
        bottomLeftTag = findViewById<ZTag>(R.id.bottomLeftTag)
        bottomRightTag = findViewById<ZTag>(R.id.bottomRightTag)
        bottomLeftImage = findViewById<ZRoundedImageView>(R.id.bottom_left_image)
        imageContainer = findViewById<ZRoundedImageView>(R.id.imageContainer)
        imageDummyContainer = findViewById<FrameLayout>(R.id.imageDummyContainer)
        imageTagText = findViewById<ZTextView>(R.id.image_tag_text)
        multiTagView = findViewById<ZMultiTagView>(R.id.multitag_view)
        ratingSnippet = findViewById<RatingSnippetItem>(R.id.ratingSnippet)
        rightAction = findViewById<ZButton>(R.id.rightAction)
        subtitle1 = findViewById<ZTextView>(R.id.subtitle1)
        tagLayout = findViewById<LinearLayout>(R.id.tag_layout)
        tagTriangleView = findViewById<View>(R.id.tag_triangle_view)
        title = findViewById<ZTextView>(R.id.title)
        topLeftImage = findViewById<ZRoundedImageView>(R.id.topLeftImage)
        topLeftTag = findViewById<ZTag>(R.id.topLeftTag)
        verticalSubtitles = findViewById<ZTextView>(R.id.verticalSubtitiles)
        verticalSubtitleView = findViewById<VerticalSubtitleView>(R.id.verticalSubtitleView)
        verticalSubtitlesLayout = findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
        bottomContainer1 = findViewById<ImageBottomContainerView>(R.id.bottomContainer1)
        bottomContainer2 = findViewById<ImageBottomContainerView>(R.id.bottomContainer2)
        bottomRatingSnippet = findViewById<RatingSnippetItem>(R.id.bottomRatingSnippet)
        bottomGradientView = findViewById<View>(R.id.bottom_gradient_view)
        tag1View = findViewById<ZImageTagView>(R.id.tag1View)
        tag1Container = findViewById<FrameLayout>(R.id.tag1container)
        truncatedSubtitle = findViewById<ZTruncatedTextView>(R.id.truncatedSubtitle)
        rightLottie = findViewById<ZLottieAnimationView>(R.id.right_lottie)
        rightLottieText = findViewById<ZTextView>(R.id.right_lottie_text)
        rightLottieContainer = findViewById<LinearLayout>(R.id.right_lottie_container)
        imageBottomText = findViewById<StaticTextView>(R.id.image_bottom_text)
        imageBottomSubtext = findViewById<StaticTextView>(R.id.image_bottom_subtext)
        imageBottomTextSuffixImage = findViewById<ZRoundedImageView>(R.id.image_bottom_text_suffix_image)
        imageBottomSubtextSuffixImage = findViewById<ZRoundedImageView>(R.id.image_bottom_subtext_suffix_image)
        imageBottomTextContainer = findViewById<View>(R.id.image_bottom_text_container)
        topRightLottie = findViewById<ZLottieAnimationView?>(R.id.top_right_lottie)
        imageSubtitle1 = findViewById<ZRoundedImageView>(R.id.image_subtitle1)


        // Does nothing unless data with a topRightToggle is bound. When it is, the view gives
        // haptic feedback and passes the toggle and its sourceId to ToggleButtonHelper. The
        // debounce keeps rapid double taps from sending two toggles.
        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                val snippetData = this@V2ImageTextSnippetView.snippetData?:return
                val data = snippetData.topRightToggle ?: return
                this@V2ImageTextSnippetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                ToggleButtonHelper.handleToggleClick(data, this@V2ImageTextSnippetView.interaction as? SnippetInteraction, data.sourceId)
            }
        })
        // These callbacks write into snippetData as it is when the animation event arrives. If the
        // view is rebound while an animation is running, the new item's animationState gets the
        // update.
        topRightLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@V2ImageTextSnippetView.snippetData?.animationState = 3 // Animation starting state
            }

            override fun onAnimationEnd(animation: Animator) {
                this@V2ImageTextSnippetView.snippetData?.animationState = 2 // Animation end state
            }

            // A cancelled animation resets the state to 0 instead of leaving it at the start value
            // 3.
            override fun onAnimationCancel(animation: Animator) {
                this@V2ImageTextSnippetView.snippetData?.animationState = 0
            }

            // Repeats are ignored, so a looping animation keeps state 3 until it ends or is
            // cancelled.
            override fun onAnimationRepeat(animation: Animator) {
            }
        })


        // The view's own default size is wrap_content in both directions, and a parent that adds
        // the view may replace it.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // This ratio matches the 1.5f given to ViewUtils2.loadImage in setData, so the loaded
        // image fills the box without reshaping it.
        imageContainer.setAspectRatio(1.5f)


        // The animator reacts to view state changes such as being pressed. With clipChildren off,
        // scaled or shifted children, like the tag layout moved left below, are not cut off at
        // their own bounds.
        this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false

        val radius = ViewUtils2.dimenToPx(R.dimen.v2_type1_corner_radius, context).toFloat()
        val tagBackground = ContextCompat.getColor(context, R.color.tag_background_transparency)
        // The image tag text gets a fill and a stroke in the same translucent color. In the radius
        // array the first and last x/y pairs are zero and the middle two pairs use the card
        // radius, so two corners stay square and two are rounded.
        ViewUtils2.setRoundedRectBackground(
            imageTagText,
            tagBackground,
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
            ContextCompat.getColor(
                context,
                R.color.tag_background_transparency
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_femto,
                context
            ),
            null,
            null
        )
        // A negative translationX moves the tag layout left by sushi_spacing_mini at draw time
        // only. Constraints and the layout of other views stay as they are.
        with(tagLayout) {
            translationX =
                -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
        }
        // Spacing between subtitle1's text and the prefix icon that setData adds when the subtitle
        // has an icon size.
        subtitle1.compoundDrawablePadding =
            ViewUtils2.dimenToPx(R.dimen.size_3, context)
        // The top-left tag gets mini horizontal and nano vertical padding once at construction,
        // and setData does not set this padding again.
        topLeftTag.setPadding(
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_mini,
                topLeftTag.context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_nano,
                topLeftTag.context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_mini,
                topLeftTag.context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_nano,
                topLeftTag.context
            )
        )
        // The two bottom tags share an uneven padding: nano at start and bottom, pico at top and
        // end.
        bottomRightTag.setPadding(
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_nano,
                context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_pico,
                context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_pico,
                context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_nano,
                context
            )
        )
        bottomLeftTag.setPadding(
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_nano,
                context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_pico,
                context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_pico,
                context
            ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_nano,
                context
            )
        )

        // The notify-me lottie writes the same animationState field as the top-right lottie, so
        // whichever animation fired last decides the stored state.
        rightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@V2ImageTextSnippetView.snippetData?.animationState = 3 // Animation starting state
            }

            override fun onAnimationEnd(animation: Animator) {
                this@V2ImageTextSnippetView.snippetData?.animationState = 2 // Animation end state
            }

            override fun onAnimationCancel(animation: Animator) {
                this@V2ImageTextSnippetView.snippetData?.animationState = 0
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Together with clipChildren, this lets children draw into the padding that applyStyle may
        // add around the card.
        clipToPadding = false
    }



    /**
     * leadingOffset is in dp and is turned into pixels here. A missing value falls back to
     * defaultValue 0, which resets any margin left from an earlier bind. For example, a
     * leadingOffset of 8 becomes dpToPx(8) as the start margin.
     */
    private fun setImageLeadingOffset(data: V2ImageTextSnippetDataType1) {
        val startMargin = data.bottomLeftImage?.leadingOffset ?: defaultValue
        ViewUtils2.setMargins(bottomLeftImage, start = ViewUtils2.dpToPx(startMargin))
    }
    /**
     * The icon is sized to dimen_14 square first and the image data is loaded after that. The
     * prefix image is read from subtitleData even when it is null.
     */
    private fun setSubtitle1Image(data: V2ImageTextSnippetDataType1) {
        val url = data.subtitleData?.prefixImage
            imageSubtitle1.let { imageView ->
                LibViewUtils.setImageWithSize(
                    imageView = imageSubtitle1,
                    imageData = url,
                    widthRes =  R.dimen.dimen_14,
                    heightRes =  R.dimen.dimen_14
                )
                ViewUtils2.setImageData(
                    view = imageView,
                    imageData = data.subtitleData?.prefixImage,
                    loadingListener = null
                )
            }

    }

    /**
     * Each block sets visibility from a chain. A non-empty ratingSnippets list makes the view
     * visible, binds it inside also, then maps to VISIBLE. A null or empty list falls through to
     * GONE. bottomRatingSnippet only needs to be non-null, with no check for empty content.
     */
    private fun setUpRatingView(data: V2ImageTextSnippetDataType1?){
        ratingSnippet.run {
            visibility =
                data?.ratingSnippets
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        visibility = View.VISIBLE
                        bindRatingSnippetItems(null, it)
                    } ?.let { View.VISIBLE } ?: View.GONE
        }
        bottomRatingSnippet.run {
            visibility =
                data?.bottomRatingSnippet
                    ?.also {
                        visibility = View.VISIBLE
                        setRatingSnippetItem(ratingSnippetItemData = it)
                    } ?.let { View.VISIBLE } ?: View.GONE
        }

    }

    /**
     * Works only from snippetData, so it can be called again after the bound data changes. Because
     * setData calls it last, it has the final say over the card background and the image corner
     * radius.
     */
    fun applyStyle() {
        val padding =   if(snippetData?.shouldAddPadding==true){
    R.dimen.sushi_spacing_base
        }else{
    R.dimen.dimen_0
        }
        ViewUtils2.setPaddingDimens(this, padding, padding, padding, padding)

        // Handle background color
        if (this.snippetData?.shouldUseDecoration == false) {
            // Only an explicit false takes this branch, and a null flag goes to the else branch
            // and removes the background. The radius comes from bgCornerRadius in dp, or 0, and
            // the color falls back to transparent. Either branch replaces the plain background
            // color that setData set just before.
            val radius = this.snippetData?.bgCornerRadius?.let { ViewUtils2.dpToPx(it) } ?: defaultValue
            ViewUtils2.setRoundedBackground(radius, ViewUtils2.resolveColor(
                context, this.snippetData?.bgColor)
                ?: context.getResources().getColor(R.color.color_transparent), this)
        } else {
            this.setBackground(null)
        }
        // The image radius is imageCornerRadius in dp, or else v2_type1_corner_radius. It
        // overwrites the span-based radius that setData sets earlier in the same bind.
        val cornerRadius = this.snippetData?.imageCornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: getContext().getResources()
            .getDimension(R.dimen.v2_type1_corner_radius)
        imageContainer.setCornerRadius(cornerRadius)

        // The image is raised by sushi_spacing_pico unless disableElevation is true, and a null
        // flag keeps the raised look.
        if (snippetData?.disableElevation == true) {
            imageContainer.translationZ = 0f
        } else {
            imageContainer.translationZ =
                getContext().getResources().getDimension(R.dimen.sushi_spacing_pico)
        }

        // The frame behind the image gets a white fill with a half-point stroke at the same corner
        // radius as the image. The stroke uses strokeColor when it resolves, and sushi_grey_200
        // otherwise.
        ViewUtils2.setRoundedStrokeBackground(
            imageDummyContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius,
            ViewUtils2.resolveColor(context, snippetData?.strokeColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            getContext().getResources().getDimension(R.dimen.dimen_point_five).toInt(),
            null
        )
    }


    /**
     * Only a primaryToggle of type "notify_me" shows the lottie and its label, and every other
     * type hides all three views. The animation is loaded from the toggle's URL and then bound to
     * the current data's state. The label shows the selected title in green or the unselected
     * title in red.
     */
    fun updateNotifyMe() {
        val type = snippetData?.primaryToggle?.type

        if (type == "notify_me") {
            rightLottieContainer.visibility = View.VISIBLE
            rightLottie.visibility = View.VISIBLE
            rightLottieText.visibility = View.VISIBLE
            rightLottie.setAnimationFromUrl(snippetData?.primaryToggle?.animationData?.url)
            ToggleButtonHelper.bindLottieAnimation(rightLottie, snippetData)

            if (snippetData?.primaryToggle?.isSelected == true) {
                ViewUtils2.setTextData(
                    rightLottieText, ZTextData.create(
                        type = 42,
                        textData = snippetData?.primaryToggle?.selectedState?.title,
                        colorResId = R.color.sushi_green_500
                    )
                )
            } else {
                ViewUtils2.setTextData(
                    rightLottieText, ZTextData.create(
                        type = 42,
                        textData = snippetData?.primaryToggle?.unselectedState?.title,
                        textColorAttr = R.attr.themeColor500,
                        colorResId = R.color.sushi_red_500
                    )
                )
            }
        } else {
            rightLottieContainer.visibility = View.GONE
            rightLottie.visibility = View.GONE
            rightLottieText.visibility = View.GONE
        }
        // Handle click listeners
        if (snippetData?.primaryToggle?.isSelected == true) {
            rightLottieContainer.setOnClickListener(null)
        } else {
            rightLottieContainer.setOnClickListener(ToggleButtonClickListener(this))
        }
    }



    /**
     * The rightAction parameter hides the field of the same name, so any button passed in is bound
     * with this view's interaction.
     */
    fun setupRightAction(rightAction : ZButton,data: ToggleButtonData?){
        ToggleButtonHelper.bindToggleButton(rightAction, data, interaction = this.interaction as? SnippetInteraction)

    }

    /**
     * The subtitle is shown only when both text and maxLines are present, and a missing value of
     * either hides it. dxPadding is 20% of the screen width plus four sushi_spacing_base. With a
     * 1080 px screen and a 16 px spacing, that is 216 + 64 = 280 px.
     */
    fun updateTruncatedSubtitle() {
        val truncatedSubtitleData = this.snippetData?.truncatedSubtitle
            truncatedSubtitleData?.text
                ?.let {
                    truncatedSubtitle.visibility = VISIBLE
                    truncatedSubtitleData.maxLines?.let { maxLines ->
                        truncatedSubtitle.truncateByWidth(
                            text = it,
                            maxLines = maxLines.toInt(),
                            dxPadding = (ViewUtils2.getScreenWidth(context) * 0.2 + context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4).toFloat()
                        )
                    } ?: run {
                        truncatedSubtitle.visibility = GONE
                    }
                } ?: run {
                    truncatedSubtitle.visibility = GONE
                }

    }


    fun updateBottomLeftImage() {
        val imageData =snippetData?.bottomLeftImage
        // The bottom-left image is shown only when it has a non-empty URL and no multi-tag data is
        // bound, so the image and the multi-tag row never appear together.
        val isImageDataValid = !imageData?.url.isNullOrEmpty() && snippetData?.multiTagData == null

        if (isImageDataValid) {
            // The image height is based on dimen_13, with 2.5 as the fallback width-to-height
            // ratio when the data gives none.
            LibViewUtils.applyImageAspectRatio(bottomLeftImage, snippetData?.bottomLeftImage, 2.5f, R.dimen.dimen_13)
            ViewUtils2.setResolvedImageData(bottomLeftImage, ResolvedImageData.create(snippetData?.bottomLeftImage), 2.5f)
        } else {
            bottomLeftImage.visibility = GONE
        }
    }

    /**
     * Same rule as the bottom-left image, except that multi-tag data does not hide it.
     */
    fun updateTopLeftImage() {
        val imageData =snippetData?.topLeftImage
        val isImageDataValid = !imageData?.url.isNullOrEmpty()
        if (isImageDataValid) {
            LibViewUtils.applyImageAspectRatio(topLeftImage, snippetData?.topLeftImage, 2.5f, R.dimen.dimen_13)
            ViewUtils2.setResolvedImageData(topLeftImage, ResolvedImageData.create(snippetData?.topLeftImage), 2.5f)
        } else {
            topLeftImage.visibility = GONE
        }
    }



    /**
     * A null argument returns before anything is touched, so the views keep showing the previous
     * item. Assigning snippetData first is needed because many helpers called below read the field
     * rather than data.
     */
    override fun setData(data: V2ImageTextSnippetDataType1?) {
        snippetData = data ?:return
        verticalSubtitleText.clear()


        // The image box keeps the 1.5 ratio set in init.
        ViewUtils2.loadImage(imageContainer, data.imageData, 1.5f)
        // The gradient is hidden up front so a recycled view does not keep a gradient from its
        // last item until layout runs.
        bottomGradientView.visibility = GONE
        val gradientData = data.bottomGradient
        if (gradientData != null) {
            // First check if view is already laid out

            if (imageContainer.isLaidOut && !imageContainer.isLayoutRequested) {
                // The gradient covers the bottom 30% of the image. A 300 px tall image gives a 90
                // px gradient, drawn from bottom to top.
                val heightForGradient = (imageContainer.height * 0.3f).toInt()
                LibViewUtils.setViewHeight(heightForGradient, bottomGradientView)

                bottomGradientView.visibility = View.VISIBLE
                bottomGradientView.background = gradientData.createBackgroundDrawable(
                    context,
                    GradientDrawable.Orientation.BOTTOM_TOP
                )
            } else {
                // If not laid out, wait for layout to complete
                imageContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // A new listener is added on every bind that happens before layout, and each
                    // one removes itself after its first callback. Listeners fire in the order
                    // they were added, so when several are pending the last bind's gradient is
                    // applied last.
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Remove listener to avoid multiple callbacks
                        v.removeOnLayoutChangeListener(this)

                        // Now we can safely access height
                        val imageHeightPx = (imageContainer.height * 0.3f).toInt()
                        LibViewUtils.setViewHeight(imageHeightPx, bottomGradientView)

                        bottomGradientView.visibility = View.VISIBLE
                        bottomGradientView.background =
                            gradientData.createBackgroundDrawable(
                                context,
                                GradientDrawable.Orientation.BOTTOM_TOP
                            )

                    }
                })
            }
        } else {
            // With no gradient data, the old drawable is dropped as well as hidden.
            bottomGradientView.background = null
            bottomGradientView.visibility = View.GONE
        }


        // The title is bound with text type 24, and its gravity and padding are set just below.
        ViewUtils2.setTextData(
            title, ZTextData.create(type = 24, textData = data.titleData)
        )

        // Update the text alignment
        title.apply {
            // Update gravity if alignment is provided, otherwise set default (start)
            data.titleData?.alignment?.let { alignment ->
                gravity = ViewUtils2.alignmentToGravity(alignment)
                (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Set padding with dimension values
                    val space = ViewUtils2.dimenToPx(
                        R.dimen.sushi_spacing_femto,
                        context
                    )
                    // The layout params are only checked here, not changed. An aligned title gets
                    // femto padding on all four sides.
                    setPadding(
                        space,
                        space,
                        space,
                        space
                    )
                }
            } ?: run {
                // Default to start alignment if none is specified
                gravity = Gravity.START
                // A title with no alignment gets only end padding of dimen_12, which replaces any
                // padding left from an aligned item.
                val params = layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    setPadding(0, 0, ViewUtils2.dimenToPx(R.dimen.dimen_12, context), 0)
                }
            }
        }

        val subtitle1Data = data.subtitleData
        // The same ZTextData object is kept so the prefix icon can take the exact text color
        // below.
        val subtitleTextData = ZTextData.create(type = 21, textData = subtitle1Data)
        ViewUtils2.setTextData(
            subtitle1,
            subtitleTextData
        )
        // The prefix icon is drawn only when its size is given, and that size in dp is turned into
        // pixels.
        subtitle1Data?.prefixIcon?.size?.let {
            subtitle1.setPrefixIcon(subtitle1, data.subtitleData?.prefixIcon?.code, ViewUtils2.dpToPx(it.toInt()))

            subtitle1.setCompoundDrawableColor(
                subtitleTextData.getTextColor(subtitle1.context)
            )
        }

        // Gravity is set even when alignment is null, so the value ViewUtils2 maps null to
        // replaces an earlier item's alignment.
        subtitle1.gravity = ViewUtils2.alignmentToGravity(data.subtitleData?.alignment)

        // Both helpers read snippetData, which was already assigned at the top of setData.
        updateTruncatedSubtitle()
        updateTag1()
        topLeftTag.setTagData(data.topLeftTag)
        // The top-left tag is drawn with a micro corner radius and a pico-wide stroke. Its fill
        // and stroke come from bgColor and borderColor, and each falls back to the translucent tag
        // color on its own.
        ViewUtils2.setRoundedStrokeBackground(
            topLeftTag,
            ViewUtils2.resolveColor(topLeftTag.context, data.topLeftTag?.bgColor)
                ?: ContextCompat.getColor(
                    topLeftTag.context,
                    R.color.tag_background_transparency
                ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_micro,
                topLeftTag.context
            ).toFloat(),
            ViewUtils2.resolveColor(topLeftTag.context, data.topLeftTag?.borderColor)
                ?: ContextCompat.getColor(
                    topLeftTag.context,
                    R.color.tag_background_transparency
                ),
            ViewUtils2.dimenToPx(
                R.dimen.sushi_spacing_pico,
                topLeftTag.context
            ),
            null
        )

        // Finds the first horizontal subtitle that has a prefix image, searching across all
        // vertical subtitles. The result is used only as a flag: non-null means some line needs
        // real image views.
        val v2VerticalSubtitleData = data.verticalSubtitles?.firstOrNull {
            it.horizontalSubtitles?.any {
                it.prefixImage != null
            } ?: false
        }?.horizontalSubtitles?.firstOrNull {
            it.prefixImage != null
        }
        // Lines with no prefix image, when LibViewUtils allows it, are drawn as one spannable
        // text, and both view-based containers are hidden. Otherwise the view-based path below is
        // used.
        if(v2VerticalSubtitleData == null && LibViewUtils.canUseSpannableText(data.verticalSubtitles)) {
            verticalSubtitleView.visibility = GONE
            verticalSubtitlesLayout.visibility = GONE

            data.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { verticalSubtitle ->
                verticalSubtitles.context?.let { context ->
                    verticalSubtitles.visibility = VISIBLE
                    // Image alignment is centered only when no line has a suffix icon.
                    val subtitleWithIcon = verticalSubtitle.firstOrNull {
                        it.horizontalSubtitles?.any { textData ->
                            textData.suffixIcon != null
                        } ?: false
                    }
                    LibViewUtils.buildVerticalSubtitleText(
                        verticalSubtitleText = verticalSubtitleText, context = context, verticalSubtitles =  verticalSubtitle, textSize =  verticalSubtitles.textSize, separator =  " ", isImageAlignmentCenter = subtitleWithIcon == null)
                    verticalSubtitles.text = verticalSubtitleText; }

            } ?: run {
                // A null or empty list hides the spannable text view.
                verticalSubtitles.visibility = GONE
            }
        }else{
            verticalSubtitles.visibility = GONE
            // View-based path: the single text view is hidden and the lines are built into the
            // layout and VerticalSubtitleView. A null spanCount counts as Double.MAX_VALUE, so
            // spanCount 2.0 gets size_4 dots, while 3.0 or null passes null.
            data.verticalSubtitles?.let { verticalSubtitle ->

                LibViewUtils.setupVerticalSubtitleViews(
                    context = this@V2ImageTextSnippetView.context,
                    verticalSubtitle =  verticalSubtitle,
                    verticalSubtitlesLL =  verticalSubtitlesLayout,
                    textSize =  21,
                    textColor =  R.attr.color_base_grey_600,
                    margin =  R.dimen.sushi_spacing_micro,
                    dotSize = if ((data.spanCount ?: Double.MAX_VALUE) <= 2.0) {
                        R.dimen.size_4
                    } else {
                        null
                    },
                    verticalSubtitleView = verticalSubtitleView
                )
            }

        }

        // The multi-tag view is visible only when tagDataList is non-empty, and null multiTagData
        // or an empty list hides it.
        data.multiTagData?.let { multiTag ->
            val isMultiTagData = !multiTag.tagDataList.isNullOrEmpty()
            multiTagView.run {
                if (isMultiTagData){
                    setMultiTagData(data = multiTag)
                    visibility = VISIBLE
                } else{
                    visibility = GONE
                }
            }

        } ?: run {
            multiTagView.visibility = GONE
        }

        var isMakeVisibleBottomContainers = false
        data.imageTagBottomContainer?.let {
            val isMultiTagData = !data.multiTagData?.tagDataList.isNullOrEmpty()
            val isBottomContainerData = it.items.isNullOrEmpty().not()
            // The condition reduces to "there are container items and no multi-tag items". At most
            // two items are used, at indices 0 and 1, and any more are ignored.
            if(!(isMultiTagData || !isBottomContainerData)){
                isMakeVisibleBottomContainers = true
                getOrNull(0,data.imageTagBottomContainer?.items)?.let {
                    bottomContainer1.visibility = VISIBLE
                    // A container whose item is not an ImageTagBottomContainerItem is still made
                    // visible but not bound. forceLeftAlign is written into the item in the bound
                    // data itself.
                    if(it is ImageTagBottomContainerItem){
                        it.forceLeftAlign = true
                        bottomContainer1.setData(it)
                    }
                }
                    ?: run {
                        bottomContainer1.visibility = GONE
                     }
                getOrNull(1,data.imageTagBottomContainer?.items)?.let {
                    bottomContainer2.visibility = VISIBLE
                    if(it is ImageTagBottomContainerItem){
                        it.forceLeftAlign = true
                        bottomContainer2.setData(it)
                    }
                }
                    ?: run {
                        bottomContainer2.visibility = GONE
                         }
                // The lowest visible container gets the dimen_14 bottom margin and the other gets
                // 0. With one item, container1 gets 14 and container2 gets 0. With two items,
                // container2 gets 14 and container1 gets 0.
                if(bottomContainer2.visibility == VISIBLE){
                    ViewUtils2.updateMarginDimens(
                        bottomContainer1,
                        bottomMargin  = R.dimen.dimen_0
                    )
                    ViewUtils2.updateMarginDimens(
                        bottomContainer2,
                        bottomMargin  = R.dimen.dimen_14
                    )
                }else if(bottomContainer1.visibility == View.VISIBLE) {
                    ViewUtils2.updateMarginDimens(
                        bottomContainer1,
                        bottomMargin  = R.dimen.dimen_14
                    )
                    ViewUtils2.updateMarginDimens(
                        bottomContainer2,
                        bottomMargin  = R.dimen.dimen_0
                    )
                }
            }
        }
        // Covers null container data, empty items and the multi-tag case, so no container from an
        // earlier item stays on screen.
        if(!isMakeVisibleBottomContainers){
            bottomContainer1.visibility = GONE
            bottomContainer2.visibility = GONE
        }


        setupRightAction(rightAction, data.primaryToggle)

        // The holder is built after snippetData is assigned, which its constructor needs, and it
        // captures this item's topRightToggle. ToggleButtonHelper receives topRightLottie even
        // when it is null.
        val toggleStateHolder = ToggleStateHolder(this);
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, toggleStateHolder)


        // An unresolvable or missing bgColor gives a transparent background. applyStyle, called at
        // the end, replaces this background again.
        if (data.bgColor != null) {
            val bgColor = data.bgColor
            val backgroundColor = ViewUtils2.resolveColor(imageContainer.context, bgColor)
            setBackgroundColor(backgroundColor ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        } else {
             setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
        }

        // A card with no clickAction is marked non-clickable. A card with one gets
        // ImageTextSnippetClickListener with this view and 14.
        data.clickAction?.let {
            setOnClickListener(ImageTextSnippetClickListener(this, 14))
        } ?: run {
            isClickable = false
        }

        setUpRatingView(data)

        // The tag layout follows whether imageTagData is present. The tag title is always bound in
        // white with text type 23.
        if(snippetData?.imageTagData == null ){
            tagLayout.visibility = View.GONE
        }else {
            tagLayout.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                imageTagText, ZTextData.create(type = 23, textData = snippetData?.imageTagData?.title, colorResId = R.color.sushi_white)
            )
        }
        // hasGradient becomes true only when the gradient's first color resolves and the triangle
        // has a background to tint. If that color does not resolve, the gradient is still applied,
        // but the plain-color branch below runs and replaces it when the tag has text.
        var hasGradient = false

        snippetData?.imageTagData?.let { data ->
            data.gradientColorData?.let { gradientData ->
                imageTagText.visibility = View.VISIBLE
                val cornerRadius0 = context.resources.getDimension(R.dimen.dimen_0)
                val cornerRadius  = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                // The first and last x/y pairs use dimen_0 and the middle pairs use the micro
                // radius, so two corners stay square.
                val radii = floatArrayOf(cornerRadius0, cornerRadius0,cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius0, cornerRadius0)
                LibViewUtils.setTagGradientBackground(
                    tagTextView = imageTagText, gradientColorData =  gradientData, radii =  radii
                )
                val bgColor = ViewUtils2.resolveColor(context, gradientData.colors?.firstOrNull())
                if (bgColor != null) {
                    val background = tagTriangleView.background
                    if (background != null) {
                        // The triangle is tinted with the gradient's first color so it matches the
                        // tag it sits next to.
                        background.setTint(bgColor)
                        hasGradient = true
                    }
                }
            }
        }

        // Only check the bgColor if gradient is not applied
        if (!hasGradient) {
            // Without a gradient, a non-empty tag title gets its bgColor, or white, as a rounded
            // background. An empty or missing title hides the text view.
            val textContent = snippetData?.imageTagData?.title?.text
            if (!textContent.isNullOrEmpty()) {
                imageTagText.visibility = View.VISIBLE
                val cornerRadius0 = context.resources.getDimension(R.dimen.dimen_0)
                val cornerRadius  = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                val radii = floatArrayOf(cornerRadius0, cornerRadius0,cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius0, cornerRadius0)
                ViewUtils2.setCornerBackground(
                    imageTagText, ViewUtils2.resolveColor(context, snippetData?.imageTagData?.bgColor) ?: resources.getColor(R.color.sushi_white), radii
                )
            } else {
                imageTagText.visibility = View.GONE
            }
        }
        // Both image helpers read snippetData. The bottom-left rule depends on multiTagData, which
        // was already bound above.
        updateBottomLeftImage()
        updateTopLeftImage()
        bottomRightTag.bindTagIfTextPresent(
            data.bottomRightTag, R.color.sushi_white, R.color.sushi_black
        )
        // Alpha is 1 minus transparency, so a transparency of 0.3 gives 0.7, and a missing value
        // keeps the tag fully opaque. The same rule applies to the bottom-left tag below.
        bottomRightTag.alpha = 1 - (data.bottomRightTag?.transparency?.toFloat() ?: 0f)
        bottomLeftTag.bindTagIfTextPresent(
            data.bottomLeftTag, R.color.sushi_white, R.color.sushi_black
        )
        bottomLeftTag.alpha = 1 - (data.bottomLeftTag?.transparency?.toFloat() ?: 0f)

        // A null spanCount counts as Double.MAX_VALUE, so only spans of 2 or fewer get the
        // dimen_12 radius. applyStyle later overwrites this radius with imageCornerRadius or its
        // default.
        imageContainer.setCornerRadius( if ((data.spanCount ?: Double.MAX_VALUE) <= 2.0) {
            context.resources.getDimension(R.dimen.dimen_12)
        } else {
            context.resources.getDimension(R.dimen.dimen_10)
        } )

        // Spans of 2 or fewer use wider gaps between the text rows. Wider spans use tighter gaps,
        // and a negative nano margin pulls the vertical subtitle views up, with nano top padding
        // added back inside the layout.
        if ((data.spanCount ?: Double.MAX_VALUE) <= 2.0) {

            (title.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
            (subtitle1.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context)
            (verticalSubtitles.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context)
            (verticalSubtitlesLayout.layoutParams as LayoutParams).topMargin =
                 0
            (verticalSubtitleView.layoutParams as LayoutParams).topMargin =
                0
            verticalSubtitlesLayout.setPadding(
                0,
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context),0,0
            )

            // The gradient's corners use the same span-based radius as the image, so it stays
            // inside the image's rounded corners.
            ViewUtils2.setRoundedCorners(
                bottomGradientView,
                context.resources.getDimension(R.dimen.dimen_12),
            )

        }else{
            ViewUtils2.setRoundedCorners(
                bottomGradientView,
                context.resources.getDimension(R.dimen.dimen_10),
            )
            (title.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_macro, context)
            (subtitle1.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_femto, context)
            (verticalSubtitles.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context)
            (verticalSubtitlesLayout.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano_negative, context)
            (verticalSubtitleView.layoutParams as LayoutParams).topMargin =
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano_negative, context)
            verticalSubtitlesLayout.setPadding(
                0,
                ViewUtils2.dimenToPx(R.dimen.sushi_spacing_nano, context),0,0
            )

        }

        // The title over the image is drawn in white with text type 12, limited to its maxLines or
        // 1 line.
        StaticViewBinder.bindText(
            imageBottomText,
            ZTextData.create(
                type = 12,
                textData = data.imageBottomTitle,
                colorResId = R.color.sushi_white,
                numberOfLines = data.imageBottomTitle?.maxLines ?: 1
            )
        )

        // The suffix image gets dimen_10 sizing with a 1.0 fallback ratio, and it is hidden when
        // there is no suffix image.
        imageBottomTextSuffixImage.let { imageView ->

            val suffixImage = data.imageBottomTitle?.suffixImage
            with(suffixImage) {
                suffixImage?.let {
                    LibViewUtils.applyImageAspectRatio(
                        imageView = imageBottomTextSuffixImage,
                        imageData =  suffixImage,
                        fallbackAspectRatio = 1.0f,
                        dimenRes =  R.dimen.dimen_10
                    )
                    ViewUtils2.setImageData(
                        view = imageView,
                        imageData = suffixImage,
                        loadingListener = null
                    )
                } ?: run {
                    imageView.visibility = GONE
                }
            }
        }


        // subtitle4 fills the second line over the image, drawn in white with text type 21 and
        // limited to its maxLines or 1 line.
        StaticViewBinder.bindText(
            imageBottomSubtext,
            ZTextData.create(
                type = 21,
                textData = data.subtitle4,
                colorResId = R.color.sushi_white,
                numberOfLines = data.subtitle4?.maxLines ?: 1
            )
        )
        // Same handling as the title's suffix image, but for subtitle4.
        imageBottomSubtextSuffixImage.let { imageView ->

            val suffixImage = data.subtitle4?.suffixImage
            with(suffixImage) {
                suffixImage?.let {
                    LibViewUtils.applyImageAspectRatio(
                        imageView = imageBottomSubtextSuffixImage,
                        imageData =  suffixImage,
                        fallbackAspectRatio = 1.0f,
                        dimenRes =  R.dimen.dimen_10
                    )
                    ViewUtils2.setImageData(
                        view = imageView,
                        imageData = suffixImage,
                        loadingListener = null
                    )
                } ?: run {
                    imageView.visibility = GONE
                }
            }
        }


        data.imageBottomGradient?.let {
            // The radius is imageCornerRadius in dp, or dimen_10. Only the last two x/y pairs get
            // this radius, so the text background's top corners stay square and its bottom corners
            // follow the image's rounding.
            val cornerRadius = (data.imageCornerRadius?.let {
                ViewUtils2.dpToPx(
                    it
                )
            } ?: context.resources.getDimension(R.dimen.dimen_10)).toFloat()
            val cornerRadii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )
            LibViewUtils.setGradientBackground(
                container = imageBottomTextContainer,
                gradient =  it,
                cornerRadii =  cornerRadii,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
            // With a gradient, the text block is inset by micro on each side. Without one, it
            // loses its background and uses femto insets.
            ViewUtils2.updateMarginDimens(imageBottomTextContainer, startMargin = R.dimen.sushi_spacing_micro,  endMargin = R.dimen.sushi_spacing_micro)
        } ?: run() {
            imageBottomTextContainer.background = null
            ViewUtils2.updateMarginDimens(imageBottomTextContainer, startMargin = R.dimen.sushi_spacing_femto,  endMargin = R.dimen.sushi_spacing_femto)
        }

        // Only the title over the image is aligned here. The subtext keeps whatever gravity
        // StaticViewBinder gives it.
        imageBottomText.gravity = ViewUtils2.alignmentToGravity(data.imageBottomTitle?.alignment)

        setImageLeadingOffset(data)
        // The order matters. applyStyle must run after the per-view binding above so that its
        // background and corner radius are the ones that stay on screen.
        applyStyle()
        updateNotifyMe()
        setSubtitle1Image(data)
    }

    /**
     * Shows the tag only when tag1Data is present, and hides both the tag and its container
     * otherwise. The prefix icon size is written into the data as dimen_12 pixels on every bind,
     * which gives the same value each time. The text type comes from the title font, with 31 as
     * the fallback.
     */
    private fun updateTag1() {
        val data = snippetData?.tag1Data
        if (data != null) {
            tag1Container.visibility = View.VISIBLE
            data.title?.prefixIcon?.size = ViewUtils2.dimenToPx(R.dimen.dimen_12, context)
            ZImageTagView.bind(tag1View, data)
            (data.title?.font?.let { ViewUtils2.buildTextSize(it) } ?: 31).let {
                tag1View.setTextViewType(it)
            }
            with(tag1View) {
                setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
                text.compoundDrawablePadding =
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }
        } else {
            tag1View.visibility = View.GONE
            tag1Container.visibility = GONE
        }
    }

    /**
     * A "notify_me" toggle animates the right lottie and removes its click listener, so it cannot
     * be tapped again. Any other type animates the top-right lottie, and nothing happens when no
     * data is bound. The notify-me label text is not changed here.
     */
    fun updateToggleState(type: String?, isSelected: Boolean) {
        if (type == "notify_me") {
            snippetData?.let {
                ToggleButtonHelper.toggleAnimation(it, rightLottie, isSelected)
            }
            rightLottieContainer.setOnClickListener(null)
        } else {
            // Handle other toggle types
            snippetData?.let {
                ToggleButtonHelper.toggleAnimation(it, topRightLottie, isSelected)
            }
        }
    }

    /**
     * Adapts the bound data to SelectableIndexHolder: selectedIndex reads and writes the data's
     * animationState directly, which the animator listeners set to 3, 2 or 0. The view must have
     * non-null snippetData when the holder is built, and the toggle is captured at that moment.
     */
    class ToggleStateHolder(view: V2ImageTextSnippetView) : SelectableIndexHolder {
        private val snippetData: V2ImageTextSnippetDataType1 = view.snippetData!!
        private val toggleData : ToggleButtonData? = view.snippetData?.topRightToggle
        override var selectedIndex: Int
            get() = snippetData.animationState
            set(index) {
                snippetData.animationState = index
            }

        override val primaryToggle: ToggleButtonData? get() {
           return toggleData
        }
    }


    companion object {
        /**
         * The fallback used when no leading offset or background corner radius is given.
         */
        const val defaultValue =0


    }


}
