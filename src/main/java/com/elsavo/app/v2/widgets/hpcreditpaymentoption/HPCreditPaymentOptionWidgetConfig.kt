/*
 * Config for one payment option row: the option bean, its selection state and its index. It
 * reports view type 126.
 */
package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.CreditPaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCreditPaymentOptionWidgetConfig(
    val paymentOption: CreditPaymentOption? = null,
    val isSelected: Boolean? = null,
    val optionIndex: Int,
    val type: String = "HP_CREDIT_PAYMENT_OPTION",
    val typeInt: Int = 126
) : HPWidgetConfig() {

    /**
     * Deep copy through a Gson round trip; a failure gives a null option instead of an exception.
     * IsSelected and optionIndex are passed as they are. Type and typeInt take their defaults.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the option through a Gson round trip
        val option = try {
            paymentOption?.let {
                GsonHolder.gson.fromJson(
                    GsonHolder.gson.toJson(it),
                    CreditPaymentOption::class.java
                )
            }
        } catch (e: Exception) {
            null
        }
        return HPCreditPaymentOptionWidgetConfig(
            option,
            isSelected,
            optionIndex
        ).apply {
            copyFrom(this@HPCreditPaymentOptionWidgetConfig)
        }
    }

    override fun getTypeName() = type

    override fun getViewType(): Int = typeInt
}
