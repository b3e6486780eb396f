/*
 * Type token for MessageBody, chosen for "updateMessage" MQTT payloads, with the same target as
 * MessageType.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody

class UpdateMessageType : TypeToken<MessageBody>()
