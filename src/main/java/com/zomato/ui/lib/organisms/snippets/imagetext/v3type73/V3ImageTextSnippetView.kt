/*
 * Renders a type-73 image-text snippet from one inflated layout: a rounded bubble that holds the
 * title and subtitle, a right-side image and a top-right icon. The renderer builds the view with
 * an interaction listener. setData stores the item in currentData and styles the views. The click
 * handlers read currentData when tapped, so they act on the last item bound. The image is sized in
 * a posted task after layout, because its aspect-ratio sizing uses the image view's measured
 * height as a cap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIcon
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.applyAspectRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2.setOnClickListenerWithData as setClickAction
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutGravity

/**
 * JvmOverloads generates the shorter constructors, including the two-argument one that XML
 * inflation uses. Views built that way get a null interaction, so taps report nothing. A
 * defStyleAttr of DEFAULT_VALUE (0) means no default style attribute.
 */
class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: V3ImageTextInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType73> {

    /**
     * Holds the last item passed to setData, including null. The click handlers and setImageData
     * read this field at the time they run.
     */
    var currentData: ZV3ImageTextSnippetDataType73? = null

    /**
     * These are nullable because findViewById returns null when the layout has no view with that
     * id, and every use below is null-guarded.
     */
    private val rightImage: ZRoundedImageView?
    private val titleView: StaticTextView?
    private val bubbleLayout: FrameLayout?
    private val subtitleView: StaticTextView?
    private val topRightIconView: StaticIconView?

    private val spacingExtra = resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * The float spacings serve as the bubble corner radius (extra) and in the title width math
     * (base). spacingPico is an int pixel offset used as the border stroke width.
     */
    private val spacingBase = resources.getDimension(R.dimen.sushi_spacing_base)
    private val spacingPico = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    companion object {

        const val DEFAULT_VALUE = 0

        // Takes the view explicitly and reads its current data when called. If a rebind happens
        // before a posted call runs, the sizing uses the newer data. The aspect ratio falls back
        // to 1f when the image or its ratio is missing.
        private fun setImageData(snippetView: V3ImageTextSnippetView) {
            snippetView.rightImage?.let {
                it.applyAspectRatio(
                    aspectRatio = snippetView.currentData?.imageData?.aspectRatio ?: 1f,
                    maxHeight = it.height
                )
            }

            // Loads the image after sizing, passing the image data through even when it is null.
            snippetView.rightImage?.loadImage(imageData = snippetView.currentData?.imageData, null)
        }

    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout,
     * and listeners are wired once per instance. The title width example: on a 1080 px screen with
     * 16 px base spacing, the width is (1080 − 32) × 0.7 = 733.6, truncated to 733 px.
     */
    init {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_v3_image_text_snippet_type_73, this, true)
        rightImage = findViewById(R.id.right_image)
        titleView = findViewById(R.id.title)
        bubbleLayout = findViewById(R.id.bubble)
        subtitleView = findViewById(R.id.subtitle)
        topRightIconView = findViewById(R.id.top_right_icon)
        // Tapping the top-right icon reports onSnippetClick, not onActionItemClick.
        topRightIconView?.setClickAction({ currentData?.iconData }) {
            interaction?.onSnippetClick()
        }
        // A tap on the rest of the snippet forwards actionItemData. With no action data or no
        // interaction, nothing happens.
        setClickAction({ currentData }) {
            currentData?.actionItemData?.let { interaction?.onActionItemClick(it) }
        }
        // The press-state animator loaded from resources gives the snippet its touch feedback.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        // Pins both the bubble and the image to the bottom edge.
        bubbleLayout?.let { setLayoutGravity(gravity = Gravity.BOTTOM, it) }
        rightImage?.let { setLayoutGravity(gravity = Gravity.BOTTOM, it) }
        // The title takes 70% of the screen width left after the horizontal spacing
        titleView?.layoutParams?.width = ((getScreenWidth(AtomicLibUtils.context) - (2 * spacingBase)) * 0.7f).toInt()
    }


    /**
     * Sizes the right image again from the bound data, capped at its measured height; run after
     * layout.
     */
    fun refreshImageData() = setImageData(this)

    /**
     * Null data clears currentData and returns without resetting any view, so the previous item's
     * visuals stay on screen.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType73?) {

        this.currentData = data

        if (data == null) {
            return
        }

        bubbleLayout?.apply {
            // Picks the background. Both colors set gives a fill with a border, and only
            // snippetBgColor set gives a fill alone. A border color on its own is ignored, and any
            // color that fails to resolve falls back to white.
            if (data.snippetBgColor != null && data.borderColor != null) {
                setBackgroundWithBorder(this,
                    cornerRadius = spacingExtra,
                    bgColor = context.resolveColor((data.snippetBgColor))
                        ?: resources.getColor(R.color.sushi_white),
                    strokeWidth = spacingPico,
                    strokeColor = context.resolveColor(data.borderColor)
                        ?: (resources.getColor(R.color.sushi_white))
                )
            } else if (data.snippetBgColor != null) {
                applyCornerBackground(
                    radius = spacingExtra,
                    color = context.resolveColor(data.snippetBgColor)
                        ?: (resources.getColor(R.color.sushi_white)),
                    this
                )
            } else {
                // Clearing the background matters because a reused view may still carry the
                // styling of an earlier item.
                background = null
            }
        }
        bubbleLayout?.apply {
            // Bottom margin in px (a null overlap keeps the current margin).
            ViewUtils2.setMarginsPx(
                this,
                bottom = data.imageOverlapHeight?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) }
            )
        }
        // post defers the sizing until after the pending layout pass, so rightImage.height is the
        // measured value rather than 0. refreshImageData repeats this step on demand.
        rightImage?.apply {
            post {
                setImageData(
                    snippetView = this@V3ImageTextSnippetView
                )
            }
        }

        // The icon, title and subtitle bind even when their data is null, which hands null to the
        // binders.
        topRightIconView?.bindIcon(
            data = data.iconData
        )

        titleView.bindText(
            textData = data.zTitleData
        )

        // (The static binder has no markdown switch: the subtitle binds like the title.)
        subtitleView.bindText(
            textData = data.zSubtitle
        )
    }
}
