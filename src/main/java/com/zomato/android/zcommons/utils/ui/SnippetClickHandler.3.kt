package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionDefaults
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import java.lang.ref.WeakReference

// Turns snippet interactions into their click actions.
class SnippetClickHandler(private val activity: FragmentActivity) : SnippetInteractionListener {

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        // The view is tracked before the action runs, and even when data is null. When no
        // providers or tracker are set up, nothing is tracked and the click action still runs.
        val tracker = AtomicLibUtils.getProviders()?.uiTracker
        tracker?.trackView(data?.bottomButton)
        // This path goes through execute with the lambda's argument, unlike the neighbouring types
        // that pass this handler to DefaultActionHandler. Keep each type's route as it is when
        // editing.
        execute {
            handleActionItemData(it, data?.bottomButton?.clickAction)
        }
    }

    /**
     * The parameter is non-null, so clickAction is read directly without a safe call.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, dataType16.clickAction)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    /**
     * Type 18 clicks, impressions and overlay taps are deliberately ignored here. These overrides
     * only satisfy the listener interface.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {}
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {}
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {}

    /**
     * Type 21 and 22 events are no-ops in this handler.
     */
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {}
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {}

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {}
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {}

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    /**
     * Item views are not tracked here, only the item click dispatches an action.
     */
    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {}

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        // Type 31 carries its action in actionItemData rather than clickAction.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.actionItemData)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        execute { handleActionItemData(it, data.clickAction) }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        execute { handleActionItemData(it, data.clickAction) }
    }

    /**
     * Type 11 clicks produce no action.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {}

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data.clickAction)
    }

    /**
     * Of the type 33 events, only the body click dispatches. Cross button, impression and
     * top-right button taps do nothing.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {}

    /**
     * trackingData is accepted but not used. Only the action item is dispatched.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingData: UiTrackingData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.buttonData?.clickAction)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }


    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        execute { handleActionItemData(it, data?.rightButton?.clickAction) }
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        // Types 3V2, 2V2, 6V2 and 7V2 read actionItemData, not clickAction.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.actionItemData)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        execute { handleActionItemData(it, data?.actionItemData) }
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        // The primary click action goes first and the secondary actions follow it.
        // handleSecondaryActions receives type even when it is null, so it must cope with null.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
        handleSecondaryActions(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.actionItemData)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        execute { handleActionItemData(it, data?.actionItemData) }
    }

    /**
     * Only the right button's action is dispatched for this event.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.rightButton?.clickAction)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.bottomButton?.clickAction)
    }

    /**
     * Impressions for type 14V2 are ignored.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.button?.clickAction)
    }

    /**
     * For type 15V2, only the bottom action dispatches. The plain action and the right action are
     * no-ops.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {}

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    /**
     * This has no override modifier, so it is not part of SnippetInteractionListener. Calls made
     * through the listener interface never reach it.
     */
    fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {}

    /**
     * The filters map is ignored. Only the action item is dispatched.
     */
    override fun onInfoRailType16FilterItemClicked(data: ActionItemData?, filters: Map<String, List<SnippetItem>>?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * This is not an override either, and it currently does nothing with the item or its filters.
     */
    fun onInfoRailType17ItemClicked(data: ActionItemData?, filters: Map<String, List<SnippetItem>>?) {

    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        execute { handleActionItemData(it, data.clickAction) }
    }

    /**
     * The action comes from the data argument. The snippet type is not consulted.
     */
    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.rightImage?.clickAction)
    }

    /**
     * Dropdown clicks on interactive type 3 are ignored, while the type 4 dropdown above does
     * dispatch.
     */
    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    /**
     * Animation start and finish for info rail type 5 are not acted on.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * Right icon taps on type 30 do nothing, while its body and right button clicks do dispatch.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) {

    }

    /**
     * Button clicks on type 33 reach this empty override and are dropped.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {

    }

    /**
     * The view reference is not used. Only the action item is dispatched.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        // Here the action is handed off before the tap is tracked, the reverse of the type 10
        // bottom button order. Tracking still runs when data or its clickAction is null.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
        val tracker = AtomicLibUtils.getProviders()?.uiTracker
        // This is reported as a "tap" with no extra payload. When no uiTracker is available,
        // nothing is reported.
        tracker?.trackAtomicSnippetBC(data, "tap", null)
    }

    /**
     * Playback and loading state changes, and instruction parameter updates, are ignored by this
     * handler.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onInstructionParamsUpdated(params: String?) {

    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data) {
        // Only the second image's action is handled. A null imageData2 passes a null action on.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data.imageData2?.clickAction)
    }
}
