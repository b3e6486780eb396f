/*
 * Type token for BlueTickMessage, chosen for MQTT messages of type "blueTickMessages".
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage

class BlueTickMessagesType : TypeToken<BlueTickMessage>()
