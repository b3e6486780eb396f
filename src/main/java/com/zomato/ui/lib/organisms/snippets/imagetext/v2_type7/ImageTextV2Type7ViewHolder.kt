/*
 * Renders one item of image-text data as an animation or a static image, with an optional icon
 * glyph, a title, a subtitle, a colored badge, a tag and a background. setData stores the item and
 * rebinds every child view from it, resetting visibility, padding, background and alpha so a
 * reused view keeps nothing from the item it showed before. Playback state is shared through the
 * bound item's AnimationData.loadState: animationListener writes 2 when playback ends, and
 * onAttachToWindow replays only while the value still equals ZERO_VALUE. Listeners are always
 * removed before the animation is cancelled or a listener is added, so at most one listener is
 * registered at a time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener

class ImageTextV2Type7ViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextV2Type7Listener? = null,
    cornerRadius: Int = R.dimen.corner_radius_micro
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<ZV2ImageTextSnippetDataType7>,
    AttachAwareViewRenderer {

    /**
     * Gets the rounded outline set up in init, so its solid background color is clipped to
     * cornerRadiusPx corners.
     */
    private val badgeView: View
    private val circleView: FrameLayout
    private val iconView: ZIconFontTextView
    private val imageView: ImageView
    val lottieView: ZLottieAnimationView
    private val tagView: ZTag
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    /**
     * A dimension resource id, not pixels; it is turned into cornerRadiusPx once, in init.
     */
    private val cornerRadius: Int
    private val defaultAlpha = 1f
    private val defaultProgress = 1f
    /**
     * Reads animationData only when playback ends, so it marks whichever item is bound at that
     * moment.
     */
    private val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // 2: the animation has finished playing
            animationData?.loadState = 2
        }
    }
    /**
     * Used both by the badge outline and by the rounded background that setData draws when
     * bgRounded is true.
     */
    private val cornerRadiusPx: Float
    private val spacingBetween3dp: Int
    private val microSpacing: Int

    /**
     * Only setData changes it, and a null argument leaves the earlier item in place.
     */
    var data: ZV2ImageTextSnippetDataType7? = null
        private set

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_7, this)
        badgeView = findViewById(R.id.badge)
        circleView = findViewById(R.id.circle)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        lottieView = findViewById(R.id.lottieAnimationView)
        tagView = findViewById(R.id.tag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        setOnClickListener(
            ImageTextSnippetClickListener(this, 17)
        )
        this.cornerRadius = cornerRadius
        cornerRadiusPx = resources.getDimensionPixelOffset(this.cornerRadius).toFloat()
        spacingBetween3dp = resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
        microSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // The outline is rebuilt from the view's current width and height, so a 60 x 20 px badge
        // gets a 60 x 20 px rounded rectangle.
        badgeView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.let {
                    val radius = cornerRadiusPx
                    val frame = Rect(0, 0, view.width, view.height)
                    outline?.setRoundRect(frame, radius)
                    view.clipToOutline = true
                }
            }
        }
    }

    /**
     * An animation that already finished, with loadState set to 2, is not replayed when the view
     * comes back on screen.
     */
    override fun onAttachToWindow() {
        val animationData = animationData
        if (animationData?.loadState == ZERO_VALUE) {
            with(lottieView) {
                removeAllAnimatorListeners()
                addAnimatorListener(animationListener)
                playAnimation()
            }
        }
    }

    override fun onDetachFromWindow() {
        // The listener is removed before the cancel, so cancelling here cannot reach
        // animationListener and mark the item as finished.
        with(lottieView) {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    /**
     * Follows whatever item is currently stored in data, so it changes on each setData call.
     */
    private val animationData: AnimationData?
        get() = this.data?.imageData?.animationData
    val cornerRadiusDimen: Int
        get() = cornerRadius

    override fun setData(data: ZV2ImageTextSnippetDataType7?) {
        if (data == null) {
            return
        }

        // Stored before the animation is rebound, so animationListener and animationData read the
        // new item from here on.
        this.data = data
        circleView.visibility = if (data.bgCircle) View.VISIBLE else View.INVISIBLE

        with(this.data) {
            val lottie = lottieView
            val title = titleView

            // handling animation data
            val animationData = this?.imageData?.animationData
            if (animationData != null) {
                imageView.visibility = View.GONE
                // The old listener goes first so that any end callback fired by cancelling the old
                // animation cannot write loadState into the newly stored item.
                lottie.removeAllAnimatorListeners()
                lottie.cancelAnimation()
                lottie.visibility = View.VISIBLE

                lottie.layoutParams = lottie.layoutParams.apply {
                    // The value is used as raw pixels, so 40 gives 40 px; a null value falls back
                    // to the size_24 dimension.
                    width = animationData.width
                        ?: lottie.resources.getDimensionPixelOffset(R.dimen.size_24)

                    height = animationData.height
                        ?: lottie.resources.getDimensionPixelOffset(R.dimen.size_24)
                }
                // A null or true loop repeats repeatCount times, or -1 when unset; false
                // always gives 0 (a single play), whatever repeatCount holds.
                val repeat =
                    if (animationData.loop != false) animationData.repeatCount ?: -1 else 0
                lottie.setRepeatCount(repeat)
                lottie.setRepeatMode(1)
                val name = animationData.assetName
                val url = animationData.url
                // An asset name wins over a url; when both are null neither call is made, so the
                // composition is not replaced here.
                if (name != null) {
                    lottie.setAnimation(name)
                } else if (url != null) {
                    lottie.setAnimationFromUrl(url)
                }
                // A null autoPlay counts as true; with false the view is left at progress 1f, the
                // last frame, without playing.
                if (animationData.autoPlay != false) {
                    lottie.removeAllAnimatorListeners()
                    lottie.addAnimatorListener(animationListener)
                    lottie.playAnimation()
                } else {
                    lottie.setProgress(defaultProgress)
                }

                // The title sits closer to the animation, using the 3dp spacing, than to a static
                // image, which uses micro spacing.
                title.setPadding(
                    title.paddingLeft,
                    spacingBetween3dp,
                    title.paddingRight,
                    title.paddingBottom
                )
            } else {
                lottie.visibility = View.GONE
                title.setPadding(
                    title.paddingLeft,
                    microSpacing,
                    title.paddingRight,
                    title.paddingBottom
                )
                // Cancelled here too so an animation from an earlier item does not keep running
                // behind the hidden view.
                lottie.removeAllAnimatorListeners()
                lottie.cancelAnimation()
                imageView.visibility = View.VISIBLE
                ViewUtils2.setImageOrHide(imageView, this?.imageData, null)
            }
        }

        with(iconView) {
            val iconDataNullable = data.iconData
            val iconText = iconDataNullable?.text
            // Hidden when there is no icon data or when its text is null or empty, whatever size
            // or color it holds.
            if (iconDataNullable == null || iconText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                val iconData = iconDataNullable
                setText(iconText)
                // Any fractional part of the size is dropped before use; a null size leaves the
                // text size from the layout or an earlier bind in place.
                iconData.iconSize?.toInt()?.let { setTextSize(it.toFloat()) }
                setTextColor(
                    iconData.color.resolveColor(context)
                )
                visibility = View.VISIBLE
            }
        }

        ViewUtils2.setTextData(titleView, data.titleData)
        ViewUtils2.setTextData(subtitleView, data.subtitleData)

        with(badgeView) {
            // The badge shows only when both the badge and its color resolve to a non-null value;
            // otherwise it is hidden.
            val color = data.badge
                ?.let { badge -> ViewUtils2.resolveColorData(context, badge.badgeColor) }

            if (color != null) {
                setBackgroundColor(color.toInt())
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        tagView.setZTagDataWithVisibility(data.tagData)

        with(data) {
            // The background is cleared when there is no color, so a reused view does not keep the
            // previous item's color.
            if (bgColor != null) {
                val bgColorInt = bgColor.resolveColor(context)
                if (bgRounded) {
                    ViewUtils2.setCornerRadiusBackground(
                        cornerRadiusPx,
                        bgColorInt,
                        this@ImageTextV2Type7ViewHolder
                    )
                } else {
                    setBackgroundColor(bgColorInt)
                }
            } else {
                background = null
            }
            // A null alpha resets the view to fully opaque instead of keeping the previous item's
            // value.
            this@ImageTextV2Type7ViewHolder.alpha = this.alpha ?: defaultAlpha
        }
    }

    var interaction: ImageTextV2Type7Listener? = listener

    companion object {
        /**
         * Compared with the bound item's loadState in onAttachToWindow to decide whether to start
         * playback.
         */
        const val ZERO_VALUE = 0
    }
}
