/*
 * Models one item of the snippet's bottom container, with Gson filling the annotated fields from
 * JSON keys such as top_image, is_selected and click_action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class V3Type34BottomContainerItemData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @SerializedName("should_show_separator") @Expose val shouldShowSeparator: Boolean? = false,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val topContainerHeight: Int? = null,
    val parentSnippetId: String? = null
) : InteractiveBaseSnippetData(), Serializable, SelectableItem, SnippetItem
