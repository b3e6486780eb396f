/*
 * Hosts a floating bottom navigation bar between left and right side containers, inflated from a
 * layout whose required views are gathered into a FragmentNotificationsBinding. setItemText and
 * setItemId act on the tab bar through binding.ncv. The first shows or updates a badge label on
 * one tab by index, and the second forwards the ID. The companion's styleNavItem is a standalone
 * helper that turns a side FrameLayout and its LottieImageView into a styled tab from item data,
 * rounding only the corners on its own side.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentNotificationsBinding
import com.application.services.partner.ui.activities.BottomNavClickHandler
import com.application.services.uikit.animations.ViewAnimations
import com.application.services.uikit.customviews.LottieImageView
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNav
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavItemData
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavView
import com.application.services.uikit.utils.ImageData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.drawables.IconDrawable

class FloatingBottomNavContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FragmentNotificationsBinding

    /**
     * Does nothing unless the bar has nav data with a default badge template and a tab exists at
     * index id; getOrNull turns an out-of-range id into a no-op.
     */
    fun setItemText(id: Int, text: String) {
        (binding.ncv as FloatingBottomNav?)?.let { bottomNav ->
            bottomNav.navData?.defaultBadgeData?.let { badgeTemplate ->
                (bottomNav.tabViews.getOrNull(id) as FloatingBottomNavView?)?.let {
                    // The template copy carries the new text. It is stored and drawn only when the
                    // tab has no label yet; an existing label just has its text replaced.
                    badgeTemplate.copy(text = text).run {
                        if (it.labelView == null) {
                            it.itemData?.badge = this
                            it.addBadge()
                        } else {
                            it.labelView?.setText(text)
                        }
                        // Both animation durations use the item's expandDuration, falling back to
                        // 200 when there is no item data or it has no value.
                        val expandDuration = it.itemData?.expandDuration ?: 200L
                        ViewAnimations.animateView(it.labelView, expandDuration, expandDuration)
                    }
                }
            }
        }
    }

    fun setItemId(id: Int) {
        (binding.ncv as FloatingBottomNav?)?.setItemID(id)
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.floating_bottom_nav_container, this, false)
        addView(root)
        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A null lookup result passes the nullable cast and throws with the missing resource's
        // name.
        val leftContainer = l0.N(R.id.left_container, root) as FrameLayout?
            ?: throw missingView(R.id.left_container)
        val leftContainerLottieImage = l0.N(R.id.left_container_lottie_image, root) as LottieImageView?
            ?: throw missingView(R.id.left_container_lottie_image)
        val navViewV2 = l0.N(R.id.navViewV2, root) as FloatingBottomNav?
            ?: throw missingView(R.id.navViewV2)
        val rightContainer = l0.N(R.id.right_container, root) as FrameLayout?
            ?: throw missingView(R.id.right_container)
        val rightContainerLottieImage = l0.N(R.id.right_container_lottie_image, root) as LottieImageView?
            ?: throw missingView(R.id.right_container_lottie_image)
        binding = FragmentNotificationsBinding(
            root as ConstraintLayout,
            leftContainer,
            leftContainerLottieImage,
            navViewV2,
            rightContainer,
            rightContainerLottieImage,
            1
        )
    }

    companion object {
        const val DEFAULT_ITEM_ID: Int = 0

        @JvmStatic
        fun styleNavItem(
            data: FloatingBottomNavItemData?,
            tabItemBase: FrameLayout?,
            imageViewLottie: LottieImageView?,
            rightSide: Boolean,
            clickHandler: BottomNavClickHandler?
        ) {
            // A null data leaves both views untouched.
            data?.run {
                // The click listener is set only when a handler is given, and rightSide is passed
                // along with it.
                clickHandler?.let { tabItemBase?.setOnClickListener(ClickHandler(it, rightSide)) }
                tabItemBase?.run {
                    isVisible = true
                    FloatingBottomNavView.normalSpacing.toInt().run { setPadding(this, this, this, this) }
                    val cornerRadius = FloatingBottomNav.cornerRadius
                    // Inside apply, setMinimumWidth resolves to the tab view. Reassigning
                    // layoutParams hands the same object back, so the view lays out again.
                    layoutParams.apply {
                        setMinimumWidth(cornerRadius.toInt())
                        layoutParams = this
                    }
                    GradientDrawable().apply {
                        setColor(activeBgConfigData.bckColor)
                        shape = GradientDrawable.RECTANGLE
                        // cornerRadii holds x and y radii for top-left, top-right, bottom-right
                        // and bottom-left, in that order. A right-side tab rounds its two right
                        // corners and a left-side tab its two left corners. With a radius of 24,
                        // the right-side array is 0,0,24,24,24,24,0,0.
                        cornerRadii = if (rightSide) {
                            floatArrayOf(
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f
                            )
                        } else {
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f,
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                        background = this
                    }
                }
                // Lottie data is used when present. The elvis branch runs only when lottieData is
                // null and builds an icon-font drawable from the icon's glyph, in the inactive
                // text color.
                if (icon != null || lottieData != null) {
                    imageViewLottie?.run {
                        lottieData?.run {
                            setImageData(ImageData(lottieData = this))
                        } ?: setImageDrawable(
                            IconDrawable.IconDrawableBuilder(context).apply {
                                setText(OrderingStateAndCurlRecorder.iconFontGlyph(icon))
                                drawable.setColor(inactiveTextColor)
                                setTextSize(FloatingBottomNavView.spacingLarge.toInt())
                            }.drawable
                        )
                        // The image is then sized to a square of spacingLarge on each side,
                        // whichever source was used.
                        layoutParams.apply {
                            val size = FloatingBottomNavView.spacingLarge.toInt()
                            width = size
                            height = size
                            layoutParams = this
                        }
                    }
                }
            }
        }
    }
}
