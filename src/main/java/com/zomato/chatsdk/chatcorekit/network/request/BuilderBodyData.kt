package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * All fields default to null, and the class is open, so subclasses can add their own body fields.
 */
open class BuilderBodyData
/**
 * JvmOverloads generates Java constructors for each prefix of the default arguments.
 */
@JvmOverloads
constructor(val isNewBotFlow: Boolean? = null,
            val pageId: String? = null,
            val journeyId: String? = null,
            val journeyVariableId: String? = null,
            val replyBoxComponentId: String? = null,
            val selectedDynamicNodeInternalMessageId: String? = null) : Serializable {
}
