/*
 * Shows one merchant outlet as a form row with address, name, a checkbox, a delivery-time input
 * and a pincode input, all filled from the config's restaurantData in bind. Bind sets the inputs
 * first, then picks one of three states from HPOutletId and errorMessage, and then attaches the
 * checkbox, time-input and pincode listeners. The stored config is shared with the pincode
 * watcher, which reads it on each edit to report the typed pincode to the viewModel. The pinWatch
 * flag keeps bind's own pincode write from being reported.
 */
package com.elsavo.app.v2.widgets.merchantoutlet

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ButtonClickListener
import com.elsavo.app.databinding.FormInputsBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class MerchantOutletView @JvmOverloads constructor (
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle), HPWidgetView {

    override fun getScrollStateKey(): String? =
        null

    /**
     * This is inflated without attaching to this view. Init then adds its root, so the first
     * access in init creates it.
     */
    private val binding by lazy {
        FormInputsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * This is null until the first bind. The pincode watcher reads it, so no action is sent before
     * then.
     */
    var config: MerchantOutletWidgetConfig? = null

    private val pinCodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (pinWatch) {
                // The length is checked on every edit. Exactly 6 characters hides the error, and
                // any other count (for example 5 while typing) shows it. The action below is sent
                // whatever the length.
                if (s.toString().length == 6) {
                    binding.secondText.visibility = View.GONE
                } else {
                    binding.secondText.text = "Please enter correct pincode"
                    binding.secondText.visibility = View.VISIBLE
                }
                config?.apply {
                    // This sends the whole restaurantData with the current pincode text, not just
                    // the resId.
                    viewModel?.handleAction(
                        Pair(restaurantData, binding.secondInput.text.toString()),
                        "action_pin_enter"
                    )
                }
            }
        }

    }

    // false while the pincode is set from bind(), so the watcher ignores it
    var pinWatch = true

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type makes this cast throw.
        val localConfig = config as MerchantOutletWidgetConfig
        this.config = localConfig

        val restaurantData = localConfig.restaurantData
        binding.firstDetail.text = restaurantData?.address
        binding.secondDetail.text = restaurantData?.name

        //pincode
        val pinAlreadyRegistered = restaurantData?.isPinAlreadyRegistered ?: false
        binding.secondInput.isEnabled = !pinAlreadyRegistered
        val pincode = restaurantData?.pincode
        // On a rebind the watcher is already attached. Without this, a stored pincode of, say, 4
        // digits would show the error and send "action_pin_enter".
        pinWatch = false
        binding.secondInput.setText(pincode)
        pinWatch = true
        // This puts the cursor after the pincode; a null pincode gives position 0.
        binding.secondInput.setSelection(pincode?.length ?: 0)

        val selectedTime = restaurantData?.deliverySlotString
        binding.firstInput.setText(selectedTime)

        // Only an explicit false shows this message. A null isPinVerified or null restaurantData
        // hides it.
        if (restaurantData?.isPinVerified == false) {
            binding.secondText.text = "This location is not serviceable"
            binding.secondText.visibility = View.VISIBLE
        }
        else {
            binding.secondText.visibility = View.GONE
        }

        val selected = restaurantData?.isSelected ?: false
        // The disabled state below overrides this and forces the box checked.
        binding.checkBox.isChecked = selected

        val textView = binding.firstText

        // This is true only for HPOutletId 0 with non-blank errorMessage. Id 0 with a blank
        // message takes the active branch. A non-zero id, or null restaurantData (null is not
        // equal to 0), takes the onboarded branch.
        val hasServerMessage =
            restaurantData?.HPOutletId == 0 &&
                    !restaurantData.errorMessage.isNullOrBlank()

        if (hasServerMessage) {

            applyDisabledState()

            textView.text = restaurantData?.errorMessage
            textView.setTextColor(Color.parseColor("#E03546"))
            // This clears a tick icon left by an earlier bind in the onboarded branch.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        } else if (restaurantData?.HPOutletId == 0) {

            // -------- Active state --------

            textView.setTextColor(Color.parseColor("#E03546"))
            // This resets everything applyDisabledState may have changed in an earlier bind. The
            // pin input stays locked when the pin is already registered.
            binding.container.setBackgroundColor(Color.parseColor("#FFFFFF"))
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.checkBox.isEnabled = true
            binding.firstInput.isEnabled = true
            binding.secondInput.isEnabled = !pinAlreadyRegistered
            textView.visibility = View.GONE

        } else {

            applyDisabledState()

            textView.text = "Outlet already onboarded"
            textView.setTextColor(Color.parseColor("#12A2AB"))

            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_grey_tick_outlet,
                0,
                0,
                0
            )
        }

        // The isChecked writes above can fire the listener from an earlier bind. That listener
        // ignores changes made while the box is not pressed.
        binding.checkBox.setOnCheckedChangeListener(
            OutletCheckedChangeListener(
                localConfig)
        )

        // The listener is replaced on each bind, so it holds the latest config.
        binding.firstInput.setOnClickListener(
            ButtonClickListener(
                5,
                this,
                binding,
                localConfig)
        )

        // Attached on each bind; the watcher is removed first so it is held only once.
        binding.secondInput.removeTextChangedListener(pinCodeWatcher)
        binding.secondInput.addTextChangedListener(pinCodeWatcher)

    }

    /**
     * This greys the row, locks all three controls, forces the checkbox on and shows firstText.
     * Callers set that text's content and colour afterwards.
     */
    fun applyDisabledState() {
        binding.container.setBackgroundColor(Color.parseColor("#F5F5F5"))
        binding.checkBox.isEnabled = false
        binding.firstInput.isEnabled = false
        binding.secondInput.isEnabled = false
        binding.checkBox.isChecked = true
        binding.firstText.visibility = View.VISIBLE
    }


    companion object{
        internal const val DEFAULT_INDEX = 0
    }

}
