/*
 * Builds an ImpressionActionData from JSON in two steps. The base deserializer first parses the
 * common action fields, which are copied onto a new ImpressionActionData. The delay is then read
 * straight from the JSON object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class ImpressionActionItemJsonDeserializer : ActionItemJsonDeserializer() {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ImpressionActionData {
        // The base result only supplies the shared fields; it is not the object returned.
        val impressionActionItemData = super.deserialize(json, typeOfT, context)
        val multipleImageUploadData =
            ImpressionActionData().apply {
                actionType = impressionActionItemData.actionType
                actionData = impressionActionItemData.actionData
                actionIdentifier = impressionActionItemData.actionIdentifier
                postBackParams = impressionActionItemData.postBackParams
            }
        // A missing or JSON-null "delay" leaves delay null; for example {"delay": 500} gives 500L.
        multipleImageUploadData.delay = json?.asJsonObject?.get("delay")?.takeUnless { it.isJsonNull }?.asLong
        return multipleImageUploadData
    }
}
