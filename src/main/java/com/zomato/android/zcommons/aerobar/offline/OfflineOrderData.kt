/*
 * One offline order shown as a list snippet; orderId is required, and every other field has a
 * default.
 */
package com.zomato.android.zcommons.aerobar.offline

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class OfflineOrderData(
    val title: String? = null,
    val imageUrl: String? = null,
    val orderId: String,
    val timestamp: Long = 0,
    val data: String? = null
) : SnippetItem
