/*
 * Supplies the home screen's row renderers and rebuilds a horizontal stepper's sub-items when a
 * step is chosen. getViewRenderers takes the screen's action listener and returns the binders for
 * the row types the home list uses. When a step is picked, getUpdatedStepItemActionRvDataList
 * marks it selected on the stepper's StepperType1Config and asks that config to build the matching
 * rows using this curator. ReplaceListUseCase then merges those rows into the current list.
 */
package lorvabex.curator

import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.StepperType1Config
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.usecase.ReplaceListUseCase
import com.application.services.partner.ui.viewrenderers.ImageSnippetVR
import com.application.services.partner.ui.viewrenderers.BannerActionListener
import com.application.services.partner.ui.viewrenderers.CarouselBannerVR
import com.application.services.partner.ui.viewrenderers.SettingsPillRenderer
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.ExpandableTitleVR
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagDelegate
import com.application.services.uikit.snippet.LeftImageWithTitleDelegate
import com.application.services.uikit.snippet.LottieImageVR
import com.application.services.uikit.snippet.LottieSnippetRenderer
import com.application.services.uikit.snippet.TitleVR
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalStepperRvData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlin.math.roundToInt

/**
 * markdownParser is passed only to the base SnippetCurator, so markdownParser in method bodies
 * resolves to the base member. The helper and use case are kept here for the stepper rebuild.
 */
class LorvaBexHomeSnippetCurator(
    markdownParser: MarkdownParser,
    private val snippetCuratorHelper: SnippetCuratorHelper,
    private val replaceListUseCase: ReplaceListUseCase
) : SnippetCurator(markdownParser, snippetCuratorHelper){

    /**
     * A new list of binders is built on every call. The carousel gets the listener cast to
     * BannerActionListener, so a listener not implementing that interface leaves CarouselBannerVR
     * with null. The expandable section's child binders go through an unchecked cast to the
     * generic ListItem binder type.
     */
    override fun getViewRenderers(
        itemActionListener: ItemActionListener?
    ): ArrayList<ItemViewBinder<*, *>> {
        // Reads the screen width from AppContextHolder.mContext, which must be set before the
        // first call. For example, a 1080 px wide screen gives 1080 × 0.27 = 291.6, which rounds
        // to an image height of 292.
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels
        return arrayListOf(
            // Image height is 27% of the screen width
            ImageSnippetVR(
                imageHeightPixels = (width * 0.27f).roundToInt(),
                itemActionListener = itemActionListener
            ),
            // The other rows that curateFinalData builds (titles, button, spacers, banners, lottie, quick links).
            TitleVR(itemActionListener), ButtonVR(itemActionListener), SpaceVR(), LottieImageVR(), LottieSnippetRenderer(itemActionListener),
            CarouselBannerVR(itemActionListener as? BannerActionListener), LeftImageTitleSubtitleTagDelegate(itemActionListener),
            LeftImageWithTitleDelegate(itemActionListener), ActionListVR(listOf(SettingsPillRenderer(interactionListener = itemActionListener))),
            LeftImageWithTitleAndIconVR(itemActionListener),
            // The grow-your-business section: its sub-section rows and their dividers.
            ExpandableTitleVR(listOf(LeftImageWithTitleDelegate(itemActionListener), SpaceVR())
                as List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>, itemActionListener)
        )
    }

    suspend fun getUpdatedStepItemActionRvDataList(
        stepItem: HorizontalStepperRvData,
        localList: List<ListItem>
    ): List<ListItem> {
        val stepId = stepItem.selectedStepperId
        val stepperType1Config = stepItem.extraData as? StepperType1Config
        // The selection is stored on the config before building, so buildSnippetItems produces
        // rows for the chosen step. If extraData is not a StepperType1Config, both calls are
        // skipped and newList is null.
        stepperType1Config?.setSelectedStepId(stepId)
        val newList =  stepperType1Config?.buildSnippetItems(
            curatorHelper = snippetCuratorHelper,
            markdownParser = markdownParser,
            gridData = SnippetLayoutConfigData(),
            snippetCurator = this
        )
        // The rebuilt rows are passed under the stepper's subItemsDummyId together with localList,
        // and the use case's result is returned unchanged.
        return replaceListUseCase.execute(
            replaceListAction = ReplaceListAction(
                id = stepItem.subItemsDummyId,
                newList = newList
            ),
            localList = localList
        )
    }
}
