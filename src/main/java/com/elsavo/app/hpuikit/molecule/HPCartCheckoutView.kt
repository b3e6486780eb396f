/*
 * Shows the cart's checkout bar with a checkout button, total amount and minimum-order message in
 * one of three states. setStatus records the status and updates the button's enabled flag, the
 * progress bar and the texts. IN_PROGRESS leaves the card color and seeDetailsView as the previous
 * state left them. A checkout tap reports a new empty IN_PROGRESS through onStatusUpdate rather
 * than switching the view itself, so the listener must call setStatus to show progress. A tap on
 * the total calls onSeeDetailsClick.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.databinding.CartMessageBinding

class HPCartCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CartMessageBinding by lazy {
        CartMessageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var onStatusUpdate: ((Status) -> Unit)? = null

    var onSeeDetailsClick: (() -> Unit)? = null

    var currentStatus: Status? = null

    sealed class Status {
        class DISABLED(
            val checkoutStr: String? = null,
            val minimumOrderValueStr: String? = null,
            val totalAmt: String? = null,
            val totalAmtStr: String? = null,

        ) : Status()

        class ENABLED(
            val checkoutStr: String? = null,
            val totalAmt: String? = null,
            val totalAmtStr: String? = null,
        ) : Status()

        class IN_PROGRESS(
            val checkoutStr: String? = null,
            val totalAmt: String? = null,
            val totalAmtStr: String? = null,
            val minimumOrderValueStr: String? = null,
        ) : Status()
    }

    init {
        with(binding) {
            checkoutButton.setOnClickListener {
                // The reported status has every field null, not the values held in currentStatus.
                onStatusUpdate?.invoke(Status.IN_PROGRESS())
            }

            totalAmountView.setOnClickListener {
                onSeeDetailsClick?.invoke()
            }

            // With every field null, this clears the minimum-order, total label and amount texts
            // and leaves checkoutText unchanged.
            setStatus(Status.DISABLED())
        }
    }

    fun setStatus(status: Status) {
        currentStatus = status
        with(binding) {
            when (status) {
                is Status.IN_PROGRESS -> {
                    checkoutButton.isEnabled = false
                    progressBar.visibility = VISIBLE
                    // A null checkoutStr or minimumOrderValueStr keeps the text already shown,
                    // while a null totalAmtStr or totalAmt below blanks its view.
                    status.checkoutStr?.let {  checkoutText.text = it }
                    status.minimumOrderValueStr?.let {  minimumOrderText.text = it }
                    this.totalAmountView.text = status.totalAmtStr
                    this.amountView.text = status.totalAmt
                }

                is Status.ENABLED -> {
                    checkoutButton.isEnabled = true
                    progressBar.visibility = GONE
                    status.checkoutStr?.let {  checkoutText.text = it }
                    // seeDetailsView is hidden here and in DISABLED; nothing in this class makes
                    // it visible again.
                    seeDetailsView.visibility = GONE
                    cardView.setCardBackgroundColor(Color.parseColor("#FCFCFC"))
                    this.totalAmountView.text = status.totalAmtStr
                    this.amountView.text = status.totalAmt
                }

                is Status.DISABLED -> {
                    checkoutButton.isEnabled = false
                    progressBar.visibility = GONE
                    status.checkoutStr?.let {  checkoutText.text = it }
                    seeDetailsView.visibility = GONE
                    // Unlike IN_PROGRESS, this overwrites the message even when
                    // minimumOrderValueStr is null, clearing it.
                    minimumOrderText.text = status.minimumOrderValueStr
                    cardView.setCardBackgroundColor(Color.parseColor("#FCFCFC"))
                    this.totalAmountView.text = status.totalAmtStr
                    this.amountView.text = status.totalAmt
                }

            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
