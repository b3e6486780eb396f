package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.databinding.SubmitReviewBindingBase
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R

class HPSubmitReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // MARK: - Properties
    private val binding: SubmitReviewBindingBase by lazy {
        // Inflating with attachToParent = true adds the layout as children of this view. The lazy
        // delegate makes that happen on first access, which init triggers, so the children exist
        // before any status is applied.
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_hp_submit_review,
            this,
            true
        )
    }

    /**
     * Callback when the submit button is clicked.
     * Passes the current [SubmitStatus] to the consumer.
     */
    var onSubmitClick: ((SubmitStatus) -> Unit)? = null

    // MARK: - Submit Status
    sealed class SubmitStatus {
        object Idle       : SubmitStatus()   // Default state — button disabled, progress hidden
        object Ready      : SubmitStatus()   // Button enabled, progress hidden
        object Submitting : SubmitStatus()   // In progress — button disabled, progress shown
    }

    // Keep track of current status
    var currentStatus: SubmitStatus? = null

    init {
        binding.submitReviewLayout.setOnClickListener {
            // A click is dropped while currentStatus is null. This can only happen if a caller
            // assigns null directly, since setStatus never stores null.
            currentStatus?.let { status ->
                onSubmitClick?.invoke(status)
            }
        }
        // Starting in Idle makes currentStatus non-null, so clicks are forwarded from the first
        // frame. The button stays disabled until a caller sets Ready.
        setStatus(SubmitStatus.Idle)
    }

    /**
     * Update the view state using [SubmitStatus].
     */
    fun setStatus(status: SubmitStatus) {
        // Stored before the views change, so a click handled afterwards reports the status the
        // button now reflects.
        currentStatus = status
        binding.also { b ->
            when (status) {
                is SubmitStatus.Submitting -> {
                    b.submitReviewLayout.isEnabled = false
                    b.submitReviewProgress.visibility = View.VISIBLE
                }
                is SubmitStatus.Ready -> {
                    b.submitReviewLayout.isEnabled = true
                    b.submitReviewProgress.visibility = View.GONE
                }

                is SubmitStatus.Idle -> {
                    b.submitReviewLayout.isEnabled = false
                    b.submitReviewProgress.visibility = View.GONE
                }
            }
        }
    }
}
