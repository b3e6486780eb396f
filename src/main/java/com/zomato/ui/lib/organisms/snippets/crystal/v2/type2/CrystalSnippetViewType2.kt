/*
 * Binds one CrystalSnippetDataType2 into a fixed inflated layout: the constructor caches every
 * child view once, and setData then shows, hides, sizes and wires each region according to which
 * fields of the data are null. The button row has two modes. When shouldUseTextContainerButton is
 * true, the container's button1 and button2 are used; otherwise setUpButtonLayouts picks either a
 * single-button row or a row of up to three buttons. setButtonPadding and the alignment code read
 * the stored snippetData rather than the argument, so setData must assign snippetData before
 * delegating. Click listeners receive this view, and the right button of the multi-button row also
 * reports to the interaction passed at construction and launches tap tracking.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.elsavo.app.referral.ButtonActionListener
import com.elsavo.app.v2.productdetails.ClickActionListener
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener as ImageClickListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.sushilib.molecules.inputfields.ClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ThrottledClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.timeline.ButtonProgressCallback
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.utils.LibViewUtils2
import com.zomato.ui.lib.utils.ClickableViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The optional interaction supplies the throttle interval for the right button of the multi-button
 * row and receives its clicks. When it is null, that button is throttled by ZERO_VALUE and its
 * click only triggers tracking.
 */
class CrystalSnippetViewType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType2> {

    // region properties

    private val smallSpacing: Int
    private val tinySpacing: Int
    private val microSpacing: Int
    /**
     * This is mutable, unlike the other spacings. setData overwrites it with macroSpacing or
     * smallSpacing depending on whether the right icon has a border, so it holds whichever value
     * the last binding chose.
     */
    private var padding: Int
    /**
     * This is assigned by setData before any button setup. setButtonPadding and the alignment,
     * rounding and selection steps in setUpButtonLayouts read this field, not their argument.
     */
    var snippetData: CrystalSnippetDataType2? = null
    private val iconTextSize: Float
    private val miniSpacing: Int
    private val macroSpacing: Int
    private val iconSize: Int

    private val buttonHeight: Int
    private val onlyButton: ZButton
    private val onlySpace: Space
    private val secondSpace: Space
    val firstButton: ZButton
    val middleButton: ZButton
    private val secondButton: ZButton
    private val verticalSeparator: View
    private val verticalSeparator2: View
    private val image: ZRoundedImageView
    val leftImageContainer: FrameLayout
    private val imageGradient: View
    private val titleView: ZTextView
    private val titleTag: ZTag
    private val subtitleView: ZTextView
    private val rightIconView: ZIconFontTextView
    /**
     * This is nullable because setData only touches it through null-safe calls, so the view works
     * whether or not the layout provides this child.
     */
    private val bgImage: ZRoundedImageView?
    private val rightImage: ZRoundedImageView
    /**
     * This is nullable for the same reason as bgImage: every access in setData is wrapped in a
     * null check.
     */
    private val bottomRightImage: ZRoundedImageView?
    private val llContainer: ConstraintLayout
    private val subtitle2View: ZTextView
    private val ratingView: RatingSnippetItem
    private val subtitleRatingContainer: LinearLayout
    private val textLayout: ConstraintLayout
    private val overlayIconView: ZIconFontTextView
    private val secondButtonLoader: ZProgressView
    private val buttonLayout1: View
    private val buttonLayout2: View
    private val button1: ZButton
    private val button2: ZButton
    private val bottomButton: ZButton
    private val buttonLayout: LinearLayout

    // endregion

    companion object {
        /**
         * This is the fallback throttle interval in milliseconds for the right button when the
         * interaction gives none, converted to Long at the call site.
         */
        const val ZERO_VALUE = 0
    }

