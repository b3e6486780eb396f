/*
 * Describes a refresh request for a generic cart, read from JSON only through the nested
 * deserializer, not through the field annotations. The deserializer reads the scalar fields
 * directly, then picks the request body's type from request_body_type. Only "order", in any letter
 * case, gets a body, which is parsed as SelectedTicketItemsData. Any other type leaves
 * requestBodyData null. shouldShowLoader becomes true when its key is absent.
 */
package com.zomato.android.zcommons.refreshAction

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlin.jvm.internal.AppGlobals
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Every Gson read of this type goes through RefreshGenericCartDeserializer, so the JSON key names
 * are matched by hand there.
 */
@JsonAdapter(RefreshGenericCartData.RefreshGenericCartDeserializer::class)
data class RefreshGenericCartData(
    @Expose
    @SerializedName("should_piggyback_request")
    val piggyBackRequest: Boolean? = null,
    @Expose
    @SerializedName("form_key")
    val formKey: String? = null,
    @Expose
    @SerializedName("form_value")
    var formValue: String? = null,
    @Expose
    @SerializedName("request_body_type")
    val requestBodyType: String? = null,
    @Expose
    @SerializedName("data")
    val requestBodyData: Any? = null,
    @Expose
    @SerializedName("should_show_loader")
    val shouldShowLoader: Boolean? = true
) : Serializable {

    companion object {}

    /**
     * Key, value and type strings that make up the request body when request_body_type is "order".
     */
    data class SelectedTicketItemsData(
        @Expose
        @SerializedName("key")
        val key: String? = null,
        @Expose
        @SerializedName("value")
        var value: String? = null,
        @Expose
        @SerializedName("type")
        val type: String? = null
    ) : Serializable

    class RefreshGenericCartDeserializer : JsonDeserializer<RefreshGenericCartData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): RefreshGenericCartData {
            // A null element leaves every later read null, which gives an instance with all fields
            // null except shouldShowLoader, which is true. An element that is not an object makes
            // asJsonObject throw.
            val jsonObject = json?.asJsonObject
            // Read through the app-scoped Gson instance, so an absent key yields null rather than
            // false.
            val piggyBackRequest = BaseGsonParser.getGson(NetworkScope.APP, AppGlobals.commons.getSessionId())
                .fromJson(
                    jsonObject?.get("should_piggyback_request"),
                    Boolean::class.java
                )
            val formKey = jsonObject?.get("form_key")
            val formValue = jsonObject?.get("form_value")
            val requestBodyType = jsonObject?.get("request_body_type")
            val shouldShowLoader = jsonObject?.get("should_show_loader")
            val shouldShowLoaderBoolean = shouldShowLoader?.asBoolean
            val formKeyString = formKey?.asString
            val formValueString = formValue?.asString
            val requestBodyTypeString = requestBodyType?.asString
            // The lowercased value is used only for matching, so "Order" and "ORDER" both select
            // the class. The original string is kept for the key lookup and for the stored field.
            val requestBodyTypeLower = requestBodyTypeString?.lowercase()
            val clazz = when (requestBodyTypeLower) {
                "order" -> {
                    SelectedTicketItemsData::class.java
                }
                else -> null
            }
            var selectedTicketItemsData: Any? = null
            // The `!!` below holds, because clazz is non-null only when requestBodyTypeString
            // matched and so is non-null.
            if (clazz != null) {
                // The body is read from the key named by request_body_type
                val requestBodyData = jsonObject?.get(requestBodyTypeString!!)
                // If the named key is absent, the app Gson returns null and the body stays null.
                selectedTicketItemsData = BaseGsonParser.getGson(NetworkScope.APP, AppGlobals.commons.getSessionId())
                    .fromJson(requestBodyData, clazz)
            }
            // For example, {"request_body_type":"Order","Order":{"key":"k"}} gives requestBodyType
            // "Order", a body of SelectedTicketItemsData(key="k") and shouldShowLoader true.
            return RefreshGenericCartData(
                piggyBackRequest, formKeyString, formValueString, requestBodyTypeString,
                selectedTicketItemsData, shouldShowLoaderBoolean ?: true
            )
        }
    }
}
