package com.zomato.chatsdk.repositories.data

/**
 * Where a chat action or request started, so its result can be routed back to the part of the
 * screen that asked for it.
 */
enum class ActionOrigin {
    BOTTOM_ACTIONABLE_BANNER,
    BOTTOM_SHEET_TYPE_FORM,
    ERROR_STATE_BANNER,
    FETCH_DATA,
    FETCH_INITIAL_OBJECTS,
    FETCH_SESSION,
    GENERIC_ACTIONABLE,
    INITIATE_CONVERSATION,
    MARK_DELIVERED,
    MARK_READ,
    NO_PROGRESS,
    SEND_IMMEDIATE,
    SEND_MESSAGE,
    SEND_MULTI_MESSAGE_IMMEDIATE,
    TOAST_ACTION,
    ZIA_OPTION
}
