package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import java.lang.ref.WeakReference

/*
 * Forwards snippet interaction callbacks (image text, info rail, interactive, crystal and multiline
 * text snippets) to the delegate listener; media player callbacks are ignored.
 */
class ReferralScratchCardViewModel(
    @JvmField val delegate: SnippetInteractionListener
) :
    BaseCommonsKitViewModel(),
    SnippetInteractionListener {

    /**
     * Every forwarding method passes its arguments to the delegate unchanged, adding no null
     * checks, filtering or tracking of its own. Null handling, duplicate clicks and tracking are
     * therefore the delegate's responsibility, and any exception the delegate throws propagates to
     * the caller.
     */
    override fun onItemClicked(data: RailItemsData?) = delegate.onItemClicked(data)

    override fun onKnowMoreClicked(promoData: PromoCardData?, typeItem: SnippetItem?) =
        delegate.onKnowMoreClicked(promoData, typeItem)

    override fun onImageTextType16Click(snippetDataType16: ImageTextSnippetDataType16?) =
        delegate.onImageTextType16Click(snippetDataType16)

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) =
        delegate.onImageTextType2Click(item)

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) =
        delegate.onImageTextType2V2Click(item)

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) =
        delegate.onImageTextType1Click(item)

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) =
        delegate.onImageTextType1V2Click(item)

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) =
        delegate.onImageTextType3Click(item)

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) =
        delegate.onImageTextType3V2Click(item)

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) =
        delegate.onImageTextType4Click(item)

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) =
        delegate.onImageTextType5Click(item)

    /**
     * The view reference is forwarded as the same WeakReference object, so the delegate must still
     * check whether the view has been cleared before using it.
     */
    override fun onImageTextType5TopRightIconClick(
        actionData: ActionItemData?,
        viewRef: WeakReference<View?>?
    ) = delegate.onImageTextType5TopRightIconClick(actionData, viewRef)

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) =
        delegate.onImageTextType6Click(item)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) =
        delegate.onImageTextType6V2Click(item)

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) =
        delegate.onImageTextType7Click(item)

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) =
        delegate.onImageTextType7V2Click(item)

    /**
     * The method name says type 7 while the parameter is the v2 type 10 data; forward it by this
     * exact name, because the override has to match the listener's declared signature.
     */
    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) =
        delegate.onImageTextType7V10ActionClick(item)

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) =
        delegate.onImageTextType8Click(item)

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) =
        delegate.onImageTextType9Click(item)

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) =
        delegate.onImageTextType9V2Click(item)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?) =
        delegate.onImageTextType10BottomButtonClick(item)

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) =
        delegate.onImageTextType17Click(item)

    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?) =
        delegate.onImageTextType18OverlayImageClick(item)

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) =
        delegate.onImageTextType18Impression(item)

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) =
        delegate.onImageTextType18Click(item)

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?) =
        delegate.onImageTextType22Impression(item)

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) =
        delegate.onImageTextType22Click(item)

    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) =
        delegate.onImageTextType21Impression(item)

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) =
        delegate.onImageTextType21Click(item)

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) =
        delegate.onImageTextType23Click(item)

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) =
        delegate.onImageTextType25Click(item)

    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?) =
        delegate.onImageTextType26ItemViewed(item)

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) =
        delegate.onImageTextType26ItemClicked(item)

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) =
        delegate.onImageTextType30Click(item)

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) =
        delegate.onImageTextType30RightButtonClick(item)

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) =
        delegate.onImageTextType31Click(item)

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) =
        delegate.onImageTextType35Click(item)

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) =
        delegate.onMultilineTextSnippet1Clicked(item)

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) =
        delegate.onMultilineType2SnippetClick(item)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) =
        delegate.onMultilineType2BottomContainerButtonClick(buttonData)

    override fun onImageTimerSnippetType1Clicked(item: ActionItemData?) =
        delegate.onImageTimerSnippetType1Clicked(item)

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, item: MultilineTextSnippetDataType1?) =
        delegate.onMultilineButtonClicked(actionItemData, item)

    override fun onMultilineTextSnippetType3ButtonClicked(buttonData: MultilineTextType3Data?) =
        delegate.onMultilineTextSnippetType3ButtonClicked(buttonData)

    override fun onInfoRailType4Clicked(buttonTypeDataRail: ActionItemData?) =
        delegate.onInfoRailType4Clicked(buttonTypeDataRail)

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) =
        delegate.onInfoRailType4RightIconClicked(actionData)

    override fun onInteractiveSnippetType2Clicked(item: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2Clicked(item)

    override fun onInteractiveSnippetType2RightImageClicked(item: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2RightImageClicked(item)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) =
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)

    override fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData?) =
        delegate.onInteractiveSnippetType3DropdownClicked(item)

    override fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3?) =
        delegate.onInteractiveSnippetType3Clicked(item)

    override fun onInteractiveSnippetType4DropdownClicked(item: ActionItemData?) =
        delegate.onInteractiveSnippetType4DropdownClicked(item)

    override fun onMultilineTextSnippetType7Button1Click(snippet: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button1Click(snippet)

    override fun onMultilineTextSnippetType7Button2Click(snippet: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button2Click(snippet)

    /**
     * These info rail handlers use block bodies instead of expression bodies, but they behave the
     * same way: one call to the delegate with the arguments unchanged, and a Unit result.
     */
    override fun onInfoType7ButtonClicked(type7Button: ButtonData?) {
        this.delegate.onInfoType7ButtonClicked(type7Button)
    }

    override fun onInfoRailType3Clicked(actionData: ActionItemData?, uiTrackingData: UiTrackingData?) {
        this.delegate.onInfoRailType3Clicked(actionData, uiTrackingData)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        this.delegate.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        this.delegate.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        this.delegate.onInfoRailType5ButtonClicked(data)
    }

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?) =
        delegate.onMultiLineTextSnippetType11Clicked(item)

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) =
        delegate.onMultiLineTextSnippetType12Clicked(item)

    override fun onMultiLineTextSnippetType10BottomTagClicked(item: ActionItemData?) =
        delegate.onMultiLineTextSnippetType10BottomTagClicked(item)

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?) =
        delegate.onMultiLineTextSnippetType10Clicked(item)

    /**
     * The container id travels with the button data so the delegate can tell which container the
     * click came from; it may be null.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, containerId:String?) =
        delegate.onInfoRailType8ButtonClick(buttonData, containerId)

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) =
        delegate.onInfoRailType7BottomViewClick(item)

    /**
     * The instruction string is forwarded as received, including null or empty values, with no
     * parsing here.
     */
    override fun onInstructionParamsUpdated(data: String?) =
        delegate.onInstructionParamsUpdated(data)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) =
        delegate.onMultilineType4ButtonClicked(buttonData)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) =
        delegate.onImageTextType42Click(item)

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) =
        delegate.onImageTextType41Click(item)

    /**
     * The filter map is passed as the same reference, so any change the delegate makes to it is
     * visible to the caller.
     */
    override fun onInfoRailType16FilterItemClicked(
        action: ActionItemData?,
        filterParams: Map<String, List<SnippetItem>>?
    ) = delegate.onInfoRailType16FilterItemClicked(action, filterParams)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) =
        delegate.onInfoRailType9ButtonClick(buttonData)

    override fun onImageTextType43ButtonClick(action: ButtonData?, data: ImageTextSnippetDataType43?) =
        delegate.onImageTextType43ButtonClick(action, data)

    override fun onImageTextType43Click(action: ActionItemData?, data: ImageTextSnippetDataType43?) =
        delegate.onImageTextType43Click(action, data)

    override fun onMediaHeaderWithUIConfigIconClicked(
        eventType: ActionItemData?,
        data: String?
    ) = delegate.onMediaHeaderWithUIConfigIconClicked(eventType, data)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) =
        delegate.onMediaHeaderWithUIConfigViewed(data)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) =
        delegate.onMenuItemDescriptionExpanded(data)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) =
        delegate.onImageTextType30RightIconClick(actionData)

    override fun onMultiImageClicked(action: ActionItemData?) =
        delegate.onMultiImageClicked(action)

    override fun onImageTextType33ButtonClick(action: ActionItemData?) =
        delegate.onImageTextType33ButtonClick(action)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) =
        delegate.onImageTextType14V2RightActionClick(data)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) =
        delegate.onImageTextType14V2Impression(data)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) =
        delegate.onImageTextType15V2ActionClick(data)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) =
        delegate.onImageTextType15V2RightActionClick(data)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) =
        delegate.onImageTextType15V2BottomActionClick(data)

    /**
     * Unlike most callbacks here, the crystal type 1 data is non-nullable, so callers must supply
     * a value; the other handlers pass null through to the delegate as received.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) =
        delegate.onLeftImageClicked(data)

    override fun onMiddleButtonClicked(actionData: CrystalSnippetDataType2?) =
        delegate.onMiddleButtonClicked(actionData)

    /**
     * The spelling of this callback name must match the listener interface exactly, or it will no
     * longer override it.
     */
    override fun onMetdataInterfaceItemViewed(item: YProvider?) =
        delegate.onMetdataInterfaceItemViewed(item)

    override fun onMaxQuantityAdded(item: YProvider?) =
        delegate.onMaxQuantityAdded(item)

    override fun onMetadataInterfaceStepperDecrementClicked(item: YProvider?) =
        delegate.onMetadataInterfaceStepperDecrementClicked(item)

    /**
     * This is the only forwarded callback with a Boolean result, and the delegate's answer is
     * returned unchanged, so whatever the delegate decides about allowing the increment is what
     * the caller sees.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(item: YProvider?): Boolean =
        delegate.onMetadataInterfaceStepperIncrementClicked(item)

    override fun onMetadataInterfaceStepperTapped(item: YProvider?) =
        delegate.onMetadataInterfaceStepperTapped(item)

    /**
     * The media player callbacks below are deliberately empty: they are never forwarded, so a
     * delegate that implements them receives nothing through this view model. Loading, playing,
     * item transition and metadata events stop here.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {}

    override fun onMetadata(metadata: Metadata?) {}

}
