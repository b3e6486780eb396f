/*
 * Holds the server data for a type-78 image-text snippet. Gson fills the
 * `@Expose`/`@SerializedName` fields from their JSON keys. Shared snippet code reads them through
 * the provider interfaces via the overriding getters. `image2`, `subtitle4` and `subtitle5` are
 * reached through plain getter functions instead. `metadata` and `quantity` have no Gson
 * annotations and are set only through the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Provider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every field is defaulted, so a missing JSON key leaves the field null, or 0 for `quantity`.
 */
class V2ImageTextSnippetDataType78(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData2? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("image2") val image2: ImageData2? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2: TextData2? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData2? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData2? = null,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData2? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("id") private val snippetId: String? = null,
    val metadata: Any? = null,
    override val quantity : Int = 0
) : BaseSnippetData(), AnimatableItem, ImageDataProvider, Subtitle2Provider, Subtitle2DataProvider, SnippetItem,
    Identifiable, QuantityProvider, YProvider {
    /**
     * The interface names differ from the JSON names: `titleData` returns `title` and
     * `subtitleData` returns `subtitle1`.
     */
    override val titleData: TextData2? get() = title
    override val subtitleData: TextData2? get() = subtitle1
    override val subtitle2Data: TextData2? get() = subtitle2
    fun getSubtitle4Data(): TextData2? = subtitle4
    fun getSubtitle5Data(): TextData2? = subtitle5
    override val imageData: ImageData2? get() = image
    /**
     * `id` is exposed through `Identifiable` from the private `snippetId`, which is read from the
     * JSON key "id".
     */
    override val id: String? get() = snippetId
    fun getImage2Data() : ImageData2? = image2
}
