/*
 * Turns a separator config JSON object into a Config by reading its "type" string and then parsing
 * the sibling object stored under a key of the same name with the shared Gson instance. Only
 * "zig_zag" and "semi_circle" yield parsed data, which the view later casts to the matching class.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.reflect.Type

class SeparatorDataType2Deserializer : JsonDeserializer<SeparatorSnippetDataType2.Config?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SeparatorSnippetDataType2.Config {
        val mData = json?.asJsonObject
        var typeData:String? = null
        // A missing "type" leaves both typeData and sData null, so no branch below matches and
        // Config gets a null type and null data.
        var sData: Any? = mData?.get("type")?.asString?.also {
            typeData = it
        }
        var data: Any? = null
        // Any other type string keeps data null but still passes the type through; for example,
        // {"type":"wavy"} gives Config("wavy", null).
        when (sData) {
            "zig_zag" -> {
                mData?.get("zig_zag")?.let {
                    data = AtomicLibUtils.providers?.getGson()?.fromJson(it, ZigZagTypeToken().type)
                }
            }

            "semi_circle" -> {
                mData?.get("semi_circle")?.let {
                    data = AtomicLibUtils.providers?.getGson()?.fromJson(it, SemiCircleTypeToken().type)
                }
            }
        }

        return SeparatorSnippetDataType2.Config(
            type = typeData,
            data = data,
        )
    }

}
