/*
 * Wraps the widget under the for_kpt_trend key. forKpt is null when that key is absent or null.
 */
package com.application.services.partner.statistics.data.forkpt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatedForKpt(
    @Expose
    @SerializedName("for_kpt_trend")
    var forKpt: ForKpt?,
) {
    override fun toString(): String {
        return "UpdatedForKpt(forKpt=$forKpt)"
    }
}
