/*
 * A checkout bar view that inflates its layout through data binding and redraws itself from a
 * sealed Status each time setStatus is called. Tapping the cart wrapper passes the current status
 * to onStatusUpdate. The payment-method row and the tooltip icon each report through their own
 * callbacks. Loading sits on top of another status: setStatus remembers the last status that was
 * not Loading, and onLoadingCompleted restores it while keeping the label shown at that moment.
 * The nested data classes carry the payment method and tooltip fields that the LimitExceeded
 * branch binds into the layout.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.AbstractCheckoutPaymentBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setTintFromString
import com.elsavo.app.hpuikit.utilities.toVisibility
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R

class HPPlaceOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true into this view on first access. That first access happens in
     * init, so every child view used below comes from this one inflation.
     */
    private val binding: AbstractCheckoutPaymentBinding by lazy {
        DataBindingUtil
            .inflate(LayoutInflater.from(context), R.layout.view_hp_place_order, this, true)
    }

    /**
     * Null only until init calls setStatus. Callers can read it but can change it only through
     * setStatus.
     */
    var status: Status? = null
        private set

    /**
     * The status that was in place when Loading was entered. onLoadingCompleted reads it to
     * restore the bar.
     */
    private var statusBeforeLoading: Status? = null

    var onStatusUpdate: ((Status) -> Unit)? = null
    var onDefaultPaymentMethodChange: (() -> Unit)? = null
    var onToolTipCTAClicked: (() -> Unit)? = null

    init {
        binding.cartWrapper.setOnClickListener {
            // If status is still null, the lambda returns without calling back. Otherwise the
            // callback receives the current status object, with its fields, so the caller can act
            // on it.
            onStatusUpdate?.invoke(status ?: return@setOnClickListener)
        }
        binding.defaultPaymentMethod.setOnClickListener {
            onDefaultPaymentMethodChange?.invoke()
        }

        // Animate the root layout when its content changes height
        try {
            // layoutTransition can be null when the root layout has no transition set up. Calling
            // a method on it then throws, and the catch below absorbs that.
            binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception) {
            // the root layout may have no layout transition
        }

        // Starts in ENABLED with the default label, so status is never null once construction
        // finishes.
        setStatus(Status.ENABLED())
    }

    /**
     * Sets up and displays tooltip data if provided.
     * Configures the tooltip's background, background color, tag text, tag triangle color, and icon.
     * Also handles the click event for the icon, invoking the onToolTipCTAClicked callback.
     *
     * @param data The ToolTipCTA object containing tooltip configuration. If null, the tooltip container is hidden.
     */
    private fun setupTooltipData(data: ToolTipCTA?) {
        // Only the LimitExceeded branch of setStatus calls this. Every other branch hides the
        // tooltip container directly.
        if (data != null) {
            binding.tooltipContainer.visibility = VISIBLE
            // The same radius of 16 on all four corners gives a uniformly rounded tooltip in the
            // given background color.
            binding.tooltip.setGradientBackground(
                bgColor = data.bgColor,
                topLeftRadius = 16f,
                topRightRadius = 16f,
                bottomLeftRadius = 16f,
                bottomRightRadius = 16f
            )
            // The text is rendered as HTML and is hidden when it is null or blank, even while the
            // rest of the tooltip stays visible.
            binding.tooltipTagText.setData(
                text = data.text,
                textColor = data.textColor,
                isHtml = true,
                isVisible = !data.text.isNullOrBlank()
            )
            // The triangle is tinted with the same bgColor as the tooltip body so the two read as
            // one shape.
            binding.tooltipTagTriangle.setTintFromString(data.bgColor)
            // A null or empty imageURL hides the icon. The click listener is still attached below,
            // but a GONE icon cannot be tapped.
            if (data.imageURL.isNullOrEmpty()) {
                binding.tooltipIcon.visibility = GONE
            } else {
                binding.tooltipIcon.visibility = VISIBLE
                Glide.with(context).load(data.imageURL).into(binding.tooltipIcon)
            }
            binding.tooltipTagTriangle.visibility = VISIBLE
            binding.tooltipIcon.setOnClickListener {
                onToolTipCTAClicked?.invoke()
            }
        } else {
            binding.tooltipContainer.visibility = GONE
        }
    }

    /**
     * Hides the tooltip container.
     */
    fun hideTooltip() {
        binding.tooltipContainer.visibility = GONE
    }

    /**
     * Main function which activates the entire flow of HPPlaceOrder. During change in status, call this
     * with the new corresponding Status
     * @param status is the param needed to setup the HPPlaceOrderView
     */
    fun setStatus(status: Status) {
        // The status is saved only on the transition into Loading, so repeated Loading calls
        // cannot overwrite it with Loading itself. For example, ENABLED then Loading then Loading
        // leaves ENABLED saved.
        if (status is Status.Loading && this.status !is Status.Loading) statusBeforeLoading = this.status
        this.status = status
        when (status) {
            is Status.Loading -> {
                // Loading only disables taps, shows progress and hides the tooltip. The label,
                // message and payment row stay as the previous status left them.
                binding.cartWrapper.isEnabled = false
                binding.defaultPaymentMethod.isEnabled = false
                binding.checkoutProgress.visibility = VISIBLE
                binding.tooltipContainer.visibility = GONE
            }

            is Status.ENABLED -> {
                // ENABLED shows only the CTA and hides the message, payment row, description and
                // tooltip.
                binding.cartWrapper.isEnabled = true
                binding.checkoutProgress.visibility = GONE
                binding.checkoutText.text = status.ctaTextStr
                binding.msgContainer.visibility = GONE
                binding.defaultPaymentMethod.visibility = GONE
                binding.paymentDescriptionLayout.visibility = GONE
                binding.tooltipContainer.visibility = GONE
            }

            is Status.Disabled -> {
                binding.cartWrapper.isEnabled = false
                binding.checkoutProgress.visibility = GONE
                binding.checkoutText.text = status.ctaTextStr
                // A blank message hides its container, but the text is still assigned.
                binding.msgContainer.visibility = if (status.limitExceedStr.isBlank()) GONE else VISIBLE
                binding.msgText.text = status.limitExceedStr
                binding.defaultPaymentMethod.visibility = GONE
                binding.paymentDescriptionLayout.visibility = GONE
                binding.tooltipContainer.visibility = GONE
            }

            is Status.NON_PAYABLE_LIMIT_EXCEED -> {
                binding.cartWrapper.isEnabled = false
                binding.checkoutProgress.visibility = GONE
                binding.defaultPaymentMethod.visibility = GONE
                // With totalAmountStr "500", this label reads "Place Order for 500", as built by
                // the class's default parameter.
                binding.checkoutText.text = status.ctaTextStr
                binding.msgContainer.visibility = if (status.limitExceedStr.isBlank()) GONE else VISIBLE
                binding.msgText.text = status.limitExceedStr
                binding.defaultPaymentMethod.visibility = GONE
                binding.paymentDescriptionLayout.visibility = GONE
                binding.tooltipContainer.visibility = GONE
            }

            is Status.LimitExceeded -> {
                // This re-enables the payment row that Loading disabled. The cart wrapper can be
                // tapped only when a default payment method is available.
                binding.defaultPaymentMethod.isEnabled = true
                val defaultPaymentMethod = status.defaultPaymentMethodPOJO
                binding.cartWrapper.isEnabled = defaultPaymentMethod.defaultPaymentMethodAvailable
                binding.checkoutProgress.visibility = GONE
                binding.checkoutText.text = status.ctaTextStr
                binding.msgContainer.visibility = if (status.limitExceedStr.isBlank()) GONE else VISIBLE
                binding.msgText.text = status.limitExceedStr
                // The row's visibility follows the flag alone. The icon, title and subtitle are
                // bound whether or not the row is shown.
                binding.defaultPaymentMethod.visibility =
                    if (defaultPaymentMethod.defaultPaymentMethodVisibility) VISIBLE else GONE
                Glide.with(context)
                    .load(defaultPaymentMethod.iconURL)
                    .into(binding.defaultPaymentMethodIcon)
                binding.defaultPaymentMethodTitle.text = defaultPaymentMethod.title
                binding.defaultPaymentMethodSubtitle.text = defaultPaymentMethod.subTitle
                // A null or blank description gives false, which hides the description layout.
                binding.paymentDescriptionLayout.visibility =
                    defaultPaymentMethod.description.isNullOrBlank().not().toVisibility()
                binding.paymentDescriptionText.text = defaultPaymentMethod.description
                setupTooltipData(status.tooltip)
            }
        }
    }

    /**
     * The order amount the bar is for, as last set; the text itself comes with the CTA text.
     */
    @set:JvmName("updateAmount")
    var amount: Double = 0.0

    /** Sets the order [amount]. */
    fun setAmount(amount: Double) {
        // The property's JVM setter is renamed to updateAmount so this function can use the name
        // setAmount without a JVM signature clash. Neither one changes the layout.
        this.amount = amount
    }

    /** The CTA's text view. */
    val tvBtnText: HPTextView
        get() = binding.checkoutText

    /** Shows the progress and blocks the bar while the bottom container loads. */
    fun onLoading() = setStatus(Status.Loading)

    /** Hides the progress and returns the bar to the status shown before loading, or lets it be tapped again. */
    fun onLoadingCompleted() {
        val previous = statusBeforeLoading
        // Restores only while Loading is still current and a status was saved. For example,
        // LimitExceeded, then Loading, then this call reruns the LimitExceeded branch, reloading
        // the icon and tooltip.
        if (status is Status.Loading && previous != null) {
            // Loading leaves the label alone, so the one shown now (a caller may have set it
            // while loading) stays.
            val label = binding.checkoutText.text
            setStatus(previous)
            // setStatus(previous) writes previous's ctaTextStr, so the label captured before that
            // call is put back.
            binding.checkoutText.text = label
            return
        }
        // Reached when the bar is not Loading or nothing was saved. This re-enables taps and hides
        // progress without changing status.
        binding.cartWrapper.isEnabled = true
        binding.checkoutProgress.visibility = GONE
    }

    /** Hides the progress and keeps the bar from being tapped. */
    fun onLoadingFailed() {
        // status is left as it was. After a failure it can still be Loading, so a later
        // onLoadingCompleted still restores the saved status.
        binding.cartWrapper.isEnabled = false
        binding.checkoutProgress.visibility = GONE
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * setStatus has one branch for each of these five subclasses.
     */
    sealed class Status {
        /**
         * ctaTextStr defaults to totalAmount when it is given, else to "Place Order". With
         * totalAmount "500", the label is just "500".
         */
        class LimitExceeded(
            totalAmount: String? = null,
            val ctaTextStr: String = totalAmount ?: "Place Order",
            val limitExceedStr: String = "The total cart value exceeds credit limit. The net amount needs to be paid in order to place order.",
            val defaultPaymentMethodPOJO: DefaultPaymentMethodPOJO,
            val tooltip: ToolTipCTA? = null
        ) : Status()

        class ENABLED(
            val ctaTextStr: String = "Place Order"
        ) : Status()

        class NON_PAYABLE_LIMIT_EXCEED(
            totalAmountStr: String? = null,
            val ctaTextStr: String = if (totalAmountStr == null) "Place Order" else "Place Order for $totalAmountStr",
            val limitExceedStr: String = "You've hit your credit limit. Clear your dues with Indifi to continue ordering."
        ) : Status()

        /**
         * limitExceedStr has no default, so every Disabled must supply one. A blank value hides
         * the message container.
         */
        class Disabled(
            val ctaTextStr: String = "Place Order",
            val limitExceedStr: String
        ) : Status()

        object Loading : Status()
    }

    /**
     * Both flags default to false, so unless they are set, the row stays hidden and the cart
     * wrapper stays disabled in LimitExceeded.
     */
    data class DefaultPaymentMethodPOJO(
        val iconURL: String?,
        val title: String?,
        val subTitle: String?,
        val description: String? = null,
        val defaultPaymentMethodAvailable: Boolean = false,
        val defaultPaymentMethodVisibility: Boolean = false
    )

    /**
     * setupTooltipData binds text, textColor, imageURL and bgColor from this object.
     */
    data class ToolTipCTA(
        val text: String? = null,
        val textColor: String? = null,
        val imageText: String? = null,
        val imageURL: String? = null,
        val ctaBackgroundImage: String? = null,
        val bgColor: String? = null,
        val borderColor: String? = null,
        val gradient: List<String>? = null,
        val action: ToolTipCTAAction? = null,
        val trackingParams: JsonElement? = null
    )

    data class ToolTipCTAAction(
        val actionType: String? = null,
        val actionData: JsonElement? = null,
        val trackingParams: JsonElement? = null
    )
}
