/*
 * A Serializable card made of a margin string, content text and a nullable list of item contents.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItem(val margin: String?,
                       val items: List<ZiaCardItemContent>?,
                       val content: TextData?) :
    Serializable {
    companion object
}
