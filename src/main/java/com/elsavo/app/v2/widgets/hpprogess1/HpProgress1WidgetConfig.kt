/*
 * Holds the progress widget's data together with its type name and view type. These default to
 * hp_progress_1_widget and 185, and the two getters return them unchanged. The class can be passed
 * as a Parcelable through Parcelize.
 */
package com.elsavo.app.v2.widgets.hpprogess1

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetProgress1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpProgress1WidgetConfig(val progressData: HPWidgetProgress1Data? = null, val type: String = "hp_progress_1_widget", val typeInt: Int = 185) : HPWidgetConfig() {
    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun copy(): HPWidgetConfig {
        // Deep copy of the progress data through a JSON round trip
        val copiedData: HPWidgetProgress1Data? = progressData?.let {
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), HPWidgetProgress1Data::class.java)
            } catch (e: Exception) {
                // If the JSON round trip throws, the copy carries null progress data instead of
                // failing.
                null
            }
        }
        return HpProgress1WidgetConfig(
            progressData = copiedData
        ).also{
            // copyFrom is then called on the new instance with this config as its source, after
            // progressData has been set.
            it.copyFrom(this)
        }
    }
}
