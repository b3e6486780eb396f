/*
 * Binds a V3ImageTextSnippetDataType47 into an inflated card with four areas: a top block with two
 * images and title text, a bottom block with text, a progress bar and an image, an optional
 * separator, and an optional timeline column with connecting links. The constructor inflates the
 * layout and caches child views. `setData` then sets visibility, text, images, borders, corner
 * rounding and timeline links from the data. `createConnectingLinkDrawable` supplies each link's
 * background. A click on the whole view reports the last bound click action through `Interaction`.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.LibViewUtils

@Suppress("LongMethod")
class V3ImageTextSnippet47View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    internal val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType47> {

    /**
     * Last value passed to `setData`, including null; the click listener reads its click action at
     * click time, so clicks always report the most recent binding.
     */
    var currentData: V3ImageTextSnippetDataType47? = null
        private set
    /**
     * Default corner radius in pixels, read from a dimension in `init`; it is the fallback
     * whenever the data gives no usable radius.
     */
    private var cornerRadius: Float = 0f

    // Top container
    private val root: LinearLayout
    private val title: ZTextView
    private val subtitle: ZTextView
    private val topContainer: LinearLayout
    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView

    // Bottom container
    private val bottomContainer: ConstraintLayout
    private val bottomRightContainer: FrameLayout
    private val bottomRightImage: ZRoundedImageView
    private val progressBar: LinearProgressBar
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val bottomSeparator: ZSeparator

    // Timeline container
    private val timelineContainer: ConstraintLayout

    /** The timeline's animation (its lottie), which the renderer stops when the snippet leaves the window. */
    val timelineAnimator: ZLottieAnimationView by lazy { findViewById(R.id.timeline_animation_view) }
    private val timelineImage: ZRoundedImageView
    private val topConnectingLinkContainer: FrameLayout
    private val topConnectingLink: View
    private val bottomConnectingLinkContainer: FrameLayout
    private val bottomConnectingLink: View
    private val topConnectingLinkOverlay: View
    private val bottomConnectingLinkOverlay: View

    private val imageSize = ViewUtils.getDimenPixels(R.dimen.size_48, context)
    private val leftImageSize = ViewUtils.getDimenPixels(R.dimen.size_100, context)

    init {
        cornerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()

        // Inflated with attachToRoot true, so the layout becomes this view's child; every
        // `findViewById` below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_47, this, true)

        // Top container
        root = findViewById(R.id.root)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topContainer = findViewById(R.id.top_container)
        val topLeftContainer = findViewById<FrameLayout>(R.id.top_left_container)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)

        val leftAnimationView = findViewById<ZLottieAnimationView>(R.id.left_animation_view)
        val rightAnimationView = findViewById<ZLottieAnimationView>(R.id.right_animation_view)
        val topRightContainer = findViewById<FrameLayout>(R.id.top_right_container)

        // Bottom container
        bottomContainer = findViewById(R.id.bottom_container)
        bottomRightContainer = findViewById(R.id.bottom_right_container)
        bottomRightImage = findViewById(R.id.bottom_right_image)
        val bottomRightAnimationView = findViewById<ZLottieAnimationView>(R.id.bottom_right_animation_view)
        progressBar = findViewById(R.id.progress_bar)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSeparator = findViewById(R.id.bottom_separator)

        // Timeline container
        timelineContainer = findViewById(R.id.timeline_container)
        val timelineImageContainer = findViewById<FrameLayout>(R.id.timeline_image_container)
        timelineImage = findViewById(R.id.timeline_image_view)
        val timelineAnimationView = findViewById<ZLottieAnimationView>(R.id.timeline_animation_view)
        topConnectingLink = findViewById(R.id.top_connecting_link)
        bottomConnectingLink = findViewById(R.id.bottom_connecting_link)
        topConnectingLinkOverlay = findViewById(R.id.top_connecting_link_overlay)
        bottomConnectingLinkOverlay = findViewById(R.id.bottom_connecting_link_overlay)
        topConnectingLinkContainer = findViewById(R.id.top_connecting_link_container)
        bottomConnectingLinkContainer = findViewById(R.id.bottom_connecting_link_container)

        // Clips this view to a rounded outline with the default radius before any data is bound;
        // `setData` later reshapes the outline of `root`, not of this view.
        ViewUtils.setRoundedOutline(cornerRadius, 0, this)

        setOnClickListener {
            interaction?.onV3Type47Clicked(currentData?.clickAction)
        }
    }

    /**
     * Builds a background for a timeline link. Any type containing "dashed" uses the dashed stroke
     * drawable, mutated so tinting it doesn't change other users of that resource. Every other
     * type gets a plain rectangle. The tint is applied only when the link color resolves;
     * otherwise the drawable keeps its own color.
     */
    fun createConnectingLinkDrawable(
        context: Context,
        link: ConnectingLink
    ): Drawable {
        val drawable: Drawable
        if (link.type?.contains("dashed") == true) {
            drawable = resources.getDrawable(R.drawable.dashed_stroke_large).mutate()
        } else {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
        }
        ViewUtils.resolveColorData(context, link.color)?.let {
            DrawableCompat.setTint(drawable, it)
        }
        return drawable
    }

    fun getInteraction() = interaction

    /**
     * Replaces only the progress bar's title text, styled with type 33 and grey 900, without
     * rebinding the rest of the snippet.
     */
    fun setNewProgressTitle(title: TextData) {
        ViewUtils.setTextData(
            progressBar.titleView,
            ZTextData.fromTextModel(
                33,
                title,
                textColorRes = R.color.sushi_grey_900
            )
        )
    }

    /**
     * Binds every section from the data. A null value is stored as `currentData`, but the views
     * keep whatever the previous binding left on them.
     */
    override fun setData(data: V3ImageTextSnippetDataType47?) {
        currentData = data
        if (data == null) return

        // The top block is shown only when the data has a top container; its text and images are
        // still bound below either way.
        data.topContainer?.run {
            topContainer.visibility = View.VISIBLE
        } ?: run {
            topContainer.visibility = View.GONE
        }

        // The bottom block's rounded background uses its bgColor, or white when that color can't
        // be resolved; this runs even when the block is hidden next.
        ViewUtils.setCornerRadiusBackground(
            cornerRadius,
            ViewUtils.resolveColorData(context, data.bottomContainer?.bgColor)
                ?: (ContextCompat.getColor(context, R.color.sushi_white)),
            bottomContainer
        )

        data.bottomContainer?.run {
            bottomContainer.visibility = View.VISIBLE
        } ?: run {
            bottomContainer.visibility = View.GONE
        }

        // The bottom-right image frame is visible only when the bottom container has an image.
        data.bottomContainer?.image?.run {
            bottomRightContainer.visibility = View.VISIBLE
        } ?: run {
            bottomRightContainer.visibility = View.GONE
        }

        // Top container
        ViewUtils.setTextData(
            title,
            ZTextData.fromTextModel(
                24,
                data.topContainer?.titleData,
                textColorRes = R.color.sushi_grey_600
            )
        )
        ViewUtils.setTextData(
            subtitle,
            ZTextData.fromTextModel(
                36,
                data.topContainer?.subtitleData,
                textColorRes = R.color.sushi_grey_900
            )
        )

        // Bottom container
        ViewUtils.setTextData(
            bottomTitle,
            ZTextData.fromTextModel(
                24,
                data.bottomContainer?.titleData,
                textColorRes = R.color.sushi_grey_900
            )
        )
        ViewUtils.setTextData(
            bottomSubtitle,
            ZTextData.fromTextModel(
                23,
                data.bottomContainer?.subtitleData,
                textColorRes = R.color.sushi_grey_600
            )
        )

        // The progress data may be null when there is no bottom container; the progress bar
        // handles that itself.
        progressBar.setData(data.bottomContainer?.progressData)

        // Top container
        ViewUtils.applyImageSize(leftImage, data.topContainer?.leftImage, R.dimen.size_100, R.dimen.size_100)
        ViewUtils.loadImageOrHide(
            leftImage,
            data.topContainer?.leftImage,
            null
        )
        ViewUtils.applyImageSize(rightImage, data.topContainer?.rightImage, R.dimen.size_100, R.dimen.size_100)
        ViewUtils.loadImageOrHide(rightImage, data.topContainer?.rightImage, null)

        // Bottom container
        ViewUtils.applyImageSize(bottomRightImage, data.bottomContainer?.image, R.dimen.size_48, R.dimen.size_48)
        ViewUtils.loadImageOrHide(bottomRightImage, data.bottomContainer?.image, null)

        // Border calculations
        val strokeWidth =
            data.topContainer?.border?.width?.let {
                ViewUtils.dpToPixels(it)
            } ?: ViewUtils.getDimenPixels(R.dimen.sushi_spacing_nano, context)
        // Outer border radius in pixels, from the border radius in dp, else the default corner
        // radius.
        val strokeRadius =
            data.topContainer?.border?.radius?.let {
                ViewUtils.dpToPixels(it)
            }?.toFloat() ?: cornerRadius

        // The top block is inset by the stroke width on every side (margins set below), so its own
        // radius is reduced by the same amount to stay concentric with the outer edge. For
        // example, at density 2 a 2dp width and 12dp radius give 4px and 24px, so the inner radius
        // is 20px.
        ViewUtils.setRoundedOutline(strokeRadius - strokeWidth, 0, topContainer)
        // When no gradient is supplied, the fallback is a single white color, so the top block
        // always gets a background.
        LibViewUtils.setGradientBackgroundRadius(
            topContainer,
            data.topContainer?.bgGradient ?: GradientColorData(listOf(ColorData("white", "500"))),
            strokeRadius - strokeWidth
        )

        // Round all corners, only the top ones, only the bottom ones or fall back to the default radius
        when {
            (currentData?.topRadius != null && currentData?.bottomRadius != null) ||
                currentData?.cornerRadius != null -> {
                // Values fill top, top, top, top, then bottom, bottom, bottom, bottom in the
                // radius array, so the first four entries shape the top corners.
                val topRadius = currentData?.topRadius
                    ?: currentData?.cornerRadius?.let { ViewUtils.dpToPixels(it).toFloat() }
                    ?: cornerRadius
                val bottomRadius = currentData?.bottomRadius
                    ?: currentData?.cornerRadius?.let { ViewUtils.dpToPixels(it).toFloat() }
                    ?: cornerRadius
                // The outline supports one radius only, so topRadius is preferred over
                // bottomRadius, then the dp cornerRadius, then the default.
                val outlineRadius = currentData?.topRadius
                    ?: currentData?.bottomRadius
                    ?: data.cornerRadius?.let { ViewUtils.dpToPixels(it).toFloat() }
                    ?: cornerRadius
                ViewUtils.setRoundedOutline(outlineRadius, 0, root)
                ViewUtils.setRoundedBackground(
                    root,
                    ViewUtils.resolveColorData(context, data.bgColor)
                        ?: (ContextCompat.getColor(context, R.color.sushi_white)),
                    floatArrayOf(
                        topRadius, topRadius, topRadius, topRadius,
                        bottomRadius, bottomRadius, bottomRadius, bottomRadius
                    )
                )
            }
            // Reached only when the first branch failed, so at most one of topRadius and
            // bottomRadius is set and cornerRadius is null. The bottom corners stay square.
            currentData?.topRadius != null || currentData?.topCornerRadius != null -> {
                val radius = currentData?.topRadius
                    ?: currentData?.topCornerRadius?.let { ViewUtils.dpToPixels(it).toFloat() }
                    ?: cornerRadius
                ViewUtils.setTopRoundedOutline(radius, 0, root)
                ViewUtils.setRoundedBackground(
                    root,
                    ViewUtils.resolveColorData(context, data.bgColor)
                        ?: (ContextCompat.getColor(context, R.color.sushi_white)),
                    floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                )
            }
            currentData?.bottomRadius != null || currentData?.bottomCornerRadius != null -> {
                // bottomCornerRadius is converted through BorderDpConverter.dpToPx, unlike the
                // other branches, which use ViewUtils.dpToPixels.
                val radius = (
                    currentData?.bottomRadius
                        ?: currentData?.bottomCornerRadius?.let {
                            com.google.android.gms.internal.clearcut.BorderDpConverter.dpToPx(it)
                        }
                    )?.toFloat() ?: cornerRadius
                ViewUtils.setBottomRoundedOutline(root, radius)
                ViewUtils.setRoundedBackground(
                    root,
                    ViewUtils.resolveColorData(context, data.bgColor)
                        ?: (ContextCompat.getColor(context, R.color.sushi_white)),
                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                )
            }
            else -> {
                // No radius field is present, so every corner and the outline use the default
                // radius.
                ViewUtils.setRoundedOutline(cornerRadius, 0, root)
                ViewUtils.setCornerRadiusBackground(
                    cornerRadius,
                    ViewUtils.resolveColorData(context, data.bgColor)
                        ?: (ContextCompat.getColor(context, R.color.sushi_white)),
                    root
                )
            }
        }
        // Setting the margins to the stroke width exposes that much of `root`'s background around
        // the top block, so `root`'s background shows as a border around it.
        ViewUtils.setMargins(topContainer, strokeWidth, strokeWidth, strokeWidth, strokeWidth)

        // The separator is visible only when the data gives a separator type; its value is not
        // otherwise read here.
        currentData?.bottomSeparator?.snippetConfigSeparatorType?.let {
            bottomSeparator.visibility = View.VISIBLE
        } ?: run {
            bottomSeparator.visibility = View.GONE
        }

        // Without timeline data the whole timeline column is removed from the layout.
        currentData?.timelineData?.let { timelineData ->
            timelineContainer.visibility = View.VISIBLE

            ViewUtils.applyImageSize(
                timelineImage,
                timelineData.image,
                R.dimen.size_50,
                R.dimen.size_50
            )
            ViewUtils.loadImageOrHide(
                timelineImage,
                timelineData.image,
                null
            )

            // A missing link sets its views to INVISIBLE rather than GONE, so they keep their
            // space in the timeline column.
            timelineData.topConnectingLink?.let { link ->
                topConnectingLinkContainer.visibility = View.VISIBLE
                topConnectingLink.visibility = View.VISIBLE
                topConnectingLink.background = createConnectingLinkDrawable(context, link)
                // The overlay is hidden only when the type is exactly "dashed". A type that merely
                // contains "dashed" still gets the dashed drawable but keeps its overlay visible.
                topConnectingLinkOverlay.visibility = if ("dashed" == link.type) View.INVISIBLE else View.VISIBLE
            } ?: run {
                topConnectingLinkContainer.visibility = View.INVISIBLE
                topConnectingLink.visibility = View.INVISIBLE
                topConnectingLinkOverlay.visibility = View.INVISIBLE
            }

            timelineData.bottomConnectingLink?.let { link ->
                bottomConnectingLinkContainer.visibility = View.VISIBLE
                bottomConnectingLink.visibility = View.VISIBLE

                bottomConnectingLink.background = createConnectingLinkDrawable(context, link)

                bottomConnectingLinkOverlay.visibility = if ("dashed" == link.type) View.INVISIBLE else View.VISIBLE
            } ?: run {
                bottomConnectingLinkContainer.visibility = View.INVISIBLE
                bottomConnectingLink.visibility = View.INVISIBLE
                bottomConnectingLinkOverlay.visibility = View.INVISIBLE
            }
        } ?: run {
            timelineContainer.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to receive this snippet's click action; the callback may get null
     * when no data or no action was bound.
     */
    interface Interaction {
        fun onV3Type47Clicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
