package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Listener callbacks of the payment options view model for clicks, impressions and
// changes from snippets, forms, headers and media.
interface PaymentOptionsVM : ActionResultListener, PaymentsSnippetInteractionProvider {

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, filterData: FilterDataType7)

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2)

    /**
     * Reports focus only, with no view or data, so the implementation cannot tell which field
     * changed focus from this call alone.
     */
    override fun onFocusChange(hasFocus: Boolean)

    override fun onFooterType3Clicked(actionData: ActionItemData)

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1, text: CharSequence, view: View)

    /**
     * Kept apart from the phone number and textbox focus callbacks below, which report focus for
     * specific edit texts of the same form field type.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    /**
     * Fields is a list of unknown element type; implementations must check each element's type
     * before using it.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, actionData: ActionItemData, fields: List<*>)

    /**
     * Supplies both the view and its TextBoxSnippet so the handler can act on the exact field that
     * gained or lost focus.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View,
        textBox: TextBoxSnippet,
        hasFocus: Boolean,
    )

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1)

    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(button: ButtonData)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    override fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData)

    /**
     * Like the type 8 button callback, the item is identified by a separate id string rather than
     * by the data alone.
     */
    override fun onHorizontalRVItemInteraction(id: String, item: ItemListProvider)

    override fun onHorizontalRailImpression(item: ItemListProvider, view: View)

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55)

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data)

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data)

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26)

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30)

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42)

    override fun onImageTextType43ButtonClick(button: ButtonData, data: ImageTextSnippetDataType43)

    override fun onImageTextType43Click(actionData: ActionItemData, data: ImageTextSnippetDataType43)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5)

    /**
     * The view arrives only as a WeakReference of unknown type, so an implementation must expect
     * it to be cleared and must check its type before use.
     */
    override fun onImageTextType5TopRightIconClick(actionData: ActionItemData, viewReference: WeakReference<*>)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData)

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData)

    /**
     * Filter keys and values may both be null, matching the type 17 callback below.
     */
    override fun onInfoRailType16FilterItemClicked(actionData: ActionItemData, filters: Map<String?, Any?>)

    override fun onInfoRailType17ItemClicked(actionData: ActionItemData, filters: Map<String?, Any?>)

    /**
     * Tracking data is passed next to the action so the click can be logged without reading it
     * from the action.
     */
    override fun onInfoRailType3Clicked(
        actionData: ActionItemData,
        uiTracking: UiTrackingData,
    )

    override fun onInfoRailType4Clicked(actionData: ActionItemData)

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData)

    /**
     * Started and finished are reported as separate calls with the same data, so an implementation
     * can pair them by that data.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4)

    /**
     * The id travels alongside the button so one handler can tell rail items apart without the
     * button carrying it.
     */
    override fun onInfoRailType8ButtonClick(button: ButtonData, id: String)

    override fun onInfoRailType9ButtonClick(button: ButtonData)

    override fun onInfoType7ButtonClicked(button: ButtonData)

    override fun onInstructionParamsUpdated(params: String)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3)

    override fun onInteractiveSnippetType3DropdownClicked(actionData: ActionItemData)

    override fun onInteractiveSnippetType4DropdownClicked(actionData: ActionItemData)

    override fun onIsLoadingChanged(isLoading: Boolean)

    override fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * Three onItemClicked overloads differ only by data type; adding a shared supertype parameter
     * here would make calls with these types ambiguous.
     */
    override fun onItemClicked(data: RailItemsData)

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(data: V3ImageTextSnippetDataType2)

    /**
     * Overloaded for both crystal snippet types; CrystalSnippetDataType2 also has first and middle
     * button callbacks, while type 1 has only this one.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2)

    /**
     * Kept only because a supertype still declares it; the replacement callback in this interface
     * is onIsLoadingChanged, so implementations should keep the two consistent.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * Overloaded with the V2ImageTextSnippetDataType69 variant below; which one runs is chosen by
     * the static type at the call site, so a caller holding the data as YProvider reaches this
     * one.
     */
    override fun onMaxQuantityAdded(data: YProvider)

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69)

    /**
     * Position is in milliseconds, as the parameter name states.
     */
    override fun onMaxSeekToPreviousPositionChanged(positionMs: Long)

    /**
     * The id may be null, so implementations cannot rely on it to tell icons apart.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData, id: String?)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData)

    /**
     * The reason is a plain Int code passed straight from the media3 player listener.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int)

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * Overloaded for type 36 and type 38 data, both resolved at compile time by the argument's
     * declared type.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38)

    override fun onMetadata(metadata: Metadata)

    /**
     * Returns whether a stepper add may go ahead at all; this is the only stepper callback here
     * that takes no data and answers before any item is named.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider)

    /**
     * Unlike the decrement and tap callbacks, increment returns a Boolean, so an implementation
     * decides per item whether the increment is accepted rather than only being told of it.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider): Boolean

    override fun onMetadataInterfaceStepperTapped(data: YProvider)

    /**
     * The name is spelled "Metdata" here, unlike its sibling callbacks; overriding it under the
     * corrected spelling would not match this declaration.
     */
    override fun onMetdataInterfaceItemViewed(data: YProvider)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2)

    override fun onMultiImageClicked(actionData: ActionItemData)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData)

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10)

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12)

    override fun onMultilineButtonClicked(
        actionData: ActionItemData,
        data: MultilineTextSnippetDataType1,
    )

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7)

    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData)

    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2)

    override fun onMultilineType4ButtonClicked(button: ButtonData)

    /**
     * The player may be null while the muted state is still reported, so an implementation must
     * not depend on a player to record the mute change.
     */
    override fun onMuteButtonClicked(
        player: VideoAutoPlayable?,
        isMuted: Boolean,
    )
}
