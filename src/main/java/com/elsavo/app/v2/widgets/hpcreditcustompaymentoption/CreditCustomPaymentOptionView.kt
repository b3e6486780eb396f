/*
 * Displays one custom-amount credit payment option as a card that holds an amount field, a Done
 * button and an error label. bind stores the config, colours the card and picks the font by the
 * isSelected flag, fills the field from the option's amount, and wires the listeners. Typing goes
 * through AmountTextChangeListener, which reads config and binding back from this view. Tapping
 * Done runs validateAmount through DoneClickListener. That either shows the min or max error text,
 * or hides the error and posts the config as the done selection.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.AdapterItemCreditCustomPaymentOptionBinding as CreditCustomPaymentOptionBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.EditTextWatcher
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class CreditCustomPaymentOptionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyle), HPWidgetView {

    /**
     * Set by bind and null until then; while null, AmountTextChangeListener posts no actions.
     */
    var config: HPCreditCustomPaymentOptionWidgetConfig? = null

    /**
     * Inflated once on first access with attachToParent false, which is why init adds the root to
     * this layout itself.
     */
    internal val binding by lazy {
        CreditCustomPaymentOptionBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other HPWidgetConfig subtype makes this cast throw ClassCastException.
        this.config = config as HPCreditCustomPaymentOptionWidgetConfig
        with(binding) {
            // A null isSelected counts as unselected, which picks the unselected stroke,
            // background and medium font.
            val selectionAvailable: Boolean = config.isSelected ?: false
            cardView.run {
                strokeColor = ContextCompat.getColor(
                    context,
                    if (selectionAvailable)
                        R.color.bg_color_type29
                    else
                        R.color.bg_color_type14
                )
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (selectionAvailable)
                            R.color.bg_color_type7
                        else
                            R.color.bg_color_type2
                    )
                )
            }

            amountEdit.run {
                addTextChangedListener(EditTextWatcher(amountEdit, AmountTextChangeListener(this@CreditCustomPaymentOptionView)))
                hint = config.paymentOption?.title
                // Only a positive amount is shown in the field. Null, zero or negative amounts
                // leave it empty so the hint (the option title) appears; for example 0.0 shows the
                // hint and 250.0 shows "250.0".
                val value = config.paymentOption?.amountValue ?: 0.0
                when (value > 0) {
                    true -> {
                        setText(config.paymentOption?.amountValue?.toString())
                    }
                    else -> {
                        setText("")
                    }
                }
                onFocusChangeListener = getonFocusChangeListener()
                typeface =
                    ResourcesCompat.getFont(
                        this@CreditCustomPaymentOptionView.context, if (selectionAvailable)
                            R.font.ginger_semibold
                        else
                            R.font.ginger_medium
                    )
                setHintTextColor(
                    ContextCompat.getColor(
                        this@CreditCustomPaymentOptionView.context, R.color.text_color_type15
                    )
                )
            }


            setOnClickListener(
                ViewClickHandler(
                    config,
                    27
                )
            )

            changeDoneCtaHitv.apply {
                // The label is set to Done with visibility false; AmountTextChangeListener later
                // shows or hides it by text length.
                setData("Done", visibility = false)
                // Validation on Done uses the config passed to this bind.
                ViewUtils2.setOnViewClick(this, DoneClickListener(this@CreditCustomPaymentOptionView, config))

            }

            amountEdit.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 3))
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0

        /**
         * Does nothing when the text is not a number, such as empty text. Both bounds are
         * inclusive. For example, with min 100 and max 5000, 50 shows the min error, 6000 shows
         * the max error, and 100 or 5000 hide the error and post the config.
         */
        fun validateAmount(view: CreditCustomPaymentOptionView, config: HPCreditCustomPaymentOptionWidgetConfig){
            view.run {
                binding.run {
                    val enteredAmount = amountEdit.text.toString().toDoubleOrNull()
                    enteredAmount?.let { enteredAmount ->
                        if(!(enteredAmount >= config.minPaymentValue && enteredAmount <= config.maxPaymentValue)) {
                            customAmountErrorMsgHitv.run {
                                if(enteredAmount < config.minPaymentValue) {
                                    // The error label is made visible only when the chosen error
                                    // text is non-blank.
                                    setData(
                                        config.minPaymentValueError,
                                        visibility = !config.minPaymentValueError.isNullOrBlank()
                                    )
                                } else {
                                    setData(
                                        config.maxPaymentValueError,
                                        visibility = !config.maxPaymentValueError.isNullOrBlank()
                                    )
                                }

                            }
                        } else {
                            customAmountErrorMsgHitv.visibility = View.GONE
                            // Posts the config rather than the amount; the amount was already
                            // posted on each edit.
                            config.viewModel?.postAction(config, "action_custom_payment_amount_done_selected")
                        }
                    }
                }
            }
        }
    }

    override fun getScrollStateKey(): String? = null

    private fun getonFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _view, hasFocus ->

        }
    }
}
