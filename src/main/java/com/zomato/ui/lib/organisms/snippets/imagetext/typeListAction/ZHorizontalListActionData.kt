/*
 * Carries what HorizontalListActionView binds: a title and an icon to show, click actions, and
 * optional styling values. When a styling value is null, the view falls back to a default, such as
 * no background when cornerRadius is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ZHorizontalListActionData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("icon_button") val icon: CircularIconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    val rank: Int? = null,
    val titleLayoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), SnippetItem, TitleProvider {
    /**
     * The view never creates this LiveData. It writes true on attach and false on detach, and it
     * skips both writes while the field is null.
     */
    var visibilityLiveData: MutableLiveData<Boolean>? = null
}
