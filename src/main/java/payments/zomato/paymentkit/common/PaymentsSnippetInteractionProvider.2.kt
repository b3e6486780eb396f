package payments.zomato.paymentkit.common

import android.annotation.SuppressLint
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.ArSource
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

// Declares the callbacks for payment and snippet interactions.
interface PaymentsSnippetInteractionProvider :
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    ArSource {

    /**
     * Declared here rather than inherited, so every implementer must supply it, even one that
     * plays no media.
     */
    fun onMaxSeekToPreviousPositionChanged(position: Long)

    /**
     * The return value answers whether the add stepper may act. Implementers must return a value
     * and cannot rely on a default.
     */
    fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    /**
     * A plain declaration without override, so this tab-change callback is introduced by this
     * interface.
     */
    fun onInfoRailType10TabChanged(data: InfoRailType10ItemData)

    // Header Snippet Interactions
    fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData)

    /**
     * The whole header data is passed, not only the pressed button, so the handler can read any
     * field of the snippet.
     */
    fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6)

    /**
     * Sibling of the right-button callback below. This one receives the whole type 9 data, while
     * that one receives only the ButtonData.
     */
    fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data)

    /**
     * Only the ButtonData arrives here, so the handler cannot reach the enclosing
     * HeaderSnippetType9Data through this call.
     */
    fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData)

    // MediaHeaderWithUIConfig Interactions
    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData)

    /**
     * The id travels apart from the ActionItemData. One header can then report several icons
     * through a single callback.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(
        data: ActionItemData,
        id: String,
    )

    /**
     * This and the stepper callbacks below take YProvider, so one implementation serves any
     * snippet data that implements it.
     */
    override fun onMetdataInterfaceItemViewed(data: YProvider)

    /**
     * Unlike decrement and tap, increment returns Boolean, so the implementer reports a result for
     * each increment.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider)

    override fun onMetadataInterfaceStepperTapped(data: YProvider)

    /**
     * Overloaded by parameter type with the V2ImageTextSnippetDataType69 variant below. Which one
     * runs depends on the static type of the argument at the call site.
     */
    override fun onMaxQuantityAdded(data: YProvider)

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69)

    // Horizontal List Action Snippet.
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData)

    /**
     * Impression counterpart of the click above, with the same data type, so both can be matched
     * to one snippet.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData)

    // Form Snippet
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1)

    /**
     * Receives only the raw text. No snippet data comes with it, so the handler cannot tell which
     * field changed.
     */
    override fun onInstructionParamsUpdated(text: String)

    // ExoPlayer
    // Listen to multiple properties of the player state.
    @SuppressLint("UnsafeOptInUsageError")
    override fun onMetadata(metadata: Metadata)

    /**
     * Kept as an override because a supertype still declares it. Newer player code reports the
     * same state through onIsLoadingChanged below, so implementers should keep both consistent.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * The non-deprecated loading callback. Put real handling here and treat the deprecated one
     * above as secondary.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)

    override fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * mediaItem is nullable, so implementers must handle a transition that carries no item.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    // Video snippet
    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo,
    )

    // HeaderSnippetType2
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data)

    /**
     * Takes the same SnippetHeaderType2Data as the whole-header click, so the two can only be told
     * apart by which method was called.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data)

    // HeaderSnippetType3
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data)

    // HeaderSnippetType4
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    // ImageTextSnippetType33Data
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    /**
     * The three type 33 callbacks here share one data type. The method name alone tells which area
     * was hit.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    // mutlilinetextsnippet10
    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10)

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData)

    // MultilineTextSnippetType11
    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11)

    // type33
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData)

    // ImageTextSnippetType34
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)

    /**
     * The parameter name starts with a capital letter and is kept as declared. Renaming it in an
     * implementation breaks callers that use named arguments.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(V2Type34BottomContainer: V2ImageTextSnippetDataType34BottomContainer)

    // ImageTextSnippetType32
    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data)

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7)

    // V3ImageTextSnippetType2
    override fun onItemClicked(data: V3ImageTextSnippetDataType2)

    // imagetextsnippetdatatype14
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14)

    /**
     * Impression and right-action share V2ImageTextSnippetDataType14, so a handler can pair a view
     * with a later action on the same item.
     */
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14)

    override fun onImageTextType30RightIconClick(data: ActionItemData)

    // interactiveSnippetDataType2
    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2)

    // imagetextType10SnippetData
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)

    // InteractiveSnippetType3
    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3)

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData)

    // InteractiveSnippetType4
    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData)

    // infoType7Data
    override fun onInfoType7ButtonClicked(data: ButtonData)

    // imageTextType35Data
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35)

    // RailItemsData
    override fun onItemClicked(data: RailItemsData)

    // infoRailType4
    override fun onInfoRailType4RightIconClicked(data: ActionItemData)

    /**
     * Both info rail type 4 callbacks receive only ActionItemData, with no snippet data.
     */
    override fun onInfoRailType4Clicked(data: ActionItemData)

    // ImageTextSnippetType9
    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9)

    /**
     * The V2 variant takes a different data class, so the two clicks are separate methods rather
     * than overloads of one name.
     */
    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9)

    // ImageTextSnippetType18
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18)

    // ImageTextSnippetType5
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5)

    /**
     * The snippet data comes as a nullable WeakReference<Any>. The handler must allow for a null
     * reference or a cleared referent, and must cast the value before use.
     */
    override fun onImageTextType5TopRightIconClick(
        data: ActionItemData,
        snippetData: WeakReference<Any>?,
    )

    override fun onMultiImageClicked(data: ActionItemData)

    // MultilineTextSnippetType7
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7)

    // MultilineTextSnippetType2
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2)

    // imageTextSnippetType16
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    // imageTextSnippetType17
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17)

    // Crystal Snippet
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    /**
     * Not marked override, so this and the crystal callbacks that follow are introduced by this
     * interface, unlike onLeftImageClicked.
     */
    fun onRightImageClicked(data: CrystalSnippetDataType1)

    fun onBottomButtonClicked(data: CrystalSnippetDataType1)

    fun onRightInfoIconClicked(data: CrystalSnippetDataType1)

    /**
     * Overloaded with the CrystalSnippetDataType1 version above. Dispatch depends on the static
     * argument type.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2)

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2)

    fun onBottomTextClicked(data: CrystalSnippetDataType2)

    // MultilineTextSnippetType9
    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData)

    // v2type6 imageTextSnippet
    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6)

    // v2type7 imageTextSnippet
    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7)

    // imageTextSnippetType7
    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7)

    /**
     * Despite the type 7 name, this takes V2ImageTextSnippetDataType10.
     */
    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10)

    // imageTextSnippetTypeType11
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11)

    // imageTextSnippetType6
    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6)

    // InfoRailType3
    override fun onInfoRailType3Clicked(
        data: ActionItemData,
        trackingData: UiTrackingData,
    )

    // ZMultiScrollViewRvDataItem
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    override fun onMultilineButtonClicked(
        buttonListData: ActionItemData,
        data: MultilineTextSnippetDataType1,
    )

    /**
     * extraData is a nullable map with unknown key and value types, so handlers must null-check it
     * and cast its entries.
     */
    override fun onInfoRailType16FilterItemClicked(
        data: ActionItemData,
        extraData: Map<*, *>?,
    )

    /**
     * Same shape as the type 16 callback above, but declared here without override.
     */
    fun onInfoRailType17ItemClicked(
        data: ActionItemData,
        extraData: Map<*, *>?,
    )

    // v2type55
    fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55)

    fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55)

    // imageTextSnippetDataType3
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3)

    // imageTextType2Data
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2)

    // imageTextType4Data
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4)

    // image text type41
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41)

    // v2 type 1
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1)

    // image text type 21
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21)

    // image text type 22
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22)

    // InfoRailType5
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data)

    // ImageTextSnippetType25
    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25)

    // imageTextSnippetDataType42
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42)

    // MultilineTextSnippetType12
    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12)

    /**
     * data is nullable, so a button click may arrive without ButtonData. clickSource is never
     * null.
     */
    override fun onImageTextType43ButtonClick(
        data: ButtonData?,
        clickSource: ImageTextSnippetDataType43,
    )

    /**
     * Same nullability rule as the button click above: the action may be null, but the source
     * snippet is always given.
     */
    override fun onImageTextType43Click(
        actionItemData: ActionItemData?,
        clickSource: ImageTextSnippetDataType43,
    )

    // InfoRailType8
    override fun onInfoRailType8ButtonClick(
        data: ButtonData,
        id: String,
    )

    // InforailType9
    override fun onInfoRailType9ButtonClick(data: ButtonData)

    // ImageTextSnippetType8
    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8)

    // imageTextSnippetType1
    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1)

    // imageTextSnippetDataType23
    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23)

    // imageTextSnippetDataType31
    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31)

    // ImageTextType30SnippetData
    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30)

    /**
     * Type 30 has a right button here and a right icon callback elsewhere. They take different
     * parameter types.
     */
    override fun onImageTextType30RightButtonClick(snippetData: ImageTextSnippetDataType30)

    // menuItemDescriptionType36
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36)

    // menuItemDescriptionType38
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38)

    // ImageTextSnippetType33
    override fun onImageTextType33ButtonClick(snippetData: ActionItemData)

    // ImageTextSnippet26
    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26)

    /**
     * Viewed and clicked share one data type for matching impressions to clicks.
     */
    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26)

    // V2ImageTextSnippetDataType10
    fun onEndButtonClicked(snippetData: V2ImageTextSnippetDataType10)

    /**
     * Sits alongside onMultilineButtonClicked, which also passes the ActionItemData of the pressed
     * button.
     */
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1)

    // ImageTimerSnippetType1
    override fun onImageTimerSnippetType1Clicked(data: ActionItemData)

    /**
     * The id comes separately from the ItemListProvider, so one callback can serve several
     * horizontal lists.
     */
    override fun onHorizontalRVItemInteraction(
        id: String,
        data: ItemListProvider,
    )

    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15)

    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15)

    fun onTypeHorizontalRvSnippetRightIconClicked(clickSource: RailItemsData)

    override fun onHorizontalRailImpression(
        data: ItemListProvider,
        view: View,
    )

    /**
     * The default of null lives in the interface. Kotlin forbids overriding functions from
     * declaring default values, so callers that omit data always get null.
     */
    fun onTypeHorizontalRvSnippetItemViewed(
        clickSource: RailItemsData,
        data: ItemListProvider? = null,
    )

    /**
     * Takes only the rail item, with no ItemListProvider, unlike the similarly named callback
     * above.
     */
    fun onNewTypeHorizontalRvSnippetItemViewed(clickSource: RailItemsData)

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data)

    /**
     * ref defaults to null, and Kotlin applies that default at the call site. An implementation
     * cannot change it and must accept a null ref.
     */
    fun onFetchStaticSnippetData(
        url: String,
        ref: String? = null,
    )

    /**
     * Not marked override, so this is introduced by this interface, next to the inherited
     * transaction click below.
     */
    fun removeTransactionItem(data: TransactionItemData)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData)

    // InfoRailType7
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4)
}
