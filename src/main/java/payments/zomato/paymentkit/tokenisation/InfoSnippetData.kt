/*
 * Gson-mapped info snippet; shouldShowBorder and id have no @Expose and default to true and zero,
 * which are set in code.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfoSnippetData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitles") val subtitles: List<InfoSnippetSubtitleData>? = null,
    var shouldShowBorder : Boolean = true,
    val id : Long = 0
) : Serializable
