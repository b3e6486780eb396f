/*
 * Pairs the chosen local media items with shared send data, which may be null.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import java.io.Serializable

data class SendMediaData(
    val imageList: List<LocalMediaItemData>,
    val sendMessageCommonData: SendMessageCommonData?
) : Serializable
