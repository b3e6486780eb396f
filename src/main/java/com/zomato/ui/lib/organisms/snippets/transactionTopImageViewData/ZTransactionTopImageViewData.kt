/*
 * Holds what one top-image header needs. The image, title, two subtitles and bottom button are
 * read from JSON under the names below; spacing, layout config, image size and title gravity are
 * set in code. Through its interfaces the class serves as a list snippet item that reports its own
 * spacing.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

data class ZTransactionTopImageViewData(
    @Expose
    @SerializedName("top_image")
    override val imageData: ImageData2? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,
    val spacingConfiguration: Spacing? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val gravity: Int = Gravity.CENTER_HORIZONTAL,
    val shouldIncludeInSnapshot: Boolean? = null
) : Subtitle2DataProvider, ImageDataProvider, TitleSubtitleData, SnippetItem, SpacingWrapper {

    /**
     * Returns spacingConfiguration, so a null value means the item supplies no spacing of its own.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
