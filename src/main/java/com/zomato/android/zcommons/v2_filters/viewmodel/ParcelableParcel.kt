package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * A bag of named values kept as one momento entry.
 */
class ParcelableParcel(vararg entries: Pair<String, Any?>) {

    val values: LinkedHashMap<String, Any?> = linkedMapOf(*entries)

    fun get(key: String): Any? = values[key]

    companion object {
        const val currentAndRegressiveItems = "current_and_regressive_items"
        const val momentoHandleDataObjClazzName = "momento_handle_data_obj_clazz_name"
    }
}
