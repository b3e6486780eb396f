/*
 * Shows a credit summary row. bind casts the incoming widget config and passes it to setView.
 * setView either fills three text fields with rupee-prefixed amounts from the config's Credit, or
 * hides the body layout when there is no Credit. The binding is lazy, but init reads it straight
 * away and attaches its root at full width and wrapped height.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.TextRowBinding
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPCreditManagementItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * This inflates with attachToRoot false, so init must add the root itself; init is also where
     * this lazy block first runs.
     */
    private val binding: TextRowBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_hp_credit_management,this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    private fun setView(hPWidgetConfig: HPCreditManagementWidgetConfig) {
        val binding = binding
        // With a null amount, formatMoney is skipped and the text shows the symbol alone.
        val rupee = WApplication.getAppContext().getString(R.string.rupee_symbol)
        val it = hPWidgetConfig.credit

        // Both branches set the visibility, so a later bind with a credit shows the body again
        // after a null credit hid it.
        if (it != null) {
            binding.bodyLayout.visibility = View.VISIBLE
            // The total goes to priceText, the used amount to subtitleText, and the available
            // amount to titleText.
            val deductionAmount = "$rupee${it.totalCreditAmount?.formatMoney() ?: ""}"
            val usedAmount = "$rupee${it.usedCreditAmount?.formatMoney() ?: ""}"
            val amount = "$rupee${it.availableCreditAmount?.formatMoney() ?: ""}"
            binding.priceText.text = deductionAmount
            binding.subtitleText.text = usedAmount
            binding.titleText.text = amount
        } else {
            binding.bodyLayout.visibility = View.GONE
        }
    }

    /**
     * Only an HPCreditManagementWidgetConfig is accepted; any other config type fails this cast
     * with an exception.
     */
    override fun bind(config: HPWidgetConfig) {
        setView(config as HPCreditManagementWidgetConfig)
    }
}
