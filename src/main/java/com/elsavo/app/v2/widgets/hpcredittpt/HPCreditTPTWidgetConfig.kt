/*
 * Carries the nudge shown by one credit TPT widget, plus the type name and view type that
 * getTypeName and getViewType return. copy clones the nudge through JSON and then runs copyFrom on
 * the new instance, with this one as the source.
 */
package com.elsavo.app.v2.widgets.hpcredittpt

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCreditTPTWidgetConfig(
    val creditTPT: Nudge? = null,
    private val type: String = "HP_CREDIT_TPT_WIDGET",
    private val typeInt: Int = 141
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt

    override fun getTypeName(): String = type

    override fun copy(): HPWidgetConfig {
        // Deep copy of the nudge through a JSON round trip; null if that fails
        val newData = try {
            creditTPT?.let { creditTPTData ->
                GsonHolder.gson.fromJson(
                    GsonHolder.gson.toJson(creditTPTData),
                    Nudge::class.java
                )
            }
        } catch (ex: Exception) {
            null
        }

        // Only the nudge is passed here, so the copy keeps the default type and typeInt and not
        // this instance's values.
        return HPCreditTPTWidgetConfig(
            newData
        ).also { it.copyFrom(this) }
    }
}
