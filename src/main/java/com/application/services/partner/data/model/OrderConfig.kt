/*
 * Reads the order UI version from JSON, where Gson maps the strings "1" and "2" to V1 and V2
 * through their SerializedName values.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderConfig(@SerializedName("ui_version") @Expose val uiVersion: Version?){

    /**
     * number gives the version as an Int. An unrecognised version string leaves uiVersion null.
     */
    enum class Version(val number: Int) {
        @SerializedName("1") @Expose V1(1),
        @SerializedName("2") @Expose V2(2)
    }
}
