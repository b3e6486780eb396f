/*
 * Routes taps, selections, rating, stepper and video events from a generic form bottom sheet's
 * list to that sheet, and falls back to the shared SnippetClickHandler behaviour for flows the
 * sheet does not recognise. Every action passed to the six-argument handleClickActionEvent goes to
 * bottomSheet.handleAction. Most list updates find a row in bottomSheet.adapter.items by its type
 * and refresh only that row with a payload through notifyItemChanged, instead of rebinding it
 * fully. The handler keeps no state of its own: it reads and changes the sheet's adapter,
 * recyclerView, bottomButton and presenter.formData, whose pageId picks the flow-specific branches
 * such as "train_flow" and "table_reservation_flow".
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.SelectableGroupItem
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.runWhenAttached
import com.zomato.ui.atomiclib.utils.withParams
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.ToggleCarouselFooterData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ButtonPayload
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ButtonType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bound to one bottom sheet; the constructor passes KEY_INTERACTION_SOURCE_GENERIC_BOTTOMSHEET to
 * the base class as the interaction source.
 */
class GenericFormBottomSheetInteractionHandler(
    private val bottomSheet: GenericFormBottomSheet,
    sourceId: String,
    activity: FragmentActivity
) : SnippetClickHandler(sourceId, activity, KEY_INTERACTION_SOURCE_GENERIC_BOTTOMSHEET) {

    override fun handleClickActionEvent(
        actionItem: ActionItemData?,
        snippetData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        resultListener: ActionResultListener?,
        interactionListener: SnippetInteractionListener?,
        view: View?
    ) {
        // The snippet, context, listeners and view are ignored; only the action item reaches the
        // sheet, with the second flag always true.
        bottomSheet.handleAction(actionItem, true)
    }

    override fun onRadioButtonSnippet7SelectedChanged(radioButton: RadioButtonType7Data?) {
        // Flows the sheet recognises handle the selection themselves; other flows keep the base
        // class behaviour.
        if (bottomSheet.isKnownFlow()) {
            bottomSheet.handleInteraction(radioButton)
        } else {
            super.onRadioButtonSnippet7SelectedChanged(radioButton)
        }
    }

    override fun handlePreSelectedRadioButtonSnippet7(radioButton: RadioButtonType7Data?) {
        val formData = bottomSheet.presenter?.formData
        var shouldScroll = false
        val pageId=formData?.pageId

        // Only the "train_flow" page scrolls to preselected radio buttons; on any other page, or
        // for a null formData, the method does nothing.
        if(pageId=="train_flow") {
            shouldScroll=true

        }
        // The radio button must also be a SelectableGroupItem, otherwise nothing is scrolled or
        // pushed.
        if(shouldScroll&& radioButton is SelectableGroupItem) {
            var position=-1
            // Every selected item schedules its own smooth scroll 10 ms later, so with several
            // selected items the last one wins, and position ends as the last selected index.
            bottomSheet.adapter?.items?.forEachIndexed { index, item ->
                if((item as? SelectableGroupItem)?.isSelected() == true)
                {
                    position=index
                    bottomSheet.recyclerView.postDelayed(
                        { bottomSheet.recyclerView.smoothScrollToPosition(index) },
                        10)
                }
            }

            // The post runs after the pending layout, so the last visible child can be measured;
            // the block runs even when no selected item was found.
            bottomSheet.recyclerView.post {
                position.let {
                    val lastVisiblePos =
                        (bottomSheet.recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findLastVisibleItemPosition()
                    val viewAtEndLocation =
                        bottomSheet.recyclerView.layoutManager?.findViewByPosition(lastVisiblePos ?: -1)?.bottom
                    viewAtEndLocation?.let {
                        // Scrolls by one and a half times the bottom edge of the last visible
                        // view, using integer division: a bottom of 401 px gives 401 + 200 = 601
                        // px down.
                        bottomSheet.recyclerView.smoothScrollBy(
                            0,
                            (viewAtEndLocation + (viewAtEndLocation / 2))
                        )
                    }
                }
            }
            // Selected radio buttons are pushed only on this train flow path.
            bottomSheet.pushSelectedRadioButtons()
        }
    }

    /**
     * Interaction made when one of the button of Crystal Snippet Type 2 is clicked
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {
        // The data argument is unused; the payload tells the first crystal type 2 row that its
        // left button was tapped, so only that part is rebound. The early return covers only a
        // null adapter or item list.
        val pos =
            bottomSheet.adapter?.items?.indexOfFirst { it is CrystalSnippetDataType2 }
                ?: return
        bottomSheet.adapter?.notifyItemChanged(
            pos,
            CrystalSnippetType2ButtonPayload(CrystalSnippetType2ButtonType.LEFT_BUTTON)
        )
    }

    /**
     * Interaction made when one of the button of Crystal Snippet Type 2 is clicked
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        // Same lookup as onFirstButtonClicked, with the middle-button payload.
        val pos =
            bottomSheet.adapter?.items?.indexOfFirst { it is CrystalSnippetDataType2 }
                ?: return
        bottomSheet.adapter?.notifyItemChanged(
            pos,
            CrystalSnippetType2ButtonPayload(CrystalSnippetType2ButtonType.MIDDLE_BUTTON)
        )
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        val recyclerView = bottomSheet.recyclerView
        // Items fade in while sliding down from half their height
        val set = AnimationSet(true)
        val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
        val slideDown: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1 * 0.5f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        // Both animations last 400 ms, and the slide starts half a child's height above its
        // resting place.
        slideDown.duration = 400L
        fadeIn.duration = 400L
        set.addAnimation(fadeIn)
        set.addAnimation(slideDown)
        // The delay is a fraction of the animation length, so each next child starts about 0.4 ×
        // 400 = 160 ms after the one before it.
        val controller = LayoutAnimationController(set, 0.4f)
        controller.order = LayoutAnimationController.ORDER_NORMAL
        recyclerView.layoutAnimation = controller
        // The controller is set before the start, so the rows already shown replay the fade and
        // slide; the click action is dispatched afterwards.
        bottomSheet.recyclerView.startLayoutAnimation()
        handleClickActionEvent(clickAction)
    }

    /**
     * Only API-call actions are forwarded, with the new rating added as a "rating" param; a null
     * item or any other action type is dropped.
     */
    override fun onAddRattingSnippetType2RatingChanged(actionItem: ActionItemData?, rating: Int?) {
        (actionItem?.actionData as? ApiCallActionData)?.let { action ->
            val updateAction = action.withParams(mapOf("rating" to rating))
            handleClickActionEvent(ActionItemData(actionItem.actionType, updateAction))
        }
    }

    /**
     * Same as the type 2 handler; the text argument is not sent with the request.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        actionItem: ActionItemData?,
        rating: Int?,
        text: String?
    ) {
        (actionItem?.actionData as? ApiCallActionData)?.let { action ->
            val updateAction = action.withParams(mapOf("rating" to rating))
            handleClickActionEvent(ActionItemData(actionItem.actionType, updateAction))
        }
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        // Every secondary action is handled in list order; a null data or list does nothing.
        data?.secondaryClickActions?.forEach {
            bottomSheet.handleAction(it, true)
        }
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        // The boolean tells the sheet the direction: true for an increase, false for a decrease;
        // the same holds for the three stepper handlers below.
        bottomSheet.handleStepperChange(data, true)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        bottomSheet.handleStepperChange(data, false)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        bottomSheet.handleStepperChange(data, false)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        bottomSheet.handleStepperChange(data, true)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        // When the stepper hits its limit, the limit config's click action is run; any null along
        // the chain passes null on.
        handleClickActionEvent(data?.stepperData?.limitConfigData?.clickAction)
    }

    override fun onCrystalSnippetType5Clicked(actionItem: ActionItemData?) {
        bottomSheet.handleAction(actionItem, true)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        // In unknown flows only the base class handles the click. In a known flow that is neither
        // the cinema footer toggle nor table reservation, nothing runs after handleInteraction.
        if(bottomSheet.isKnownFlow()) {
            bottomSheet.handleInteraction(type)
            if (bottomSheet.isCinemaFlow()) {
                // For the cinema footer toggle, the method returns after this block even if the
                // action data is not ToggleCarouselFooterData, so the table reservation branch
                // below never runs.
                if (type?.clickAction?.actionType == "toggle_carousel_footer_text") {
                    val actionData = type.clickAction?.actionData

                    if (actionData is ToggleCarouselFooterData) {
                        // Looks for the first horizontal list row whose first child is a type 25
                        // snippet; indexOfFirst gives -1 when none matches.
                        val adapterItems = bottomSheet.adapter?.items?.indexOfFirst {
                            it is SnippetData2
                                    && it is ItemListProvider
                                    && (getOrNull(0, it.items) is ZV3ImageTextSnippetDataType25)
                        } ?: return
                        if (adapterItems < 0)
                            return
                        bottomSheet.adapter?.notifyItemChanged(
                            adapterItems,
                            HorizontalListVR.HorizontalVRPayload.TextDataPayload(
                                if (actionData.shouldHide != true) {
                                    actionData.titleData
                                } else null
                            )
                        )
                    }
                    return
                }
            }
            if(bottomSheet.presenter?.formData?.pageId == "table_reservation_flow") {
                // Selecting a slot makes the bottom button usable both on screen and in formData,
                // by setting isActionDisabled to 0.
                if (type?.clickAction?.actionType == "select_snippet") {
                    bottomSheet.bottomButton.isEnabled=true
                    bottomSheet.presenter?.formData?.bottomButton?.isActionDisabled = 0
                    // Only horizontal rows whose first child is a GroupSelectionItem are checked,
                    // and only the first row that holds an item with the clicked id is changed.
                    bottomSheet.adapter?.items?.forEachIndexed { index, item ->
                        if (item is SnippetData2
                            && item is ItemListProvider
                            && (getOrNull(0, item.items) is GroupSelectionItem)){
                            item.items?.any {
                                (it as? Identifiable)?.id == type.id
                            }?.takeIf { it }?.let {
                                // Single selection within the row: the child with the matching id
                                // is selected and every other child is cleared, each with its own
                                // payload, so only those cells rebind.
                                item.items?.forEachIndexed{selectedIndex, selectedItem ->
                                    if((selectedItem as? Identifiable)?.id == (type as? Identifiable)?.id) {
                                        (selectedItem as? GroupSelectionItem)?.setSelected(true)
                                       bottomSheet.adapter?.notifyItemChanged(
                                            index,
                                            HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(
                                                selectedIndex,
                                                SelectSnippetPayload(true)
                                            )
                                        )
                                    } else {
                                        (selectedItem as? GroupSelectionItem)?.setSelected(false)
                                       bottomSheet.adapter?.notifyItemChanged(
                                            index,
                                            HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(
                                                selectedIndex,
                                                SelectSnippetPayload(false)
                                            )
                                        )
                                    }
                                }
                                // Stops after the first matching row. If no row matches, the
                                // method ends without calling the base class.
                                return
                            }
                        }
                    }
                } else {
                    // Other actions in table reservation go to the base class after
                    // handleInteraction has already run.
                    super.onZV3ImageTextSnippetType25Clicked(type)
                }
            }
        } else {
            super.onZV3ImageTextSnippetType25Clicked(type)
        }
    }

    override fun onSlotSelectionMade() {
        // A slot choice pushes the current radio selections to the sheet.
        bottomSheet.pushSelectedRadioButtons()
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        // The mute flag itself is stored as the autoplay preference.
        VideoPreferences.updateAutoPlayEnabled(isMuted)
        val layoutManager = bottomSheet.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            // Every VideoAutoPlayable row in the adapter gets the payload, visible or not, but
            // only when the layout manager is a LinearLayoutManager.
            val indices = bottomSheet.adapter?.items?.withIndex()?.filter { it.value is VideoAutoPlayable }?.map { it.index }
            indices?.forEach { index ->
                bottomSheet.adapter?.notifyItemChanged(index, SoundChangedPayload(isMuted))
            }
        }
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        val index = bottomSheet.adapter?.items
            ?.indexOfFirst {
                // The pill row is the first horizontal list whose first child is a
                // PillSnippetType1Data; takeIf turns a missing row into null, so nothing is
                // updated.
                it is SnippetData2 && it is ItemListProvider && (getOrNull(0, it.items) is PillSnippetType1Data)
            }
            ?.takeIf { it >= 0 }
        index?.let {
            val snippetData = bottomSheet.adapter?.getItem(it) as? SnippetData2
            if (snippetData != null) {
                snippetData.items?.forEachIndexed { i, snippet ->
                    (snippet as? PillSnippetType1Data)?.apply {
                        // Selection is decided by == against the clicked data, so exactly the
                        // matching pills become selected.
                        isSelected = (data == this)
                    }
                    // Every child of the row gets an update payload, including non-pill children,
                    // whose state is not changed.
                    bottomSheet.adapter?.notifyItemChanged(
                        it,
                        HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(
                            i,
                            PillSnippetType1VR.UpdateStatePayload()
                        )
                    )
                }
            }
        }
        // The bottom button is enabled even when no pill row was found.
        bottomSheet.bottomButton.isEnabled = true
        // Tracking happens only when a uiInitProvider is present and the clicked pill has a
        // tracking list.
        SharedAppState.uiInitProvider?.let { provider ->
            provider.getTracker()
            data?.trackingDataList?.let { list ->
                GlobalScope.launch(Dispatchers.Default) {
                    TapTrackingEvent(
                        trackingDataList = list,
                        eventName = "tap"
                    )
                }
            }
        }
        // The pill's own click action runs after the selection and tracking steps.
        handleClickActionEvent(data?.clickAction)
    }
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        // A type 2 pill tap only enables the bottom button; the data and tag are not used.
        bottomSheet.bottomButton.isEnabled = true
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        var position = -1
        // Leaves the last index whose id equals the pill's id, or -1 when nothing matches.
        bottomSheet.adapter?.items?.forEachIndexed { index, _ ->
            if ((bottomSheet.adapter?.getItem(index) as? Identifiable)?.id == data?.id) {
                position = index
            }
        }
        // The position and sheet go to DelayedPositionHandler, which runWhenAttached runs with the
        // recycler view.
        runWhenAttached(bottomSheet.recyclerView, DelayedPositionHandler(bottomSheet, position))
    }

    companion object {
        /**
         * Passed to SnippetClickHandler as the key that marks interactions as coming from this
         * bottom sheet.
         */
        const val KEY_INTERACTION_SOURCE_GENERIC_BOTTOMSHEET = "key_interaction_source_generic_bottomsheet"
    }
}
