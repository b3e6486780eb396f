/*
 * Carries one chat-list row's display data: a title, a subtitle with an optional prefix and icon,
 * a group picture, a delivery status, and an unread count that defaults to zero when omitted.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ChatSnippetData2 constructor(
  val id: String,
  val title: TextData2?,
  val subtitle: TextData2?,
  val prefixSubtitle: TextData2?,
  val subtitleIcon: IconData?,
  val groupPicture: ImageData2?,
  val deliveryStatus: DeliveryStatus2?,
  val unreadCount: Int = 0
) : SnippetItem
