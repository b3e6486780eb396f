/*
 * Draws one tab of a floating bottom bar as a centred RelativeLayout with an icon, an optional
 * badge and a label, and animates it between collapsed and expanded. iconView, badgeView and
 * labelView are public and nullable, and every use is null-guarded, so a missing view just skips
 * its step. toggleExpanded flips the expanded flag at once, then runs a ValueAnimator on the label
 * alongside a TransitionDrawable background of the same duration. Expanding applies the active
 * look up front. Collapsing restores the inactive look only when the reset listeners see the
 * animation end or get cancelled.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import com.application.services.partner.R
import com.application.services.uikit.customviews.AnimationUpdateListener
import com.application.services.uikit.customviews.LottieImageView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindTextView
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.jvm.internal.Ref

class FloatingBottomNavView : RelativeLayout {
    /**
     * Needed to expand and for badge data; when it is null, collapse falls back to 200 ms.
     */
    var itemData: FloatingBottomNavItemData? = null
    var itemId: Int? = null
    /**
     * Starts as textColorPrimary, the same as activeTextColor; the reset listeners apply it after
     * a collapse.
     */
    var inactiveTextColor: Int = 0

    var iconView: LottieImageView? = null
    /**
     * Set only by addBadge; expansion may hide it and the collapse listeners make it visible
     * again.
     */
    var badgeView: SushiTextView? = null
    var labelView: SushiTextView? = null

    /**
     * Expansion swaps activeIcon into iconView; the collapse listeners swap inactiveIcon back.
     */
    var activeIcon: IconDrawable? = null
    var inactiveIcon: IconDrawable? = null
    var activeTextColor: Int = 0
    /**
     * Changes when toggleExpanded is called, not when its animation ends, so a second call
     * mid-animation takes the other branch.
     */
    var expanded = false
    var progress: Float = 0f

    /**
     * Colors come from AppContextHolder's context and theme, not ctx. The normalSpacing padding on
     * every side matches the two normalSpacing terms in itemSize.
     */
    constructor(ctx: Context, attrSet: AttributeSet? = null) : super(ctx, attrSet) {
        val res: Resources = AppContextHolder.mContext.resources
        activeTextColor = res.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
        inactiveTextColor = res.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
        this.gravity = Gravity.CENTER
        val padding = normalSpacing.toInt()
        this.setPadding(padding, padding, padding, padding)
    }

    /**
     * Does nothing when itemData or its badge is null. The badge is a square of spacingLarge / 1.5
     * px, truncated (36 px gives 24), pinned to the icon's top-right and nudged right and up by
     * microSpacing. Each call adds another view and points badgeView at the newest.
     */
    fun addBadge() {
        itemData?.badge?.let { badgeData ->
            val badge = SushiTextView(context)

            val badgeSize = (spacingLarge / 1.5f).toInt()
            val layout = RelativeLayout.LayoutParams(badgeSize, badgeSize)
            iconView?.let {
                val id = it.getId()
                layout.addRule(RelativeLayout.ALIGN_TOP, id)
                layout.addRule(RelativeLayout.ALIGN_RIGHT, id)
            }
            badge.translationX = microSpacing.toFloat()
            badge.translationY = -microSpacing.toFloat()
            badge.layoutParams = layout
            // Binds a copy of the badge data with textSize set to badgeNumberSize, so
            // itemData.badge keeps its own size.
            bindTextView(badge, badgeData.copy(textSize = badgeNumberSize.toFloat()))

            val backgroundDrawable = GradientDrawable().apply {
                cornerRadius = extraSpacing.toFloat()
                setColor(badgeData.backgroundColor)
                shape = GradientDrawable.OVAL
            }
            badge.background = backgroundDrawable
            badge.gravity = Gravity.CENTER
            this.addView(badge)
            badgeView = badge
        }
    }

    /**
     * These values are read once, when the class is first loaded, so AppContextHolder must be
     * ready before the first use.
     */
    companion object {
        /**
         * Screen width in dp divided by 360. A 1080 px screen at density 3 is 360 dp, giving 1.0;
         * 1440 px at density 3.5 is about 411 dp, giving about 1.14.
         */
        val dpScale = AppContextHolder.displayMetrics.widthPixels /
                AppContextHolder.displayMetrics.density / 360
        val spacingLarge: Float =
            AppContextHolder.getDimen(R.dimen.spacing_secondary_large) * dpScale
        val spacingNano =
            AppContextHolder.getDimen(R.dimen.sushi_spacing_nano) * dpScale
        val spacingMicro =
            AppContextHolder.getDimen(R.dimen.sushi_spacing_micro) * dpScale
        private val spacingBase =
            AppContextHolder.getDimen(R.dimen.sushi_spacing_base) * dpScale
        private val separatorHeight: Int =
            AppContextHolder.getDimen(R.dimen.separator_thin_height).toInt()
        private val badgeNumberSize: Int =
            AppContextHolder.getDimen(R.dimen.notification_badge_number).toInt()
        private val white: Int = AppContextHolder.getColor(R.color.sushi_color_white)
        private val lightBlue: Int = AppContextHolder.getColor(R.color.sushi_blue_500)
        private val extraSpacing = AppContextHolder.getDimen(R.dimen.sushi_spacing_extra)
        /**
         * Same dimen as spacingMicro but not multiplied by dpScale; addBadge uses this unscaled
         * offset.
         */
        private val microSpacing = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro)
        val normalSpacing = AppContextHolder.getDimen(R.dimen.spacing_normal) * dpScale
        val transparentColor = AppContextHolder.getColor(R.color.color_transparent)

        /** Text size of a tab's label (px). */
        val labelTextSize: Float = AppContextHolder.getDimen(R.dimen.sushi_textsize_300)
        /**
         * Icon size plus padding on both sides: normalSpacing 12 and spacingLarge 24 give 48 px,
         * and itemRadius is then 24.
         */
        val itemSize = normalSpacing * 2.0f + spacingLarge
        val itemRadius = itemSize / 2.0f
    }

    /**
     * The icon string is passed through OrderingStateAndCurlRecorder.iconFontGlyph, colored with
     * colorResId and sized to spacingLarge truncated to an int.
     */
    fun createIconDrawable(colorResId: Int, icon: String): IconDrawable {
        val builder = IconDrawable.IconDrawableBuilder(context)
        builder.setText(OrderingStateAndCurlRecorder.iconFontGlyph(icon))
        builder.drawable.setColor(colorResId)
        builder.setTextSize(spacingLarge.toInt())
        return builder.drawable
    }


    /**
     * Picks collapse or expand from the expanded flag, using expandDuration for both the label and
     * the background. The callback comes only from animator listeners, so it never runs when
     * labelView is null. With itemData null, expanding does nothing and expanded stays false.
     */
    fun toggleExpanded(callback: () -> Unit) {
        if (expanded) {
            // The icon is made visible before the label animates away.
            this.iconView?.let {
                it.visibility = VISIBLE
            }
            expanded = false
            this.labelView?.let { label ->
                val animatorRef = Ref.ObjectRef<ValueAnimator>()
                // Runs 1 to 0, and its update listener gets 1; expansion runs 0 to 1 and passes 0.
                val animator = ValueAnimator.ofFloat(1f, 0f)
                animatorRef.element = animator
                animator.duration = itemData?.expandDuration ?: 200L
                animatorRef.element.addUpdateListener(AnimationUpdateListener(1, label, this))
                animatorRef.element.start()
                animatorRef.element.addListener(EndResetListener(label, callback, this, animatorRef))
                animatorRef.element.addListener(CancelResetListener(label, callback, this, animatorRef))
            }
            // A background that is not a TransitionDrawable is left unchanged by the safe cast.
            val transitionDrawable = background as? TransitionDrawable
            transitionDrawable?.reverseTransition(
                itemData?.expandDuration?.toInt() ?: 200)
        } else itemData?.let { itemData ->

            expanded = true
            // The active text color and icon are applied now rather than when the animation
            // completes.
            this.labelView?.let { label ->
                label.setTextColor(this@FloatingBottomNavView.activeTextColor)
                this.iconView?.setImageDrawable(this.activeIcon)
                // A false flag hides the badge for the expanded state; the collapse listeners show
                // it again.
                if (!itemData.shouldShowIconInActiveState) {
                    this.badgeView?.visibility = GONE
                }
                label.visibility = VISIBLE
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = itemData.expandDuration
                animator.addUpdateListener(
                    TabAnimatorUpdateListener(
                        0,
                        label,
                        this
                    )
                )
                animator.start()
                // Expansion needs no reset on end or cancel, only the callback.
                animator.addListener(EndAnimationListener(callback))
                animator.addListener(CancelAnimationListener(callback))

            }
            // Plays the background transition forward over the same duration as the label.
            val transitionDrawable = background as? TransitionDrawable
            transitionDrawable?.startTransition(itemData.expandDuration.toInt())
        }
    }
}
