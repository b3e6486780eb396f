/*
 * Renders one image-and-text card with a title, two subtitles, an image, a right icon, a row of
 * tags, a quantity stepper and an optional full-page overlay animation. setData pushes a data
 * object into the views inflated in init, and keeps that object in snippetData so that click, view
 * and stepper code can read it later. The overlay covers the content until it is tapped, and that
 * tap is recorded on the data object so rebinding does not show the overlay again. The companion
 * functions let outside code check the stepper's state and send a tracking event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.interfaces.OverlayAnimationClickListener
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterface
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.UiUtils
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * A ConstraintLayout that binds ImageTextSnippetDataType26 and reports clicks and first views to
 * the optional interaction passed to the constructor.
 */
class ImageTextSnippetDataType262 @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: ImageTextSnippetType26Interaction? = null
) : ConstraintLayout(ctx, attr, defStyle), DataBindable<ImageTextSnippetDataType26> {

    /**
     * Padding on all four sides of rootContainer, and five of these are added to the width used to
     * truncate the first subtitle.
     */
    private val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    companion object {
        const val DEFAULT_VALUE = 0

        // The stepper reacts only while it has no state or is in the enabled state
        @JvmStatic
        fun canShowStepper(view : ImageTextSnippetDataType262): Boolean {
            // A null stepperData, or a null snippetData, also gives a null state, so the check
            // passes.
            val state = view.snippetData?.stepperData?.activeState
            return state == null || state is StepperState.EnabledState
        }

        @JvmStatic
        fun trackStepperEvent(view : ImageTextSnippetDataType262, action: Int) {
            // Event with the current count (0 when there is no stepper data) and the action;
            // linkedMapOf keeps the keys in insertion order. Nothing is sent when stepperData is
            // null or no tracker is provided.
            val eventData = linkedMapOf(
                Pair("var5", view.snippetData?.stepperData?.count ?: 0),
                Pair("var6", action))
            val tracker = AtomicLibUtils.provider?.getTracker()
            view.snippetData?.stepperData?.let { tracker?.trackView(it, eventData) }
        }
    }

    /**
     * Three white colors, then two themeColor500 and one themeColor400; applied to the stepper
     * together with the data's own colorConfig in bindStepper.
     */
    private val stepperColors: ZStepperV2.ColorConfig2 = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
        ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
        ThemeUtils.getColorFromAttr(R.attr.themeColor400, context))

    private val image: ZRoundedImageView
    private val rightIcon: ZIconFontTextView
    private val rootContainer: LinearLayout
    private val subtitle1: ZTruncatedTextView
    private val subtitle2: ZTextView
    private val textTagsContainer: FlowLayout
    private val horizontalScrollableView: HorizontalScrollView
    private val fullPageLottie: ZLottieAnimationView
    /**
     * Nullable: the stepper is looked up in the inflated layout, and bindStepper skips binding
     * when it is absent.
     */
    private val dishStepper: ZStepper?

    /** The dish stepper, under the name the renderer's payloads reach it by. */
    val stepper: ZStepper?
        get() = dishStepper
    private val title: ZTextView

    /**
     * The layout must be inflated before the findViewById calls, or they would find nothing.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_26, this)
        image = findViewById(R.id.image)
        rightIcon = findViewById(R.id.right_icon)
        rootContainer = findViewById(R.id.rootContainer)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        textTagsContainer = findViewById(R.id.textTagsContainer)
        horizontalScrollableView = findViewById(R.id.horizontalScrollableView)
        fullPageLottie = findViewById(R.id.full_page_lottie)
        dishStepper = findViewById(R.id.dish_stepper)
        title = findViewById(R.id.title)
        rootContainer.setPadding(spacing, spacing, spacing, spacing)
        rootContainer.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    var snippetData: ImageTextSnippetDataType26? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view callback fires at most once per data object. A null isTracked sends no event
        // but is still set to true afterwards.
        if (snippetData?.isTracked == false) {
            interaction?.onImageTextType26ItemViewed(snippetData)
        }
        snippetData?.isTracked = true
    }

    /**
     * Binds every part on each call, because recycled views may still show an earlier item.
     * snippetData is set before the null return, so a null bind also clears what the listeners
     * read.
     */
    override fun setData(data: ImageTextSnippetDataType26?) {
        snippetData = data
        if (data == null) return
        ViewUtils2.setTextData(title, ZTextData.create(34, data.titleData, textColor = R.color.sushi_grey_900))
        subtitle1.apply {
            // With an overlay the subtitle takes exactly two lines; without one, any earlier line
            // limits are removed.
            if (data.overlayAnimation != null) {
                setLines(2)
            } else {
                minLines = 0
                maxLines = Int.MAX_VALUE
            }
        }
        ViewUtils2.bindTextData(subtitle1, ZTextData.create(22, data.subtitleData, textColor = R.color.sushi_grey_700))
        if (data.overlayAnimation != null) {
            // Width used for truncation: explicit image width, else height times aspect ratio
            // (default 1.0), else size_32. Example: no width, height 40 dp, aspect 1.5 gives 1.5
            // times the pixel height; at density 2 that is 80 * 1.5 = 120 px, and with 16 px
            // spacing the width passed on is 120 + 80 = 200.
            val imageWidthValue = data.imageData?.width
            val imageHeightValue = data.imageData?.height
            val imageWidth: Number = if (imageWidthValue != null) {
                ViewHelpers.dpToPx(imageWidthValue)
            } else if (imageHeightValue != null) {
                ViewUtils2.dpIntToPixels(imageHeightValue) * (data.imageData?.aspectRatio ?: 1.0f)
            } else {
                resources.getDimensionPixelOffset(R.dimen.size_32)
            }
            subtitle1.truncateByWidth(data.subtitleData?.text?.toString() ?: "", data.subtitleData?.maxLines ?: 2, imageWidth.toFloat() + spacing * 5)
        }
        ViewUtils2.bindTextData(subtitle2, ZTextData.create(22, data.subtitle2Data, textColor = R.color.sushi_grey_700))
        // The image is sized first, then loaded or hidden, both with aspect ratio 1.0 and size_32
        // as the fallback size.
        ViewUtils2.sizeRoundedImage(image, data.imageData, 1.0f, R.dimen.size_32)
        ViewUtils2.loadImageOrHide(image, data.imageData, 1.0f)
        ViewUtils2.bindIconText(rightIcon, data.iconData)
        val clickableRoot: View? = rootContainer
        // The listener reads snippetData when the tap happens, not the data captured here, so it
        // always reports the item bound most recently.
        if (data.clickAction != null && clickableRoot != null) {
            clickableRoot.setOnClickListener {
                interaction?.onImageTextType26ItemClicked(snippetData)
            }
        } else {
            clickableRoot?.isClickable = false
        }
        bindStepper(data)
        // An empty tag list is treated the same as null and hides both the scroller and the tag
        // container.
        val tags = data.tags?.takeIf { it.isNotEmpty() }
        if (tags != null) {
            horizontalScrollableView.visibility = View.VISIBLE
            textTagsContainer.visibility = View.VISIBLE
            ViewUtils2.resolveColor(context, data.bgColor)?.let {
                rootContainer.setBackgroundColor(it)
            }
            // Old tag views are removed first; otherwise every rebind would append a second set of
            // tags.
            textTagsContainer.removeAllViews()
            for (tag in tags) {
                val tagView = ZImageTagView(context)
                tagView.bind(tag)
                ViewUtils2.setMarginDimens(tagView, end = R.dimen.sushi_spacing_extra)
                tagView.setBackgroundColor(resources.getColor(R.color.sushi_white))
                tagView.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    resources.getDimensionPixelOffset(R.dimen.size_12),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    resources.getDimensionPixelOffset(R.dimen.size_12))
                // When bgColor resolves, each tag gets a white fill, a size_6 corner radius and a
                // size_6 stroke in that color.
                tagView.context?.let { tagContext ->
                    ViewUtils2.resolveColor(tagContext, data.bgColor)?.let { bgColor ->
                        ViewUtils2.setSolidBackgroundWithDefaults(tagView,
                            tagView.resources.getColor(R.color.sushi_white),
                            tagView.resources.getDimensionPixelOffset(R.dimen.size_6).toFloat(),
                            bgColor,
                            tagView.resources.getDimensionPixelOffset(R.dimen.size_6))
                    }
                }
                tagView.clipToOutline = true
                val tagImage = tagView.image
                tagImage.setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), 0)
                val tagImageWidth = resources.getDimensionPixelOffset(R.dimen.size22)
                val tagImageHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                // Replaces the tag image's layout params only when its current size differs from
                // size22 by sushi_spacing_extra.
                if (tagImage.height != tagImageHeight || tagImage.width != tagImageWidth) {
                    tagImage.layoutParams = LinearLayout.LayoutParams(tagImageWidth, tagImageHeight)
                }
                tagView.text.setTextViewType(22)
                tagView.text.setBackgroundColor(resources.getColor(R.color.sushi_white))
                textTagsContainer.addView(tagView)
            }
        } else {
            textTagsContainer.removeAllViews()
            textTagsContainer.visibility = View.GONE
            horizontalScrollableView.visibility = View.GONE
        }
        val border = data.border
        // Needs shouldUseDecoration to be exactly false, so null does not count. The corner radius
        // comes from border.cornerRadius, then from cornerRadiusData, then 0; the stroke uses the
        // first border color, and transparent when that is missing.
        if (data.shouldUseDecoration == false && border != null && data.bgColor != null) {
            ViewUtils2.setRoundedRectBackground(
                    rootContainer,
                    ViewUtils2.resolveColor(context, data.bgColor) ?: context.resources.getColor(R.color.color_transparent),
                    border.cornerRadius?.let { ViewUtils2.dpToPixels(it).toFloat() }
                        ?: data.cornerRadiusData?.getInteger()?.let { ViewUtils2.dpIntToPixels(it).toFloat() } ?: 0f,
                    ViewUtils2.resolveColor(context, getOrNull(0, border.colors)) ?: context.resources.getColor(R.color.color_transparent),
                    border.width?.let { ViewUtils2.dpToPixels(it) } ?: 0
            )
        } else {
            background = null
        }
        // The overlay is shown only while the user has not interacted with this data object.
        val overlayAnimation = data.overlayAnimation?.takeIf { !data.hasInteracted }
        if (overlayAnimation != null) {
            // INVISIBLE rather than GONE keeps the content's measured size while the animation
            // covers it.
            rootContainer.visibility = View.INVISIBLE
            fullPageLottie.visibility = View.VISIBLE
            ViewUtils2.setRoundedOutline(data.border?.cornerRadius?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f, 0, fullPageLottie)
            fullPageLottie.setAnimationFromUrl(overlayAnimation.url)
            fullPageLottie.setOnClickListener {
                // Marks the data so that later binds of the same object skip the overlay and show
                // the content at once.
                snippetData?.hasInteracted = true
                fullPageLottie.visibility = View.GONE
                rootContainer.visibility = View.VISIBLE
            }
        } else {
            fullPageLottie.visibility = View.GONE
            rootContainer.visibility = View.VISIBLE
        }
    }

    /** The content, which the overlay tap flips into view (header click listener case 7). */
    val flipInView: View
        get() = rootContainer

    /** The full-page overlay animation, which the same tap flips away. */
    val flipOutView: View
        get() = fullPageLottie

    /**
     * Sets a listener on each bind, then writes quantity and the "medium" size into the data's own
     * stepperData before building the stepper data from it, so these changes stay on the shared
     * data object.
     */
    private fun bindStepper(data: ImageTextSnippetDataType26) {
        val stepper = dishStepper
        stepper?.setStepperInterface(StepperListener(this))
        if (stepper != null) {
            data.stepperData?.count = data.quantity
            data.stepperData?.size = "medium"
            ViewUtils2.setStepperData(stepper, ZStepperData.create(data.stepperData))
            data.stepperData?.colorConfig?.let {
                ViewUtils2.applyStepperColorConfig(context, stepper, it, stepperColors)
            }
        }
    }

    /**
     * Callbacks the card reports to, combined with the snippet, overlay-click and metadata
     * interfaces it extends.
     */
    interface ImageTextSnippetType26Interaction : SnippetInteraction, OverlayAnimationClickListener, MetadataInterface {
        fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

        fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?)
    }
}
