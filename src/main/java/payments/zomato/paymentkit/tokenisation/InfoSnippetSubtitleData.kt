/*
 * Gson-mapped subtitle row of an info snippet, holding an optional icon and an optional title,
 * each rendered only when present.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

data class InfoSnippetSubtitleData(
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("title") val title: TitleData?
) : Serializable
