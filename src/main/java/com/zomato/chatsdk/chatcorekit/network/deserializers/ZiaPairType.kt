/*
 * Type token for ZiaBotCardSegmentContentResponse, used for "pair" Zia card content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse

class ZiaPairType : TypeToken<ZiaBotCardSegmentContentResponse>()
