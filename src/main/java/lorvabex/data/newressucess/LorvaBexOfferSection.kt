/*
 * Gson model for the offer block of the action section: a title, a list of offer lines, one button
 * and a background.
 */
package lorvabex.data.newressucess

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each offer is a bare ZMTextConfig. offers may be null or contain null entries, so the nulls need
 * filtering before display.
 */
data class LorvaBexOfferSection(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("offers")
    val offers: List<ZMTextConfig?>?,
    @Expose
    @SerializedName("button")
    val button: ZMButtonConfig?,
    @Expose
    @SerializedName("background")
    val background: ZMBgConfig?
)
