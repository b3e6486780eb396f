/*
 * Carries one credit transaction for the home widget, with the type name and view type read
 * through getTypeName and getViewType, which default to the companion constants. copy clones the
 * transaction through a Gson JSON round trip and then runs copyFrom on the new instance, with this
 * one as the source.
 */
package com.elsavo.app.v2.widgets.hpcredittransaction

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.CreditTransaction
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCreditTransactionWidgetConfig(
    val transaction: CreditTransaction? = null,
    private val type: String = CREDIT_TRANSACTION_WIDGET_TYPE,
    private val typeInt: Int = CREDIT_TRANSACTION_WIDGET_TYPE_INT
) : HPWidgetConfig() {


    override fun copy(): HPWidgetConfig {
        // Deep copy of the transaction through a JSON round trip; null if that fails
        val newData = try {
            transaction?.let { transactionData ->
                GsonHolder.gson.fromJson(
                    GsonHolder.gson.toJson(transactionData),
                    CreditTransaction::class.java
                )
            }
        } catch (ex: Exception) {
            null
        }

        // Only the transaction is passed here, so the copy takes the companion defaults for type
        // and typeInt.
        return HPCreditTransactionWidgetConfig(
            newData
        ).also { it.copyFrom(this) }
    }

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    companion object {
        const val CREDIT_TRANSACTION_WIDGET_TYPE = "HP_CREDIT_TRANSACTION_WIDGET"
        const val CREDIT_TRANSACTION_WIDGET_TYPE_INT = 122
    }
}
