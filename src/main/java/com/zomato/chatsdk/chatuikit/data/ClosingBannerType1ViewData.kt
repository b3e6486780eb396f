/*
 * Serializable, identifiable view data for a closing banner, with an optional type, title,
 * alignment and list of buttons that each carry a subtitle.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ClosingBannerType1ViewData(
        val type: String?,
        val title: TextData2?,
        val buttons: List<ActionableButtonWithSubtitle>?,
        val alignment: String?,
        override val id: String?
) : Serializable , Identifiable
