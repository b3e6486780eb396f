/*
 * Shows a countdown as an outline progress view plus a title, both inflated from one layout and
 * held in binding. showProgress compares the data's end time with the device clock shifted by the
 * stored offset. When time is left, it shows and tints the outline and, given a lifecycle owner,
 * starts a timer flow from GlobalTimerManagerFactory whose tick and completion actions receive
 * this view and the data. When time has run out, it cancels any running timer, shows the expired
 * title and hides the outline.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.application.services.partner.R
import com.application.services.partner.databinding.FrameVariantBinding
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.timer.GlobalTimerManager
import com.application.services.uikit.utils.timer.GlobalTimerManagerFactory
import com.application.services.uikit.utils.timer.onTimerComplete
import com.application.services.uikit.utils.timer.onTimerTick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn

class PathProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: FrameVariantBinding = bindViews()
    /**
     * Collection of the current timer flow, kept so a later showProgress can cancel it instead of
     * letting two countdowns drive one view.
     */
    private var progressJob: Job? = null

    /**
     * Inflates without attaching, adds the root itself, then looks up both children in order;
     * missingId holds the ID being looked up, so the exception names the first child that was not
     * found.
     */
    private fun bindViews(): FrameVariantBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.path_progress_text_view, this, false)
        addView(view)
        var missingId = R.id.progress_bar
        val progressView = l0.N(R.id.progress_bar, view) as PathProgressView?
        if (progressView != null) {
            missingId = R.id.title
            val titleView = l0.N(R.id.title, view) as SushiTextView?
            if (titleView != null) {
                return FrameVariantBinding(view as ConstraintLayout, progressView, titleView, 1)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun showProgress(progressData: PathProgressData, lifecycleOwner: LifecycleOwner?) {
        // Device clock shifted by the stored time offset
        val currentTime = System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs
        val remainingTime = progressData.endTime - currentTime

        // Zero counts as expired: an endTime 5_000 ms ahead of the adjusted clock gives
        // remainingTime 5000 and takes the timer path, while an endTime equal to it gives 0 and
        // ends here.
        if (remainingTime <= 0) {
            progressJob?.cancel()
            (binding.secondView as SushiTextView?)?.let { it.bindTextView(textData = progressData.onExpiredTitle) }
            (binding.firstView as PathProgressView?)?.visibility = View.GONE
            return
        }

        // Without a lifecycle owner no timer runs, so the outline is shown and tinted but never
        // ticks; with one, collection stops below STARTED and starts again when the owner returns
        // to STARTED.
        if (lifecycleOwner != null) {
            // Cancelled before being replaced so repeated calls leave only one timer running.
            progressJob?.cancel()
            progressJob = GlobalTimerManagerFactory.get(GlobalTimerManager).getTimerFlow(remainingTime)
                .onTimerTick(PathTimeUpdater(this, progressData))
                .onTimerComplete(PathProgressResetAction(this, progressData))
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(l0.lifecycleScopeOf(lifecycleOwner))
        }

        (binding.firstView as PathProgressView?)?.visibility = View.VISIBLE
        (binding.firstView as PathProgressView?)?.setProgressPathColor(progressData.progressColor)
    }

    /**
     * Attaches to the title view rather than to this frame, so only taps that reach the title
     * trigger onClick.
     */
    fun setDebounceClickListener(onClick: () -> Unit) {
        (binding?.secondView as SushiTextView?)?.setOnDebouncedClickListener { onClick.invoke() }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
