/*
 * Config for a widget carrying an optional HPWidgetHtmlTextData payload. Its type name and
 * view-type integer come from constructor defaults. copy produces an instance whose payload is
 * rebuilt separately.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetHtmlTextData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpHtmlTextWidgetConfig(
    val textHtml: HPWidgetHtmlTextData? = null,
    val type: String = "hp_html_text_widget",
    val typeInt: Int = 159
) : HPWidgetConfig() {

    /**
     * Serializing textHtml to JSON and parsing it back yields fresh objects. A null payload or a
     * Gson exception leaves the copy's textHtml null.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip
        val cloned = textHtml?.let {
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), HPWidgetHtmlTextData::class.java)
            } catch (ignore: Exception) {
                null
            }
        }

        return HpHtmlTextWidgetConfig(textHtml = cloned, type = type, typeInt = typeInt).also {
            // The new instance then receives copyFrom(this).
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
