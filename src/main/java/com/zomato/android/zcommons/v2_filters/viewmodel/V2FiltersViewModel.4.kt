package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Receives snippet callbacks from the filter screen. Filter taps and radio choices change the
 * selection state here. Every other callback goes to interactionListener with its arguments
 * unchanged, nulls included.
 */
class V2FiltersViewModel(
    val interactionListener: SnippetInteractionListener
) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener, TabSnippetInteraction {

    /**
     * Holds the sectionId of the last filter item or radio option touched, not display text built
     * here. It is written with value, which LiveData only allows on the main thread, so the click
     * callbacks must arrive there.
     */
    val applyButtonText = MutableLiveData<String>()

    /**
     * This and the overrides below are pure pass-throughs with no state change here, so behaviour
     * for these snippets is defined by interactionListener.
     */
    override fun onFeedbackButtonClicked(p0: ActionItemData?, p1: Int?) {
        interactionListener.onFeedbackButtonClicked(p0, p1)
    }

    /**
     * A null item is dropped before any state changes. For a non-null item, the selection and
     * applyButtonText are always updated first, even when the item has no clickAction. A null
     * clickAction ends the call there, so interactionListener never hears about that tap.
     */
    override fun onFilterSnippetItemClicked(p0: FilterBaseData?) {
        p0 ?: return
        updateItemSelection(p0)
        applyButtonText.value = p0.sectionId
        // The "api_call_on_tap" type is handled here only when actionData is an ApiCallActionData.
        // If the type matches but the data is some other class, nothing more runs. In that case
        // the tap is also not forwarded to interactionListener.
        p0.clickAction?.let { action ->
            if (action.actionType == "api_call_on_tap") {
                (action.actionData as? ApiCallActionData)?.let {
                    val params: MutableMap<String, String> = HashMap()
                    // Only isApplied == true counts as applied; false and null both go to the
                    // remove branch. The update at the top has already run, so isApplied is read
                    // after that update.
                    p0.takeIf { it.isApplied == true }?.let {
                        addAppliedKey(p0.postKey)
                        // This Unit makes the let return a non-null value, so the elvis run branch
                        // below fires only when takeIf returned null. Without it, a null result
                        // from the let would also remove the key right after adding it.
                        Unit
                    } ?: run {
                        // This key is the same postKey that the applied branch adds, so toggling
                        // an item off undoes its earlier add.
                        removeSelectedId(p0.postKey)
                    }
                    LocationFetcherBinder.instance
                    Unit
                }
            } else {
                // Any other action type is passed to interactionListener with the item, after the
                // local selection update.
                interactionListener.onFilterSnippetItemClicked(p0)
            }
        }
    }

    override fun onFilterType1Clicked(p0: FilterDataType1?) {
        interactionListener.onFilterType1Clicked(p0)
    }

    /**
     * Radio choice: p1 is the key being replaced and p0 is the new choice. The remove runs before
     * the add, so if p1 equals p0.postKey, that key still ends up applied.
     */
    override fun onFilterType1RadioBoxClicked(p0: FilterType1RadioItemData, p1: String?) {
        applyButtonText.value = p0.sectionId
        removeSelectedId(p1)
        addAppliedKey(p0.postKey)
        // This runs after both key changes, so hasChangedSelection() and hasSelectionChanged() see
        // the new selection when deciding the bottom sheet state.
        showBottomSheet(hasChangedSelection(), hasSelectionChanged(), true, null, null, null, false)
    }

    override fun onFilterType1RightButtonClicked(p0: ActionItemData?) {
        interactionListener.onFilterType1RightButtonClicked(p0)
    }

    /**
     * The checkbox state p0 is not read. The item goes through the same path as a plain filter
     * tap, so the applied state comes from p1.isApplied, and a null p1 is ignored there.
     */
    override fun onFilterType7CheckBoxChanged(p0: Boolean, p1: FilterDataType7?) {
        onFilterSnippetItemClicked(p1)
    }

    override fun onFirstButtonClicked(p0: CrystalSnippetDataType2?) {
        interactionListener.onFirstButtonClicked(p0)
    }

    override fun onFocusChange(p0: Boolean) {
        interactionListener.onFocusChange(p0)
    }

    override fun onFooterType3Clicked(p0: ActionItemData?) {
        interactionListener.onFooterType3Clicked(p0)
    }

    override fun onFormActionButtonClicked(p0: ZFormSnippetDataType1?, p1: CharSequence?, p2: View?) {
        interactionListener.onFormActionButtonClicked(p0, p1, p2)
    }

    override fun onFormFieldType2FocusClear(p0: Boolean) {
        interactionListener.onFormFieldType2FocusClear(p0)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(p0: Boolean) {
        interactionListener.onFormFieldType2PhoneNumberEditTextFocusChange(p0)
    }

    override fun onFormFieldType2SnippetInteracted(p0: FormFieldDataType2?, p1: ActionItemData?, p2: List<ActionItemData>?) {
        interactionListener.onFormFieldType2SnippetInteracted(p0, p1, p2)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, p2: Boolean) {
        interactionListener.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, p2)
    }

    override fun onFormFieldType3SnippetInteracted(p0: FormFieldDataType3?) {
        interactionListener.onFormFieldType3SnippetInteracted(p0)
    }

    override fun onFormSnippetEditTextHasFocus(p0: ZFormSnippetDataType1?) {
        interactionListener.onFormSnippetEditTextHasFocus(p0)
    }

    override fun onFullScreenClicked(videoData: BaseVideoData?, p1: PlaybackInfo?) {
        interactionListener.onFullScreenClicked(videoData, p1)
    }

    override fun onGiftCardsTransactionClicked(p0: TransactionItemData?) {
        interactionListener.onGiftCardsTransactionClicked(p0)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(p0: HeaderSnippetDataType7?) {
        interactionListener.onHeaderSnippetType7BottomContainerButtonClicked(p0)
    }

    override fun onHeaderType2Clicked(p0: SnippetHeaderType2Data?) {
        interactionListener.onHeaderType2Clicked(p0)
    }

    override fun onHeaderType2RightButtonClicked(p0: SnippetHeaderType2Data?) {
        interactionListener.onHeaderType2RightButtonClicked(p0)
    }

    override fun onHeaderType3Clicked(p0: SnippetHeaderType3Data?) {
        interactionListener.onHeaderType3Clicked(p0)
    }

    override fun onHeaderType4Clicked(p0: SnippetHeaderType4DataV2?) {
        interactionListener.onHeaderType4Clicked(p0)
    }

    override fun onHorizontalListActionClicked(p0: ZHorizontalListActionData?) {
        interactionListener.onHorizontalListActionClicked(p0)
    }

    override fun onHorizontalListActionViewed(p0: ZHorizontalListActionData?) {
        interactionListener.onHorizontalListActionViewed(p0)
    }

    override fun onHorizontalRVItemInteraction(p0: String?, p1: ItemListProvider?) {
        interactionListener.onHorizontalRVItemInteraction(p0, p1)
    }

    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, p1: View?) {
        interactionListener.onHorizontalRailImpression(horizontalRvData, p1)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(p0: ImageTextSnippetType32Data?) {
        interactionListener.onImageTextSnippetDataType32ActionButtonClicked(p0)
    }

    override fun onImageTextSnippetDataType32Clicked(p0: ImageTextSnippetType32Data?) {
        interactionListener.onImageTextSnippetDataType32Clicked(p0)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(p0: ImageTextSnippetType32Data?) {
        interactionListener.onImageTextSnippetDataType32Image2Clicked(p0)
    }

    override fun onImageTextSnippetDataType33Clicked(p0: V2ImageTextSnippetDataType33?) {
        interactionListener.onImageTextSnippetDataType33Clicked(p0)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(p0: V2ImageTextSnippetDataType34BottomContainer?) {
        interactionListener.onImageTextSnippetDataType34BottomContainerClicked(p0)
    }

    override fun onImageTextSnippetDataType34Clicked(p0: V2ImageTextSnippetDataType34?) {
        interactionListener.onImageTextSnippetDataType34Clicked(p0)
    }

    override fun onImageTextSnippetType11Click(p0: ImageTextSnippetDataType11?) {
        interactionListener.onImageTextSnippetType11Click(p0)
    }

    override fun onImageTextSnippetType33Clicked(p0: ImageTextSnippetDataType33?) {
        interactionListener.onImageTextSnippetType33Clicked(p0)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(p0: ImageTextSnippetDataType33?) {
        interactionListener.onImageTextSnippetType33CrossButtonClicked(p0)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        interactionListener.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(p0: ImageTextSnippetDataType33?) {
        interactionListener.onImageTextSnippetType33TopRightButtonClicked(p0)
    }

    override fun onImageTextType10BottomButtonClick(p0: ImageTextSnippetDataType10?) {
        interactionListener.onImageTextType10BottomButtonClick(p0)
    }

    override fun onImageTextType14V2Impression(p0: V2ImageTextSnippetDataType14?) {
        interactionListener.onImageTextType14V2Impression(p0)
    }

    override fun onImageTextType14V2RightActionClick(p0: V2ImageTextSnippetDataType14?) {
        interactionListener.onImageTextType14V2RightActionClick(p0)
    }

    override fun onImageTextType15V2ActionClick(p0: V2ImageTextSnippetDataType15?) {
        interactionListener.onImageTextType15V2ActionClick(p0)
    }

    override fun onImageTextType15V2BottomActionClick(p0: V2ImageTextSnippetDataType15?) {
        interactionListener.onImageTextType15V2BottomActionClick(p0)
    }

    override fun onImageTextType15V2RightActionClick(p0: V2ImageTextSnippetDataType15?) {
        interactionListener.onImageTextType15V2RightActionClick(p0)
    }

    override fun onImageTextType16Click(p0: ImageTextSnippetDataType16?) {
        interactionListener.onImageTextType16Click(p0)
    }

    override fun onImageTextType17Click(p0: ImageTextSnippetDataType17?) {
        interactionListener.onImageTextType17Click(p0)
    }

    override fun onImageTextType18Click(p0: ImageTextSnippetDataType18?) {
        interactionListener.onImageTextType18Click(p0)
    }

    override fun onImageTextType18Impression(p0: ImageTextSnippetDataType18?) {
        interactionListener.onImageTextType18Impression(p0)
    }

    override fun onImageTextType18OverlayImageClick(p0: ImageTextSnippetDataType18?) {
        interactionListener.onImageTextType18OverlayImageClick(p0)
    }

    override fun onImageTextType1Click(p0: ImageTextSnippetDataType1?) {
        interactionListener.onImageTextType1Click(p0)
    }

    override fun onImageTextType1V2Click(p0: V2ImageTextSnippetDataType1?) {
        interactionListener.onImageTextType1V2Click(p0)
    }

    override fun onImageTextType21Click(p0: ImageTextSnippetDataType21?) {
        interactionListener.onImageTextType21Click(p0)
    }

    override fun onImageTextType21Impression(p0: ImageTextSnippetDataType21?) {
        interactionListener.onImageTextType21Impression(p0)
    }

    override fun onImageTextType22Click(p0: ImageTextSnippetDataType22?) {
        interactionListener.onImageTextType22Click(p0)
    }

    override fun onImageTextType22Impression(p0: ImageTextSnippetDataType22?) {
        interactionListener.onImageTextType22Impression(p0)
    }

    override fun onImageTextType23Click(p0: ImageTextSnippetDataType23?) {
        interactionListener.onImageTextType23Click(p0)
    }

    override fun onImageTextType25Click(p0: ImageTextSnippetDataType25?) {
        interactionListener.onImageTextType25Click(p0)
    }

    override fun onImageTextType26ItemClicked(p0: ImageTextSnippetDataType26?) {
        interactionListener.onImageTextType26ItemClicked(p0)
    }

    override fun onImageTextType26ItemViewed(p0: ImageTextSnippetDataType26?) {
        interactionListener.onImageTextType26ItemViewed(p0)
    }

    override fun onImageTextType2Click(p0: ImageTextSnippetDataType2?) {
        interactionListener.onImageTextType2Click(p0)
    }

    override fun onImageTextType2V2Click(p0: V2ImageTextSnippetDataType2?) {
        interactionListener.onImageTextType2V2Click(p0)
    }

    override fun onImageTextType30Click(p0: ImageTextSnippetDataType30?) {
        interactionListener.onImageTextType30Click(p0)
    }

    override fun onImageTextType30RightButtonClick(p0: ImageTextSnippetDataType30?) {
        interactionListener.onImageTextType30RightButtonClick(p0)
    }

    override fun onImageTextType30RightIconClick(p0: ActionItemData?) {
        interactionListener.onImageTextType30RightIconClick(p0)
    }

    override fun onImageTextType31Click(p0: ImageTextSnippetDataType31?) {
        interactionListener.onImageTextType31Click(p0)
    }

    override fun onImageTextType33ButtonClick(p0: ActionItemData?) {
        interactionListener.onImageTextType33ButtonClick(p0)
    }

    override fun onImageTextType35Click(p0: ImageTextSnippetDataType35?) {
        interactionListener.onImageTextType35Click(p0)
    }

    override fun onImageTextType3Click(p0: ImageTextSnippetDataType3?) {
        interactionListener.onImageTextType3Click(p0)
    }

    override fun onImageTextType3V2Click(p0: V2ImageTextSnippetDataType3?) {
        interactionListener.onImageTextType3V2Click(p0)
    }

    override fun onImageTextType41Click(p0: ImageTextSnippetDataType41?) {
        interactionListener.onImageTextType41Click(p0)
    }

    override fun onImageTextType42Click(p0: ImageTextSnippetDataType42?) {
        interactionListener.onImageTextType42Click(p0)
    }

    override fun onImageTextType43ButtonClick(p0: ButtonData?, p1: ImageTextSnippetDataType43?) {
        interactionListener.onImageTextType43ButtonClick(p0, p1)
    }

    override fun onImageTextType43Click(p0: ActionItemData?, p1: ImageTextSnippetDataType43?) {
        interactionListener.onImageTextType43Click(p0, p1)
    }

    override fun onImageTextType4Click(p0: ImageTextSnippetDataType4?) {
        interactionListener.onImageTextType4Click(p0)
    }

    override fun onImageTextType5Click(p0: ImageTextSnippetDataType5?) {
        interactionListener.onImageTextType5Click(p0)
    }

    override fun onImageTextType5TopRightIconClick(p0: ActionItemData?, p1: WeakReference<View>?) {
        interactionListener.onImageTextType5TopRightIconClick(p0, p1)
    }

    override fun onImageTextType6Click(p0: ImageTextSnippetDataType6?) {
        interactionListener.onImageTextType6Click(p0)
    }

    override fun onImageTextType6V2Click(p0: ZV2ImageTextSnippetDataType6?) {
        interactionListener.onImageTextType6V2Click(p0)
    }

    override fun onImageTextType7Click(p0: ImageTextSnippetDataType7?) {
        interactionListener.onImageTextType7Click(p0)
    }

    override fun onImageTextType7V10ActionClick(p0: V2ImageTextSnippetDataType10?) {
        interactionListener.onImageTextType7V10ActionClick(p0)
    }

    override fun onImageTextType7V2Click(p0: ZV2ImageTextSnippetDataType7?) {
        interactionListener.onImageTextType7V2Click(p0)
    }

    override fun onImageTextType8Click(p0: ImageTextSnippetDataType8?) {
        interactionListener.onImageTextType8Click(p0)
    }

    override fun onImageTextType9Click(p0: ImageTextSnippetDataType9?) {
        interactionListener.onImageTextType9Click(p0)
    }

    override fun onImageTextType9V2Click(p0: V2ImageTextSnippetDataType9?) {
        interactionListener.onImageTextType9V2Click(p0)
    }

}
