/*
 * Draws a progress bar with a title and a "running late by" label that counts down to an expiry
 * time and then switches to an expired look. Attaching the view posts startExpiryCountdown, which
 * picks its behaviour from progressButtonType and may hand the remaining time to an ExpiryTimer.
 * onExpired paints the bar in the expiry colour and can start a blinking tint. It can also post
 * lateByTicker, which reschedules itself every second and flips visibility between the label and
 * the bar. Detaching removes both posted runnables, cancels the timer and stops the blink, so none
 * of them outlive the window.
 */
package com.application.services.partner.ui.customviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator

import com.application.services.partner.R
import com.application.services.partner.databinding.LayoutVariantBinding
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig as setBackgroundConfig
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AppGlobals
import kotlin.math.max

class ProgressButtonView : FrameLayout {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Clears any late-by ticker first, so a restart does not keep flipping the views, then
         * shows the bar and title and hides the late label before choosing a mode.
         */
        fun startExpiryCountdown(pbv: ProgressButtonView) {
            pbv.removeCallbacks(pbv.lateByTicker)
            pbv.binding?.let {
                it.secondView.visibility = View.GONE
                it.firstView.visibility = View.VISIBLE
                it.thirdView.visibility = View.VISIBLE

                // Types 2 and 7 cancel their own timer just before replacing it, so only the other
                // types cancel here.
                if (pbv.progressButtonType != 2 && pbv.progressButtonType != 7) {
                    pbv.expiryTimer?.cancel()
                }
                // Types other than 7, 2, 1 and 6 only get the visibility reset above, and types 2
                // and 7 with no expiry time (expiryUnixTime <= 0) do the same.
                when (pbv.progressButtonType) {
                    7 -> {
                        // starts expiring
                        if (pbv.expiryUnixTime > 0) {
                            // Remaining milliseconds use the same clock offset AppGlobals.serverClockOffsetMs as
                            // tickLateByCountdown and onExpired, so all three agree on "now".
                            val timeRem = pbv.expiryUnixTime - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs)
                            if (timeRem > 0) {
                                // start from remaining time
                                pbv.setBlinkAnimating(false)
                                pbv.setProgressTint(pbv.buttonColor, pbv.shadeColor)
                                (it.thirdView as SushiTextView).text = pbv.text
                                // The bar runs in whole seconds of the full duration. For example,
                                // expiryDuration 300000 ms and 120000 ms left give max 300 and
                                // progress 120, a bar 40% full.
                                val progressMin = TimeUnit.MILLISECONDS.toSeconds(pbv.expiryDuration).toInt()
                                val progress = TimeUnit.MILLISECONDS.toSeconds(timeRem).toInt()
                                (it.firstView as ProgressBar).max = progressMin
                                (it.firstView as ProgressBar).progress = progress

                                pbv.expiryTimer?.cancel()
                                pbv.expiryTimer = ExpiryTimer(timeRem, pbv)
                                pbv.expiryTimer?.start()
                            } else {
                                //expired
                                pbv.expiryTimer?.cancel()
                                pbv.onExpired()
                            }
                        }
                    }
                    2 -> {
                        // starts expiring on the time set
                        if (pbv.expiryUnixTime > 0) {
                            val timeRem = pbv.expiryUnixTime - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs)
                            if (timeRem > 0) {
                                // start from remaining time
                                pbv.setBlinkAnimating(false)
                                pbv.setProgressTint(pbv.buttonColor, pbv.shadeColor)
                                (it.thirdView as SushiTextView).text = "${pbv.text} (${DateUtils.formatElapsedTime(timeRem / 1000)})"
                                val progressMin = TimeUnit.MILLISECONDS.toSeconds(pbv.expiryDuration).toInt()
                                val progress = TimeUnit.MILLISECONDS.toSeconds(timeRem).toInt()
                                (it.firstView as ProgressBar).max = progressMin
                                (it.firstView as ProgressBar).progress = progress

                                pbv.expiryTimer?.cancel()
                                pbv.expiryTimer = ExpiryTimer(timeRem, pbv)
                                pbv.expiryTimer?.start()
                            } else {
                                //expired
                                pbv.expiryTimer?.cancel()
                                pbv.onExpired()
                            }
                        }
                    }

                    // A static mode with no countdown: a full bar in a single colour with the
                    // plain title.
                    1 -> {
                        pbv.expiryTimer?.cancel()
                        pbv.setBlinkAnimating(false)

                        // full bar with the title text
                        pbv.setProgressTint(pbv.buttonColor, pbv.buttonColor)
                        it.let {
                            (it.firstView as ProgressBar).max = 100
                            (it.firstView as ProgressBar).progress = 100
                            pbv.text?.let { str ->
                                (it.thirdView as SushiTextView).text = str
                            }
                        }
                    }
                    // Goes straight to the expired look without checking the time.
                    6 -> {
                        pbv.onExpired()
                    }
                }
            }
        }

        /**
         * Runs once a second after expiry and rewrites the late label each time. For example,
         * being 150000 ms past expiryUnixTime gives 2 minutes.
         */
        fun tickLateByCountdown(pbv: ProgressButtonView) {
            val mins = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() + AppGlobals.serverClockOffsetMs - pbv.expiryUnixTime)
            pbv.binding?.let {
                (it.secondView as SushiTextView).text =
                    AppContextHolder.mContext.resources.getQuantityString(
                        R.plurals.minutes_count,
                        mins.toInt(),
                        mins
                    ).let { str -> AppContextHolder.mContext.resources.getString(R.string.running_late_by, str) }
                // Toggling all three views each tick makes the late label and the bar with its
                // title take turns on screen, one second each.
                it.secondView.isVisible = !it.secondView.isVisible
                it.firstView.isVisible = !it.firstView.isVisible
                it.thirdView.isVisible = !it.thirdView.isVisible
            }
            // Removing before posting keeps exactly one pending tick even if this is called from
            // elsewhere.
            pbv.lateByTicker.let {
                pbv.removeCallbacks(it)
                pbv.postDelayed(it, 1000)
            }
        }
    }

    private val textSize: Float = AppContextHolder.getDimen(R.dimen.sushi_textsize_500)
    /**
     * The bar is scaled rather than resized, relative to the default dimension. For example,
     * setting twice that dimension gives scaleY 2, and the container height becomes the new value.
     */
    var height: Float = AppContextHolder.getDimen(R.dimen.progress_bar_size)
        set(value) {
            field = value
            val scale = value / AppContextHolder.mContext.resources.getDimension(R.dimen.progress_bar_size)
            binding?.secondaryContainer?.layoutParams?.height = value.toInt()
            binding?.firstView?.scaleY = scale
        }

    var blinkAfterExpire: Boolean = true
    var hideOnExpire: Boolean = false

    var shadeColor: Int = AppContextHolder.getColor(R.color.sushi_green_400)
    var buttonColor: Int = AppContextHolder.getColor(R.color.sushi_green_600)
        set(value) {
            field = value
            // Each new button colour also replaces shadeColor with a derived shade, so an earlier
            // custom shadeColor is overwritten.
            shadeColor = AppUtils2.adjustLightness(0.1f, field)
            setProgressTint(field, shadeColor)
        }
    var buttonExpiryColor: Int = AppContextHolder.getColor(R.color.sushi_red_600)
    var textColor: Int = AppContextHolder.getColor(R.color.sushi_white)
        set(value) {
            field = value
            binding?.run {
                (thirdView as SushiTextView?)?.setTextColor(field)
            }
        }
    /**
     * Selects the mode in startExpiryCountdown; the default 1 shows a full static bar.
     */
    var progressButtonType: Int = 1
    /**
     * When positive, onExpired waits until this server-adjusted time before starting the late-by
     * ticker.
     */
    var delayStartUnixTime: Long = 0L
    var expiryUnixTime: Long = 0L
    var expiryDuration: Long = 0L
    var expireListener: ProgressButton.ExpireHandler? = null
    var shouldRunExpiredTimer: Boolean = false
    var text: String? = null
        set(value) {
            field = value
            (binding?.thirdView as SushiTextView?)?.text = value
        }
    private var expiryTimer: ExpiryTimer? = null
    /**
     * Both runnables are kept as single instances so removeCallbacks can find and cancel the exact
     * objects that were posted.
     */
    private val lateByTicker = Runnable { tickLateByCountdown(this) }
    private val expiryStarter = Runnable { startExpiryCountdown(this) }

    /**
     * Shows a full bar in the expiry colour with the title. It then optionally schedules the
     * late-by ticker, starts the blink when blinkAfterExpire is set, notifies the listener with
     * this view's id, and hides the view when hideOnExpire is set.
     */
    fun onExpired() {
        setProgressTint(buttonExpiryColor, buttonExpiryColor)
        binding?.let {
            (it.firstView as ProgressBar).max = 100
            (it.firstView as ProgressBar).progress = 100
            (it.thirdView as SushiTextView).text = text
            if (delayStartUnixTime > 0) {
                // Clamped to zero, so a start time already in the past posts the ticker
                // immediately.
                val delay = max(0L, delayStartUnixTime - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs))
                postDelayed(lateByTicker, delay)
            }
        }
        setBlinkAnimating(blinkAfterExpire)
        expireListener?.onExpired(id)

        if (hideOnExpire) {
            visibility = GONE
        }
    }

    fun setExpired(expired: Boolean) {
    }

    private var colorAnimator: ValueAnimator? = null

    /** The expiry blink (see setBlinkAnimating), null while it is not running. */
    val blinkAnimator: ValueAnimator?
        get() = colorAnimator

    constructor(context: Context) : super(context) {
        initLayout(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(attrs, defStyle)
    }

    /**
     * Posting defers the countdown until the view has gone through its attach pass.
     */
    fun postStartup() {
        post(expiryStarter)
    }

    var binding: LayoutVariantBinding? = null

    /**
     * Inflates the layout and builds the binding before any styled attribute is read. The property
     * setters below touch binding, and they would silently do nothing if it were still null.
     */
    private fun initLayout(attrs: AttributeSet?, defStyle: Int) {
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.progress_button, this, false)
        addView(viewRoot)
        val rootLayout = viewRoot as FrameLayout
        // Each required child view is looked up, and a null result throws with the resource name
        // of the missing id.
        val progressBar = l0.N(R.id.progressBar, viewRoot) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.progressBar))
        val tvLateBy = l0.N(R.id.tvLateBy, viewRoot) as SushiTextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tvLateBy))
        val tvTitle = l0.N(R.id.tvTitle, viewRoot) as SushiTextView?
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tvTitle))
        binding = LayoutVariantBinding(1, progressBar, tvLateBy, tvTitle, rootLayout, rootLayout)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView, defStyle, 0)

        // Attribute indices follow the ProgressButtonView styleable: 4 is text, 1 text colour, 3
        // button colour, 0 text size in pixels, 2 bar height and 6 type.
        text = a.getString(4)
        if (a.hasValue(1)) {
            textColor = a.getColor(1, textColor)
        }
        if (a.hasValue(3)) {
            // Going through the setter also recomputes shadeColor and applies the tint right away.
            buttonColor = a.getColor(3, buttonColor)
        }
        if (a.hasValue(0)) {
            (binding?.thirdView as SushiTextView?)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(
                    0,
                    textSize
                )
            )
        }
        if (a.hasValue(2)) {
            height = a.getDimension(
                2,
                height
            )
        }

        if (a.hasValue(6)) {
            progressButtonType =
                a.getInt(6, progressButtonType)
        }

        (binding?.secondView as SushiTextView?)?.setBackgroundConfig(
            AppContextHolder.mContext.resources.getColor(
                R.color.color_transparent,
                AppContextHolder.mContext.theme
            ),
            R.dimen.sushi_spacing_macro,
            AppContextHolder.mContext.resources.getColor(R.color.sushi_red_600, AppContextHolder.mContext.theme),
            R.dimen.sushi_spacing_pico
        )

        // Recycled only after the last read, because the TypedArray cannot be used afterwards.
        a.recycle()
    }

    /**
     * The first argument colours the filled part of the bar and the second colours its track.
     */
    fun setProgressTint(pgrsBar: Int, pgrsBarBg: Int) {
        binding?.let {
            (it.firstView as ProgressBar).progressTintList = ColorStateList.valueOf(pgrsBar)
            (it.firstView as ProgressBar).progressBackgroundTintList = ColorStateList.valueOf(pgrsBarBg)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-running the startup on each attach resumes the countdown from the current time after
        // the view was detached.
        postStartup()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(expiryStarter)
        removeCallbacks(lateByTicker)
        expiryTimer?.cancel()
        // Without this, the infinite animator would keep running after the view leaves the window.
        setBlinkAnimating(false)
        super.onDetachedFromWindow()
    }


    fun setAllCaps(allCaps: Boolean) {
        (binding?.thirdView as SushiTextView?)?.isAllCaps = allCaps
    }

    /**
     * Passing true creates the animator on first use and starts it, which restarts it if it is
     * already running. Passing false stops and drops it, so the next true builds a fresh one with
     * the current buttonExpiryColor.
     */
    fun setBlinkAnimating(animate: Boolean) {
        if (colorAnimator == null && animate) {
            val fadedRed = AppUtils2.adjustLightness(
                0.5f, buttonExpiryColor
            )
            // Each 700 ms cycle fades the bar tint from the expiry colour to a lightened version
            // and back, repeating without end.
            colorAnimator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                buttonExpiryColor,
                fadedRed,
                buttonExpiryColor
            )
            colorAnimator?.repeatCount = ValueAnimator.INFINITE
            colorAnimator?.addUpdateListener { animator ->
                (binding?.firstView as ProgressBar?)?.progressTintList =
                    ColorStateList.valueOf(animator.animatedValue as Int)
            }
            colorAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                    (binding?.firstView as ProgressBar?)?.progressTintList = ColorStateList.valueOf(buttonExpiryColor)
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            colorAnimator?.duration = 700
        }
        if (animate) colorAnimator?.start()
        else {
            colorAnimator?.let {
                // Repeats and listeners are cleared before cancelling, and the field is nulled so
                // a later call starts clean.
                it.repeatCount = 0
                it.removeAllListeners()
                it.removeAllUpdateListeners()
                it.cancel()
            }
            colorAnimator = null
        }
    }
}
