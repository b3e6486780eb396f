package payments.zomato.paymentkit.common

import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/*
 * Click and callback overrides that forward snippet click actions to the shared click handling.
 */
class PaymentsSnippetInteractionProviderImpl :
    SnippetClickHandler(),
    PaymentsSnippetInteractionProvider {

    /**
     * Most overrides pass the snippet's click action to handleClickActionEvent. Each uses a safe
     * call, so a null snippet, or a null button or image on the way, passes null on rather than
     * throwing here.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        // This path goes through execute and hands the block's argument to handleActionItemData,
        // instead of calling handleClickActionEvent directly. The V2 type 6 and type 7, type 10
        // bottom button, type 30 and the two type 33 and type 34 data clicks all use it, so keep a
        // snippet on the route it already has when editing.
        execute {
            handleActionItemData(it, type?.actionItemData)
        }
    }

    /**
     * The parameter is non-null, so this call always passes a real action item.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Only the action item is forwarded; the tracking data is accepted to satisfy the callback and
     * is ignored here.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, uiTrackingData: UiTrackingData?) {
        handleClickActionEvent(data)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onItemClicked(item: RailItemsData?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        // Only the bottom button's action is forwarded, not a click action on the snippet itself.
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        // For type 10 only the bottom button click is handled, and it goes through execute, unlike
        // the type 9 V2 bottom button above.
        execute {
            handleActionItemData(it, type?.bottomButton?.clickAction)
        }
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The parameter is non-null, unlike most neighbours, so no safe call is needed on the snippet.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickActionEvent(dataType16.clickAction)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.actionItemData)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(type?.actionItemData)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        execute {
            handleActionItemData(it, type?.actionItemData)
        }
    }

    /**
     * Despite the name, this reads the right button of a V2 type 10 snippet.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(type?.rightButton?.clickAction)
    }

    /**
     * Type 15 V2 takes three callbacks. This one and the right action do nothing, and only the
     * bottom action below forwards a click.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        // no-op
    }

    /**
     * The updated filter map is never read, so a filter selection has no effect through this
     * provider.
     */
    override fun onInfoRailType16FilterItemClicked(
        clickAction: ActionItemData?,
        updatedSelectedFilters: Map<String, List<SnippetItem>>?,
    ) {
        // no-op
    }

    override fun onImageTextSnippet55RightButtonClicked(type: V2ImageTextSnippetViewDataType55?) {
        // no-op
    }

    /**
     * Type 32 has three separate targets: the action button, the whole snippet and the second
     * image. Each forwards its own click action.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data) {
        handleClickActionEvent(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data) {
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    /**
     * The V2 type 33 data goes through execute, while the non-V2 type 33 below calls
     * handleClickActionEvent directly.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        execute {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        execute {
            handleActionItemData(it, data.clickAction)
        }
    }

    /**
     * The type 34 bottom container carries its own click action, separate from the snippet's.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        execute {
            handleActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        // no-op
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Only the button's action is forwarded. The animation start and finish callbacks for the same
     * data do nothing.
     */
    override fun onInfoRailType5ButtonClicked(infoRailData: InfoRailType5Data?) {
        handleClickActionEvent(infoRailData?.buttonData?.clickAction)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        // no-op
    }
    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        // no-op
    }
    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        handleClickActionEvent(type?.clickAction)
    }
    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        handleClickActionEvent(type?.clickAction)
    }
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        execute {
            handleActionItemData(it, type?.clickAction)
        }
    }
    /**
     * The action arrives as its own argument, and the snippet is ignored.
     */
    override fun onImageTextType43Click(
        data: ActionItemData?,
        snippet: ImageTextSnippetDataType43?,
    ) {
        handleClickActionEvent(data)
    }

    /**
     * Only the button's action is used; the snippet argument is ignored.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippet: ImageTextSnippetDataType43?,
    ) {
        handleClickActionEvent(buttonData?.clickAction)
    }
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The type string is not read; the button alone decides the action.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, type: String?) {
        handleClickActionEvent(buttonData?.clickAction)
    }
    override fun onInfoRailType10TabChanged(infoRailType10ItemData: InfoRailType10ItemData?) {
        // no-op
    }
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        // no-op
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        // no-op
    }
    /**
     * The playback and loading callbacks are empty, so player state changes are ignored by this
     * provider.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    /**
     * The annotation matches the deprecated overridden member. Keep it while the override remains,
     * so the override stays consistent with the member it replaces.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Only the button's action is forwarded, and the impression callback for this type does
     * nothing.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.button?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        // no-op
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        // no-op
    }
}
