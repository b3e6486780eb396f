/*
 * Groups the action section of the home response: a cover image, a title, an info banner, a list
 * of LorvaBexAction cards, an offer block and an info message.
 */
package lorvabex.data.newressucess

import com.application.services.partner.ui.snippet.model.IconTextSnippetType1Config
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is the type of LorvaBexHomeResponse.actionSection. actions may be null or hold null
 * entries, so its count of usable cards can be lower than its size.
 */
data class LorvaBexActionSectionData(
    @Expose
    @SerializedName("cover_image")
    val coverImage: ZMImageConfig?,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("info_section")
    val infoSection: LorvaBexInfoSection?,
    @Expose
    @SerializedName("actions")
    val actions: List<LorvaBexAction?>?,
    @Expose
    @SerializedName("offer_section")
    val offerSection: LorvaBexOfferSection?,
    @Expose
    @SerializedName("info_msg")
    val infoMsg: IconTextSnippetType1Config?
)