    init {
        padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        smallSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        tinySpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        iconTextSize = resources.getDimension(R.dimen.size_5)
        miniSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        macroSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        iconSize = resources.getDimensionPixelSize(R.dimen.size_38)
        // The layout must be inflated into this view before any findViewById below, or every
        // lookup would find nothing.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)

        buttonHeight = resources.getDimensionPixelSize(R.dimen.size_48)
        onlyButton = findViewById(R.id.only_button)
        onlySpace = findViewById(R.id.space_view)
        secondSpace = findViewById(R.id.space_view_2)
        firstButton = findViewById(R.id.first_button)
        middleButton = findViewById(R.id.middle_button)
        secondButton = findViewById(R.id.second_button)
        verticalSeparator = findViewById(R.id.vertical_separator)
        verticalSeparator2 = findViewById(R.id.vertical_separator_2)
        leftImageContainer = findViewById(R.id.left_image_container)
        imageGradient = findViewById(R.id.image_gradient)
        image = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        titleTag = findViewById(R.id.title_tag)
        subtitleView = findViewById(R.id.subtitle)
        rightIconView = findViewById(R.id.right_icon)
        bgImage = findViewById(R.id.bg_image)
        rightImage = findViewById(R.id.right_image)
        bottomRightImage = findViewById(R.id.bottom_right_image)
        llContainer = findViewById(R.id.ll_container)
        subtitle2View = findViewById(R.id.subtitle2)
        ratingView = findViewById(R.id.rating_view)
        subtitleRatingContainer = findViewById(R.id.subtitle_rating_container)
        textLayout = findViewById(R.id.text_layout)
        overlayIconView = findViewById(R.id.overlay_icon)
        secondButtonLoader = findViewById(R.id.second_button_loader)
        buttonLayout1 = findViewById(R.id.button_layout_1)
        buttonLayout2 = findViewById(R.id.button_layout_2)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        buttonLayout = findViewById(R.id.button_layout)
        bottomButton = findViewById(R.id.bottom_button)
        // A tap on the whole snippet goes to this listener, which receives this view. Whether the
        // tap shows feedback is decided per binding at the end of setData.
        setOnClickListener(CrystalSnippetType2TooltipClickListener(this))

        // adds click listeners
        ViewUtils2.bindClickable(
            button1,
            snippetData?.leftButton,
            SwitchClickListener(this, 19)
        )
        ViewUtils2.bindClickable(
            button2,
            snippetData?.rightButton,
            SnippetClickListener(this, 21)
        )
        ViewUtils2.bindClickable(
            bottomButton,
            snippetData?.bottomButton,
            ClickHandler(this, 22)
        )

    }

