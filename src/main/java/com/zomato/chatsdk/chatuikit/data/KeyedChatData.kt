/*
 * Joins the chat snippet contract with the keyed media contract.
 */
package com.zomato.chatsdk.chatuikit.data

interface KeyedChatData : ChatSnippetData, KeyedData
