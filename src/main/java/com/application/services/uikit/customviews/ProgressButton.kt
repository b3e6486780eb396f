/*
 * Binds a button that either blinks, shows a timed fill bar with a countdown label, or stays
 * plain, depending on buttonType. bindData first calls resetViews, which stops any animator and
 * timer and hides the bar and label. It then binds the button and builds the label from the same
 * data. In TIMER mode it works out the elapsed share and the remaining time from the
 * offset-adjusted clock, draws them once, and with a lifecycle owner starts a timer flow.
 * updateTimerText reports expiry through notifyExpired, which resets the views and calls the
 * listener.
 */
package com.application.services.uikit.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.application.services.partner.R
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.timer.GlobalTimerManager
import com.application.services.uikit.utils.timer.GlobalTimerManagerFactory
import com.application.services.uikit.utils.timer.onTimerComplete
import com.application.services.uikit.utils.timer.onTimerTick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: QuantityCounterBinding = bindViews()

    /**
     * Collection of the current timer; resetViews cancels it so a rebind never leaves an older
     * countdown running.
     */
    private var progressJob: Job? = null
    /**
     * Set by setButtonExpireListener, and each call replaces the previous listener; while it is
     * null, notifyExpired only resets the views.
     */
    private var expireListener: ExpireListener? = null
    /**
     * Created only in BLINK mode; otherwise null, so the calls on it in resetViews do nothing.
     */
    private var colorAnimator: ValueAnimator?= null
    var currentState: ButtonStateType = ButtonStateType.SOLID

    /**
     * Same lookup pattern for three children; missingId tracks the lookup in progress, so the
     * exception names the first absent one. The casts below treat countView as the button,
     * incrementView as the progress bar and decrementView as the label.
     */
    private fun bindViews(): QuantityCounterBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_progress_button, this, false)
        addView(view)
        var missingId = R.id.primary_button
        val primaryButton = l0.N(R.id.primary_button, view) as SushiButton?
        if (primaryButton != null) {
            missingId = R.id.progressBar
            val progressBar = l0.N(R.id.progressBar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.progress_text
                val progressText = l0.N(R.id.progress_text, view) as SushiTextView?
                if (progressText != null) {
                    return QuantityCounterBinding(6, primaryButton, progressBar, view as ConstraintLayout, progressText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Gives the bar and the label over the button the same size config as the button.
     */
    private fun setLayoutConfigDataForButton(layoutConfigData: LayoutConfigData?) {
        (binding?.incrementView as ProgressBar?)?.applySizeConfig(layoutConfigData)
        (binding?.decrementView as SushiTextView?)?.applySizeConfig(layoutConfigData)
    }

    fun resetViews() {
        // Removing the update listeners and cancelling ends the blink cycle; the button colour is
        // then set back to blue below.
        colorAnimator?.removeAllUpdateListeners()
        colorAnimator?.cancel()
        progressJob?.cancel()
        (binding?.countView as SushiButton?)?.setButtonColor(
            AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
        )
        (binding?.incrementView as ProgressBar?)?.setProgress(0)
        (binding?.incrementView as ProgressBar?)?.visibility = View.GONE
        (binding?.decrementView as SushiTextView?)?.visibility = View.GONE
    }

    fun bindData(data: ProgressButtonData, lifecycleOwner: LifecycleOwner?) {
        // Made visible first in case the whole button was hidden earlier; resetViews then clears
        // all mode-specific state so a rebound view never keeps blinking or counting from its
        // previous data.
        visibility = View.VISIBLE
        resetViews()
        val buttonData = data.buttonData
        (binding?.countView as SushiButton?)?.bindButton(buttonData)
        setLayoutConfigDataForButton(layoutConfigData = buttonData?.layoutConfigData)
        (binding?.decrementView as SushiTextView?)?.bindTextView(
            textData = buttonData?.let {
                // The label copies the button's text, size, font, background and icons and is
                // centred; a null button text colour falls back to textColorPrimary, and null
                // buttonData binds null text data.
                TextData(
                    text = it.text,
                    textSize = it.textSize,
                    textColor = it.buttonTextColor ?: AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                    layoutConfigData = it.layoutConfigData,
                    fontWeight = it.textFontWeight,
                    bgConfigData = it.bgConfigData,
                    startIconData = it.startIconData,
                    startDrawable = it.startDrawable,
                    endDrawable = it.endDrawable,
                    endIconData = it.endIconData,
                    gravity = Gravity.CENTER,
                )
            }
        )

        when (data.buttonType) {
            ButtonStateType.BLINK -> {
                // ofArgb interpolates through the colours in order, each cycle lasting the blink
                // interval, and repeats until resetViews cancels it.
                val colors = data.stateProperties.blinkColors.toIntArray()
                colorAnimator = ValueAnimator.ofArgb(*colors)
                colorAnimator?.repeatCount = ValueAnimator.INFINITE
                colorAnimator?.addUpdateListener(AnimationUpdateListener(0, this, data.stateProperties))
                // Uses DEFAULT_BLINK_INTERVAL, 700 ms, when blinkInterval is null.
                colorAnimator?.duration = data.stateProperties.blinkInterval?.toLong() ?: DEFAULT_BLINK_INTERVAL
                colorAnimator?.start()
            }
            ButtonStateType.TIMER -> {
                (binding?.incrementView as ProgressBar?)?.visibility = View.VISIBLE
                val properties = data.stateProperties
                // Device clock shifted by the stored time offset
                val now = System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs
                // Missing times fall back to now: a null timerStartAt gives zero elapsed time and
                // 0 progress, and a null expiryAt gives zero remaining time.
                val timerStartAt = properties.timerStartAt ?: now
                val totalDuration = (properties.expiryAt ?: now) - timerStartAt
                val elapsedDuration = now - timerStartAt
                // Example: a timer started 30_000 ms ago that expires in 90_000 ms gives
                // totalDuration 120_000 and elapsedDuration 30_000, so progress is 25.0 and the
                // label shows 01:30. A total of zero or less yields 0 instead of being divided by.
                val progressPercentage = if (totalDuration > 0) {
                    (elapsedDuration.toDouble() / totalDuration.toDouble()) * 100
                } else {
                    0.0
                }
                val remainingTime = (properties.expiryAt ?: now ) - now

                (binding?.incrementView as ProgressBar?)?.max = 100
                (binding?.incrementView as ProgressBar?)?.progress = progressPercentage.toInt()
                (binding?.incrementView as ProgressBar?)?.progressTintList = properties.timerBgColor?.let {
                    ColorStateList.valueOf(it)
                }
                (binding?.incrementView as ProgressBar?)?.progressBackgroundTintList = ColorStateList.valueOf(
                    properties.timerOverlayColor ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_100, AppContextHolder.mContext.theme))
                // Draws the label at once so a time shows before the first tick; this call can
                // already report expiry.
                updateTimerText(remainingTime, data, properties)

                if (lifecycleOwner != null) {
                    // Cancelled before being replaced so only one timer drives this button;
                    // without an owner the bar and label keep their first values.
                    progressJob?.cancel()
                    progressJob = GlobalTimerManagerFactory.get(GlobalTimerManager).getTimerFlow(remainingTime)
                        .onTimerTick(ProgressUpdateAction(this, data, properties))
                        .onTimerComplete(ProgressCompleteAction(this))
                        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                        .launchIn(l0.lifecycleScopeOf(lifecycleOwner))
                }
            }
            else -> {
                (binding?.decrementView as SushiTextView?)?.visibility = View.GONE
            }
        }
    }

    /**
     * Resetting first means expiry always stops the animator and timer and hides the bar and
     * label; the listener runs only when the button view exists and receives its id.
     */
    fun notifyExpired() {
        resetViews()
        (binding?.countView as SushiButton?)?.let { expireListener?.onExpired(it.id) }
    }

    fun updateTimerText(
        remainingTime: Long,
        data: ProgressButtonData,
        properties: ProgressButtonData.StateProperties
    ) {
        // Minutes are not folded into hours, so 3_725_000 ms is 3725 s and shows 62:05; integer
        // division drops leftover milliseconds, so 90_999 ms shows 01:30.
        val timeText = if (remainingTime > 0) {
            val sec = remainingTime / 1000
            val value = sec / 60
            val value2 = sec % 60
            String.format("%02d:%02d", value, value2)
        } else {
            "00:00"
        }
        (binding?.decrementView as SushiTextView?)?.setText("${data.buttonData?.text.toString()} ($timeText)")

        // Device clock shifted by the stored time offset, as used for progress.
        val now = System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs

        // A null triggerNextStateAt counts as 0, which is always at or before now, so every call
        // then reports expiry; otherwise expiry fires once the adjusted clock reaches that time,
        // which may come before expiryAt.
        if ((properties.triggerNextStateAt ?: 0L) <= now) {
            notifyExpired()
        }
    }

    /**
     * Wraps the lambda in ExpireListener, replacing any earlier listener.
     */
    fun setButtonExpireListener(onExpired: () -> Unit) {
        expireListener = ExpireListener(onExpired)
    }

    /**
     * Attaches a debounced listener to the inner button rather than to this frame, and passes the
     * button view on to onClick.
     */
    fun setOnClickListener(onClick: (View) -> Unit) {
        (binding?.countView as SushiButton?)?.setOnDebouncedClickListener { view -> onClick(view) }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val DEFAULT_BLINK_INTERVAL = 700L
    }

    /**
     * Expiry callback that carries the id of the button that expired.
     */
    interface ExpireHandler {
        fun onExpired(viewId: Int)
    }

    /**
     * Runs the stored action on expiry and ignores the view id.
     */
    class ExpireListener(
        private val expiredAction: () -> Unit
    ) : ExpireHandler {
        override fun onExpired(viewId: Int) {
            expiredAction()
        }
    }
}
