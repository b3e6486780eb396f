/*
 * Config for a widget carrying an optional HPWidgetText2Data payload. It reports a type name and a
 * view-type integer taken from constructor fields. copy duplicates the payload through JSON so the
 * copy and the original hold separate data objects.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpText2WidgetConfig(
    val textData: HPWidgetText2Data? = null,
    val type: String = "hp_text_2_widget",
    val typeInt: Int = 167
) : HPWidgetConfig() {

    companion object {}

    /**
     * If textData is null, or the Gson round trip throws, the copy is built with null textData.
     * Type and typeInt are carried over unchanged.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip
        val cloned = textData?.let {
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), HPWidgetText2Data::class.java)
            } catch (ignore: Exception) {
                null
            }
        }

        return HpText2WidgetConfig(textData = cloned, type = type, typeInt = typeInt).also {
            // copyFrom is applied to the fresh instance, with this as the source.
            it.copyFrom(this)
        }
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

}
