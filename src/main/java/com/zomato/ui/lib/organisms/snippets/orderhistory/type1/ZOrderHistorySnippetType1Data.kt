/*
 * UI model for the order history snippet, built from the network model by convert. convert maps
 * each container through its own converter, turns the nullable flags into plain Booleans and
 * copies tracking state after construction. Renderers can then read elevationRequired and
 * enableBorder without null checks.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * elevationRequired defaults to true and enableBorder has no default, so direct callers must
 * choose a border setting.
 */
data class ZOrderHistorySnippetType1Data(
    val titleContainer: ZOrderHistorySnippetTitleContainer?,
    val infoContainer: ZOrderHistorySnippetInfoContainer?,
    val statusContainer: ZOrderHistorySnippetStatusContainer?,
    val bottomContainer: ZOrderHistorySnippetTitleContainer?,
    val clickAction: ActionItemData?,
    val elevationRequired: Boolean = true,
    val enableBorder: Boolean,
    val cornerRadius: Int? = null,
    val bgColor: ColorData? = null,
    val spacingConfiguration: Spacing? = null
) : BaseTrackingData(), SnippetItem, SpacingWrapper {
    /**
     * Returns spacingConfiguration as stored, which stays null when the object is built by
     * convert.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    /**
     * convert is the only member, a pure mapping with no shared state.
     */
    companion object {

        // Maps the network model to the UI model, copying over its tracking data.
        fun convert(networkData: OrderHistorySnippetType1Data): ZOrderHistorySnippetType1Data {
            // disableShadow null gives !(false), so elevation is true, and true gives false.
            // enableBorder is true only for an explicit true, so null becomes false.
            // spacingConfiguration is not passed on.
            return ZOrderHistorySnippetType1Data(
                titleContainer = ZOrderHistorySnippetTitleContainer.convert(networkData.titleContainer),
                infoContainer = networkData.infoContainer?.let {
                    // A null textContainers list stays null, and mapNotNull drops any entry whose
                    // conversion returns null.
                    ZOrderHistorySnippetInfoContainer(it.textContainers?.mapNotNull { item ->
                        ZOrderHistorySnippetTitleContainer.convert(item)
                    })
                },
                statusContainer = networkData.statusContainer?.let {
                    // Only bottomTitle and imageData are transformed: the title goes through
                    // TextData3.fromTextModel with the fixed argument 23 and the image through
                    // ResolvedImageData.create. The other fields are passed straight through.
                    ZOrderHistorySnippetStatusContainer(
                        bottomTitle = TextData3.fromTextModel(
                            23,
                            it.bottomTitle
                        ),
                        imageData = ResolvedImageData.create(it.imageData),
                        rightButton = it.rightButton,
                        bgColor = it.bgColor,
                        borderColor = it.borderColor,
                        ratingSnippetData = it.ratingSnippetData
                    )
                },
                bottomContainer = ZOrderHistorySnippetTitleContainer.convert(networkData.bottomContainer),
                elevationRequired = !(networkData.disableShadow ?: false),
                clickAction = networkData.clickAction,
                enableBorder = networkData.enableBorder == true,
                cornerRadius = networkData.cornerRadius,
                bgColor = networkData.bgColor
            ).apply {
                // Tracking fields belong to BaseTrackingData rather than the constructor, so they
                // are set in apply after the object exists.
                trackingDataList = networkData.trackingDataList
                appsFlyerTrackingDataList = networkData.appsFlyerTrackingDataList
                cleverTapTrackingDataList = networkData.cleverTapTrackingDataList
                appsEventMetaDataList = networkData.appsEventMetaDataList
                // Copying isTracked keeps a snippet already marked tracked from being treated as
                // untracked.
                isTracked = networkData.isTracked
            }
        }
    }
}
