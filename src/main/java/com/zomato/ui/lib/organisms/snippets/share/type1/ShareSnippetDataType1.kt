/*
 * Holds the share snippet's server-sent content, which Gson maps from keys such as "title",
 * "code", "copy_label", "subtitle2" to "subtitle4" and "share_text" into nullable fields. It is
 * read by ShareSnippetUiData.fromNetworkData, which turns it into the model the view binds. Unlike
 * the other fields, spacingConfiguration has no @Expose or @SerializedName. Spacing is exposed
 * through the SpacingWrapper override.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Holder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ShareSnippetDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("code")
    val code: TextData2? = null,
    @Expose
    @SerializedName("copy_label")
    val copy: TextData2? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("share_text")
    val shareText: String? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData2? = null,
    val spacingConfiguration: Spacing? = null
) : BaseSnippetData(), SnippetItem, SpacingWrapper, Subtitle2Holder {

    /**
     * The private property with a custom getter would compile to a private getSpacingData() method
     * that clashes with the overridden getSpacingData(), so its getter is given another JVM name.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    override fun getSpacingData(): Spacing? = spacingData
}
