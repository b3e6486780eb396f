package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * The payload of a partial item refresh: [changed] tells the holder that its item changed and must
 * be bound again.
 */
data class ItemChangePayload(val changed: Boolean) : Serializable
