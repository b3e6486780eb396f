/*
 * An open, serializable set of nullable identifiers whose properties subclasses may override.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

open class BuilderBodyData
@JvmOverloads
constructor(open val isNewBotFlow: Boolean? = null,
            open val pageId: String? = null,
            open val journeyId: String? = null,
            open val journeyVariableId: String? = null,
            open val replyBoxComponentId: String? = null,
            open val selectedDynamicNodeInternalMessageId: String? = null) : Serializable {
}
