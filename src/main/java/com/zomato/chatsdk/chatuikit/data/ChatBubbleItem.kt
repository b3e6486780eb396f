/*
 * Combines ChatSnippetData and MediaBubbleData into a single type and adds nothing else.
 */
package com.zomato.chatsdk.chatuikit.data

interface ChatBubbleItem: ChatSnippetData, MediaBubbleData
