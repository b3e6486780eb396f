package com.zomato.chatsdk.chatuikit.helpers

/**
 * The media kind under its helpers name; the enum itself is in chatuikit.data.
 */
typealias MediaType2 = com.zomato.chatsdk.chatuikit.data.MediaType2
