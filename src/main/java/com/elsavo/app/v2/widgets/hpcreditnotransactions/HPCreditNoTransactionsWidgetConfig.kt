/*
 * Config that carries the empty-cycle info for the no-transactions widget. Its type name and view
 * type 125 identify the widget to the framework.
 */
package com.elsavo.app.v2.widgets.hpcreditnotransactions

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.EmptyCycleInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCreditNoTransactionsWidgetConfig(
    val emptyCycleInfo: EmptyCycleInfo? = null,
    val type: String = "HP_CREDIT_NO_TRANSACTION_WIDGET",
    val typeInt: Int = 125
) : HPWidgetConfig() {
    /**
     * If serialising or parsing throws, the copy gets null info instead of failing. Type and
     * typeInt are not passed to the new instance, so the copy always has their default values.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the info through a Gson round trip
        val emptyCycleInfo = try {
            emptyCycleInfo?.let {
                GsonHolder.gson.fromJson(
                    GsonHolder.gson.toJson(it),
                    EmptyCycleInfo::class.java
                )
            }
        } catch (e: Exception) {
            null
        }
        return HPCreditNoTransactionsWidgetConfig(emptyCycleInfo).apply {
            copyFrom(this@HPCreditNoTransactionsWidgetConfig)
        }
    }

    override fun getTypeName() = type

    override fun getViewType(): Int = typeInt
}
