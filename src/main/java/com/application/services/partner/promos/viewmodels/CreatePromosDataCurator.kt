package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.models.network.createpromos.Input
import com.application.services.partner.promos.models.network.createpromos.InputSelector
import com.application.services.partner.promos.models.network.createpromos.PromoConstraintsResponse
import com.application.services.partner.promos.models.network.createpromos.Value
import com.application.services.partner.promos.models.network.createpromos.selectordata.InputSelectorMenuData
import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.partner.promos.viewrenderers.BannerVR
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.CheckableRvData
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.promos.viewrenderers.DateRangeRVData
import com.application.services.partner.promos.viewrenderers.DropdownOption
import com.application.services.partner.promos.viewrenderers.ExpandableListWithHeaderInputRVData
import com.application.services.partner.promos.viewrenderers.ExpandableListWithHeaderInputVR
import com.application.services.partner.promos.viewrenderers.FreeTextInputRenderer
import com.application.services.partner.promos.viewrenderers.PromoAddCustomisationRVData
import com.application.services.partner.promos.viewrenderers.PromoAddCustomisationVR
import com.application.services.partner.promos.viewrenderers.PromoButtonInputData
import com.application.services.partner.promos.viewrenderers.PromoButtonInputDelegate
import com.application.services.partner.promos.viewrenderers.PromoDropDownButtonData
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputRVData
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputVR
import com.application.services.partner.promos.viewrenderers.PromoInputDatesVR
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import com.application.services.partner.promos.viewrenderers.RadioChoiceRVData
import com.application.services.partner.promos.viewrenderers.RadioInputDatesRVData
import com.application.services.partner.promos.viewrenderers.RadioInputDatesVR
import com.application.services.partner.promos.viewrenderers.SelectableButtonRVData
import com.application.services.partner.promos.viewrenderers.TwoTextRadioWithListRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * Turns the promo constraints (the input selectors of the create-promo page and of the menu item
 * selection page) into the rows the create page shows, and gives the renderers of those rows.
 *
 * Each selector becomes one row, chosen by its type and the shape of its inputs:
 * a dropdown selector a dropdown row, a date selector (or two date inputs) a date range row, an
 * add-customisation selector the add-customisation row, a selector whose first input lists values
 * an expandable list of choices, a selector carrying menu data a menu selection button, and any
 * other selector with an input a free text row.
 */
class CreatePromosDataCurator {

    /** The header title and the rows of the page; only the rows that carry a choice are kept. */
    fun createMainData(response: PromoConstraintsResponse): Pair<String, List<ChoiceMetadata>> {
        val (title, rows) = curateMainData(response)
        return Pair(title, rows.filterIsInstance<ChoiceMetadata>())
    }

    /** The rows of the customisation selectors that the add-customisation row appends. */
    fun buildItems(promoType: String?, selectors: List<InputSelector?>): List<ChoiceMetadata> =
        buildInputs(promoType, selectors).filterIsInstance<ChoiceMetadata>()

    /** The rows of the menu item selection page's own inputs (its page data). */
    fun curateCreateMenuData(pageData: List<InputSelector?>): List<ListItem> =
        buildInputs(null, pageData)

    fun buildInputs(promoType: String?, selectors: List<InputSelector?>): List<ListItem> =
        selectors.mapNotNull { selector -> selector?.let { buildRow(promoType, it) } }

    private fun buildRow(promoType: String?, selector: InputSelector): ListItem? {
        val inputs = selector.inputs?.filterNotNull().orEmpty()
        val firstInput = inputs.firstOrNull()
        val menuData = selector.data?.data as? InputSelectorMenuData
        return when {
            selector.type in DROPDOWN_TYPES -> createDropdownButtonRv(selector, promoType)
            selector.type in DATE_TYPES || isDatePair(inputs) -> createDateRange(selector)
            selector.type in CUSTOMISATION_TYPES -> PromoAddCustomisationRVData(
                id = selector.type,
                title = selector.title,
                subTitle = selector.subtitle,
                buttonText = firstInput?.title ?: selector.data?.title,
                promoType = promoType
            )
            !firstInput?.values.isNullOrEmpty() ->
                createChoiceList(selector, firstInput!!, menuData, promoType)
            menuData != null -> PromoButtonInputData(
                title = selector.title,
                subTitle = selector.subtitle,
                key = firstInput?.key,
                value = firstInput?.defaultText.orEmpty(),
                buttonText = firstInput?.title ?: selector.data?.title,
                promoType = promoType,
                data = MenuItemSelectionStateManager(menuData, promoType, firstInput?.defaultValue),
                footer = selector.footer,
                pageTitle = selector.data?.title ?: selector.title,
                actionButtonText = firstInput?.defaultText
            )
            firstInput != null -> PromoTextInputVRData(
                title = selector.title,
                subTitle = selector.subtitle,
                key = firstInput.key,
                value = firstInput.defaultValue.orEmpty(),
                placeholder = firstInput.title ?: firstInput.defaultText,
                prefix = selector.prefix,
                regex = selector.regex?.takeIf { it.isNotBlank() }?.toRegex(),
                regexError = selector.regexError,
                promoType = promoType,
                inputType = selector.inputType ?: firstInput.inputType,
                footer = selector.footer,
                minCharCount = selector.minCharCount,
                maxCharCount = selector.maxCharCount
            )
            else -> null
        }
    }

