/*
 * Holds startDate and endDate as non-null Long values; nothing here checks their order.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

data class DateRangePair(

    val startDate: Long,

    val endDate: Long

) : Serializable
