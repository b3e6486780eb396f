package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

// Forwards the snippet interaction callbacks to the delegate click handler;
// player callbacks are ignored.
class SnippetActionForwarder(
    private val delegate: SnippetClickHandler
) : SnippetInteractionListener {

    /* ---------- Others ---------- */

    override fun onCues(cueGroup: CueGroup) {}
    /**
     * Player and device callbacks (events, device info, volume) are swallowed here and never reach
     * the delegate, so a delegate that overrides them will not see them through this forwarder.
     */
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    /**
     * The full-screen request is the only video callback passed on. Both arguments may be null and
     * are forwarded unchanged.
     */
    override fun onFullScreenClicked(data: BaseVideoData?, playbackInfo: PlaybackInfo?) = delegate.onFullScreenClicked(data, playbackInfo)
    /**
     * Focus, edit, animation and expandable-text callbacks are passed straight through with no
     * filtering, so the delegate sees every call, including repeats.
     */
    override fun onFocusChange(hasFocus: Boolean) = delegate.onFocusChange(hasFocus)
    override fun onEditButtonClick(buttonData: ActionItemData?) = delegate.onEditButtonClick(buttonData)
    override fun onDetailPageAnimationCompleted() = delegate.onDetailPageAnimationCompleted()
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) = delegate.onExpandableTextClicked(data)

    /* ---------- Mapped listeners ---------- */

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(item: ActionItemData?) = delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(item)
    
    override fun onCrystalHeaderBannerSnippetType1Clicked(item: ActionItemData?) = delegate.onCrystalHeaderBannerSnippetType1Clicked(item)
    
    /**
     * This is one of the few click callbacks here that takes a non-null argument; a caller must
     * have the snippet data before invoking it.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) = delegate.onCrystalSnippet1Clicked(data)
    
    /**
     * Rating taps arrive through two entry points that differ only in the first argument's type
     * (review action data here, generic action data in the next one). Both pass the rating value
     * unchecked, with no range or zero handling.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, item: CrystalSnippetDataType1?, value: Int) = delegate.onCrystalSnippet1RatingStarBarClicked(data, item, value)
    
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, item: CrystalSnippetDataType1?, value: Int) = delegate.onCrystalSnippet1RatingViewClicked(data, item, value)
    
    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) = delegate.onCrystalSnippetType10ImageClicked(data)
    
    override fun onCrystalSnippetType5Clicked(item: ActionItemData?) = delegate.onCrystalSnippetType5Clicked(item)
    
    /**
     * `expand` is nullable and forwarded as is. This method does not turn null into true or false;
     * the delegate decides what null means.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, expand: Boolean?) = delegate.onCrystalSnippetType5ExpandCollapseClick(data, expand)
    
    override fun onCrystalSnippetType5ImageExpanded(item: ActionItemData?) = delegate.onCrystalSnippetType5ImageExpanded(item)
    
    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) = delegate.onCrystalSnippetType9ButtonClicked(data)
    
    override fun onCrystalSnippetType9Clicked(item: ActionItemData?) = delegate.onCrystalSnippetType9Clicked(item)
    
    /**
     * The argument order is value first, then item, which is the reverse of the Crystal type 1
     * rating callbacks. Keep the order when changing the signature.
     */
    override fun onCrystalSnippetType9RatingClicked(value: Int, item: ActionItemData?) = delegate.onCrystalSnippetType9RatingClicked(value, item)
    
    override fun onCrystalSnippetV2Type2Clicked(item: ActionItemData?) = delegate.onCrystalSnippetV2Type2Clicked(item)
    
    override fun onCrystalSnippetV2Type2RightIconClick(item: ActionItemData?) = delegate.onCrystalSnippetV2Type2RightIconClick(item)
    
    override fun onCrystalVideoSnippetType1Clicked(item: ActionItemData?) = delegate.onCrystalVideoSnippetType1Clicked(item)
    
    /**
     * The two tip focus callbacks share one signature and are kept as separate methods, so the
     * delegate can tell the edit-text focus from the amount focus.
     */
    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, sender: TipsSnippetDataType3?) = delegate.onCustomCardEditTextFocusChanged(isFocused, item, sender)
    
    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, sender: TipsSnippetDataType3?) = delegate.onCustomCardTipAmountFocusChanged(isFocused, item, sender)
    
    override fun onDropdownItemClicked(item: FormFieldDataType2?, actionData: ActionItemData?) = delegate.onDropdownItemClicked(item, actionData)
    
    override fun onErrorButtonClicked(item: ButtonData?) = delegate.onErrorButtonClicked(item)
    
    override fun onErrorStateChanged(hasError: Boolean) = delegate.onErrorStateChanged(hasError)
    
    override fun onExpandableFormSnippetType1Clicked(item: ExpandableFormSnippetType1Data?) = delegate.onExpandableFormSnippetType1Clicked(item)
    
    override fun onExpandableFormSnippetType1RightButtonClicked(item: ActionItemData?) = delegate.onExpandableFormSnippetType1RightButtonClicked(item)
    
    /**
     * `item` is untyped (`Any?`). The delegate receives whatever object the snippet supplies,
     * together with its list position.
     */
    override fun onFavInteracted(item: Any?, snippetPosition: Int) = delegate.onFavInteracted(item, snippetPosition)
    
    /**
     * `position` is nullable, unlike the `Int` position in the favourite callback. A missing
     * position reaches the delegate as null, not as a default index.
     */
    override fun onFeedbackButtonClicked(item: ActionItemData?, position: Int?) = delegate.onFeedbackButtonClicked(item, position)
    
    override fun onFilterSnippetItemClicked(filterData: FilterBaseData?) = delegate.onFilterSnippetItemClicked(filterData)
    
    override fun onFilterType1Clicked(item: FilterDataType1?) = delegate.onFilterType1Clicked(item)
    
    /**
     * `id` is forwarded as given, so null or empty ids are the delegate's to handle.
     */
    override fun onFilterType1RadioBoxClicked(type: FilterType1RadioItemData?, id: String?) = delegate.onFilterType1RadioBoxClicked(type, id)
    
    override fun onFilterType1RightButtonClicked(item: ActionItemData?) = delegate.onFilterType1RightButtonClicked(item)
    
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, item: FilterDataType7?) = delegate.onFilterType7CheckBoxChanged(isChecked, item)
    
    override fun onFirstButtonClicked(item: CrystalSnippetDataType2?) = delegate.onFirstButtonClicked(item)
    
    override fun onFooterType3Clicked(item: ActionItemData?) = delegate.onFooterType3Clicked(item)
    
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, value: CharSequence?, view: View?) = delegate.onFormActionButtonClicked(data, value, view)
    
    override fun onFormFieldType2FocusClear(clear: Boolean) = delegate.onFormFieldType2FocusClear(clear)
    
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) = delegate.onFormFieldType2PhoneNumberEditTextFocusChange(isFocused)
    
    /**
     * `filledData` and the option list are both nullable and passed unchanged; an empty list is
     * not distinguished from null here.
     */
    override fun onFormFieldType2SnippetInteracted(snippet: FormFieldDataType2?, filledData: ActionItemData?, data: List<ActionItemData>?) = delegate.onFormFieldType2SnippetInteracted(snippet, filledData, data)
    
    /**
     * Unlike most callbacks, the root view and the textbox snippet are non-null, so a caller must
     * always supply real views.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, focusChange: Boolean) = delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, focusChange)
    
    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) = delegate.onFormFieldType3SnippetInteracted(item)
    
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) = delegate.onFormSnippetEditTextHasFocus(data)
    
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) = delegate.onGiftCardsTransactionClicked(data)
    
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) = delegate.onHeaderSnippetType7BottomContainerButtonClicked(data)
    
    override fun onHeaderType2Clicked(item: SnippetHeaderType2Data?) = delegate.onHeaderType2Clicked(item)
    
    override fun onHeaderType2RightButtonClicked(item: SnippetHeaderType2Data?) = delegate.onHeaderType2RightButtonClicked(item)
    
    override fun onHeaderType3Clicked(item: SnippetHeaderType3Data?) = delegate.onHeaderType3Clicked(item)
    
    override fun onHeaderType4Clicked(item: SnippetHeaderType4DataV2?) = delegate.onHeaderType4Clicked(item)
    
    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) = delegate.onHorizontalListActionClicked(item)
    
    override fun onHorizontalListActionViewed(item: ZHorizontalListActionData?) = delegate.onHorizontalListActionViewed(item)
    
    /**
     * `action` is a free-form string, and this method does not inspect or validate it.
     */
    override fun onHorizontalRVItemInteraction(action: String?, rvData: ItemListProvider?) = delegate.onHorizontalRVItemInteraction(action, rvData)
    
    /**
     * The rail data is non-null while the item view may be null; an impression can be reported
     * without a bound view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, itemView: View?) = delegate.onHorizontalRailImpression(horizontalRvData, itemView)
    
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    
    override fun onImageTextSnippetDataType32Clicked(item: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Clicked(item)
    
    override fun onImageTextSnippetDataType32Image2Clicked(item: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Image2Clicked(item)
    
    /**
     * This takes the V2 type 33 data class. `onImageTextSnippetType33Clicked` below takes the
     * older `ImageTextSnippetDataType33`, so the two are not interchangeable.
     */
    override fun onImageTextSnippetDataType33Clicked(item: V2ImageTextSnippetDataType33?) = delegate.onImageTextSnippetDataType33Clicked(item)
    
    override fun onImageTextSnippetDataType34BottomContainerClicked(item: V2ImageTextSnippetDataType34BottomContainer?) = delegate.onImageTextSnippetDataType34BottomContainerClicked(item)
    
    override fun onImageTextSnippetDataType34Clicked(item: V2ImageTextSnippetDataType34?) = delegate.onImageTextSnippetDataType34Clicked(item)
    
    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) = delegate.onImageTextSnippetType11Click(item)
    
    /**
     * This is the older type 33 data class; see the V2 variant above.
     */
    override fun onImageTextSnippetType33Clicked(dataType33: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33Clicked(dataType33)
    
    override fun onImageTextSnippetType33CrossButtonClicked(item: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33CrossButtonClicked(item)
    
    /**
     * The impression callback requires non-null data, while the click callbacks for the same
     * snippet accept null.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Impression(data)
    
    override fun onImageTextSnippetType33TopRightButtonClicked(item: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33TopRightButtonClicked(item)
    
    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?) = delegate.onImageTextType10BottomButtonClick(item)
    
    /**
     * Impression and "viewed" callbacks go through the same direct path as clicks, so any
     * de-duplication of repeated impressions must happen in the delegate.
     */
    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2Impression(item)
    
    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2RightActionClick(item)
    
    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2ActionClick(item)
    
    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2BottomActionClick(item)
    
    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2RightActionClick(item)
    
    override fun onImageTextType16Click(item: ImageTextSnippetDataType16?) = delegate.onImageTextType16Click(item)
    
    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) = delegate.onImageTextType17Click(item)
    
    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) = delegate.onImageTextType18Click(item)
    
    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) = delegate.onImageTextType18Impression(item)
    
    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?) = delegate.onImageTextType18OverlayImageClick(item)
    
    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) = delegate.onImageTextType1Click(item)
    
    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) = delegate.onImageTextType1V2Click(item)
    
    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) = delegate.onImageTextType21Click(item)
    
    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) = delegate.onImageTextType21Impression(item)
    
    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) = delegate.onImageTextType22Click(item)
    
    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?) = delegate.onImageTextType22Impression(item)
    
    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) = delegate.onImageTextType23Click(item)
    
    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) = delegate.onImageTextType25Click(item)
    
    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemClicked(item)
    
    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemViewed(item)
    
    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) = delegate.onImageTextType2Click(item)
    
    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) = delegate.onImageTextType2V2Click(item)
    
    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) = delegate.onImageTextType30Click(item)
    
    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) = delegate.onImageTextType30RightButtonClick(item)
    
    /**
     * Right-icon clicks carry only the action data, not the snippet item, so the delegate cannot
     * recover which type 30 snippet was tapped.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) = delegate.onImageTextType30RightIconClick(data)
    
    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) = delegate.onImageTextType31Click(item)
    
    /**
     * Only the action data reaches the delegate here as well; the type 33 snippet itself is not
     * forwarded.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) = delegate.onImageTextType33ButtonClick(data)
    
    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) = delegate.onImageTextType35Click(item)
    
    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) = delegate.onImageTextType3Click(item)
    
    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) = delegate.onImageTextType3V2Click(item)
    
    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) = delegate.onImageTextType41Click(item)
    
    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) = delegate.onImageTextType42Click(item)
    
    /**
     * Both the pressed button and its owning snippet are forwarded, in that order, and either may
     * be null.
     */
    override fun onImageTextType43ButtonClick(button: ButtonData?, item: ImageTextSnippetDataType43?) = delegate.onImageTextType43ButtonClick(button, item)
}
