/*
 * An action item pairs a type string with a payload object and bookkeeping: an identifier,
 * postback params, an interaction id and trigger limits. Gson builds one from JSON through
 * ActionItemJsonDeserializer, which the JsonAdapter annotation names. The companion routes a
 * tapped action up the context chain to a listener, and it copies an item with a new payload.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.CopyToClipboardData
import java.io.Serializable

@JsonAdapter(ActionItemJsonDeserializer::class)
open class ActionItemData(
    actionType: String? = null,
    actionData: Any? = null,
    actionIdentifier: Int = Int.MIN_VALUE,
    postBackParams: String? = null,
    interactionId: String? = null,
    maxTriggerCount: Int = Int.MAX_VALUE,
    maxTriggerCountScope: String? = null
) : Serializable {
    @Expose
    @SerializedName("type")
    var actionType: String? = actionType

    @Expose
    @SerializedName("data")
    var actionData: Any? = actionData

    /**
     * Defaults to Int.MIN_VALUE here, while ActionItemJsonDeserializer sets -1 on every item it
     * parses.
     */
    var actionIdentifier: Int = actionIdentifier

    var postBackParams: String? = postBackParams

    var interactionId: String? = interactionId

    val maxTriggerCount: Int = maxTriggerCount

    val maxTriggerCountScope: String? = maxTriggerCountScope
    var title: String? = null

    /**
     * What a filters page does with this action (set by the client; not serialized).
     */
    @Transient
    var clientData: ClientTextData? = null

    /**
     * An action whose payload is its data, with the client's instructions.
     */
    constructor(actionType: String?, payload: Any?, clientData: ClientTextData?) : this(actionType, payload) {
        // The delegated call leaves the other fields at their defaults: identifier Int.MIN_VALUE
        // and trigger count Int.MAX_VALUE. Only after that is the client data stored.
        this.clientData = clientData
    }

    companion object {
        /**
         * Hands [clickAction], tapped on [source], to the screen: the first context in [context]'s
         * chain that takes action items (an ActionItemClickListener); nothing happens without one.
         */
        @JvmStatic
        fun handleActions(context: android.content.Context?, clickAction: ActionItemData?, @Suppress("UNUSED_PARAMETER") source: android.view.View?) {
            var current = context
            while (current != null) {
                if (current is com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener) {
                    current.onActionItemClicked(clickAction, false)
                    return
                }
                // Each step unwraps one ContextWrapper layer; for example, a ContextThemeWrapper
                // around an Activity yields the Activity next. A context that is not a wrapper
                // ends the loop.
                current = (current as? android.content.ContextWrapper)?.baseContext
            }
        }

        fun withActionData(
            data: ActionItemData,
            copyToClipboardData: CopyToClipboardData?
        ): ActionItemData {
            // The copy keeps every constructor argument but swaps the payload. title and
            // clientData are not constructor parameters, so they start out null in the copy.
            return ActionItemData(
                data.actionType,
                copyToClipboardData,
                data.actionIdentifier,
                data.postBackParams,
                data.interactionId,
                data.maxTriggerCount,
                data.maxTriggerCountScope
            )
        }
    }
}
