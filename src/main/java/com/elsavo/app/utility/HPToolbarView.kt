/*
 * A custom toolbar that inflates its bound layout into itself, shows or hides each child view from
 * boolean XML attributes, and forwards taps on those children to nullable callback properties.
 * Callers set the properties after construction; the click listeners read them at tap time, so a
 * late assignment still takes effect. The cart badge is refreshed by updateCartCount, which reads
 * the count from SignedInUserCache. The notification badge is refreshed by
 * updateNotificationCount, which takes the count as an argument. Each plays the cart_anim
 * animation with a spring interpolator when its shown text changes.
 */
package com.elsavo.app.utility

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.HPToolbarStyleable
import com.elsavo.app.databinding.ItemCardBinding3 as ViewHpToolbarBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.SpringInterpolator

class HPToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked when backHiv is tapped; does nothing while null.
     */
    var backClickListener: (() -> Unit)? = null
    var logoClickListener: (() -> Unit)? = null
    var titleClickListener: (() -> Unit)? = null
    var subtitleClickListener: (() -> Unit)? = null
    var searchClickListener: (() -> Unit)? = null
    var notificationClickListener: (() -> Unit)? = null
    var cartClickListener: (() -> Unit)? = null
    var drawerClickListener: (() -> Unit)? = null

    /**
     * Inflated with attachToRoot set to true, so the first access also adds the layout as children
     * of this view; init is the first place to touch it.
     */
    private val binding by lazy {
        ViewHpToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * The cart and the notification each have their own Animation instance, so one running
     * animation does not restart or share state with the other.
     */
    private val cartChangeAnim: Animation by lazy {
        (AnimationUtils.loadAnimation(
            context,
            R.anim.cart_anim
        )).apply {
            interpolator = SpringInterpolator(CART_SPRING_TENSION, CART_SPRING_FRICTION)
        }
    }
    private val notificationChangeAnim: Animation by lazy {
        (AnimationUtils.loadAnimation(
            context,
            R.anim.cart_anim
        )).apply {
            interpolator = SpringInterpolator(CART_SPRING_TENSION, CART_SPRING_FRICTION)
        }
    }

    init {
        // Each attribute is read by its index in HPToolbarStyleable.styleable, and its default
        // applies when the attribute is absent; only titleView defaults to hidden.
        context.obtainStyledAttributes(attrs, HPToolbarStyleable.styleable).run {
            val backViewVisibility = getBoolean(0, true)
            val searchViewVisibility = getBoolean(3, true)
            val logoImageVisibility = getBoolean(7, true)
            val titleViewVisibility = getBoolean(6, false)
            val drawerViewVisibility = getBoolean(5, true)
            val searchLayoutVisibility = getBoolean(4, true)
            val cartContainerVisibility = getBoolean(1, true)
            val subTitleVisibility = getBoolean(2, true)
            // Recycled once all values are read and before the binding is set up, since the
            // TypedArray cannot be used after recycling.
            recycle()

            binding.apply {
                backHiv.visibility = if (backViewVisibility) {
                    View.VISIBLE
                } else View.GONE
                backHiv.setOnClickListener {
                    backClickListener?.invoke()
                }
                rightImage.visibility = if (searchViewVisibility) {
                    View.VISIBLE
                } else View.GONE
                rightImage.setOnClickListener {
                    searchClickListener?.invoke()
                }
                // The flag read from index 7 controls titleLabel, and taps on titleLabel go to
                // logoClickListener.
                titleLabel.visibility = if (logoImageVisibility) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                titleLabel.setOnClickListener {
                    logoClickListener?.invoke()
                }
                titleView.visibility = if (titleViewVisibility) {
                    View.VISIBLE
                } else View.GONE
                titleView.setOnClickListener {
                    titleClickListener?.invoke()
                }
                drawerView.visibility = if (drawerViewVisibility) {
                    View.VISIBLE
                } else View.GONE
                drawerView.setOnClickListener {
                    drawerClickListener?.invoke()
                }
                notificationCl.visibility = if (searchLayoutVisibility) {
                    View.VISIBLE
                } else View.GONE
                notificationCl.setOnClickListener {
                    notificationClickListener?.invoke()
                }
                cartCl.visibility = if (cartContainerVisibility) {
                    View.VISIBLE
                } else View.GONE
                cartCl.setOnClickListener {
                    cartClickListener?.invoke()
                }
                // The flag read from index 2 controls drawerHiv, and taps on drawerHiv go to
                // subtitleClickListener.
                drawerHiv.visibility = if (subTitleVisibility) {
                    View.VISIBLE
                } else View.GONE
                drawerHiv.setOnClickListener {
                    subtitleClickListener?.invoke()
                }
            }
        }
    }

    private fun startCartAnimation() {
        binding.cartCl.startAnimation(cartChangeAnim)
    }

    fun getBackImageView(): HPImageView = binding.backHiv

    fun getCartContainer(): ConstraintLayout = binding.cartCl

    fun getDrawerImageView(): HPImageView = binding.drawerHiv

    fun getNotificationContainer(): ConstraintLayout = binding.notificationCl

    /**
     * Sets the text, hides the view when the text is blank, and animates the cart container only
     * when the text actually changed, including a change to empty.
     */
    private fun HPTextView.setExclusiveText(text: String) {
        val updated = this.text.toString() != text
        this.text = text
        this.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        if (updated) {
            // Posted so the animation starts after the pending text and visibility change has been
            // handled.
            binding.cartCl.post { startCartAnimation() }
        }
    }
    @JvmName("updateCartCount")
    fun updateCartCount() {
        // Falls back to 0 when there is no signed-in user, which hides the badge and selects the
        // inactive tint.
        val cartCount = SignedInUserCache.signedInUserResponse?.cartProductsCount ?: DEFAULT_UNSET
        val text = when {
            cartCount > 0 -> cartCount.toString()
            else -> ""
        }
        binding.titleText.setExclusiveText(text)
        binding.iconImage.setColorFilter(
            ContextCompat.getColor(
                context,
                when {
                    // The icon tint depends on whether the cart holds any products. SRC_IN makes
                    // only the tint colour show, within the icon's shape.
                    cartCount > 0 -> R.color.bg_color_type17
                    else -> R.color.bg_color_type15
                }
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

    @JvmName("updateNotificationCount")
    fun updateNotificationCount(count: Int) {
        val text = when {
            count > 0 -> count.toString()
            else -> ""
        }
        binding.subtitleText.apply {
            // Unlike the cart badge, clearing the count to zero does not animate; for example, 3
            // to 0 hides silently, while 0 to 3 or 3 to 5 animates.
            val updated = text.isNotBlank() && this.text.toString() != text
            this.text = text
            visibility = when {
                count > 0 -> View.VISIBLE
                else -> View.GONE
            }
            if (updated) {
                binding.notificationCl.startAnimation(notificationChangeAnim)
            }
        }
    }

    @JvmName("setTitle")
    fun setTitle(text: String?) {
        binding.titleLabel.text = text
    }

    companion object {
        private const val CART_SPRING_TENSION = 0.4
        private const val CART_SPRING_FRICTION = 20.0
        private const val DEFAULT_UNSET = 0
    }
}
