package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data

/**
 * Every SnippetInteractionListener callback here forwards to delegate with the same arguments,
 * except three stepper and click paths that replace their Boolean with true. The view model keeps
 * no state of its own, so the result of any callback depends entirely on the delegate passed in.
 */
class GenericBottomSheetViewModel2(val delegate: SnippetInteractionListener) : BaseCommonsKitViewModel(),
    SnippetInteractionListener,
    GenericBottomSheetViewModel {
    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(type)
    }

    /**
     * The parameter is non-null here while the type 24 click takes a nullable value. The
     * nullability of each override follows the interface signature and is relayed unchanged.
     */
    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * Because this forwards true whatever the caller passed, a delegate that branches on this
     * Boolean only ever sees its true branch when the call comes through this class.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, flag: Boolean) {
        // The incoming flag is ignored; true is always forwarded
        delegate.onV3ImageTextSnippetType30Clicked(data, true)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(data)
    }

    /**
     * This has the same fixed true as the type 30 click, so a stepper tap and a plain click from
     * this snippet look identical to the delegate where the flag is concerned.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, flag: Boolean) {
        // The incoming flag is ignored; true is always forwarded
        delegate.onV3ImageTextSnippetType30StepperClicked(data, true)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(data)
    }

    /**
     * Both the action and the snippet may be null here. The plain click below requires a non-null
     * snippet.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32) {
        delegate.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * parentId is nullable and forwarded as is, so an item outside any parent reaches the delegate
     * with a null id.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        item: V3Type34BottomContainerItemData,
        parentId: String?
    ) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(item, parentId)
    }

    /**
     * This takes the same item and parentId pair as the container item click, but routes it to a
     * separate delegate callback for the right icon.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        item: V3Type34BottomContainerItemData,
        parentId: String?
    ) {
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(item, parentId)
    }

    /**
     * isChecked comes first and the item second, matching the interface order; swapping the
     * arguments would not compile because the types differ.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        item: V3ImageTextSnippetType34Data?
    ) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, item)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    /**
     * The switch item itself is non-null, while its parentId may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchItem: SwitchItemData, parentId: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(switchItem, parentId)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, flag: Boolean) {
        // Unlike the type 30 click and stepper callbacks and the type 51 increment callback, this
        // one forwards the caller's flag unchanged. A false from the snippet therefore reaches the
        // delegate as false here, while the same value is turned into true in those three methods.
        delegate.onV3ImageTextSnippetType49Clicked(data, flag)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49Decremented(data)
    }

    /**
     * The data is non-null here, while the type 49 decrement callback above accepts null. Both
     * simply hand the value to the delegate.
     */
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    /**
     * Both arguments are nullable and relayed in order; there is no fallback when either is
     * missing.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, type: V3ImageTextSnippetDataType54?) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(data, type)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * The action and the type 6 snippet are both nullable and forwarded in the same order they
     * arrive.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        snippetDataType6: V3ImageTextSnippetType6Data?
    ) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(actionItemData, snippetDataType6)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(type)
    }

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(type)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        delegate.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        delegate.onV3Type51Clicked(data)
    }

    /**
     * The type 51 decrement and increment-failed callbacks take non-null snippet data, unlike most
     * callbacks in this class.
     */
    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51) {
        delegate.onV3Type51StepperDecrementClicked(data)
    }

    /**
     * A false from the snippet never reaches the delegate through this path, so logic keyed on
     * that flag has to live before this class.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51, flag: Boolean) {
        // The incoming flag is ignored; true is always forwarded
        delegate.onV3Type51StepperIncrementClicked(data, true)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51) {
        delegate.onV3Type51StepperIncrementFailedClicked(data)
    }

    /**
     * The action comes first and the snippet second, matching the delegate's signature.
     */
    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType60?) {
        delegate.onV3Type60BottomButtonClicked(data, snippetData)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        delegate.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        delegate.onV3Type71ButtonClick(data)
    }

    /**
     * type is Any? and type1 an Int, and both go through without inspection. Any cast or range
     * check on them is left to the delegate.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        type: Any?,
        type1: Int
    ) {
        delegate.onV3VideoTextSnippetType45CollectionInteracted(type, type1)
    }

    /**
     * Like the collection callback, this passes the untyped payload and the Int on unchanged, so
     * the delegate gets exactly what the video snippet supplied.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(type: Any?, type1: Int) {
        delegate.onV3VideoTextSnippetType45FavInteracted(type, type1)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45?) {
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        delegate.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        delegate.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
        delegate.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        delegate.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(snippetType18: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18ButtonClicked(snippetType18)
    }

    override fun onV4ImageTextSnippetType18Clicked(snippetType18: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18Clicked(snippetType18)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        delegate.onV4ImageTextSnippetType4Clicked(type)
    }

    /**
     * parentId travels alongside the action unchanged, so the delegate can tell which container
     * was tapped.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, parentId: String?) {
        delegate.onV4ImageTextSnippetType5Clicked(data, parentId)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        delegate.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * videoId may be null; isPlaying and duration are relayed untouched, with no unit conversion
     * or clamping here.
     */
    override fun onVideoCarouselPositionChange(
        videoId: String?,
        isPlaying: Boolean,
        duration: Long
    ) {
        delegate.onVideoCarouselPositionChange(videoId, isPlaying, duration)
    }

    /**
     * This has the same pass-through as the position change callback, so any throttling of
     * frequent updates has to happen in the delegate.
     */
    override fun onVideoCarouselPositionUpdate(
        videoId: String?,
        isPlaying: Boolean,
        duration: Long
    ) {
        delegate.onVideoCarouselPositionUpdate(videoId, isPlaying, duration)
    }

    /**
     * Both identifiers are nullable and forwarded without defaults, so the delegate must tolerate
     * a null video or player type.
     */
    override fun onVideoCompleted(videoId: String?, playerType: String?) {
        delegate.onVideoCompleted(videoId, playerType)
    }

    /**
     * uniqueId may be null and is passed on as is; no lookup or check happens here.
     */
    override fun onVideoEnded(uniqueId: String?): Boolean {
        // This is the only callback that returns a value. The Boolean comes straight from the
        // delegate, so whatever the delegate answers about handling the end of the video is what
        // the caller sees.
        return delegate.onVideoEnded(uniqueId)
    }

    /**
     * This is separate from onVideoEnded and has no return value, so the caller gets no signal
     * back from this path.
     */
    override fun onVideoPlaybackEnded(uniqueId: String?) {
        delegate.onVideoPlaybackEnded(uniqueId)
    }
}
