/*
 * Shows a single accept action, with a progress spinner in its place while work runs. A tap on the
 * enabled action area only reports Loading through onStatusUpdate, and the look changes only when
 * the owner calls setStatus, so the owner drives the Enabled, Loading and Disabled cycle. The view
 * starts as Enabled because init applies that status.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.ViewHpCartAcceptItemBinding as CartAcceptItemBinding

class HPCartAcceptItemView @JvmOverloads constructor(context: Context,
     attrs: AttributeSet? = null, defStyleAttr: Int = HPCartAcceptItemView.DEFAULT_VALUE) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var onStatusUpdate: ((CartAcceptStatus) -> Unit)? = null

    private val binding by lazy {
        CartAcceptItemBinding.inflate(LayoutInflater.from(
            context), this, true)
    }

    init {
        // The isEnabled check keeps taps from reporting Loading while the Loading or Disabled
        // status has turned the area off.
        binding.actionArea.setOnClickListener {
            if (binding.actionArea.isEnabled) {
                onStatusUpdate?.invoke(CartAcceptStatus.Loading)
            }
        }
        setStatus(CartAcceptStatus.Enabled)
    }

    /**
     * Resets the button to white text with a white tick icon at its start; every status calls it,
     * so a colour or icon set from outside is overwritten on the next setStatus.
     */
    fun applyWhiteTick() {
        binding.actionButton.setTextColor(ContextCompat.getColor(binding.actionButton.context, R.color.white))
        binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_tick_white, 0, 0, 0)
    }

    fun setStatus(status: CartAcceptStatus) {
        when (status) {
            is CartAcceptStatus.Loading -> {
                // Loading hides the button as INVISIBLE rather than GONE so the row keeps its size
                // while the spinner shows, and disables the area so repeat taps are not reported.
                binding.actionArea.isEnabled = false
                applyWhiteTick()
                binding.actionButton.visibility = View.INVISIBLE
                binding.progressBar.visibility =View.VISIBLE
            }
            is CartAcceptStatus.Enabled -> {
                binding.actionArea.isEnabled = true
                applyWhiteTick()
                binding.actionButton.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
            is CartAcceptStatus.Disabled -> {
                // Disabled looks the same as Enabled; only the area's enabled flag differs, and
                // that flag blocks the click callback.
                binding.actionArea.isEnabled = false
                applyWhiteTick()
                binding.actionButton.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    sealed class CartAcceptStatus {
        object Loading : CartAcceptStatus()
        object Enabled : CartAcceptStatus()
        object Disabled : CartAcceptStatus()
    }
}
