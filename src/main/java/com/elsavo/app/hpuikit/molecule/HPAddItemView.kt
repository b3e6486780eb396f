/*
 * Add-item control that switches between three visual states: an add button, a progress bar and an
 * added button. A click on the add button only reports IN_PROGRESS through itemUpdated and leaves
 * the view unchanged. The host must call setStatus to show progress, and later ADD or ADDED.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.databinding.ViewHpAddItemBinding
import kotlinx.parcelize.Parcelize

class HPAddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
): ConstraintLayout(context, attrs, defStyleAttr) {

    var itemUpdated: ((status: Status) -> Unit)? = null

    private var status: Status? = null

    /**
     * Inflated lazily and attached to this layout; its first use in the init block triggers the
     * inflation.
     */
    private val binding: ViewHpAddItemBinding by lazy {
        ViewHpAddItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.addButton.setOnClickListener {
            itemUpdated?.invoke(Status.IN_PROGRESS)
        }
        setStatus(Status.ADD)
    }

    /**
     * Exactly one of the three children is VISIBLE for each state. The other two use INVISIBLE
     * rather than GONE, so they keep their layout space.
     */
    fun setStatus(status: Status) {
        this.status = status
        with(binding) {
            when(status) {
                is Status.IN_PROGRESS -> {
                    addButton.visibility = View.INVISIBLE
                    addedButton.visibility = View.INVISIBLE
                    progressBar.visibility = View.VISIBLE
                }
                is Status.ADD -> {
                    addButton.visibility = View.VISIBLE
                    addedButton.visibility = View.INVISIBLE
                    progressBar.visibility = View.INVISIBLE
                }
                is Status.ADDED -> {
                    addButton.visibility = View.INVISIBLE
                    addedButton.visibility = View.VISIBLE
                    progressBar.visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    sealed class Status(): Parcelable {

        @Parcelize
        object IN_PROGRESS: Status()
        @Parcelize
        object ADD: Status()
        @Parcelize
        object ADDED: Status()

    }
}
