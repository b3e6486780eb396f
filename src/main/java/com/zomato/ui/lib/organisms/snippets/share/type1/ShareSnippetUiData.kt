/*
 * Converts ShareSnippetDataType1 into the model that ShareSnippetType1View binds. fromNetworkData
 * pulls the title's prefix icon out into a separate IconTextData, wraps each text field in
 * TextData3 with a fixed number per field, passes the button and share text through unchanged, and
 * then copies tracking data from the network object. The spacing is a var, so callers can change
 * it after creation, and it is exposed through SpacingWrapper.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

class ShareSnippetUiData(
    val iconData: IconTextData? = null,
    val titleData: TextData3? = null,
    val subTitle: TextData3,
    val code: TextData3,
    val copyLabel: TextData3?,
    val bottomSubtitle1: TextData3,
    val bottomSubtitle2: TextData3,
    val bottomSubtitle3: TextData3,
    val buttonData: ButtonData?,
    val shareText: String?,
    var spacingConfiguration: Spacing? = null
) : BaseTrackingData(), SnippetItem, SpacingWrapper {

    companion object {
        fun fromNetworkData(networkData: ShareSnippetDataType1): ShareSnippetUiData {

            // The icon is built only when the title exists and has a prefix icon; otherwise it
            // stays null and the view receives no icon.
            val iconData = if (networkData.titleData != null
                && networkData.titleData?.prefixIcon != null) {
                IconTextData.create(
                    networkData.titleData?.prefixIcon!!)
            } else {
                null
            }

            // The apply below sets prefixIcon to null on the network object's own title, so
            // iconData must be computed above, before this step. Converting the same object a
            // second time would find no icon.
            return ShareSnippetUiData(
                iconData = iconData,
                titleData = networkData.titleData?.apply {
                    // The icon is shown separately, so it is removed from the title text
                    prefixIcon = null
                }?.let {
                    TextData3.fromTextModel(26, it)
                },
                subTitle = TextData3.fromTextModel(15, networkData.subtitleData),
                code = TextData3.fromTextModel(35, networkData.code),
                copyLabel = TextData3.fromTextModel(13, networkData.copy),
                bottomSubtitle1 = TextData3.fromTextModel(13, networkData.subtitle2Data),
                bottomSubtitle2 = TextData3.fromTextModel(13, networkData.subtitle3Data),
                bottomSubtitle3 = TextData3.fromTextModel(12, networkData.subtitle4Data),
                buttonData = networkData.buttonData,
                shareText = networkData.shareText).apply {
                // This runs on the newly built object and passes it the network data, so the UI
                // model carries the same tracking data as the server model.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }

    /**
     * The JVM name is renamed for the same reason as in ShareSnippetDataType1: it avoids a clash
     * between this property's private getter and the getSpacingData() override.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    override fun getSpacingData(): Spacing? = spacingData
}
