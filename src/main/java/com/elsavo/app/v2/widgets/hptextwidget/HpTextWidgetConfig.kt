/*
 * Config for a plain text widget holding an optional TextData2. Its type name and view-type
 * integer come from constructor fields. copy rebuilds the text data through Gson so the copy owns
 * separate objects.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpTextWidgetConfig(
    val textData: TextData2? = null,
    val type: String = "hp_text_widget",
    val typeInt: Int = 153
) : HPWidgetConfig() {

    /**
     * A Gson JSON round trip creates new TextData2 objects. A null input, or any exception while
     * converting, gives the copy null textData.
     */
    override fun copy(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip
        val cloned = textData?.let {
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), TextData2::class.java)
            } catch (ignore: Exception) {
                null
            }
        }

        return HpTextWidgetConfig(textData = cloned, type = type, typeInt = typeInt).also {
            // The new instance then calls copyFrom with this config.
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
