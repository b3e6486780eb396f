package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.media3.common.Player
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import java.lang.ref.WeakReference

/**
 * Bottom-sheet view model whose snippet callbacks are each handed unchanged to the delegate given
 * at construction, with the same arguments in the same order and the delegate's result returned.
 * The sheet's views can bind to this object while the owner of the delegate decides what each
 * interaction does. Any callback added to SnippetInteractionListener needs a matching override
 * here, or it takes the interface's own behaviour instead of reaching the delegate.
 */
class GenericBottomSheetViewModel2(
    @JvmField val delegate: SnippetInteractionListener
) : BaseCommonsKitViewModel(), SnippetInteractionListener,
    GenericBottomSheetViewModel {

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) = delegate.onDropdownItemClicked(type, data)

    override fun onEditButtonClick(data: ActionItemData?) = delegate.onEditButtonClick(data)

    override fun onErrorButtonClicked(data: ButtonData?) = delegate.onErrorButtonClicked(data)

    override fun onErrorStateChanged(isError: Boolean) = delegate.onErrorStateChanged(isError)

    /**
     * Player events are the one callback here that is not passed to the delegate; the body returns
     * Unit, so the delegate never sees player state changes that come through this view model.
     * Forwarding them would change what the delegate receives during video playback.
     */
    override fun onEvents(player: Player?, events: Player.Events?) = Unit

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) = delegate.onExpandableFormSnippetType1Clicked(data)

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) = delegate.onExpandableFormSnippetType1RightButtonClicked(data)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) = delegate.onExpandableTextClicked(data)

    override fun onFavInteracted(item: Any?, position: Int) = delegate.onFavInteracted(item, position)

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) = delegate.onFeedbackButtonClicked(data, position)

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) = delegate.onFilterSnippetItemClicked(data)

    override fun onFilterType1Clicked(type: FilterDataType1?) = delegate.onFilterType1Clicked(type)

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, value: String?) = delegate.onFilterType1RadioBoxClicked(data, value)

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) = delegate.onFilterType1RightButtonClicked(data)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) = delegate.onFilterType7CheckBoxChanged(isChecked, type)

    override fun onFirstButtonClicked(type: CrystalSnippetDataType2?) = delegate.onFirstButtonClicked(type)

    override fun onFocusChange(hasFocus: Boolean) = delegate.onFocusChange(hasFocus)

    override fun onFooterType3Clicked(data: ActionItemData?) = delegate.onFooterType3Clicked(data)

    /**
     * The view and typed text are handed on as given, so a null from the snippet reaches the
     * delegate as null.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, s: CharSequence?, view: View?) = delegate.onFormActionButtonClicked(type, s, view)

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) = delegate.onFormFieldType2FocusClear(hasFocus)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) = delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, snippetList: List<ActionItemData>?) = delegate.onFormFieldType2SnippetInteracted(type, data, snippetList)

    /**
     * Both views are passed straight through to the delegate; nothing here keeps them after the
     * call returns.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) = delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)

    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) = delegate.onFormFieldType3SnippetInteracted(item)

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) = delegate.onFormSnippetEditTextHasFocus(type)

    override fun onFullScreenClicked(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?) = delegate.onFullScreenClicked(videoData, playbackInfo)

    override fun onGiftCardsTransactionClicked(clickData: TransactionItemData?) = delegate.onGiftCardsTransactionClicked(clickData)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) = delegate.onHeaderSnippetType7BottomContainerButtonClicked(type)

    override fun onHeaderType2Clicked(headerData: SnippetHeaderType2Data?) = delegate.onHeaderType2Clicked(headerData)

    override fun onHeaderType2RightButtonClicked(headerData: SnippetHeaderType2Data?) = delegate.onHeaderType2RightButtonClicked(headerData)

    override fun onHeaderType3Clicked(headerData: SnippetHeaderType3Data?) = delegate.onHeaderType3Clicked(headerData)

    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2?) = delegate.onHeaderType4Clicked(v)

    override fun onHorizontalListActionClicked(type: ZHorizontalListActionData?) = delegate.onHorizontalListActionClicked(type)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) = delegate.onHorizontalListActionViewed(data)

    override fun onHorizontalRVItemInteraction(buttonText: String?, clickAction: ItemListProvider?) = delegate.onHorizontalRVItemInteraction(buttonText, clickAction)

    /**
     * horizontalRvData is non-null in this signature, so callers must supply it; the view may
     * still be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, view: View?) = delegate.onHorizontalRailImpression(horizontalRvData, view)

    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32ActionButtonClicked(snippetData)

    override fun onImageTextSnippetDataType32Clicked(snippetData: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Clicked(snippetData)

    override fun onImageTextSnippetDataType32Image2Clicked(snippetData: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Image2Clicked(snippetData)

    override fun onImageTextSnippetDataType33Clicked(type: V2ImageTextSnippetDataType33?) = delegate.onImageTextSnippetDataType33Clicked(type)

    override fun onImageTextSnippetDataType34BottomContainerClicked(
        bottomContainer: V2ImageTextSnippetDataType34BottomContainer?
    ) = delegate.onImageTextSnippetDataType34BottomContainerClicked(bottomContainer)

    override fun onImageTextSnippetDataType34Clicked(type: V2ImageTextSnippetDataType34?) = delegate.onImageTextSnippetDataType34Clicked(type)

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) = delegate.onImageTextSnippetType11Click(type)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33Clicked(data)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33CrossButtonClicked(data)

    /**
     * Unlike the other type-33 callbacks, the data parameter here is non-null.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Impression(data)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33TopRightButtonClicked(data)

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) = delegate.onImageTextType10BottomButtonClick(type)

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2Impression(type)

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2RightActionClick(type)

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2ActionClick(type)

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2BottomActionClick(type)

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2RightActionClick(type)

    override fun onImageTextType16Click(type: ImageTextSnippetDataType16?) = delegate.onImageTextType16Click(type)

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) = delegate.onImageTextType17Click(type)

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) = delegate.onImageTextType18Click(type)

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) = delegate.onImageTextType18Impression(type)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) = delegate.onImageTextType18OverlayImageClick(data)

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) = delegate.onImageTextType1Click(type)

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) = delegate.onImageTextType1V2Click(type)

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) = delegate.onImageTextType21Click(type)

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) = delegate.onImageTextType21Impression(type)

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) = delegate.onImageTextType22Click(type)

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) = delegate.onImageTextType22Impression(type)

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) = delegate.onImageTextType23Click(type)

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) = delegate.onImageTextType25Click(type)

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemClicked(type)

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemViewed(type)

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) = delegate.onImageTextType2Click(type)

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) = delegate.onImageTextType2V2Click(type)

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) = delegate.onImageTextType30Click(type)

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) = delegate.onImageTextType30RightButtonClick(type)

    override fun onImageTextType30RightIconClick(data: ActionItemData?) = delegate.onImageTextType30RightIconClick(data)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) = delegate.onImageTextType31Click(data)

    override fun onImageTextType33ButtonClick(data: ActionItemData?) = delegate.onImageTextType33ButtonClick(data)

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) = delegate.onImageTextType35Click(type)

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) = delegate.onImageTextType3Click(type)

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) = delegate.onImageTextType3V2Click(type)

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) = delegate.onImageTextType41Click(type)

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) = delegate.onImageTextType42Click(type)

    override fun onImageTextType43ButtonClick(clickAction: ButtonData?, type: ImageTextSnippetDataType43?) = delegate.onImageTextType43ButtonClick(clickAction, type)

    override fun onImageTextType43Click(clickAction: ActionItemData?, type: ImageTextSnippetDataType43?) = delegate.onImageTextType43Click(clickAction, type)

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) = delegate.onImageTextType4Click(type)

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) = delegate.onImageTextType5Click(type)

    /**
     * The view arrives wrapped in a WeakReference and is passed on as the same wrapper, so this
     * class adds no strong reference to the view.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, viewWeakReference: WeakReference<View>?) = delegate.onImageTextType5TopRightIconClick(data, viewWeakReference)

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) = delegate.onImageTextType6Click(type)

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) = delegate.onImageTextType6V2Click(type)

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) = delegate.onImageTextType7Click(type)

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) = delegate.onImageTextType7V10ActionClick(type)

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) = delegate.onImageTextType7V2Click(type)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) = delegate.onImageTextType8Click(data)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) = delegate.onImageTextType9Click(data)

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) = delegate.onImageTextType9V2Click(type)

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) = delegate.onImageTimerSnippetType1Clicked(data)

    override fun onInfoRailType16FilterItemClicked(clickAction: ActionItemData?, itemList: Map<String, List<SnippetItem>>?) = delegate.onInfoRailType16FilterItemClicked(clickAction, itemList)

    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, uiTrackingData: UiTrackingData?) = delegate.onInfoRailType3Clicked(actionItemData, uiTrackingData)

    override fun onInfoRailType4Clicked(clickAction: ActionItemData?) = delegate.onInfoRailType4Clicked(clickAction)

    override fun onInfoRailType4RightIconClicked(clickAction: ActionItemData?) = delegate.onInfoRailType4RightIconClicked(clickAction)

}
