/*
 * Pairs an optional id with the checkbox container read from the "check_box_container" key; both
 * are nullable and default to null.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

data class StickyHeader(
    @SerializedName("id")
    @Expose
    val id : String? = null,
    @SerializedName("check_box_container")
    @Expose
    val imageTextCheckBox3Data : ImageTextCheckBox3Data? = null
) : Serializable
