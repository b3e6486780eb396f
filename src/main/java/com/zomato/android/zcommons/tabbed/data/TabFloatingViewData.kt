/*
 * Holds a floating view's id, type, typed payload and Config. The @JsonAdapter sends every Gson
 * read of this class through TabFloatingViewJsonDeserializer, which picks the payload's class from
 * the type.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(TabFloatingViewJsonDeserializer::class)
data class TabFloatingViewData(
    val floatingViewId: String? = null,
    val floatingViewType: String? = null,
    val floatingViewData: Any? = null,
    val config: Config? = null
) : Serializable {

    companion object {}

    override fun toString(): String {
        return "TabFloatingViewData(floatingViewId=$floatingViewId, floatingViewType=$floatingViewType, floatingViewData=$floatingViewData, config=$config)"
    }
}
