/*
 * Data for a slider snippet read from JSON through Gson: each SerializedName key fills one
 * property, and every property defaults to null when its key is absent. The slider key carries a
 * nested SliderValueModel with the slider's numbers and texts.
 */
package com.zomato.ui.lib.data.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Only titleData is public, and it overrides TitleProvider; the other properties are private and
 * have no accessors in this class.
 */
data class SliderSnippetType1Data(
    @SerializedName("id") @Expose private val id: String? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("left_icon") @Expose private val leftIcon: IconData? = null,
    @SerializedName("tag") @Expose private val tagData: TagSnippetData? = null,
    @SerializedName("slider") @Expose private val sliderValueModel: SliderValueModel? = null
) : BaseSnippetData(), TitleProvider, Serializable, SnippetItem, AnimatableItem {

}
