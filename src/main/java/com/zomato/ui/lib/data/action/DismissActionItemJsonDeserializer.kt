/*
 * Builds a DismissActionItemData in two passes: the parent ActionItemJsonDeserializer first fills
 * the generic action fields, then this class reads dismiss_in_backstack, page_id and delay itself
 * and copies both sets onto a fresh instance.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class DismissActionItemJsonDeserializer : ActionItemJsonDeserializer() {

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): DismissActionItemData {
        val actionData = super.deserialize(element, type, context)
        // takeUnless skips explicit JSON nulls, because asBoolean on JsonNull would throw; a
        // missing or null key sets dismissInBackstack to null, replacing the constructor's false
        // default.
        val dismissInBackStack =
            element?.asJsonObject?.get("dismiss_in_backstack")?.takeUnless { it.isJsonNull }?.asBoolean
        val pageId = element?.asJsonObject?.get("page_id")?.takeUnless { it.isJsonNull }?.asString
        val delay = element?.asJsonObject?.get("delay")?.takeUnless { it.isJsonNull }?.asFloat

        return DismissActionItemData().apply {
            this.actionType = actionData.actionType
            this.actionData = actionData.actionData
            this.actionIdentifier = actionData.actionIdentifier
            this.postBackParams = actionData.postBackParams
            this.dismissInBackstack = dismissInBackStack
            this.pageId = pageId
            this.delay = delay
        }
    }
}
