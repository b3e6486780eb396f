/*
 * Shows a cart item's remove button in one of three states. setStatus enables or disables the
 * container, recolors the button and swaps its start icon through setButtonEnability, and switches
 * between the button and a progress bar. Init shows the Enabled state.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.RemoveItemBinding

class HPCartRemoveItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: RemoveItemBinding by lazy {
        RemoveItemBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    var onStatusUpdate: ((Status) -> Unit)? = null

    /**
     * Each state is a singleton object, so the states carry no data and setStatus picks a branch
     * by type alone.
     */
    sealed class Status {
        object Enabled : Status()
        object Disabled : Status()
        object InProgress : Status()
    }

    init {
        with(binding) {
            container.setOnClickListener {
            }
            setStatus(Status.Enabled)
        }
    }

    /**
     * True picks the enabled text color and the red cross icon, and false picks the disabled color
     * and the plain cross; the zeros for the other drawable slots leave top, right and bottom
     * empty.
     */
    private fun setButtonEnability(isEnabled: Boolean) {
        val currentTextColor = if (isEnabled) R.color.cart_remove_enabled_color else R.color.cart_remove_disabled_color
        val icon= if (isEnabled) R.drawable.ic_cross_red else R.drawable.ic_cross
        binding.removeButton.apply {
            setTextColor(ContextCompat.getColor(context, currentTextColor))
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }

    }

    fun setStatus(status: Status) {
        with(binding) {
            when (status) {
                is Status.InProgress -> {
                    container.isEnabled = false
                    setButtonEnability(false)
                    // INVISIBLE keeps the button's space in the layout while the progress bar
                    // shows, whereas Disabled keeps the button visible in its disabled colors.
                    removeButton.visibility = INVISIBLE
                    progressBar.visibility = VISIBLE
                }

                is Status.Enabled -> {
                    container.isEnabled = true
                    setButtonEnability(true)
                    removeButton.visibility = VISIBLE
                    progressBar.visibility = GONE
                }

                is Status.Disabled -> {
                    container.isEnabled = false
                    setButtonEnability(false)
                    removeButton.visibility = VISIBLE
                    progressBar.visibility = GONE
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
