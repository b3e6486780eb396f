/*
 * Describes one action card in the action section: text, image and background styling plus a click
 * target, each mapped by Gson from the keys shown.
 */
package lorvabex.data.newressucess

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * title, subtitle and actionText share the ZMTextConfig type, so they differ only by JSON key.
 * Every field is nullable, so a card may arrive with any part missing and each part must be
 * treated as optional.
 */
data class LorvaBexAction(
        @Expose
        @SerializedName("title")
        val title: ZMTextConfig?,
        @Expose
        @SerializedName("subtitle")
        val subtitle: ZMTextConfig?,
        @Expose
        @SerializedName("image")
        val image: ZMImageConfig?,
        @Expose
        @SerializedName("background")
        val background: ZMBgConfig?,
        @Expose
        @SerializedName("action_text")
        val actionText: ZMTextConfig?,
        @Expose
        @SerializedName("click_action")
        val clickAction: ClickActionData?
)
