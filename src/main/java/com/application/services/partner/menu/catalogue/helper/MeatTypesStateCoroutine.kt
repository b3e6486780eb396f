/*
 * Rebuilds the meat-type tag groups from a slug map stored in app preferences and marks which
 * slugs are already chosen. The stored JSON maps each slug to a pair of display name and group.
 * Entries are grouped by that group value, with groups in the order they first appear, and each
 * group's list keeps the stored order of its slugs.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.menu.home.ui.model.MeatTypeTagRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal suspend fun getCurrentStateOfMeatTypes(meatTypeItemData: List<MeatTypeItemData>?): List<MeatTypeTagRVData?> {
    val meatTypeTagHashMap = LinkedHashMap<String?, MeatTypeTagRVData?>()
    // When nothing is stored, an empty JSON object is parsed, which gives an empty map and an
    // empty result.
    val data =
        AppPreferences2.getString(
            "menu_meat_tag_slug",
            JsonObject().toString()
        )
    val type = object : TypeToken<Map<String, Pair<String?, String?>>>() {}.type
    val map = AppUtils2.gson.fromJson<Map<String, Pair<String?, String?>>>(data, type)

    map.keys.forEach {
        val pair = map[it]
        val name = pair?.first
        val shortDescriptor = pair?.second
        // A slug counts as selected when any entry of the given list has the same slug, and a null
        // list selects none. For example, given [a] with slugs a and b stored, only a is ticked.
        val meatTypeItemData1 = MeatTypeItemData(
            meatSlug = it,
            displayString = name,
            group = shortDescriptor,
            isSelected = meatTypeItemData != null && meatTypeItemData.any { selected -> selected.meatSlug == it }
        )
        // Group keys may be null, so all entries without a group share one null-keyed group.
        val categoryName = pair?.second
        if (meatTypeTagHashMap.containsKey(categoryName)) {
            meatTypeTagHashMap[categoryName]?.let { meatTypeTagRVData ->
                val meatTagList = meatTypeTagRVData.meatTagList
                meatTagList?.add(meatTypeItemData1)
                meatTypeTagHashMap[categoryName] = meatTypeTagRVData
            }
        } else {
            val arrayList = arrayListOf(meatTypeItemData1)
            meatTypeTagHashMap[categoryName] = MeatTypeTagRVData(categoryName = categoryName, meatTagList = arrayList)
        }
    }
    return meatTypeTagHashMap.values.toList()
}
