/*
 * Holds the content of one social button state: an icon, title, item title and click action, each
 * optional, null by default, and read from its own JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SocialButtonStateData(
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("item_title") @Expose val itemTitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable {

}
