/*
 * Second banner payload parsed by Gson. id is a var because the curator overwrites it with the
 * section index after parsing, while the other fields come from JSON.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BannerDataV2(
    var id: Long,
    @SerializedName("title")
    @Expose val titleData: TextData2? = null,
    @SerializedName("corner_radius")
    @Expose val cornerRadius: Float? = null,
    @SerializedName("bg_color")
    @Expose val bgColorData: ColorData? = null

) : Serializable
