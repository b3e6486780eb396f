/*
 * Config for the text separator widget: carries an optional HPWidgetTextSeparator1Data payload and
 * returns its type name and view-type integer from constructor fields. It can also produce an
 * independent copy of itself.
 */
package com.elsavo.app.v2.widgets.hptextseparator1

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetTextSeparator1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpTextSeparator1WidgetConfig(
    val textSeparatorData: HPWidgetTextSeparator1Data? = null,
    val type: String = "hp_text_separator_1_widget",
    val typeInt: Int = 173
) : HPWidgetConfig() {

    /**
     * A Gson JSON round trip rebuilds the payload as new objects. If conversion throws, the copy
     * gets null data. A null payload also stays null.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip
        val clonedTextSeparatorData = textSeparatorData?.let {
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), HPWidgetTextSeparator1Data::class.java)
            } catch (ignore: Exception) {
                null
            }
        }

        return HpTextSeparator1WidgetConfig(textSeparatorData = clonedTextSeparatorData, type = type, typeInt = typeInt).also {
            // copyFrom is called on the new instance with this config as its argument, after the
            // data fields are set.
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
