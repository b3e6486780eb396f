package com.application.services.partner.utils.aerobar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.databinding.LayoutVariantBinding
import com.application.services.partner.screens.locationaudio.LocationAudioTouchListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * A custom container view for "aerobar" notifications
 */
class AerobarContainerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The binding for the container view
    private val binding: LayoutVariantBinding
    // The handler for the container view
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only its itemCount is read, on attach, to decide whether auto-hide starts; a null adapter
     * counts as no items.
     */
    var adapter: ListAdapter? = null
        // The rows are drawn by the strip's pager.
        set(value) {
            field = value
            (binding.secondView as ViewPager2).adapter = value
        }

    // Posted by scheduleAutoHide once the delay has passed
    private val autoHideRunnable = Runnable {
        // Hides the strip, then cancels pending work and does not reschedule, so once the delay
        // passes nothing is queued until the next page change.
        visibility = View.GONE
        scheduleAutoHide(false)
    }

    /**
     * Each page selection restarts the 10 second timer, so the delay runs from the most recent
     * swipe rather than the first.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            scheduleAutoHide(true)
        }
    }

    init {
        // Inflate the view
        val root = LayoutInflater.from(context)
          .inflate(R.layout.layout_aerobar_container, this, false)
        // Add the inflated view to the container view
        addView(root)
        // Bind the inflated view to the binding
        binding = LayoutVariantBinding.bind(root)
        // Register the page change listener
        binding.secondView.registerOnPageChangeCallback(pageChangeListener)
        // Set the touch listener for the view pager
        binding.secondView.setOnTouchListener(LocationAudioTouchListener(this, 1))
    }

    // Schedule the auto-hide action
    fun scheduleAutoHide(shouldHide: Boolean) {
        // Remove any previous auto-hide actions
        handler.removeCallbacks(autoHideRunnable)
        // If the view should be auto-hidden, then schedule the auto-hide action
        if (shouldHide) {
            // Schedule the auto-hide action
            handler.postDelayed(autoHideRunnable, 10000L)

        }
    }

    /** A finger on the pager holds the auto-hide (false); lifting it restarts the timer (true). */
    fun onTouchStateChanged(shouldHide: Boolean) {
        scheduleAutoHide(shouldHide)
    }

    // Called when the view is attached to a window
    override fun onAttachedToWindow() {
        // Auto-hide starts only with two or more items; zero, one or a null adapter cancels any
        // pending run instead.
        super.onAttachedToWindow()
        // Start auto-hide only when the adapter has more than one item
        scheduleAutoHide(adapter?.itemCount.let { it != null && it > 1 })
        // Register the page change listener, keeping a single registration
        binding.secondView.unregisterOnPageChangeCallback(pageChangeListener)
        binding.secondView.registerOnPageChangeCallback(pageChangeListener)
    }

    // Called when the view is detached from the window
    override fun onDetachedFromWindow() {
        // Unregistering and cancelling here keeps the runnable from firing on the main looper
        // after the view has left the window.
        super.onDetachedFromWindow()
        // Unregister the page change listener
        binding.secondView.unregisterOnPageChangeCallback(pageChangeListener)
        // Remove any previous auto-hide actions
        scheduleAutoHide(false)
    }

    companion object {
        const val PAGE_INDEX_DEFAULT = 0
    }
}
