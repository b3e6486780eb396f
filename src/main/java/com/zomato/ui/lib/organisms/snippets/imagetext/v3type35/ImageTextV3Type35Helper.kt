/*
 * Renders one image-text card inside a ConstraintLayout: a main image, two tags, title and
 * subtitle texts, a dark bottom strip with an optional button and right icon, two gradients, a
 * toggle Lottie, a border and an optional overflow container. The layout is inflated once and its
 * child views are cached. setData stores the item in currentData, binds the texts and the bottom
 * strip, and then runs a fixed chain of private setup methods that all read currentData rather
 * than taking parameters. For that reason currentData must be set before any of them runs. Clicks
 * go to the optional V3ImageTextType35Listener. The bottom strip's constraints and padding are
 * rebuilt on every bind, and the overflow container lifts the strip by a margin computed only
 * after its title has been measured.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.StrokeSide
import com.zomato.ui.atomiclib.utils.ViewUtils2.setShadowColors
import com.zomato.ui.atomiclib.utils.applyBottomCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadius
import com.zomato.ui.lib.utils.resizeImageToData as applyImageSize
import com.zomato.ui.atomiclib.utils.applyTopCornerRadius
import com.zomato.ui.atomiclib.utils.bindIconText
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPixelsFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTagSizeIndex
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.loadImage as loadImageWithPlaceholder
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageScaleType
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.setMargins as setMarginsOnlyDefaults
import com.zomato.ui.atomiclib.utils.setMarginDimens as setMarginsWithDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSaturation
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTopBottomRadiusBackground
import com.zomato.ui.atomiclib.utils.getSizeValue as toTextSizeData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

class ImageTextV3Type35Helper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V3ImageTextType35Listener? = null,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes),
    DataBindable<V3ImageTextSnippetDataType35> {

    /**
     * Holds the last non-null item passed to setData. The setup methods, the click lambdas and the
     * animator listener all read it at the moment they run, so a listener that fires after a
     * rebind acts on the newer item.
     */
    var currentData: V3ImageTextSnippetDataType35? = null

    /**
     * These pixel sizes are resolved once at construction; cornerRadius is the fallback whenever
     * the data supplies no radius of its own.
     */
    private val cornerRadius: Float = getDimenPixels(R.dimen.dimen_20, context).toFloat()
    private val titleMargin = getDimenPixels(R.dimen.dimen_2, context)
    private val subtitleMargin = getDimenPixels(R.dimen.dimen_4, context)
    /**
     * Used in two ways: as the bottom strip's vertical padding when there is no button, and as the
     * minimum autosize text size of subtitle2 when there is one.
     */
    private val verticalPadding = getDimenPixels(R.dimen.dimen_10, context)
    /**
     * These two elevations apply only when shouldHideElevation is true; setData picks
     * elevationSmall for the root when an overflow container is present and elevationTiny
     * otherwise.
     */
    private val elevationSmall = getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
    private val elevationTiny = getDimenPixels(R.dimen.sushi_spacing_pico, context).toFloat()

    /**
     * The pixel size of dimen_point_five is passed on through dpIntToPixels. The result is added
     * into the inner corner radius math in setupBorder.
     */
    private val strokeHalfWidth = dpIntToPixels(
        getDimenPixels(R.dimen.dimen_point_five, context),
    )

    private val gradientView: View
    private val topOverlayView: View
    private val imageView: ZRoundedImageView
    private val topTag: ZTag
    private val leftTag: ZTag
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle6: ZTextView
    private val subtitle7: ZTextView
    private val addButton: ZButton
    private val rightIcon: ZIconFontTextView
    private val topLeftImageView: ZRoundedImageView
    private val leftImageView: ZRoundedImageView
    private val bottomContainer: ConstraintLayout
    private val overflowContainer: LinearLayoutCompat
    /**
     * Internal rather than private, so code elsewhere in the module can reach the toggle animation
     * view.
     */
    internal val topRightLottieView: ZLottieAnimationView
    private val topTitle: ZTextView

    init {
        // attachToRoot is true, so the inflated views become direct children of this layout; the
        // findViewById lookups below depend on this call running first.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_35, this, true)
        gradientView = findViewById(R.id.gradient_view)
        topOverlayView = findViewById(R.id.top_overlay_view)
        imageView = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        leftTag = findViewById(R.id.left_tag)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle_1)
        subtitle2 = findViewById(R.id.subtitle_2)
        subtitle3 = findViewById(R.id.subtitle_3)
        subtitle4 = findViewById(R.id.subtitle_4)
        subtitle6 = findViewById(R.id.subtitle_6)
        subtitle7 = findViewById(R.id.subtitle_7)
        addButton = findViewById(R.id.add_button)
        rightIcon = findViewById(R.id.right_icon)
        topLeftImageView = findViewById(R.id.top_left_image)
        leftImageView = findViewById(R.id.left_image)
        bottomContainer = findViewById(R.id.bottom_container)
        overflowContainer = findViewById(R.id.overflow_container)
        topRightLottieView = findViewById(R.id.top_right_lottie)
        topTitle = findViewById(R.id.top_title)

        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_900),
        )

        // The debounced listener reads currentData when it fires and does nothing if there is no
        // toggleButton. The as? cast yields null when interaction is null, and ToggleButtonHelper
        // receives that null.
        topRightLottieView.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    val toggleButtonData = currentData?.toggleButton
                    if (toggleButtonData != null) {
                        ToggleButtonHelper.handleToggleClick(toggleButtonData, interaction as? SnippetInteraction, toggleButtonData.sourceId)
                    }
                }
            },
        )
        // The listener writes fixed values into the bound item's adapterPosition: 3 on start, 2 on
        // end and 0 on cancel, while a repeat leaves it unchanged. The writes land on whatever
        // item is in currentData when the event fires.
        topRightLottieView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    currentData?.adapterPosition = 3
                }

                override fun onAnimationEnd(animation: Animator) {
                    currentData?.adapterPosition = 2
                }

                override fun onAnimationCancel(animation: Animator) {
                    currentData?.adapterPosition = 0
                }

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )
    }

    /**
     * Binds the bottom strip's right icon and paints it as a pill. Both radii are half the layout
     * height, so a 48px height gives 24f top and bottom, while WRAP_CONTENT (-2), MATCH_PARENT
     * (-1) or 0 yields a non-positive half that the takeIf turns into 0f. The colour comes from
     * the icon's bgColor, or else from the theme's brandColor attribute. setData calls this method
     * both inside its rightIcon block and again unconditionally.
     */
    fun updateRightIcon() {
        val iconData = currentData
            ?.bottomContainer
            ?.rightIcon
        rightIcon.apply {
            bindIconText(iconData)
            val iconBackgroundColor = resolveColorData(context, iconData?.bgColor)
                ?: ThemeUtils.getColorFromAttr(R.attr.brandColor, context)
            val topRadius = (layoutParams.height / 2f).takeIf { it > 0.0f } ?: 0.0f
            val bottomRadius = (layoutParams.height / 2f).takeIf { it > 0.0f } ?: 0.0f
            setTopBottomRadiusBackground(
                radiusTop = topRadius,
                radiusBottom = bottomRadius,
                color = iconBackgroundColor,
            )
        }
    }

    /**
     * ImageTextV3Type35Helper dispatches through two callbacks: one for the whole card and one for
     * the bottom button. Extending SnippetInteraction is what lets the toggle click pass the same
     * object to ToggleButtonHelper.
     */
    interface V3ImageTextType35Listener : SnippetInteraction {
        fun onV3ImageTextSnippetType35Clicked(snippetData: V3ImageTextSnippetDataType35?)

        fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?)
    }

    /**
     * A null item returns at once, leaving the previous item and its bindings in place. Every
     * later step reads currentData, which is set here first.
     */
    override fun setData(item: V3ImageTextSnippetDataType35?) {
        if (item == null) return
        currentData = item

        // The bottom strip falls back to grey_900 when bgColorData is absent or does not resolve.
        bottomContainer.setBackgroundColor(
            resolveColorData(context, currentData?.bottomContainer?.bgColorData) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_900,
            ),
        )

        // With elevation hidden, the root, topTitle and bottomContainer get the small femto or
        // pico values. Otherwise they get larger resource values, and topTitle and bottomContainer
        // share one value so they stay at the same depth.
        val shouldHideElevation = currentData?.shouldHideElevation == true
        if (shouldHideElevation) {
            elevation = if (currentData?.overflowContainer != null) elevationSmall else elevationTiny
            topTitle.elevation = elevationSmall
            bottomContainer.elevation = elevationSmall
        } else {
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            topTitle.elevation = getDimenPixels(R.dimen.sushi_spacing_loose, context).toFloat()
            bottomContainer.elevation = getDimenPixels(R.dimen.sushi_spacing_loose, context).toFloat()
        }

        // Gravity changes only when the title text is non-null; otherwise subtitle2 keeps whatever
        // gravity it last had.
        currentData?.bottomContainer?.titleData?.text?.let {
            subtitle2.gravity = getGravityFromAlignment(it)
        }
        // The bottom strip title is capped at one line here, but the line-count block further down
        // can later set it to a fixed number of lines.
        subtitle2.setTextData(
            TextData3.factory.fromTextModel(
                type = 22,
                defaultTextViewColor = R.color.sushi_white,
                textData = currentData?.bottomContainer?.titleData,
                maxLines = 1,
            ),
        )
        subtitle4.setTextData(
            TextData3.factory.fromTextModel(
                type = 31,
                defaultTextViewColor = R.color.sushi_grey_400,
                textData = currentData?.bottomContainer?.subtitle2Data,
            ),
        )
        // The bottom strip's second subtitle aligns to END unless its text carries an alignment.
        subtitle4.gravity = currentData?.bottomContainer?.subtitle2Data?.text?.let {
            getGravityFromAlignment(it)
        } ?: Gravity.END

        // Inside with(addButton), `this` is the button, so the outer view's currentData has to be
        // reached through the labelled this@ImageTextV3Type35Helper.
        with(addButton) {
            val buttonData = this@ImageTextV3Type35Helper.currentData?.bottomContainer?.buttonData
            if (buttonData != null) {
                visibility = View.VISIBLE
                bindData(buttonData)
                setCornerRadius(getDimenPixels(R.dimen.sushi_spacing_mini, context))
                // The font size is resolved into pixels and applied with COMPLEX_UNIT_PX, so no
                // second scaling is applied on top of it.
                buttonData.font?.let { it1 ->
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ZTextView.dimensionOffsetFor(it1.toTextSizeData(), context.resources).toFloat(),
                    )
                }
                // Make autoSize work on subtitle2 (the text available in-between button and bottom container.)
                this@ImageTextV3Type35Helper.currentData?.bottomContainer?.titleData?.textSize?.let {
                    // Uniform autosize runs from verticalPadding pixels up to the resolved title
                    // text size, in 1px steps. Without a textSize, autosize is switched off
                    // instead.
                    subtitle2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                    subtitle2.setAutoSizeTextTypeUniformWithConfiguration(
                        verticalPadding,
                        ZTextView.dimensionOffsetFor(it.toTextSizeData(), getResources()),
                        1,
                        TypedValue.COMPLEX_UNIT_PX,
                    )
                } ?: subtitle2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)

                // Cloning bottomContainer copies its current constraints, so only the four
                // subtitle2 anchors change before applyTo writes them back. Tying top and bottom
                // to the button centres subtitle2 vertically on it, and the end anchor keeps a
                // size_8 gap before the button's start.
                val constraintSet = ConstraintSet()
                constraintSet.clone(bottomContainer)
                constraintSet.connect(subtitle2.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
                constraintSet.connect(subtitle2.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(
                    subtitle2.id,
                    ConstraintSet.END,
                    this.id,
                    ConstraintSet.START,
                    getResources().getDimensionPixelOffset(R.dimen.size_8),
                )
                constraintSet.connect(subtitle2.id, ConstraintSet.START, bottomContainer.id, ConstraintSet.START, 0)
                constraintSet.applyTo(bottomContainer)

                // With a button, the strip gets horizontal padding only. The button's own height
                // sets the strip's vertical size.
                bottomContainer.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                    ZERO,
                    getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                    ZERO,
                )
            }
            // Without a button, subtitle2 is pinned to the strip's top with its bottom anchor
            // cleared, and its end moves to the right icon's start. Both branches rewrite the same
            // anchors, so a recycled view that switches state does not keep the old ones.
            if (buttonData == null) {
                visibility = View.GONE
                subtitle2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)

                val constraintSet = ConstraintSet()
                constraintSet.clone(bottomContainer)
                constraintSet.clear(subtitle2.id, ConstraintSet.BOTTOM)
                constraintSet.connect(subtitle2.id, ConstraintSet.TOP, bottomContainer.id, ConstraintSet.TOP, 0)
                constraintSet.connect(
                    subtitle2.id,
                    ConstraintSet.END,
                    rightIcon.id,
                    ConstraintSet.START,
                    getResources().getDimensionPixelOffset(R.dimen.size_8),
                )
                constraintSet.connect(subtitle2.id, ConstraintSet.START, bottomContainer.id, ConstraintSet.START, 0)
                constraintSet.applyTo(bottomContainer)

                // Here vertical padding is added because no button gives the strip its height.
                bottomContainer.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                    verticalPadding,
                    getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                    verticalPadding,
                )
            }
        }

        with(rightIcon) {
            // updateRightIcon runs again later in setData even when the icon is hidden, so this
            // call matters only for the visible case.
            if (currentData?.bottomContainer?.rightIcon != null) {
                visibility = View.VISIBLE
                updateRightIcon()
            } else {
                visibility = View.GONE
            }
        }

        // When subtitle3Data is present, the title's bottom margin shrinks to titleMargin so the
        // extra line sits close under it. When it is absent, subtitle7 is hidden and the title
        // gets the larger size_8 margin.
        if (currentData?.subtitle3Data != null) {
            subtitle7.setTextData(
                TextData3.factory.fromTextModel(
                    type = 11,
                    defaultTextViewColor = R.color.color_white_with_alpha_seventy,
                    textData = currentData?.subtitle3Data,
                ),
            )
            title.setMarginsOnlyDefaults(bottom = titleMargin)
        } else {
            subtitle7.visibility = View.GONE
            title.setMarginsOnlyDefaults(bottom = getDimenPixels(R.dimen.size_8, context))
        }

        // The title defaults to START alignment and subtitle1 defaults to END when their texts
        // carry no alignment.
        title.gravity = currentData?.titleData?.text?.let { getGravityFromAlignment(it) } ?: Gravity.START
        title.setTextData(
            TextData3.factory.fromTextModel(
                type = 34,
                defaultTextViewColor = R.color.sushi_white,
                textData = currentData?.titleData,
            ),
        )
        subtitle1.gravity = currentData?.subtitleData?.text?.let { getGravityFromAlignment(it) } ?: Gravity.END
        subtitle1.setTextData(
            TextData3.factory.fromTextModel(
                type = 13,
                defaultTextViewColor = R.color.sushi_white,
                textData = currentData?.subtitleData,
            ),
        )

        // Apply the line count only when it is positive, otherwise fall back to a single line
        when {
            // The !! relies on the non-null check just above. setLines fixes the height at that
            // count, so a value of 2 always reserves two lines even for short text.
            currentData?.bottomTitleLineCount?.takeIf { it.toInt() > 0 } != null -> {
                subtitle2.setLines(currentData?.bottomTitleLineCount!!)
            }
            else -> subtitle2.setSingleLine()
        }

        // TOP TITLE SETUP
        when {
            // When a top title exists, the strip's subtitle1Data goes into subtitle3 and collapses
            // (GONE) when empty, and topTitle is shown with its own text and compound drawable
            // padding.
            currentData?.topTitleData != null -> {
                subtitle3.setTextData(
                    textData = TextData3.factory.fromTextModel(
                        type = 11,
                        textData = currentData?.bottomContainer?.subtitle1Data,
                        defaultTextViewColor = R.color.sushi_grey_400,
                        maxLines = 1,
                    ),
                    emptyVisibility = View.GONE,
                )
                topTitle.visibility = View.VISIBLE
                topTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                topTitle.setTextData(
                    TextData3.factory.fromTextModel(
                        type = 44,
                        textData = currentData?.topTitleData,
                        defaultTextViewColor = R.color.sushi_green_500,
                    ),
                )
            }
            else -> {
                // Without a top title, an empty subtitle3 stays INVISIBLE when there is no button,
                // so it keeps its space, and becomes GONE when a button is present.
                topTitle.visibility = View.GONE
                subtitle3.setTextData(
                    textData = TextData3.factory.fromTextModel(
                        type = 11,
                        textData = currentData?.bottomContainer?.subtitle1Data,
                        defaultTextViewColor = R.color.sushi_grey_400,
                        maxLines = 1,
                    ),
                    emptyVisibility = if (currentData?.bottomContainer?.buttonData == null) View.INVISIBLE else View.GONE,
                )
            }
        }

        // setupSnippetImage must run before setupBorder, because setupBorder later re-rounds the
        // top corners of imageView.
        setupSnippetImage()
        setupTopLeftImage()
        setupLeftImageView()
        applyOpacity()
        setupTag()
        setupClickAction()
        // This call is unconditional, so the icon and its background are bound even when the
        // rightIcon block above has hidden the view.
        updateRightIcon()

        // Bottom gradient
        val gradientData = currentData?.gradient
        // The bottom gradient is drawn BOTTOM_TOP, so its first colour sits at the lower edge of
        // the card.
        if (gradientData == null) {
            gradientView.visibility = View.GONE
        } else {
            gradientView.visibility = View.VISIBLE
            gradientView.setGradientBackground(
                gradientData,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP,
            )
        }

        // Top overlay gradient
        val topOverlayGradientData = currentData?.topLeftGradient
        if (topOverlayGradientData == null) {
            topOverlayView.visibility = View.GONE
        } else {
            topOverlayView.visibility = View.VISIBLE
            // TOP_BOTTOM starts the gradient at the top edge, where the overlay sits.
            topOverlayView.setGradientBackground(
                topOverlayGradientData,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM,
            )
        }

        // The toggle animation is bound from the whole item, not only its toggleButton field.
        ToggleButtonHelper.bindLottieAnimation(topRightLottieView, currentData)

        // The border setup runs after the image and gradients are bound, because it changes their
        // corners and margins. The overflow step runs last and adjusts bottomContainer's margin.
        setupBorder()

        // handle the overflow container
        setOverflowContent()
    }

    private fun setupSnippetImage() {
        // With no aspectRatio in the data, the image uses 1.1f; scaling falls back to CENTER_CROP.
        imageView.setAspectRatio(currentData?.imageData?.aspectRatio ?: 1.1f)

        setImageScaleType(
            view = imageView,
            type = currentData?.imageData?.scaleMode,
            defaultMode = ImageView.ScaleType.CENTER_CROP,
        )
        imageView.loadImageWithPlaceholder(imageData = currentData?.imageData)

        // The background is cleared when no bgColor is given, so a recycled image does not keep
        // the previous item's colour. If bgColor is given but does not resolve, the old background
        // stays.
        if (currentData?.imageData?.bgColor != null) {
            resolveColorData(context, currentData?.imageData?.bgColor)?.let {
                imageView.setBackgroundColor(it)
            }
        } else {
            imageView.background = null
        }
    }

    /**
     * Width and height come from the item's dp values when both the data and that dimension are
     * present. Otherwise they fall back to the size_100 by size_68 resources. loadImageOrHide then
     * loads the image or hides the view.
     */
    private fun setupTopLeftImage() {
        topLeftImageView.apply {
            layoutParams.width = if (currentData?.topLeftImageData != null && currentData?.topLeftImageData?.width != null) {
                dpIntToPixels(currentData?.topLeftImageData?.width ?: 0)
            } else {
                resources.getDimensionPixelOffset(R.dimen.size_100)
            }

            layoutParams.height =
                if (currentData?.topLeftImageData != null && currentData?.topLeftImageData?.height != null) {
                    dpIntToPixels(currentData?.topLeftImageData?.height ?: 0)
                } else {
                    resources.getDimensionPixelOffset(R.dimen.size_68)
                }
            loadImageOrHide(currentData?.topLeftImageData, null)
        }
    }

    private fun setupLeftImageView() {
        val leftImageData = currentData?.leftImageData
        // The left image is sized from its data, with dimen_16 as both default dimensions, before
        // it is loaded or hidden.
        leftImageView.applyImageSize(leftImageData, R.dimen.dimen_16, R.dimen.dimen_16)
        leftImageView.loadImageOrHide(leftImageData, null)
    }

    private fun applyOpacity() {
        // Saturation 0 renders the image in greyscale for inactive items, and 1 restores full
        // colour. Both branches are set so a recycled view is reset.
        if (currentData?.isInactive == true) {
            imageView.setSaturation(0.0f)
        } else {
            imageView.setSaturation(1.0f)
        }
    }

    private fun setupTag() {
        // A top tag with a size is shown and bound with its style. Without a size, it is bound
        // only if it has text. The background colour or gradient is applied in both cases.
        topTag.apply {
            val tagData = currentData?.topTagData
            val tagSize = tagData?.size
            if (tagSize != null) {
                visibility = View.VISIBLE
                bindTagWithStyle(
                    tagData = tagData,
                )
            } else {
                bindTagIfTextPresent(tagData = tagData)
            }
            setBackgroundColorOrGradient(tagData)
        }
        leftTag.bindTagIfTextPresent(tagData = currentData?.tag)
    }

    private fun setupClickAction() {
        // A card without clickAction drops its listener and press animator, so a recycled view
        // does not keep reacting with the previous item's behaviour. The lambda reads currentData
        // when the click happens.
        if (currentData?.clickAction != null) {
            setOnClickListener { interaction?.onV3ImageTextSnippetType35Clicked(currentData!!) }
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            setOnClickListener(null)
            stateListAnimator = null
        }

        // A click action makes the tracking data load lazily from a BottomContainerDataProvider
        // over this view, cast to UiTrackingData or null, and passes that action to the listener.
        // Without one, the listener still gets a callback, with a null action, and the tracking
        // comes from CurrentDataProvider.
        val buttonClickAction = currentData?.bottomContainer?.buttonData?.clickAction
        if (buttonClickAction != null) {
            addButton.setLazyTrackedClickListener(
                trackingData = { BottomContainerDataProvider(this@ImageTextV3Type35Helper)() as? UiTrackingData },
                clickListener = {
                    interaction?.onV3ImageTextSnippetType35ButtonClicked(buttonClickAction)
                },
            )
        } else {
            addButton.setLazyTrackedClickListener(
                trackingData = CurrentDataProvider(this@ImageTextV3Type35Helper),
                clickListener = {
                    interaction?.onV3ImageTextSnippetType35ButtonClicked(null)
                },
            )
        }
    }

    /**
     * With an overflow container, the card gets a white body, a border from
     * overflowContainer.borderColor (default grey_300) and corner_stroke_one as the stroke. The
     * image top and strip bottom are rounded to innerRadius = strokeHalfWidth + radius -
     * strokeWidth, so for example 1 + 40 - 2 gives 39px and the content sits inside the stroke's
     * curve.
     */
    private fun setupBorder() {
        if (currentData?.overflowContainer != null) {
            val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
            val radius = currentData?.cornerRadius?.let { dpIntToPixels(it).toFloat() } ?: cornerRadius
            val innerRadius = strokeHalfWidth + radius - strokeWidth
            applyTopCornerRadius(innerRadius, strokeWidth, imageView)
            bottomContainer.applyBottomCornerRadius(innerRadius, StrokeSide.BOTH, strokeWidth)
            val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
            setSolidBackgroundWithDefaults(
                backgroundColor,
                radius,
                resolveColorData(context, currentData?.overflowContainer?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                strokeWidth,
                null,
            )
            // The strip's own background is rounded to the outer radius as well.
            bottomContainer.setBackgroundCornerRadius(radius, null)
        } else {
            // Each field falls back to fallbackBorder on its own, so the width can come from
            // border while the radius or colours come from fallbackBorder.
            val borderWidth = currentData?.border?.width ?: currentData?.fallbackBorder?.width
            val borderRadius = currentData?.border?.cornerRadius ?: currentData?.fallbackBorder?.cornerRadius
            val borderColors = currentData?.border?.colors ?: currentData?.fallbackBorder?.colors

            if (borderWidth != null) {
                // The whole sum, whose fallback part is the pixel-valued cornerRadius, is passed
                // through dpToPixelsFloat. The same inner radius rounds the image, the top overlay
                // and the strip, each with the border width as stroke.
                val innerRadius = dpToPixelsFloat((borderRadius ?: cornerRadius) + strokeHalfWidth - borderWidth)
                applyTopCornerRadius(innerRadius, dpToPixels(borderWidth), imageView)
                applyTopCornerRadius(innerRadius, dpToPixels(borderWidth), topOverlayView)
                bottomContainer.applyBottomCornerRadius(innerRadius, StrokeSide.BOTH, dpToPixels(borderWidth))
                // The bottom gradient is inset by the border width on both sides so it stays
                // inside the stroke.
                gradientView.setMargins(start = dpToPixels(borderWidth), end = dpToPixels(borderWidth))
            } else {
                // Without a border width, the whole view is rounded to cornerRadius and the
                // gradient is inset by the femto spacing resource.
                applyCornerRadius(cornerRadius, 0, this)
                gradientView.setMarginsWithDimens(
                    start = R.dimen.sushi_spacing_femto,
                    end = R.dimen.sushi_spacing_femto,
                )
            }

            // An unresolved bgColor falls back to -1. The radius converts borderRadius from dp
            // when it is present, and otherwise uses the pixel cornerRadius.
            val backgroundColor = resolveColorData(context, currentData?.bgColor) ?: -1
            val radius = if (borderRadius != null) dpToPixels(borderRadius).toFloat() else cornerRadius
            // Only the first colour of the list is used as the stroke colour, with grey_200 when
            // it is missing or does not resolve.
            val strokeColor = resolveColorData(context, borderColors?.firstOrNull())
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            val strokeWidth = if (borderWidth != null) {
                dpToPixels(borderWidth)
            } else {
                getDimenPixels(R.dimen.corner_stroke_one, context)
            }
            setSolidBackgroundWithDefaults(backgroundColor, radius, strokeColor, strokeWidth, null)
        }
    }

    private fun setOverflowContent() {
        // The overflow box gets a grey_100 default background, its own dp corner radius or
        // cornerRadius, a grey_200 default border and a corner_stroke_one stroke.
        currentData?.overflowContainer?.let { overflowData ->
            overflowContainer.visibility = View.VISIBLE
            overflowContainer.setSolidBackgroundWithDefaults(
                resolveColorData(context, overflowData.bgData) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                overflowData.cornerRadius?.let { dpIntToPixels(it).toFloat() } ?: cornerRadius,
                resolveColorData(context, overflowData.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.resources.getDimensionPixelSize(R.dimen.corner_stroke_one),
                null,
            )

            // Title shown inside the overflow container
            val topTitleInsideOverflowContainer = TextData3.factory.fromTextModel(
                type = 22,
                textData = overflowData.titleData,
                defaultTextViewColor = R.color.sushi_white,
                maxLines = 1,
            )

            // The overflow title is bound first, so its visibility reflects whether it has text
            // before the margin step decides whether to run.
            subtitle6.bindTextData(topTitleInsideOverflowContainer)
            // Posting defers the work until after layout, when measuredHeight is real. For
            // example, paddingBottom 12, measured 40 and dimen_2 of 4 give 12 * 2 + 40 - 4 = 60px
            // of bottom margin. When the title is not visible, nothing is posted and the strip
            // keeps its previous margin.
            subtitle6.takeIf { it.visibility == View.VISIBLE }?.post {
                // Lift the bottom container so the overflow title stays visible below it
                val measuredHeight = subtitle6.measuredHeight
                val bottomMargin = overflowContainer.paddingBottom * 2 + measuredHeight -
                    context.resources.getDimensionPixelSize(R.dimen.dimen_2)
                bottomContainer.setMargins(bottom = bottomMargin)
            }
        } ?: run {
            // Without overflow data, the container is hidden and the strip's bottom margin goes
            // back to 0, which undoes any earlier lift.
            overflowContainer.visibility = View.GONE
            // reset the bottom margin as there is no overflow container
            bottomContainer.setMargins(bottom = 0)
        }
    }

    companion object {
        /**
         * ZERO is used as the top and bottom padding of the strip when a button is present.
         */
        const val ZERO = 0

        /**
         * The posted lift of [helper]'s bottom container, so the overflow title (subtitle6, once
         * measured) stays visible below it.
         */
        fun runPostedType35Action(helper: ImageTextV3Type35Helper) {
            // This method applies the same formula as the posted block in setOverflowContent, but
            // runs immediately, so callers must wait until subtitle6 has been measured. Before
            // that, measuredHeight can be 0 and the margin shrinks to paddingBottom * 2 minus
            // dimen_2.
            val measuredHeight = helper.subtitle6.measuredHeight
            val bottomMargin = helper.overflowContainer.paddingBottom * 2 + measuredHeight -
                helper.context.resources.getDimensionPixelSize(R.dimen.dimen_2)
            helper.bottomContainer.setMargins(bottom = bottomMargin)
        }
    }
}
