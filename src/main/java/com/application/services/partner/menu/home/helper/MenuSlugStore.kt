package com.application.services.partner.menu.home.helper

import com.application.services.partner.menu.home.network.model.MenuSlugPropertyInfo
import com.application.services.partner.menu.home.network.response.VariantModifyErrorMessage
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.StringMapTypeToken
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.JsonObject

object MenuSlugStore {
    var cachedResponse: VariantModifyErrorMessage? = null

    /** The server's message for a variant added without a name. */
    fun getNonEmptyNameError(): String? = cachedResponse?.nonEmptyNameError

    /**
     * Retrieves a Map<String, String> for the specified slug type, or null for an unknown type.
     */
    fun getSlugMap(type: String): Map<String, String>? {
        // Only these three slug types are stored. Any other type returns null before any settings
        // read.
        val jsonString: String = when (type) {
            "menu_serving_info_slug",
            "menu_portion_size_slug",
            "menu_prep_time_slug" -> {
                // An unset key falls back to "{}", so a known type with nothing saved yields an
                // empty map.
                PartnerSettings.getString(type, JsonObject().toString())
            }

            else -> return null
        }

        // Deserialize the JSON string into a Map
        return AppUtils2.getGson().fromJson(jsonString, StringMapTypeToken().type)
    }

    /**
     * Saves a List<MenuSlugPropertyInfo> for the specified slug type by converting it to JSON.
     */
    fun setSlugMap(type: String, slugList: List<MenuSlugPropertyInfo>?) {
        // Convert List<MenuSlugPropertyInfo> to Map<String, String> for serialization.
        val slugMap = slugList?.associate { it.slug to it.displayString } ?: return

        // An unknown type is silently ignored; nothing is written.
        when (type) {
            "menu_serving_info_slug",
            "menu_portion_size_slug",
            "menu_prep_time_slug" -> {
                // Serialize the Map<String, String> to JSON.
                val jsonString = AppUtils2.getGson().toJson(slugMap)

                PartnerSettings.putString(type, jsonString)
            }
        }
    }
}