    /** A dropdown row: one dropdown button per input, its options the input's values. */
    fun createDropdownButtonRv(selectionData: InputSelector, promoType: String?): PromoDropdownInputRVData {
        val buttons = selectionData.inputs?.filterNotNull()?.map { input ->
            val options = input.values?.filterNotNull()?.map { value ->
                DropdownOption(
                    id = value.id,
                    title = value.title,
                    selected = value.selected == true || (value.value != null && value.value == input.defaultValue),
                    value = value.value,
                    insightKey = value.insightKey
                )
            }
            val chosen = options?.firstOrNull { it.selected }
            PromoDropDownButtonData(
                id = input.key,
                inputs = options,
                key = input.key,
                value = chosen?.value ?: input.defaultValue.orEmpty(),
                buttonText = chosen?.title ?: input.defaultText,
                defaultText = input.defaultText,
                leftText = input.title,
                validFor = selectionData.validFor
            )
        }
        val firstInput = selectionData.inputs?.firstOrNull { it != null }
        return PromoDropdownInputRVData(
            id = firstInput?.key ?: selectionData.type,
            title = selectionData.title,
            subTitle = selectionData.subtitle,
            footer = selectionData.footer,
            promoType = promoType,
            dropDownButtonList = buttons,
            selectedDropdownButton = buttons?.firstOrNull(),
            insightKey = firstInput?.defaultInsightKey,
            insightsMap = selectionData.insightsMap,
            validFor = selectionData.validFor
        )
    }

    private fun createDateRange(selector: InputSelector): DateRangeRVData {
        val inputs = selector.inputs?.filterNotNull().orEmpty()
        return DateRangeRVData(
            cardId = inputs.firstOrNull()?.key ?: selector.type,
            title = selector.title,
            subtitle = selector.subtitle,
            startDateButton = dateButton(inputs.getOrNull(0), START_DATE_KEY),
            endDateButton = dateButton(inputs.getOrNull(1), END_DATE_KEY),
            insightKey = inputs.firstOrNull()?.defaultInsightKey
        )
    }

    private fun dateButton(input: Input?, fallbackKey: String) = DateButtonData(
        dateTitle = input?.title,
        buttonText = input?.defaultText,
        datekey = input?.key ?: fallbackKey,
        datevalue = input?.defaultValue.orEmpty(),
        isEnabled = true,
        errorMsg = input?.limits?.firstOrNull { it?.errorMessage != null }?.errorMessage,
        insightKey = input?.defaultInsightKey.orEmpty()
    )

