/*
 * Parses an image filter from JSON by reading its "type" string and producing an ImageFilter that
 * carries only that type.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ImageFilterDeserializer:JsonDeserializer<Any?>{
    /**
     * Key that names the filter type; its value is also the key of the filter's payload.
     */
    private val typeKey = "type"
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        return try {
            val jsonObject = json?.asJsonObject
            // A missing "type" key makes the whole result null.
            jsonObject?.get(typeKey)?.asString?.let {
                // Fails with IllegalStateException when the filter payload is not a JSON object
                jsonObject.get(it)?.asJsonObject
                // The payload read above only has to be a JSON object; it is not kept, and null is
                // passed in its place.
                ImageFilter(it, null)
            }
        }catch (e: IllegalStateException){
            null
        }catch (e: ClassCastException){
            null
        }
    }
}
