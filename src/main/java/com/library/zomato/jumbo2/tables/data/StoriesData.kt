/*
 * Records one story viewing: time viewed against total duration, the user's action and the bottom
 * sheet state; every field is nullable and defaults to null.
 */
package com.library.zomato.jumbo2.tables.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoriesData(
        @Expose
        @SerializedName("view_time")
        val viewTime: Int? = null,

        @Expose
        @SerializedName("total_duration")
        val totalDuration: Int? = null,

        @Expose
        @SerializedName("user_action")
        val userAction: UserAction? = null,

        @Expose
        @SerializedName("bottomsheet_state")
        val bottomsheetState: BottomsheetState? = null
) : Serializable
