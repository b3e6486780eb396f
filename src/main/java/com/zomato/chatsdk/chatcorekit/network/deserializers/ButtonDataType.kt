/*
 * Type token for ButtonData, chosen for "callbackAgainButton" MQTT payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataType : TypeToken<ButtonData>()
