/*
 * Holds one info row of a past order, with a left and a right text and optional separators above
 * and below it.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.SeparatorConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the row can be built empty. The left text is a ZMTextConfig,
 * not a TextConfig. The separators are var, so they can be reassigned after parsing.
 */
data class PastOrderLeftRightSnippetData(
    @Expose @SerializedName("leftText")
    val leftText: ZMTextConfig? = null,
    @Expose @SerializedName("rightText")
    val rightText: TextConfig? = null,
    @Expose @SerializedName("topSeparator")
    var topSeparator: SeparatorConfig? = null,
    @Expose @SerializedName("bottomSeparator")
    var bottomSeparator: SeparatorConfig? = null
)
