package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Each snippet callback is passed unchanged to the snippetInteractionProvider given at
 * construction, and the class adds no logic of its own. Because the class also implements
 * PaymentsSnippetInteractionProvider, passing an instance of itself as that argument would make
 * every forwarded call recurse without end. The player callbacks further down are left empty on
 * purpose.
 */
class PaymentsOptionsViewModelImpl constructor(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(item)

    }

    override fun onImageTextType26ItemClicked(imageTextSnippetDataType26: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(imageTextSnippetDataType26)
    }

    override fun onImageTextType26ItemViewed(imageTextSnippetDataType26: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(imageTextSnippetDataType26)
    }

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(item)
    }

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(item)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(item)
    }

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(item)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(item)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onImageTextType43ButtonClick(clickedData: ButtonData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(clickedData, item)
    }

    override fun onImageTextType43Click(clickedData: ActionItemData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(clickedData, item)
    }


    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(item)
    }

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(item)
    }

    /**
     * The view arrives wrapped in a WeakReference and is passed on still wrapped, so this class
     * never holds a strong reference that could keep the view alive.
     */
    override fun onImageTextType5TopRightIconClick(
        item: ActionItemData?,
        view: WeakReference<View>?
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(item, view)

    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(item)
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(actionItemData)
    }

    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(item)
    }

    /**
     * The filter map goes to the provider as received, so a null or empty map reaches it
     * untouched.
     */
    override fun onInfoRailType16FilterItemClicked(
        itemData: ActionItemData?,
        map: Map<String, List<SnippetItem>>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(itemData, map)
    }

    override fun onInfoRailType17ItemClicked(
        itemData: ActionItemData?,
        map: Map<String, List<SnippetItem>>?
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(itemData, map)

    }

    override fun onInfoRailType3Clicked(
        itemData: ActionItemData?,
        uiTrackingData: UiTrackingData?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(itemData, uiTrackingData)

    }

    /**
     * Unlike the other InfoRail callbacks, this one takes non-null action data.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)

    }

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionData)
    }

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(item)
    }

    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(item)
    }

    override fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(item)

    }

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)

    }

    override fun onInfoRailType8ButtonClick(clickDate: ButtonData?, id: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(clickDate, id)

    }

    override fun onInfoRailType9ButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(item)

    }

    override fun onInfoType7ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(item)
    }

    override fun onInstructionParamsUpdated(instruction: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(instruction)
    }

    override fun onInteractiveSnippetType2Clicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(item)
    }

    override fun onInteractiveSnippetType2RightImageClicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(item)
    }

    override fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(item)
    }

    override fun onInteractiveSnippetType3DropdownClicked(dropData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(dropData)

    }

    override fun onInteractiveSnippetType4DropdownClicked(dropData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(dropData)
    }

    /**
     * Loading changes are dropped here and never reach snippetInteractionProvider, so a provider
     * that wants them gets nothing unless this body forwards them.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Playback state is not forwarded either; this view model takes no action when a player starts
     * or stops.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        //no op
    }

    override fun onItemClicked(itemData: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(itemData)
    }

    /**
     * The crystal snippet callbacks take non-null data, so there is no null case to pass on.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * This override of the deprecated loading callback is kept empty on purpose, so no loading
     * change reaches the provider through either the old or the new callback.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        //no op
    }

    override fun onMaxQuantityAdded(item: YProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)

    }

    /**
     * Seek-limit changes are ignored; this override must be here for the class to compile, yet
     * nothing reads the value.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaHeaderWithUIConfigIconClicked(item: ActionItemData?, key: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(item, key)
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData)
    }

    /**
     * Media item transitions and their reason code are dropped, so the provider receives no event
     * when playback moves to another item.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * Metadata changes are ignored; no UI state in this class depends on them.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMenuItemDescriptionExpanded(imageTextSnippetDataType36: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(imageTextSnippetDataType36)
    }

    /**
     * Timed metadata from the player is dropped here as well.
     */
    override fun onMetadata(metadata: Metadata?) {
    }

    /**
     * The answer comes only from the provider, so this class adds no rule of its own about whether
     * a stepper may add.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(metdataItem: YProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(metdataItem)
    }

    /**
     * The Boolean result of the provider is returned unchanged; callers treat it as the outcome of
     * the increment, so it must not be replaced with a constant here.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(metdataItem: YProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(metdataItem)
    }

    override fun onMetadataInterfaceStepperTapped(metadataItem: YProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(metadataItem)

    }

    override fun onMetdataInterfaceItemViewed(metdataItem: YProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(metdataItem)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(item)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)
    }

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(item)
    }

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(item)
    }

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(item)
    }

    override fun onMultilineButtonClicked(item: ActionItemData?, position: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(item, position)
    }

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)

    }

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(item)

    }

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(item)

    }

    override fun onMultilineTextSnippetType9ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(item)
    }

    override fun onMultilineType2BottomContainerButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(item)

    }

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(item)
    }

    override fun onMultilineType4ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(item)
    }

    override fun onMuteButtonClicked(item: VideoAutoPlayable?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(item, isMuted)

    }

    /**
     * Unlike most callbacks here, anchorView and nudgeInfoData are non-null, so callers must
     * supply both.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(item)

    }

    override fun onOrderHistoryType2ButtonClicked(
        item: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(item, actionData)

    }

    override fun onOrderHistoryType2HandleCLickAction(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(item)

    }

    /**
     * The rating is passed on unchecked; any limit on its range has to be enforced by the
     * provider.
     */
    override fun onOrderHistoryType2RatingChanged(
        item: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(item, actionData, rating)
    }

    /**
     * The id, action data and view are passed on as received, and any of them may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        data: ActionItemData?,
        view: View?
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, data, view)
    }

}
