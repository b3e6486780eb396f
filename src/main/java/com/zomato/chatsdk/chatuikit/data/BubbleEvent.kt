package com.zomato.chatsdk.chatuikit.data

/**
 * Partial-update payload of a chat bubble: its view being created or bound, a status change, a
 * new delivery status or message body, a ticker or reaction change, or media upload progress.
 */
enum class BubbleEvent {
    OnCreate,
    OnBind,
    OnStatusUpdate,
    UPDATE_DELIVERY_STATUS,
    UPDATE_MESSAGE_BODY,
    TICKER_UPDATE,
    REACTION_UPDATE,
    UPLOAD_START,
    UPLOAD_PROGRESS
}
