/*
 * Gives payloads such as ZiaMessageQueueData one shared, nullable parent message id property.
 */
package com.zomato.chatsdk.repositories.data

interface ParentMessageAware {
    val associatedParentMessageId: String?
}
