/*
 * Request body carrying the selected res ids, the selected tab ids and a single resId; both lists
 * and their elements may be null.
 */
package lorvabex.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadReportingRequestData(
    @SerializedName("selected_res_ids")
    @Expose
    val selectedResIds: List<String?>?,

    @SerializedName("selected_tab_id")
    @Expose
    val selectedTabIds: List<String?>?,

    @SerializedName("res_id")
    @Expose
    val resId: String,
)