    /**
     * A header with its choices: buttons, checkboxes, date options, radios with button lists, or
     * plain radios. The "category" and "item" radios open the menu selection, so they carry its
     * state built from the selector's menu data.
     */
    private fun createChoiceList(
        selector: InputSelector,
        input: Input,
        menuData: InputSelectorMenuData?,
        promoType: String?
    ): ExpandableListWithHeaderInputRVData {
        val values = input.values?.filterNotNull().orEmpty()
        val children: List<ListItem> = values.map { value ->
            when {
                value.type in BUTTON_TYPES -> SelectableButtonRVData(
                    id = value.id,
                    title = value.title,
                    selected = isChosen(value, input),
                    value = value.value,
                    isWeekDayButton = values.size == DAYS_IN_WEEK,
                    promoType = promoType,
                    insightKey = value.insightKey
                )
                value.type in CHECKBOX_TYPES -> CheckableRvData(
                    id = value.id,
                    title = value.title,
                    selected = isChosen(value, input),
                    value = value.value,
                    promoType = promoType,
                    insightKey = value.insightKey
                )
                isDatePair(value.inputs?.filterNotNull().orEmpty()) -> {
                    val dates = value.inputs?.filterNotNull().orEmpty()
                    RadioInputDatesRVData(
                        id = value.id,
                        title = value.title,
                        subTitle = value.subtitle,
                        selected = isChosen(value, input),
                        inputType = value.value,
                        enabled = value.enabled != false,
                        startDateButtonData = dateButton(dates.getOrNull(0), START_DATE_KEY),
                        endDateButtonData = dateButton(dates.getOrNull(1), END_DATE_KEY),
                        errorText = value.insightKey,
                        isRecommended = value.isRecommended
                    )
                }
                !value.inputs?.firstOrNull()?.values.isNullOrEmpty() -> {
                    val nested = value.inputs!!.first()!!
                    val buttons = nested.values!!.filterNotNull().map { button ->
                        SelectableButtonRVData(
                            id = button.id,
                            title = button.title,
                            selected = isChosen(button, nested),
                            value = button.value,
                            promoType = promoType,
                            insightKey = button.insightKey
                        )
                    }
                    TwoTextRadioWithListRVData(
                        id = value.id,
                        title = value.title,
                        subtitle = value.subtitle,
                        inputs = buttons,
                        selected = isChosen(value, input),
                        value = value.value,
                        selectedValueKey = nested.key,
                        selectedValue = buttons.firstOrNull { it.selected }?.value ?: nested.defaultValue,
                        promoType = promoType,
                        insightKey = value.insightKey
                    )
                }
                else -> RadioChoiceRVData(
                    id = value.id.orEmpty(),
                    title = value.title,
                    subtitle = value.subtitle,
                    selectedValueText = value.secondarySubtitle,
                    selected = isChosen(value, input),
                    value = value.value,
                    isRecommended = value.isRecommended,
                    data = menuData?.takeIf { value.value in MENU_SELECTION_TYPES }
                        ?.let { MenuItemSelectionStateManager(it, promoType, value.value) },
                    insightKey = value.insightKey,
                    type = value.value,
                    key = input.key
                )
            }
        }
        val chosen = values.firstOrNull { isChosen(it, input) }
        return ExpandableListWithHeaderInputRVData(
            id = input.key ?: selector.type,
            title = selector.title,
            subTitle = selector.subtitle,
            inputs = children,
            isExpanded = selector.collapsible != true || values.any { it.expanded == true },
            key = input.key.orEmpty(),
            value = chosen?.value ?: input.defaultValue,
            columnCount = when {
                children.isEmpty() || !children.all { it is SelectableButtonRVData } -> 1
                values.size == DAYS_IN_WEEK -> DAYS_IN_WEEK
                else -> BUTTON_COLUMNS
            },
            promoType = promoType,
            insightKey = chosen?.insightKey ?: input.defaultInsightKey,
            insightsMap = selector.insightsMap
        )
    }

    /** The renderers of the rows built here, reporting to the create page's listener. */
    fun curatedItemViewBinders(listener: PromoListCallbacks): List<ItemViewBinder<*, *>> = listOf(
        BannerVR(listener),
        PromoDropdownInputVR(listener),
        FreeTextInputRenderer(listener),
        ExpandableListWithHeaderInputVR(listener),
        PromoInputDatesVR(listener),
        RadioInputDatesVR(listener),
        PromoButtonInputDelegate(listener),
        PromoAddCustomisationVR(listener)
    )

    private fun isChosen(value: Value, input: Input): Boolean =
        value.selected ?: (value.value != null && value.value == input.defaultValue)

    private fun isDatePair(inputs: List<Input>): Boolean =
        inputs.size == 2 && inputs.all { it.inputType in DATE_INPUT_TYPES }

    private companion object {
        val DROPDOWN_TYPES = setOf("dropdown", "dropdown_button", "multi_dropdown_button")
        val DATE_TYPES = setOf("date", "dates", "date_range")
        val DATE_INPUT_TYPES = setOf("date", "start_date", "end_date")
        val CUSTOMISATION_TYPES = setOf("add_customisation", "add_customization", "customisation", "customization")
        val BUTTON_TYPES = setOf("button", "selectable_button", "multi_select_button")
        val CHECKBOX_TYPES = setOf("checkbox", "checkbox_button")
        val MENU_SELECTION_TYPES = setOf("category", "item")
        const val DAYS_IN_WEEK = 7
        const val START_DATE_KEY = "start_date"
        const val END_DATE_KEY = "end_date"
        const val BUTTON_COLUMNS = 3
    }
}
