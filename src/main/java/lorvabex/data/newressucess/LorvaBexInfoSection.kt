/*
 * Gson model for the info banner within LorvaBexActionSectionData, with media on the left, two
 * lines of text, a background and a click target.
 */
package lorvabex.data.newressucess

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The click target here is named clickActionData, yet it reads the same click_action key as
 * LorvaBexAction.clickAction. All fields may be null.
 */
data class LorvaBexInfoSection(
    @Expose
    @SerializedName("left_media")
    val leftMedia: ZMImageConfig?,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig?,
    @Expose
    @SerializedName("background")
    val background: ZMBgConfig?,
    @Expose
    @SerializedName("click_action")
    val clickActionData: ClickActionData?
)
