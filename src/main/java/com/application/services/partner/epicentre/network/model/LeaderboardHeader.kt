/*
 * Holder for a leaderboard header's title, subtitle and right button texts plus a click action.
 * All of them are optional and null by default.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.TextData

class LeaderboardHeader(val title:TextData? = null,
                        val subtitle: TextData? = null,
                        val rightButton : TextData? = null,
                        val clickAction: ClickActionData? = null
) {
}