    // region bindViews
    override fun setData(snippet: CrystalSnippetDataType2?) {
        // A null snippet returns immediately, so the views keep whatever the previous binding set.
        snippet ?: return
        // This is stored before any button setup because setUpButtonLayouts and setButtonPadding
        // read snippetData instead of taking the snippet as a parameter.
        snippetData = snippet
        // bind data to views
        TimelineUtils.bindIconView(
            context = context,
            data = snippet.leftImage,
            voteRatingAnimation = null,
            thumbnail = this.image,
            containerView = this.leftImageContainer,
            defaultImageSize = this.buttonHeight
        )

        // Only an explicit true selects the text-container buttons; false and null both take the
        // setUpButtonLayouts path. Exactly one of the two button modes is configured per binding.
        if (snippet.shouldUseTextContainerButton == true) {
            buttonLayout.visibility = View.VISIBLE
            button1.setButtonData(snippet.leftButton, R.dimen.sushi_spacing_macro)
            ZButton.bindButtonData(button2, snippet.rightButton)
        } else {
            setUpButtonLayouts(snippet)
            buttonLayout.visibility = View.GONE
        }

        // The container size comes from leftImage.height converted to pixels, or buttonHeight when
        // no height is given. It is used for both sides of the gradient, so the gradient is always
        // square.
        snippet.leftImage?.let {
            // left image container size
            val imageContainerWidth = snippet.leftImage?.height?.let { it1 ->
                ViewUtils2.dpToPx(it1)
            } ?: buttonHeight

            // The border is drawn on both sides, so it is subtracted twice. For example, a 40dp
            // height with a 2dp border gives 40dp minus 4dp in pixels. The border is truncated to
            // whole pixels, so the result stays the Int layout size.
            val boundImageContainerWidth = imageContainerWidth - (snippet.leftImage?.border?.width?.let {
                ViewUtils2.dpToPxFloat(
                    it
                ).times(2).toInt()
            } ?: 0)
            // The container is shown only when leftImage exists; the fallback at the end of this
            // block hides it otherwise.
            this.leftImageContainer.visibility = View.VISIBLE
            // Set sizes for gradient
            (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The gradient is sized to the container minus the border on both sides, so it
                // fits inside the border instead of covering it.
                height = boundImageContainerWidth
                width = boundImageContainerWidth
            }
            // set container background
            ViewUtils2.resolveColor(context, it.bgColor)?.let { bgColor ->
                this.image.setBackgroundColor(bgColor)
            } ?: this.image.run { background = null }
        } ?: run { this.leftImageContainer.visibility = View.GONE }

        // The top is always aligned with textLayout. The bottom is also pinned only when a title
        // is present and the subtitle is null or blank. For example, title "Pay" with no subtitle
        // ties the image to both edges of the text; title plus subtitle leaves the bottom unset.
        val leftImageContainerParams = (leftImageContainer.layoutParams as? LayoutParams)?.also {
            // Set constraints for image based on content
            it.topToTop = textLayout.id
            // Bend the constraints based on whether content exists or not
            it.bottomToBottom =
                if (!snippet.title?.text.isNullOrBlank() && snippet.subtitle?.text.isNullOrBlank()) {
                    textLayout.id
                } else ConstraintLayout.LayoutParams.UNSET
        }
        // The params are assigned back so the changed constraints take effect.
        leftImageContainer.layoutParams = leftImageContainerParams

        // bind overlay
        snippet.leftImage?.apply {
            val container = overlayIconView
            // The corner radius is computed from the left image's type and reused for the
            // gradient, so the dark overlay follows the image's rounded shape.
            val cornerRadius = LibViewUtils2.cornerRadiusFor(
                container,
                this.type,
                null
            )
            overlayIcon?.let {
                // BR_TL runs from the black-alpha color at the bottom-right corner to transparent
                // at the top-left, darkening the corner under the overlay icon.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(
                        container.resources.getColor(R.color.color_black_alpha_sixty),
                        container.resources.getColor(R.color.color_transparent)
                    )
                ).run {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = cornerRadius
                    this
                }
                // The overlay icon and the gradient behind it are always shown together. Both
                // fallbacks below hide the pair, whether leftImage or only its overlayIcon is
                // missing.
                overlayIconView.visibility = View.VISIBLE
                ViewUtils2.bindIcon(overlayIconView, it)
                imageGradient.visibility = View.VISIBLE
                imageGradient.background = gradient
            } ?: run {
                overlayIconView.visibility = View.GONE
                imageGradient.visibility = View.GONE
            }
        } ?: run {
            overlayIconView.visibility = View.GONE
            imageGradient.visibility = View.GONE
        }

        //left image
        snippet.leftImage?.let {
            // This runs after setUpButtonLayouts, so this visibility is the final one for
            // onlySpace. The width that setUpButtonLayouts may have set is kept.
            onlySpace.visibility = View.VISIBLE
            if (snippet.leftImage?.clickAction != null) {
                // The listener is set only when a clickAction exists and cleared otherwise, so a
                // re-bound view never keeps an image click from earlier data.
                image.setOnClickListener(ImageClickListener(25, this, snippet))
            } else {
                image.setOnClickListener(null)
            }
        } ?: run {
            onlySpace.visibility = View.GONE
        }

        //title
        snippet.title?.let {
            ViewUtils2.bindTextData(
                titleView,
                StyledTextData.create(24, it, colorAttr = R.attr.color_text_default)
            )
        } ?: kotlin.run {
            // A missing title hides the view; a present title is shown through bindTextData with
            // the default text color attribute.
            titleView.visibility = View.GONE
        }

        //title tag
        snippet.titleTag?.apply {
            // Tag colors fall back to white when the data's color can't be resolved. The stroke is
            // microSpacing wide and the corners use dimen_point_seven.
            titleTag.visibility = View.VISIBLE
            val zTagData = TextLayoutData.create(
                this
            )
            titleTag.setZTagDataWithVisibility(zTagData)
            // style tag
            val bgColor = ViewUtils2.resolveColor(context, this.bgColor)
                ?: resources.getColor(R.color.sushi_white)
            val strokeWidth = microSpacing.toFloat()
            val strokeColor = ViewUtils2.resolveColor(context, this.borderColor)
                ?: resources.getColor(R.color.sushi_white)
            val cornerRadius =
                resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
            ViewUtils2.styleTag(
                titleTag,
                bgColor,
                strokeWidth,
                strokeColor,
                cornerRadius,
                null
            )
            // The padding is set after styleTag, so these insets are the ones that remain on the
            // tag.
            titleTag.setPadding(miniSpacing, tinySpacing, miniSpacing, tinySpacing)
        } ?: kotlin.run { titleTag.visibility = View.GONE }

        //subtitle
        snippet.subtitle?.let {
            ViewUtils2.bindTextData(
                subtitleView,
                StyledTextData.create(21, it, colorRes = R.color.sushi_grey_700)
            )
        } ?: kotlin.run {
            // In text-container mode a missing subtitle stays INVISIBLE, keeping its space so the
            // container buttons keep their position. Otherwise GONE collapses it.
            if (snippet.shouldUseTextContainerButton == true) {
                subtitleView.visibility = View.INVISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
        }

        //bottom center button
        snippet.bottomButton?.let {
            ZButton.bindButtonData(bottomButton, it)
        } ?: kotlin.run { bottomButton.visibility = View.GONE }

        //right icon
        snippet.rightIconData?.let {
            rightIconView.visibility = View.VISIBLE
            // The icon is drawn as an icon-font glyph, so its text is the trimmed glyph code
            // rather than readable text.
            rightIconView.text = it.trimmedCode
            // An unresolvable color falls back to 0, which as an ARGB int is fully transparent.
            rightIconView.setTextColor(ViewUtils2.resolveColor(rightIconView.context, it.color) ?: 0)
            this.rightIconView.setOnClickListener(SnippetClickDispatcher(2, this, it))

            // Set background and border color
            val bgColor = ViewUtils2.resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val radius = smallSpacing.toFloat()
            // A border width is converted with toInt before the dp-to-px step, so 1.5dp becomes
            // 1dp. Without a border the stroke width is smallSpacing in pixels.
            val strokeWidth =
                it.border?.width?.let { width -> ViewUtils2.dpToPx(width.toInt()) } ?: smallSpacing
            // Only the first border color is used; getOrNull gives null for an empty list, which
            // falls back to white.
            val strokeColor = ViewUtils2.resolveColor(
                context,
                it.border?.colors?.let { it1 -> getOrNull(0, it1) }) ?: resources.getColor(R.color.sushi_white)
            ViewUtils2.setBorder(radius, bgColor, strokeWidth, strokeColor, rightIconView)

            //setting size of circular icon
            val layoutParams: ViewGroup.LayoutParams = rightIconView.layoutParams
            // With a border the icon becomes a fixed iconSize square with iconTextSize text and
            // macroSpacing padding. Without one it wraps its content, uses macroSpacing as the
            // text size and smallSpacing as padding.
            if (it.border != null) {
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                rightIconView.layoutParams = layoutParams
                rightIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)
                padding = macroSpacing
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rightIconView.layoutParams = layoutParams
                rightIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, macroSpacing.toFloat())
                padding = smallSpacing
            }
            // The shared padding field chosen just above is applied to all four sides.
            rightIconView.setPadding(padding, padding, padding, padding)


        } ?: kotlin.run {
            rightIconView.visibility = View.GONE
        }

        //bg image
        snippet.bgImage?.let { imageData ->
            bgImage?.let {
                it.visibility = View.VISIBLE
                ViewUtils2.loadImageData(it, imageData)
            }
        } ?: kotlin.run {
            bgImage?.visibility = View.GONE
        }

        //right image (bottom)
        bottomRightImage?.let {
            // Each dimension is converted from dp when present and passed as null when absent,
            // leaving that side to the helper's default.
            ViewUtils2.setImageSize(
                imageView = it,
                width = snippetData?.bottomRightImage?.width?.let { width ->
                    com.google.android.gms.internal.icing.ViewHelpers.dpToPx(width)
                },
                height = snippetData?.bottomRightImage?.height?.let { height ->
                    com.google.android.gms.internal.icing.ViewHelpers.dpToPx(height)
                }
            )
        }
        bottomRightImage?.let {
            ViewUtils2.bindImageData(
                imageView = it,
                imageData = snippetData?.bottomRightImage,
                fallbackData = null
            )
        }
        //right image (right)
        val initialHeight = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        snippet.rightImage?.let {
            rightImage.visibility = View.VISIBLE
            val cornerRadius =
                LibViewUtils2.cornerRadiusFor(this.rightImage, it.type, null)
            (rightImage.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = it.height?.let { dp ->
                    ViewUtils2.dpToPx(dp)
                } ?: initialHeight
                width = it.width?.let { dp ->
                    ViewUtils2.dpToPx(dp)
                } ?: initialHeight
            }
            // The params were changed in place rather than reassigned, so a layout pass is
            // requested explicitly.
            rightImage.requestLayout()
            rightImage.setCornerRadius(cornerRadius)
            ViewUtils2.loadImageData(rightImage, it)
        } ?: kotlin.run {
            rightImage.visibility = View.GONE
        }


        //subtitle2
        snippet.subtitle2?.let {
            // Both this block and the rating block set llContainer's visibility, but the
            // title/subtitle check further down overwrites it. Here only subtitle2View's own
            // visibility persists.
            llContainer.visibility = View.VISIBLE
            subtitle2View.visibility = View.VISIBLE
            ViewUtils2.bindTextData(
                subtitle2View,
                StyledTextData.create(13, it, colorRes = R.color.sushi_grey_800)
            )
        } ?: kotlin.run {
            llContainer.visibility = View.GONE
            subtitle2View.visibility = View.GONE
        }


        //rating view
        snippet.ratingSnippet?.let {
            llContainer.visibility = View.VISIBLE
            ratingView.visibility = View.VISIBLE
            // The rating view binds a list, so the single rating is wrapped in a one-item list.
            val ratingItems: ArrayList<RatingSnippetItemData> = arrayListOf(it)
            ratingView.bindRatingSnippetItems(RATING_DIMEN_TYPES.SNIPPET_DIMEN, ratingItems)
        } ?: kotlin.run {
            llContainer.visibility = View.GONE
            ratingView.visibility = View.GONE
        }

        //subtitle_rating_container
        if (snippet.subtitle2 != null || snippet.ratingSnippet != null) {
            // The row holding subtitle2 and the rating is shown if either of them exists.
            subtitleRatingContainer.visibility = View.VISIBLE
        } else {
            subtitleRatingContainer.visibility = View.GONE
        }
        //linearlayout
        if (snippet.subtitle != null || snippet.title != null) {
            // This is the last write to llContainer's visibility in setData, so its final state
            // depends only on whether a title or subtitle exists.
            llContainer.visibility = View.VISIBLE
            textLayout.visibility = View.VISIBLE
        } else {
            llContainer.visibility = View.GONE
            textLayout.visibility = View.GONE
        }
        // With no right or middle button there is no bottom padding. With one, base padding is
        // added only outside text-container mode; in that mode the padding is left as it was.
        if (snippet.rightButton == null && snippet.middleButton == null) {
            ViewUtils2.setPadding(
                view = llContainer,
                bottom = 0
            )
        } else {
            if (snippet.shouldUseTextContainerButton != true) {
                ViewUtils2.setPadding(
                    view = llContainer,
                    bottom = resources.getDimension(R.dimen.sushi_spacing_base).toInt()
                )
            }
        }

        // Click feedback is enabled only when the snippet has a clickAction, independent of the
        // root listener set in the constructor.
        snippetData?.clickAction?.let {
            ClickableViewUtils.enableClickFeedback(this@CrystalSnippetViewType2)
        } ?: kotlin.run {
            ClickableViewUtils.disableClickFeedback(this@CrystalSnippetViewType2)
        }

    }
    // endregion

    // region setUpButtonLayout
    private fun setUpButtonLayouts(snippet: CrystalSnippetDataType2) {
        // A middle or right button selects the multi-button row (buttonLayout2); only a left
        // button, or none, uses the single-button row (buttonLayout1). Exactly one of the two rows
        // is visible afterwards.
        @Suppress("ComplexCondition")
        if (snippet.middleButton != null || snippet.rightButton != null) {
            buttonLayout1.visibility = View.GONE
            buttonLayout2.visibility = View.VISIBLE

            //button 1
            snippet.leftButton?.let { leftButton ->
                firstButton.visibility = View.VISIBLE
                ZButton.setButtonData(
                    firstButton,
                    leftButton,
                    R.dimen.sushi_spacing_micro
                )
                // Padding is applied after setButtonData so these insets are the ones that remain
                // on the button.
                setButtonPadding(leftButton.type, firstButton)
                firstButton.setOnClickListener(
                    ButtonActionListener(
                        14,
                        this,
                        snippet,
                        leftButton
                    )
                )
            } ?: kotlin.run {
                firstButton.visibility = View.GONE
                // The listener is cleared along with hiding the button, so a recycled view can't
                // fire an action from earlier data.
                firstButton.setOnClickListener(null)
            }

            //button 2
            snippet.middleButton?.let { middleButtonData ->
                middleButton.visibility = View.VISIBLE
                ZButton.setButtonData(middleButton, middleButtonData)
                setButtonPadding(middleButtonData.type, middleButton)
                middleButton.setOnClickListener(
                    ButtonClickListener(
                        12,
                        this,
                        snippet,
                        middleButtonData
                    )
                )
            } ?: kotlin.run {
                middleButton.visibility = View.GONE
                middleButton.setOnClickListener(null)
            }

            //third button
            val rightButton = snippet.rightButton
            val s2 = secondButton
            if (rightButton != null) {
                s2.visibility = View.VISIBLE
                ZButton.setButtonData(secondButton, snippet.rightButton)
                setButtonPadding(snippet.rightButton?.type, s2)
                // A throttled listener ignores taps that follow too soon after the last handled
                // tap. The interval comes from the interaction, or is 0 when there is none.
                s2.setOnClickListener(object : ThrottledClickListener(interaction?.throttledClickInterval ?: ZERO_VALUE.toLong()) {
                    override fun onThrottledClick(v: View) {
                        // The interaction receives the snippet plus a callback holding the right
                        // button and its loader view.
                        interaction?.onSecondButtonClicked(
                            snippet,
                            ButtonProgressCallback(
                                s2,
                                secondButtonLoader,
                                null
                            )
                        )

                        // This uses the non-null local rightButton captured at setup. Tracking
                        // runs only if that button does not disable click tracking and a UI init
                        // provider exists.
                        if (!rightButton.disableClickTracking()) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                                provider.getTracker()
                                // The tracking event is launched on Dispatchers.Default in
                                // GlobalScope, so it runs off the main thread and is not tied to
                                // this view's lifecycle.
                                snippet.rightButton?.trackingDataList?.let { trackingDataList ->
                                    GlobalScope.launch(
                                        Dispatchers.Default,
                                        block = TapTrackingEvent(trackingDataList, "tap", null, null)
                                    )
                                }
                            }
                        }
                    }
                })
            } else {
                s2.visibility = View.GONE
                s2.setOnClickListener(null)
            }

            // Both separators are always shown or hidden together; only an explicit true shows
            // them.
            if (snippet.showButtonSeparator == true) {
                verticalSeparator.visibility = View.VISIBLE
                verticalSeparator2.visibility = View.VISIBLE
            } else {
                verticalSeparator.visibility = View.GONE
                verticalSeparator2.visibility = View.GONE
            }

            //space
            if (snippet.leftImage != null) {
                // The spacer takes the left image's width in pixels, or buttonHeight, so the
                // buttons start after the image column. When there is no left image the spacer is
                // hidden.
                secondSpace.layoutParams.width =
                    snippet.leftImage?.width?.let { ViewUtils2.dpToPx(it) }
                        ?: buttonHeight
                secondSpace.visibility = View.VISIBLE
            } else {
                secondSpace.visibility = View.GONE
            }

        } else {
            buttonLayout1.visibility = View.VISIBLE
            buttonLayout2.visibility = View.GONE
            // With no left button the single row stays visible but empty: onlyButton is hidden and
            // its listener cleared.
            if (snippet.leftButton != null) {
                onlyButton.visibility = View.VISIBLE
                ZButton.setButtonData(
                    onlyButton,
                    snippet.leftButton,
                    R.dimen.sushi_spacing_micro
                )
                setButtonPadding(
                    snippet.leftButton?.type,
                    onlyButton
                )
                if (snippet.leftImage != null) {
                    // This width is the same as secondSpace's in the other row: the image width in
                    // pixels, or buttonHeight.
                    onlySpace.layoutParams.width =
                        snippet.leftImage?.width?.let { ViewUtils2.dpToPx(it) }
                            ?: buttonHeight
                    onlySpace.visibility = View.VISIBLE
                } else {
                    onlySpace.visibility = View.GONE
                }
                onlyButton.setOnClickListener(
                    ClickActionListener(
                        11,
                        snippet.leftButton,
                        this,
                        snippet
                    )
                )
            } else {
                onlyButton.visibility = View.GONE
                onlyButton.setOnClickListener(null)
            }

        }
        // Size the first and middle buttons based on alignment.
        val layoutParams1 = firstButton.layoutParams as? LinearLayout.LayoutParams
        val layoutParams2 = middleButton.layoutParams as? LinearLayout.LayoutParams
        // LEFT alignment makes both buttons wrap their content with at least a size_64 minimum
        // width. Any other value gives each weight 1 so they share the row, with only a femto
        // minimum width.
        if (snippetData?.buttonAlignment == ButtonAlignment.LEFT) {
            firstButton.minWidth = resources.getDimensionPixelOffset(R.dimen.size_64)
            middleButton.minWidth = resources.getDimensionPixelOffset(R.dimen.size_64)
            layoutParams1?.width = LayoutParams.WRAP_CONTENT
            layoutParams2?.width = LayoutParams.WRAP_CONTENT
            layoutParams1?.weight = 0f
            layoutParams2?.weight = 0f
        } else {
            layoutParams1?.width = LayoutParams.MATCH_PARENT
            layoutParams1?.weight = 1f
            layoutParams2?.width = LayoutParams.MATCH_PARENT
            layoutParams2?.weight = 1f
            firstButton.minWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            middleButton.minWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        firstButton.layoutParams = layoutParams1
        middleButton.layoutParams = layoutParams2
        // Only an explicit true selects the larger sushi_spacing_extra radius; otherwise both
        // buttons get sushi_spacing_macro.
        if (snippetData?.shouldRoundButtons == true) {
            firstButton.setCornerRadius(ViewUtils2.dimenPx(R.dimen.sushi_spacing_extra, context))
            middleButton.setCornerRadius(ViewUtils2.dimenPx(R.dimen.sushi_spacing_extra, context))
        } else {
            firstButton.setCornerRadius(ViewUtils2.dimenPx(R.dimen.sushi_spacing_macro, context))
            middleButton.setCornerRadius(ViewUtils2.dimenPx(R.dimen.sushi_spacing_macro, context))
        }

        // If the left button's id matches, the left button takes its selected type and the middle
        // its unselected one; a match on the middle button reverses this. If neither matches, the
        // button types set earlier stay unchanged.
        if (snippetData?.selectedButtonId != null) {
            if (snippetData?.leftButton?.id == snippetData?.selectedButtonId) {
                firstButton.buttonType = ViewUtils2.resolveButtonType(snippetData?.leftButton?.selectedState?.type)
                middleButton.buttonType = ViewUtils2.resolveButtonType(snippetData?.middleButton?.unselectedState?.type)
            } else if (snippetData?.middleButton?.id == snippetData?.selectedButtonId) {
                firstButton.buttonType = ViewUtils2.resolveButtonType(snippetData?.leftButton?.unselectedState?.type)
                middleButton.buttonType = ViewUtils2.resolveButtonType(snippetData?.middleButton?.selectedState?.type)
            }
        }

    }
    // endregion

    //region setButtonPadding
    fun setButtonPadding(
        buttonType: String?,
        button: ZButton
    ) {
        // A null type returns early and leaves the button's current padding untouched.
        val type = buttonType ?: return
        // The "text" type gets no padding at all. Every other type gets padding according to
        // addButtonPadding.
        if (type != "text") {
            val verticalPadding = ViewUtils2.dimenPx(R.dimen.sushi_spacing_macro, context)
            // Any non-null addButtonPadding, true or false, takes this branch: macro horizontal
            // padding and no vertical padding. Null gives micro horizontal and macro vertical
            // padding.
            if (snippetData?.addButtonPadding != null) {
                val horizontalPadding = ViewUtils2.dimenPx(R.dimen.sushi_spacing_macro, context)
                button.setPadding(
                    horizontalPadding,
                    0,
                    horizontalPadding,
                    0
                )
            } else {
                val horizontalPadding = ViewUtils2.dimenPx(R.dimen.sushi_spacing_micro, context)
                button.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }

        } else {
            button.setPadding(0, 0, 0, 0)
        }
    }
    //endregion


}
