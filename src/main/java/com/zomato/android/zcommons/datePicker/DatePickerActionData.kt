/*
 * A Gson model for a date picker action, holding an optional date format and an optional
 * selected-date string.
 */
package com.zomato.android.zcommons.datePicker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DatePickerActionData(@SerializedName("date_format") @Expose val dateFormat: String? = null,
                                @SerializedName("selected_date") @Expose val selectedData: String? = null): Serializable
