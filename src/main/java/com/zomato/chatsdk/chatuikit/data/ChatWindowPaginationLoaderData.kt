/*
 * An item for the chat window's pagination loader, with an optional gravity.
 */
package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity

data class ChatWindowPaginationLoaderData(val loaderGravity: Gravity?) : ChatDataItem
