package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Snippet interaction callbacks are forwarded to the snippet interaction provider.
class PaymentsOptionsViewModelImpl(type: PageType, pageTypeKey: String, orderSDKUtils: OrderSDKUtils, private val snippetInteractionProvider: PaymentsSnippetInteractionProvider, paymentV2Repo: PaymentV2Repo, priceOptionRepo: PriceOptionRepo, paymentModeSelectedParams: PaymentModeSelectedParams, startPageData: PaymentPageStartData, postSuccessResponse: PostSuccessResponse?, postBackActionPostParams: Map<String, Any>?, pageStatus: PaymentPageSubState?, isAnyAutoCheckOutOptionRemaining: Boolean, responsePriceData: PriceRowData?, bannerCardShown: Loading, bottomCardShown: Loading, priorityNetBanking: Boolean) : ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider {

    /**
     * The anchor view is non-null and is forwarded together with the possibly null type and icon
     * data. The provider uses that view when it needs one for anchoring.
     */
    override fun onTopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onTopRightIconClicked(type: String?, clickAction: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(type, clickAction)
    }

    override fun onTopRightImageClicked(clickAction: ImageData2?) {
        snippetInteractionProvider.onTopRightImageClicked(clickAction)
    }

    /**
     * Track selection changes are deliberately dropped here and never reach the provider. The
     * nullable parameters arrive and are ignored. Adding a forward would start delivering media
     * callbacks to the provider that it gets from nowhere else in this class.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    /**
     * Track changes are also dropped without forwarding. This mirrors the no-op for track
     * selection parameters above.
     */
    override fun onTracksChanged(tracks: Tracks?) {}

    /**
     * The tab data is non-null, while the empty-state data may be null. Both are forwarded in the
     * order they are received.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * The click action is untyped, and this method forwards it without any cast or check. Any
     * interpretation of its type happens in the provider.
     */
    override fun onType14ItemClicked(clickAction: Any?) {
        snippetInteractionProvider.onType14ItemClicked(clickAction)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The callDecrement flag is passed through without being interpreted. Whether the click also
     * decrements is entirely up to the provider.
     */
    override fun onType36ItemClicked(clickAction: ActionItemData?, type: ImageTextSnippetDataType36?, callDecrement: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, type, callDecrement)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    /**
     * Increment failure is a separate callback from the increment itself, so the provider can undo
     * or report a stepper change that did not succeed.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    /**
     * Successful increments are reported separately from failures and from decrements.
     */
    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    /**
     * Type 38 has failure and decrement callbacks here but no success callback.
     */
    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetData?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The snippet data and the action context are forwarded together. A null for either is passed
     * through unchanged.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, clickAction: ActionContext?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, clickAction)
    }

    /**
     * The view is held through a WeakReference and passed on as the same reference object. This
     * class keeps no strong reference to the view, so the provider must handle the case where the
     * referent has already been cleared.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    /**
     * The timer completion passes on the action data attached to the snippet. This class does not
     * act on it.
     */
    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(type: TextSnippetType7Data2?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(type)
    }

    override fun onType7SnippetStepperIncrease(type: TextSnippetType7Data2?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(type)
    }

    override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    /**
     * The two right-icon callbacks for type 59 stay separate so the provider can tell which icon
     * was pressed.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    /**
     * Type 10 has only an increment callback in this group, with no decrement or failure
     * counterpart.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    /**
     * Type 16 likewise forwards only stepper increments.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * As with type 36, callDecrement is passed to the provider unchanged, along with the possibly
     * null snippet data.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, callDecrement: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, callDecrement)
    }

    /**
     * The whole-snippet click for type 23 also carries callDecrement unchanged. It goes to a
     * different provider method than the button click above, so the two stay distinguishable.
     */
    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, callDecrement: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, callDecrement)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    /**
     * Type 23 reports increment failure separately from decrement, in the same way as type 36.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * Both the snippet data and the button's action are forwarded. The provider receives both even
     * when only one of them is non-null.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(type, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The button data and the click action context are forwarded together, with neither one
     * derived from the other.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, clickAction: ActionContext?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * The click action comes before the snippet data in this call, which reverses the order used
     * by most two-argument callbacks here. Keep the argument order as it is when changing this
     * method.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    /**
     * This uses the same argument order as the type 65 button callback. The two callbacks are kept
     * apart only by which provider method they call.
     */
    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * The page position is forwarded without any range check against the pages in the data. A null
     * data object still reaches the provider together with the position.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(type: V2ImageTextSnippetType79Data?) {
        // This is the one snippet click in this group that is not forwarded. The click action is
        // read here and handled by this view model's own handleClickAction. If type is null, the
        // safe call passes null to handleClickAction rather than returning early. Because of this,
        // any click handling that the provider has for type 79 is skipped. Routing it back through
        // the provider would change which code handles the action.
        handleClickAction(type?.clickAction)
    }

    /**
     * The other type 79 callbacks, such as increment failure, buttons, icons, image, stepper and
     * timer, still go to the provider. Only the whole-snippet click above stays in this class.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(type: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(type)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(type: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(type)
    }

    /**
     * Timer end carries no data, so the provider cannot tell from this call which snippet's timer
     * finished. Only the tick callback carries the id.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * The timer id, seconds left and button title are passed on exactly as received. This method
     * neither validates nor clamps secondsLeft, so zero or negative values reach the provider
     * unchanged.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, secondsLeft: Long, buttonTitle: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, secondsLeft, buttonTitle)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    /**
     * This has the same signature as the generic top-right circular icon callback but goes to a
     * separate provider method. The provider can therefore tell the res 10 source apart from the
     * generic one.
     */
    override fun onV2Res10TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(clickAction)
    }

    /**
     * This is kept separate from the res 10 and generic variants in the same way. Merging these
     * methods would lose the information about which snippet was the source.
     */
    override fun onV2Res17TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickAction)
    }

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(clickAction)
    }

    /**
     * This forwards timer completion for res card type 8 with its click action, separately from
     * the type 6 timer callback.
     */
    override fun onV2ResCardType8TimerComplete(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(clickAction)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(clickAction)
    }

    /**
     * This method name says "Cart" where its sibling callbacks say "Card". It must match the
     * interface and provider names as they are, so it cannot be renamed here alone.
     */
    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

}
