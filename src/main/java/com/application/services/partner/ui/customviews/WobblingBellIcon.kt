/*
 * Shows a bell icon with a red count badge. When pulsing is enabled, it repeats an expanding ring
 * and a wobble while the count is positive. setNotificationCount drives everything through
 * updateBellVisibility: it shows or hides the badge views and starts the self-reposting
 * PulseRunnable at most once, guarded by isPulsing. Zero or a negative count, or detaching,
 * removes the pending pulse and clears the flag.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.application.services.partner.R
import com.application.services.partner.databinding.NotificationBellIconBinding
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.sushilib.atoms.textviews.SushiTextView

class WobblingBellIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily on first access, which happens in init through updateBellVisibility, and a
     * missing child view throws.
     */
    val binding: NotificationBellIconBinding by lazy {
        val viewRoot =
            LayoutInflater.from(context).inflate(R.layout.notification_bell_icon, this, false)
        addView(viewRoot)
        val ivNotificationCentre = l0.N(R.id.ivNotificationCentre, viewRoot) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ivNotificationCentre))
        val ivNotificationRedCircle = l0.N(R.id.ivNotificationRedCircle, viewRoot) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ivNotificationRedCircle))
        val ivPulsingImage = l0.N(R.id.ivPulsingImage, viewRoot) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ivPulsingImage))
        val tvNotificationCount = l0.N(R.id.tvNotificationCount, viewRoot) as SushiTextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tvNotificationCount))
        NotificationBellIconBinding(
            viewRoot as ConstraintLayout,
            ivNotificationCentre,
            ivNotificationRedCircle,
            ivPulsingImage,
            tvNotificationCount
        )
    }

    var pulseEnabled = false
    private var notificationCount: Int = 0

    private var isPulsing = false

    val notificationPulseHandler = Handler(Looper.getMainLooper())
    val pulseRunnable: Runnable = PulseRunnable(context)
    /**
     * Counts of zero or below hide the badge, ring and number.
     */
    private fun updateBellVisibility() {
        val isNotificationBellVisible = notificationCount > 0
        binding.apply {
            ivNotificationRedCircle.isVisible = isNotificationBellVisible
            ivPulsingImage.isVisible = isNotificationBellVisible
            tvNotificationCount.isVisible = isNotificationBellVisible
        }

        if (isNotificationBellVisible) {
            binding.tvNotificationCount.text = notificationCount.toString()
            // The isPulsing check keeps repeated counts from starting a second chain of posts.
            // pulseEnabled is only read here, so turning it on takes effect at the next count
            // update.
            if (!isPulsing && pulseEnabled) {
                pulseRunnable.run()
                isPulsing = true
            }
        } else {
            isPulsing = false
            notificationPulseHandler.removeCallbacks(pulseRunnable)
        }
    }

    fun setNotificationCount(count: Int) {
        notificationCount = count
        updateBellVisibility()
    }

    /**
     * Only changes the flag and neither starts nor stops the pulse. Setting it to true makes the
     * next positive count skip starting one.
     */
    fun setPulsing(pulsing: Boolean) {
        isPulsing = pulsing
    }

    private inner class PulseRunnable(
        private val context: Context
    ) : Runnable {
        /**
         * Grows the ring fourfold while fading it out over 1000 ms, then resets it, and wobbles
         * the bell.
         */
        override fun run() {
            try {
                binding.ivPulsingImage.isVisible = true
                binding.ivPulsingImage.animate().scaleX(4f).scaleY(4f).alpha(0f)
                    .setDuration(1000).withEndAction {
                        // reset the pulse so it can run again
                        binding.ivPulsingImage.scaleX = 1f
                        binding.ivPulsingImage.scaleY = 1f
                        binding.ivPulsingImage.alpha = 1f
                    }
                binding.ivNotificationCentre.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.notification_wobble_animation
                    )
                )
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().log(ex.message.toString())
            }
            // Posted even after a caught failure, so the pulse repeats every 1500 ms until its
            // callbacks are removed.
            notificationPulseHandler.postDelayed(this, 1500L)
        }
    }

    /**
     * Placed after the handler and runnable declarations because properties initialise in order,
     * and updateBellVisibility needs both to exist.
     */
    init {
        updateBellVisibility()
    }

    override fun onDetachedFromWindow() {
        notificationPulseHandler.removeCallbacks(pulseRunnable)
        isPulsing = false
        super.onDetachedFromWindow()
    }
}
