/*
 * Builds a ContactDetailsItem from one JSON object. It reads the type and identifier strings, then
 * uses the type value to pick a Gson type token and parses the data field into that model. For an
 * unknown type the item keeps no parsed data. If parsing the data fails, the failure is reported
 * to analytics and the response as a whole still parses.
 */
package com.application.services.partner.screens.contactdetails.model

import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.utils.AppUtils2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class ContactDetailDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // A non-object element throws here, before the try block, so the catch below does not
        // handle it. A null element gives a null object, so type and identifier both come out
        // null.
        val jsonObject: JsonObject? = json?.asJsonObject
        val type = AppUtils2.getGson().fromJson(jsonObject?.get("type"), String::class.java)
        val identifier = AppUtils2.getGson().fromJson(jsonObject?.get("identifier"), String::class.java)
        var contactDetailsItem = ContactDetailsItem(type, identifier)

        try {

            // The branches differ only in their token. For example, type "email" parses {"email":
            // "..."} into ContactDetailEmail. Because data is typed Any, callers must cast it
            // according to type.
            when(type) {
                "profile_photo" -> {
                    val dataType = ProfilePhotoDataType().type
                    val data: Any? = AppUtils2.getGson().fromJson(jsonObject?.get("data"), dataType)
                    contactDetailsItem.data = data
                }
                "name" -> {
                    val dataType = NameDataType().type
                    val data: Any? = AppUtils2.getGson().fromJson(jsonObject?.get("data"), dataType)
                    contactDetailsItem.data = data
                }
                "landline" -> {
                    val dataType = LandlineDataType().type
                    val data: Any? = AppUtils2.getGson().fromJson(jsonObject?.get("data"), dataType)
                    contactDetailsItem.data = data
                }
                "email" -> {
                    val dataType = EmailDataType().type
                    val data: Any? = AppUtils2.getGson().fromJson(jsonObject?.get("data"), dataType)
                    contactDetailsItem.data = data
                }
                "phone" -> {
                    val dataType = PhoneDataType().type
                    val data: Any? = AppUtils2.getGson().fromJson(jsonObject?.get("data"), dataType)
                    contactDetailsItem.data = data
                }
                "view_permissions" -> {
                    val dataType = PermissionsDataType().type
                    val data: Any? = AppUtils2.getGson().fromJson(jsonObject?.get("data"), dataType)
                    contactDetailsItem.data = data
                }
            }
        } catch ( exception : Exception){
            // report snippets whose data could not be parsed
            AnalyticsLogger.logCustomException("snippet_parser_exception", type, 6)

        }

        // The item is returned even when parsing failed, so its data may be unset.
        return contactDetailsItem
    }
}
