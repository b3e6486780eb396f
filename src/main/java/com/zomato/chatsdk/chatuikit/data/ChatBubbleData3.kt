/*
 * Merges the carousel and media bubble contracts into one type.
 */
package com.zomato.chatsdk.chatuikit.data

interface ChatBubbleData3 : CarouselBubbleData, MediaBubbleData
