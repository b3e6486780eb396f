package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Snippet callbacks are passed straight through to snippetInteractionProvider, so their behaviour
 * is whatever that provider does. The class also implements PaymentsSnippetInteractionProvider
 * itself, so if the same object were passed in as its own provider, every forwarded call would
 * recurse without end. The player callbacks (onCues, onDeviceInfoChanged, onDeviceVolumeChanged,
 * onEvents) are left as no-ops, and onFailure is the one method with logic of its own.
 */
class PaymentsOptionsViewModelImpl(private val snippetInteractionProvider: PaymentsSnippetInteractionProvider) : ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider {

    /**
     * The expanded state is passed along as is, including null, which means the provider must
     * handle an unknown state.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(data, isExpanded)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    /**
     * The rating is forwarded unchanged. No range check is done here, so any Int, including 0 or a
     * negative value, reaches the provider.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    /**
     * This is a Player listener callback that is deliberately empty. Cues arriving from media
     * playback are ignored and are not forwarded to snippetInteractionProvider.
     */
    override fun onCues(cues: CueGroup?) {
        // No implementation
    }

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Device info changes from the player are ignored here. Nothing is forwarded, and no state
     * changes.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // No implementation
    }

    /**
     * Volume and mute changes are dropped. The volume value is not checked or stored, so any
     * value, including 0 or a muted state, has no effect on this view model.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // No implementation
    }

    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionData: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(data, actionData)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    /**
     * buttonData is non-null, so an error button click always carries its button.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Only the boolean error flag is forwarded. No error detail reaches the provider through this
     * call.
     */
    override fun onErrorStateChanged(error: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(error)
    }

    /**
     * Batched player events are ignored. A null player or null events are accepted and do nothing.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {
        // No implementation
    }

    override fun onExpandCollapseTriggered(actionData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(actionData)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * Two steps run in a fixed order. The PaymentOptionsVM default onFailure runs first, and then
     * dataLoadedState() is called. The explicit super<PaymentOptionsVM> qualifier picks that
     * interface's default body, which matters because the class inherits from more than one
     * supertype. Running dataLoadedState() afterwards means a failed API call still ends the
     * loading state, so the page is not stuck showing a loader. Reversing the order would let the
     * default failure handling run while the page is already marked as loaded.
     */
    override fun onFailure(result: ApiCallActionResponse?, request: Request?) {
        // Keep this call. Dropping it would skip the shared failure handling for this screen and
        // leave only the state change below.
        super<PaymentOptionsVM>.onFailure(result, request)
        // This is called on every failure, including when result and request are both null, so it
        // must tolerate being reached with no response at all.
        dataLoadedState()
    }

    /**
     * The position is forwarded without bounds checking, and data is untyped. Callers and the
     * provider must agree on what both mean.
     */
    override fun onFavInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(data, position)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    /**
     * newRating may be null, and it is passed on without a default value being substituted.
     */
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, newRating: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionItemData, newRating)
    }

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(data)
    }

    override fun onFilterType1Clicked(filterData: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(filterData)
    }

    /**
     * selectedId may be null. This layer does not treat a missing selection differently from a
     * real one.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, selectedId: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, selectedId)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * The checked flag and the data are sent together in one call. The provider receives the new
     * checked state, not a toggle request.
     */
    override fun onFilterType7CheckBoxChanged(checked: Boolean, data: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(checked, data)
    }

    /**
     * data is non-null here, unlike most of the click callbacks in this class, so callers must
     * always supply it.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * inputFieldText is non-null but may be empty. This layer does no trimming or validation
     * before forwarding it.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The provider list is passed through by reference, so any changes the provider makes to it
     * are visible to the caller.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionData: ActionItemData?, provider: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, actionData, provider)
    }

    /**
     * root and textboxView are non-null Views and are forwarded without checks, so callers must
     * not pass views that have been detached.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(data)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * Both the video data and the playback info are required, so the provider can resume
     * full-screen playback from the same position.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * data here is a String, not a snippet model. Whatever identifies the item is decided by the
     * caller.
     */
    override fun onHorizontalRVItemInteraction(data: String?, actionData: ItemListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(data, actionData)
    }

    /**
     * Impressions are forwarded on every call, with no deduplication at this layer. If the same
     * rail binds repeatedly, the impression can be reported more than once.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, itemView: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, itemView)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(data)
    }

    /**
     * This takes non-null data, like the other type-32 callbacks below.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * This is also forwarded on every call with no deduplication, so repeated binds can produce
     * repeated impressions.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    /**
     * This impression is not deduplicated here either. The provider receives each call, including
     * calls where data is null.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    /**
     * Forwarded without deduplication, including calls with null data.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType21Click(imageTextSnippetDataType21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(imageTextSnippetDataType21)
    }

    /**
     * Forwarded without deduplication, including calls with null data.
     */
    override fun onImageTextType21Impression(imageTextSnippetDataType21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(imageTextSnippetDataType21)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    /**
     * Forwarded without deduplication, including calls with null data.
     */
    override fun onImageTextType22Impression(imageTextSnippetDataType22: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(imageTextSnippetDataType22)
    }

    override fun onImageTextType23Click(imageTextSnippetDataType23: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(imageTextSnippetDataType23)
    }
}
