/*
 * A card view that inflates its layout, looks up its child views once and, on each setData,
 * restyles the image container with a title, subtitle, two buttons, layered images and lotties, a
 * bottom strip and a gradient overlay. Every click listener is attached once in init and reads
 * currentData at click time, so it acts on the most recently bound data rather than on data
 * captured at construction. The top-right lottie's animator listener writes currentAnimationState
 * into the bound data object. The toggle click is handed to ToggleButtonHelper, with the
 * interaction cast to SnippetInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.uikit.utils.LottieLoadListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.utils.ViewUtils2 as LibViewUtils2

/**
 * Image-text snippet view of type 24, inflated from `layout_v3_image_text_snippet_type_24.xml`.
 */
class V3ImageTextSnippetType24Holder @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: V3ImageTextSnippetType24Interaction? = null
) : LinearLayout(ctx, set, i), DataBindable<V3ImageTextSnippetDataType24> {

    // The layout has to be inflated before the views below are looked up
    init {
        // Inflates into this view itself, so the layout's children become direct children. This
        // block must stay above the view properties, because Kotlin runs initializers in
        // declaration order and each findViewById below depends on the inflated layout.
        View.inflate(ctx, R.layout.layout_v3_image_text_snippet_type_24, this)
        orientation = VERTICAL
    }

    // ── Views ─────────────────────────────────────────────────────────────────
    val title: ZTextView = findViewById(R.id.title)
    val subtitle: ZTextView = findViewById(R.id.subtitle)
    val rightButton: ZButton = findViewById(R.id.right_button)
    val leftButton: ZButton = findViewById(R.id.left_button)

    val imageContainer: FrameLayout = findViewById(R.id.imageContainer)
    val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    val topImage: ZRoundedImageView = findViewById(R.id.top_image)
    val topRightLottie: ZLottieAnimationView = findViewById(R.id.top_right_lottie)
    val gradientOverlay: FrameLayout = findViewById(R.id.gradient_overlay)
    val centerLottie: ZLottieAnimationView = findViewById(R.id.center_lottie)
    val centerImage: ZRoundedImageView = findViewById(R.id.center_image)
    val bottomContainer: LinearLayout = findViewById(R.id.bottom_container)
    val bottomContainerText: StaticTextView = findViewById(R.id.bottom_container_text)
    val bottomContainerImage: ZRoundedImageView = findViewById(R.id.bottom_container_image)
    /**
     * Holds the last value passed to setData, including null. The card and toggle listeners do
     * nothing while it is null.
     */
    var currentData: V3ImageTextSnippetDataType24? = null

    init {
        // Rounded corners on the image container
        ViewUtils2.setCornerRadiusBackground(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            ContextCompat.getColor(context, R.color.color_transparent),
            imageContainer
        )
        // With clipToOutline, the container's children are clipped to the outline of its rounded
        // background, so images and the gradient cannot draw past the corners.
        imageContainer.clipToOutline = true

        // ── Click listeners ──────────────────────────────────────────────────

        // Whole card
        setOnClickListener { currentData?.let { this@V3ImageTextSnippetType24Holder.interaction?.onV3ImageTextSnippetType24Click(it) } }

        // Left and right buttons
        ViewUtils2.setLazyTrackedClickListener(
            leftButton,
            trackingData = { currentData?.leftButton },
            clickListener = { interaction?.onV3ImageTextSnippetType24BottomButtonClick(currentData?.leftButton?.clickAction) })

        // Both buttons call the same interaction method, and only the action passed differs.
        // Tracking data is given as a lambda so it is read from currentData when the click
        // happens, not when the listener is set.
        ViewUtils2.setLazyTrackedClickListener(
            rightButton,
            trackingData = { currentData?.rightButton },
            clickListener = {
                interaction?.onV3ImageTextSnippetType24BottomButtonClick(
                    currentData?.rightButton?.clickAction
                )
            })

        // Nothing happens when no toggle data is bound. The `as?` cast means an interaction that
        // is not also a SnippetInteraction reaches ToggleButtonHelper as null.
        topRightLottie.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                currentData?.primaryToggle?.let { primaryToggle ->
                    ToggleButtonHelper.handleToggleClick(
                        toggleButtonData = primaryToggle,
                        interaction = interaction as? SnippetInteraction,
                        sourceId = primaryToggle.sourceId
                    )
                }
            }
        })

        // The animation state is stored on the data object rather than on the view, so it stays
        // with the data when a reused view is bound to other data. Start sets 3, end sets 2 and
        // cancel sets 0.
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0
            }

            // A repeat leaves the value that onAnimationStart set.
            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Center lottie failure listener
        centerLottie.setFailureListener(LottieLoadListener(this, 4))

        // Bottom container tap
        ViewUtils2.setLazyTrackedClickListener(
            bottomContainer,
            trackingData = { currentData?.bottomContainer },
            clickListener = {
                bottomContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                interaction?.onV3ImageTextSnippetType24BottomButtonClick(currentData?.bottomContainer?.clickAction)
            })
    }

    // ── Interaction accessor ──────────────────────────────────────────────────

    // ── Bind ──────────────────────────────────────────────────────────────────

    override fun setData(data: V3ImageTextSnippetDataType24?) {
        // The data is stored before the null check, so binding null makes the listeners see no
        // data, but the views keep the content from the previous bind.
        currentData = data
        data ?: return

        // With border data, the container gets a transparent fill, the same corner radius as in
        // init and a stroke in the resolved color, falling back to transparent when the color
        // cannot be resolved. Without border data, the init-time rounded background is applied
        // again, which also drops a stroke left by earlier data on a reused view.
        data.borderColorData?.let { borderAttrData ->
            val bgColor = ContextCompat.getColor(context, R.color.color_transparent)
            val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
            val strokeColor = ViewUtils2.resolveColorData(context, borderAttrData)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
            // getDimensionPixelOffset truncates the dimension to a whole number of pixels.
            val strokeWidthPx = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            ViewUtils2.setSolidBackgroundWithDefaults(
                imageContainer,
                bgColor = bgColor,
                radius = cornerRadius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidthPx
            )
        } ?: run {
            ViewUtils2.setCornerRadiusBackground(
                resources.getDimension(R.dimen.sushi_spacing_extra),
                ContextCompat.getColor(context, R.color.color_transparent),
                imageContainer
            )
        }

        // ── Title ────────────────────────────────────────────────────────────
        ViewUtils2.setTextData(
            title,
            TextData3.create(
                type = 48,
                textData = data.titleData,
                textColorRes = R.color.sushi_white
            )
        )

        // ── Subtitle ─────────────────────────────────────────────────────────
        ViewUtils2.setTextData(
            subtitle,
            TextData3.create(
                type = 14,
                textData = data.subtitleData,
                textColorRes = R.color.sushi_white
            )
        )

        // ── Buttons ──────────────────────────────────────────────────────────
        rightButton.updateVisibility(data.rightButton, R.dimen.sushi_spacing_micro)
        // Both buttons get the same sushi_spacing_micro spacing, and each receives its own
        // nullable button data.
        leftButton.updateVisibility(data.leftButton, R.dimen.sushi_spacing_micro)

        // ── Background image ─────────────────────────────────────────────────
        ViewUtils2.bindImageWithDefaults(
            view = bgImage,
            imageData = data.mediaContent?.content as? ImageData2,
            aspectRatio = 3 / 4f,
        )

        // ── Top image ────────────────────────────────────────────────────────
        LibViewUtils2.applyImageSize(topImage, data.topImage, R.dimen.size_220, R.dimen.size_39)
        ViewUtils2.loadImage(topImage, data.topImage)
        // The offset is read from the top image's data, but it is applied as the start margin of
        // imageContainer. When leadingOffset is null, sushi_spacing_mini is used instead.
        val startingOffset = data.topImage?.leadingOffset?.let {
            ViewUtils2.dpIntToPixels(it)
        } ?: ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, context)
        ViewUtils2.setMarginsOnlyDefaults(imageContainer, start = startingOffset)

        // ── Top-right toggle lottie ───────────────────────────────────────────
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, data)


        // ── Center image or lottie ────────────────────────────────────────────
        val animation = data.image?.animation
        // The animation takes precedence over the image. For example, data with both an animation
        // and an image shows the lottie and hides centerImage. This method hides only the unused
        // view and sets no visibility on the chosen one.
        if (animation != null) {
            centerImage.visibility = View.GONE
            // Width and height fall back to size_68 independently. For example, an animation with
            // width 40 and no height gets dpIntToPixels(40) for its width and size_68 for its
            // height.
            centerLottie.setViewSize(
                animation.width?.let { ViewUtils2.dpIntToPixels(it) } ?: resources.getDimensionPixelSize(R.dimen.size_68),
                animation.height?.let { ViewUtils2.dpIntToPixels(it) } ?: resources.getDimensionPixelSize(R.dimen.size_68)
            )
            ZLottieAnimationView.applyAnimationData(centerLottie, animation)
        } else {
            centerLottie.visibility = View.GONE
            // The static image uses the same 68 by 68 default as the lottie, so the center slot
            // keeps one default size whichever path is taken.
            LibViewUtils2.applyImageSize(
                centerImage, data.image, R.dimen.size_68, R.dimen.size_68
            )
            ViewUtils2.loadImage(centerImage, data.image)
        }


        // ── Bottom container ──────────────────────────────────────────────────
        val container = data.bottomContainer
        // Visibility is set explicitly in both branches because a reused view may carry the state
        // from its previous data.
        if (container != null) {
            bottomContainer.visibility = View.VISIBLE
            StaticViewBinder.bindText(
                bottomContainerText,
                TextData3.create(
                    type = 23,
                    textData = container.titleData,
                    textColorRes = R.color.sushi_color_white
                )
            )

            // Right image
            LibViewUtils2.applyImageSize(
                bottomContainerImage,
                container.rightImage,
                R.dimen.dimen_16,
                R.dimen.dimen_16
            )
            // The 16 by 16 default size is applied before loading. The image's scaleFactor is
            // passed through, or 1f when it is absent.
            ViewUtils2.loadImageOrHide(
                bottomContainerImage,
                container.rightImage,
                container.rightImage?.scaleFactor ?: 1f
            )

        } else {
            bottomContainer.visibility = View.GONE
        }


        // The gradient runs bottom to top, whether it comes from snippetGradient or from the
        // fallback below.
        data.snippetGradient?.let {
            ViewUtils2.setGradientBackground(gradientOverlay, it, orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        } ?: run {
            // A new drawable is built on every bind without gradient data. GradientDrawable spaces
            // its three colors evenly: color_black at the bottom edge, transparent at the middle
            // and color_black_alpha_twenty_five at the top edge.
            gradientOverlay.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    ThemeUtils.getColor(context, R.color.color_black),
                    ThemeUtils.getColor(context, R.color.color_transparent),
                    ThemeUtils.getColor(context, R.color.color_black_alpha_twenty_five),
                )
            )
        }
    }

    companion object
}
