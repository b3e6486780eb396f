/*
 * Describes one table by id, name, section name and type, all as optional strings parsed by Gson
 * with null defaults.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Table(
    @SerializedName("tableId")
    @Expose
    val tableId: String? = null,
    @SerializedName("tableName")
    @Expose
    val tableName: String? = null,
    @SerializedName("sectionName")
    @Expose
    val sectionName: String? = null,
    @SerializedName("tableType")
    @Expose
    val tableType: String? = null
)
