/*
 * Type token for ItemHeaderResponseData, used for "item_header" Zia option content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ItemHeaderResponseData

class ZiaItemHeaderType : TypeToken<ItemHeaderResponseData>()
