/*
 * Reconfigures the mark-out-of-stock bottom sheet for one of three event keys. "manage_item_stock"
 * switches it to variant stock management: it sets the header, restyles and rewires both buttons,
 * and refreshes the list. "mark_item_oos" builds a list of row models, one per stock timing
 * option, and turns the bottom bar into a single confirm button. Any other key reloads item
 * details through a coroutine-backed LiveData observed by MarkOOSDataObserver. Every branch reads
 * and writes state shared with the fragment: its bindings, adapter and view model, including
 * menuResponse, dataCurator, daysAhead and customDate.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.menu.home.ui.viewmodel.GetItemDetailsUIDataCoroutine
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class MarkOOSEventHandler(private val fragment: MarkOOSBottomSheetFragment) : Function1<String, Unit> {
    override fun invoke(eventKey: String) {
        if (eventKey == "manage_item_stock") {
            // The whole branch does nothing when the menu response or its manage-variants data is
            // null, so the sheet keeps its current contents.
            val manageStockData = fragment.viewModel.menuResponse?.manageVariantsStockData
            if (manageStockData != null) {
                // Header and binding are both nullable, so each part of the update is skipped on
                // its own when that view is not available.
                fragment.headerBinding?.let { header ->
                    header.tvTitle.text = manageStockData.title
                    header.ivBack.visibility = View.VISIBLE
                }
                fragment.binding?.let { binding ->
                    val positiveButton = binding.btnPositive
                    // Both buttons start disabled here, and nothing in this handler enables them
                    // again.
                    positiveButton.isEnabled = false
                    val negativeButton = binding.btnNegative
                    negativeButton.isEnabled = false
                    positiveButton.setTextOrHide(manageStockData.btnPositive?.text)
                    negativeButton.setTextOrHide(manageStockData.btnNegative?.text)
                    positiveButton.setButtonType(0)
                    positiveButton.setButtonColor(
                        AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    )
                    // Click handling is debounced and delegated to separate listener classes that
                    // receive the fragment.
                    positiveButton.setOnDebouncedClickListener(MarkOOSClickListener2(fragment))
                    negativeButton.setOnDebouncedClickListener(MarkOOSNegativeClickListener(fragment))
                }
                // When items are already selected, only the select-all state is refreshed; with no
                // selection the adapter gets a freshly built list from buildDisplayItems(true).
                if (fragment.viewModel.dataCurator.selectedItems.isNotEmpty()) {
                    fragment.viewModel.updateSelectAllState()
                } else {
                    fragment.adapter?.submitList(fragment.viewModel.buildDisplayItems(true))
                }
                val bottomActions = fragment.binding?.llBottomActions
                if (bottomActions != null) {
                    // The bar is hidden only when both button configs are null; if either one is
                    // present, the bar stays visible.
                    bottomActions.visibility =
                        if (manageStockData.btnPositive == null && manageStockData.btnNegative == null) View.GONE else View.VISIBLE
                }
            }
        } else if (eventKey == "mark_item_oos") {
            // Nothing changes when the response has no stock timing details.
            val stockTimingDetails = fragment.viewModel.menuResponse?.stockTimingsDetails
            if (stockTimingDetails != null) {
                fragment.headerBinding?.let { header ->
                    val title = stockTimingDetails.title
                        ?: AppContextHolder.mContext.resources.getString(R.string.items_out_of_stock)
                    header.tvTitle.text = title
                    header.ivBack.visibility = View.VISIBLE
                }
                fragment.adapter?.let { adapter ->
                    val viewModel = fragment.viewModel
                    // The list holds a mix of row models (headers, radio rows and spacers), and
                    // the adapter renders them in this order.
                    val list = ArrayList<Any>()
                    // One layout config instance is shared by both the manual and the auto turn-on
                    // header models.
                    val headerLayoutConfig = LayoutConfigData(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_macro)
                    // The auto turn-on header is shown once, above the first timed option
                    var isAutoTurnOnHeaderAdded = false
                    // Options with a null or blank displayText add nothing, not even the trailing
                    // spacer. The index still counts them, so index 0 below means the first option
                    // in the response, not the first row shown.
                    viewModel.menuResponse?.stockTimingsDetails?.timingOptions?.forEachIndexed { index, option ->
                        val displayText = option.displayText?.takeIf { it.isNotBlank() }
                        if (displayText != null) {
                            val slug = option.slug
                            // "indefinite" and "custom" get their own layouts; every other slug is
                            // treated as a timed option with an automatic turn-on.
                            if (slug == "indefinite") {
                                // The coloured divider is added only when rows already exist, so
                                // an indefinite option listed first gets no leading divider.
                                if (list.isNotEmpty()) {
                                    list.add(
                                        SpaceVRModel(
                                            AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme)
                                        )
                                    )
                                }
                                // No flag guards this header, so it is added above every
                                // indefinite option as long as manualTurnOnText is non-blank.
                                viewModel.menuResponse?.stockTimingsDetails?.manualTurnOnText?.takeIf { it.isNotBlank() }?.let { manualTurnOnText ->
                                    val textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
                                    val textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500)
                                    val headerModel = SimpleStringModel(
                                        manualTurnOnText,
                                        textSize,
                                        textColor,
                                        isAllCaps = false,
                                        fontWeight = 600,
                                        isSingleLine = true
                                    )
                                    headerModel.layoutConfigData = headerLayoutConfig
                                    list.add(headerModel)
                                }
                                val titleSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                                val titleData = TextData(displayText, titleSize, fontWeight = 500)
                                titleData.layoutConfigData = LayoutConfigData.createBaseMargins()
                                // A subtitle is built only for a non-blank displaySubText, with a
                                // small top margin; otherwise the row gets a null subtitle.
                                val subtitleData: TextData?
                                if (!option.displaySubText.isNullOrBlank()) {
                                    val subtitleSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200)
                                    subtitleData = TextData(option.displaySubText.toString(), subtitleSize)
                                    val subtitleLayoutConfig = LayoutConfigData.createBaseMargins()
                                    subtitleLayoutConfig.marginTop = R.dimen.sushi_spacing_femto
                                    subtitleData.layoutConfigData = subtitleLayoutConfig
                                } else {
                                    subtitleData = null
                                }
                                list.add(
                                    TextWithRightRadioModel(
                                        displayText,
                                        titleData,
                                        subtitleData,
                                        timingSelectOption = option,
                                        isSelected = false
                                    )
                                )
                            } else if (slug == "custom") {
                                // The custom option sets the day limit in the view model, for
                                // example 30 when maxCustomDaysAllowed is 30, or 7 when it is
                                // null. If there are several custom options, the last one wins.
                                viewModel.daysAhead = option.maxCustomDaysAllowed ?: 7
                                val titleSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                                val titleData = TextData(displayText, titleSize, fontWeight = 500)
                                val titleLayoutConfig = LayoutConfigData.createBaseMargins()
                                titleLayoutConfig.marginTop = R.dimen.sushi_spacing_mini
                                titleData.layoutConfigData = titleLayoutConfig
                                list.add(
                                    TextWithRightRadioModel(
                                        displayText,
                                        titleData,
                                        timingSelectOption = option,
                                        isSelected = false
                                    )
                                )
                            } else {
                                // The flag is set only when a non-blank autoTurnOnText is actually
                                // added. A blank text means this check runs again for later timed
                                // options but never adds a header.
                                if (!isAutoTurnOnHeaderAdded) {
                                    viewModel.menuResponse?.stockTimingsDetails?.autoTurnOnText?.takeIf { it.isNotBlank() }?.let { autoTurnOnText ->
                                        val textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
                                        val textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500)
                                        val headerModel = SimpleStringModel(
                                            autoTurnOnText,
                                            textSize,
                                            textColor,
                                            isUnderlined = false,
                                            isAllCaps = false,
                                            fontWeight = 600,
                                            isSingleLine = true
                                        )
                                        headerModel.layoutConfigData = headerLayoutConfig
                                        list.add(headerModel)
                                        isAutoTurnOnHeaderAdded = true
                                    }
                                }
                                val titleSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                                val titleData = TextData(displayText, titleSize, fontWeight = 500)
                                val titleLayoutConfig = LayoutConfigData.createBaseMargins()
                                // The first option in the response gets the larger base top
                                // margin, and later timed options get the mini margin.
                                titleLayoutConfig.marginTop =
                                    if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini
                                titleData.layoutConfigData = titleLayoutConfig
                                list.add(
                                    TextWithRightRadioModel(
                                        displayText,
                                        titleData,
                                        timingSelectOption = option
                                    )
                                )
                            }
                            // Every displayed option, whatever its slug, is followed by a
                            // transparent spacer whose height is sushi_spacing_extra in pixels.
                            list.add(
                                SpaceVRModel(
                                    AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                )
                            )
                        }
                    }
                    // The list is submitted even when it is empty, which clears any rows shown
                    // before.
                    adapter.submitList(list)
                }
                // This runs even when the adapter is null. Each time the branch opens, the custom
                // date is reset to today and copied into the lazy header model.
                fragment.viewModel.customDate = CalendarUtils.getCurrentDate()
                fragment.viewModel.lazyHeaderModel.selectedDate = fragment.viewModel.customDate
                fragment.binding?.let { binding ->
                    binding.btnNegative.visibility = View.GONE
                    val confirmText = AppContextHolder.mContext.resources.getString(R.string.confirm)
                    val positiveButton = binding.btnPositive
                    positiveButton.text = confirmText
                    positiveButton.visibility = View.VISIBLE
                    positiveButton.setButtonColor(
                        AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    )
                    fragment.viewModel.setAnySelectedFlag()
                    positiveButton.setOnDebouncedClickListener(MarkOOSConfirmClickListener(fragment))
                    binding.llBottomActions.visibility = View.VISIBLE
                }
            }
        } else {
            // The liveData builder runs GetItemDetailsUIDataCoroutine only while it has an active
            // observer. Observing with viewLifecycleOwner ties delivery to the fragment's view.
            // Each call creates a new LiveData and a new observer.
            val itemDetailsLiveData = liveData(block = GetItemDetailsUIDataCoroutine(fragment.viewModel, null))
            itemDetailsLiveData.observe(fragment.viewLifecycleOwner, Observer(MarkOOSDataObserver(fragment)))
        }
    }
}
