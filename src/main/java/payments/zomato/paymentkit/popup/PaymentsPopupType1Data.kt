/*
 * Gson-mapped popup model that adds a subtitle, a separator config and an optional list of
 * icon-and-title rows to AlertData.
 */
package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class PaymentsPopupType1Data : AlertData(), Serializable, SubtitleProvider {
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null

    /**
     * When this is null the view hides the row container, and an empty list leaves the container
     * visible with no rows.
     */
    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<PaymentsPopupType1DataItem>? = null
}
