/*
 * Type token for TextData2, used for "label" Zia card content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData2

class ZiaLabelType : TypeToken<TextData2>()
