/*
 * Holds the custom-offer form screen's state in a MutableStateFlow of CustomOffersState and reacts
 * to list-item callbacks. getCustomOffer loads the form, resolves snippet references, curates them
 * into list items and records the starting form and selected values. Item clicks then merge new
 * values into those maps, and createCustomOffer sends formValues plus extraParams to the
 * repository. One-off UI requests go out through LiveEvent fields rather than the state: input
 * selection lists, date selection actions, info lists and fragment navigation. Repository calls
 * and state writes run in viewModelScope, and only the info-list curation moves to
 * Dispatchers.Default.
 */
package com.application.services.partner.offer.ui.customoffer

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.model.snippet.FormElementMenuItemSelectorConfig
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersPreviewConfig
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersResponse
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.promos.viewrenderers.RadioChoiceRVData
import com.application.services.partner.ui.snippet.model.FormElementListSelectorConfig
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigation
import com.application.services.uikit.snippet.CartItem
import com.application.services.uikit.snippet.CountSnippetState
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.SelectableListRVData
import com.application.services.uikit.utils.InputSelectionData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.android.play.core.appupdate.featureNavigation

class CustomOfferViewModel(
    val offersRepository: OffersRepository,
    val growthSnippetDeserializer: GrowthSnippetDeserializer,
    val growthSnippetCurator: GrowthSnippetCurator,
    initialState: CustomOffersState,
    val useCases: CustomOffersUseCases,
    val featureManager: FeatureInstaller,
    val customOfferCurator: CustomOfferCurator
) : BaseViewModel(), ItemActionListener {

    private val _state = MutableStateFlow(initialState)
    /**
     * Exposes the mutable flow itself, so anything holding it can also write the state.
     */
    val state = _state

    /**
     * Merged into the create payload after formValues, so on a shared key the value here wins.
     */
    var extraParams = mapOf<String, String>()

    /**
     * Replaced on every successful getCustomOffer with the reference-resolved preview config, or
     * null if the response has none.
     */
    var previewConfig: CustomOffersPreviewConfig? = null

    override fun onItemChanged(item: ListItem?, position: Int, changeKey: String?) {
        when (item) {
            is FormElementSelectorData -> {
                // Only title clicks on selector elements are handled here; other change keys and
                // item types are ignored.
                if (changeKey == "title_click") {
                    viewModelScope.launch {
                        // Null when extraData is not a menu-item selector config, and that null is
                        // passed to curateInfoList as is.
                        val infoSection = (item.extraData as? FormElementMenuItemSelectorConfig)?.infoSection
                        // Curation runs off the main thread, and the result is posted from the
                        // viewModelScope coroutine.
                        val uiConfig = withContext(Dispatchers.Default) {
                            curateInfoList(infoSection, customOfferCurator)
                        }
                        _listEvent.post(uiConfig)
                    }
                }
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is CartItem -> {
                val oldState = _state.value
                // Copies the list and swaps in the clicked item with a Count payload; position
                // must be a valid index in uiList or this throws.
                val newList = oldState.uiList.toMutableList().also {
                    it[position] = item.copy(payload = CountSnippetState.Count(item))
                }
                // also returns the same map, so the current state's formValues is changed in place
                // and allValues is that map, not a copy.
                val allValues = oldState.formValues.also {
                    it.putAll(item.pairs)
                }
                // selectedValues is mutated in place in the same way; only uiList and the reset
                // flag get new values in the copied state.
                oldState.selectedValues.putAll(item.pairs)
                _state.value = oldState.copy(
                    uiList = newList,
                    isResetButtonEnabled = useCases.allValuesBlank(allValues)
                )
            }
            is RadioChoiceRVData -> {
                // The whole state change for a radio choice is built by useCases from the current
                // state.
                _state.value = useCases.handleRadioChoice(_state.value, item)
            }
            is FormElementSelectorData -> {
                // Type values other than 1 and 2 fall through with no effect.
                when (item.type) {
                    // List selector
                    1 -> {
                        (item.extraData as? FormElementListSelectorConfig)?.let { formElement ->
                            formElement.inputs?.let { inputList ->
                                val inputs = inputList.map { input ->
                                    InputSelectionItem.RadioSelectionItem(
                                        displayText = input.displayText,
                                        value = input.id.toString(),
                                        key = formElement.formKey,
                                        isSelected = (input.id.toString() == item.value)
                                    )
                                }
                                // Each input becomes a radio item keyed by the form key and is
                                // marked selected when its id string equals item.value, e.g. id 3
                                // with value "3". Nothing is posted if extraData is not a list
                                // config or its inputs are null.
                                _inputSelectionEvent.post(
                                    InputSelectionData(
                                        null,
                                        inputs,
                                        null,
                                        formElement.formKey
                                    )
                                )
                            }
                        }
                    }
                    // Menu item selector
                    2 -> {
                        // Posts the fragment that the feature navigation builds for the named
                        // bottom sheet, or null when the navigation is not a FeatureNavigation.
                        // The bundle strings come from the menu-item config and are null when
                        // extraData is not that type.
                        fragmentNavigationEvents.postValue((com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(featureManager, "zmfeaturemenu") as? FeatureNavigation)?.createFragment(
                            "MenuItemSelectionBottomSheet",
                            Bundle().also {
                                val formElement = (item.extraData as? FormElementMenuItemSelectorConfig)
                                it.putString("page_title", formElement?.screenTitle)
                                it.putString("button_text", formElement?.buttonText)
                                it.putString("menu_item_selection_form_key", formElement?.formKey)
                            }
                        ))
                    }
                }
            }
            is SelectableListRVData -> {
                // formValues takes the selected pairs while selectedValues takes the current
                // pairs, both in place as in the CartItem branch; uiList is left unchanged.
                val oldState = _state.value
                val allValues = oldState.formValues.also {
                    it.putAll(item.selectedValuePairs())
                }
                oldState.selectedValues.putAll(item.currentValuePairs())
                _state.value = oldState.copy(
                    isResetButtonEnabled = useCases.allValuesBlank(allValues)
                )
            }
            is OfferDateSelectionData -> {
                // Only action type 1 is handled: an item with no end date yet goes to the primary
                // event, otherwise to the secondary one.
                if (item.actionType == 1) {
                    if (item.endDate == null) {
                        _primaryActionEvent.post(
                            item
                        )
                    } else {
                        _secondaryActionEvent.post(item)
                    }
                }
            }
        }
    }

    /**
     * Carries input selection lists built from list-selector clicks.
     */
    private val _inputSelectionEvent = LiveEvent<InputSelectionData>()

    val inputSelectionEvents = _inputSelectionEvent

    /**
     * Posted for a date item whose end date is still null.
     */
    private val _primaryActionEvent = LiveEvent<OfferDateSelectionData>()

    val primaryActionEvents = _primaryActionEvent

    /**
     * Posted for a date item that already has an end date.
     */
    private val _secondaryActionEvent = LiveEvent<OfferDateSelectionData>()

    val secondaryActionEvents = _secondaryActionEvent

    /**
     * Carries the curated info list from a selector title click and is exposed as listItems.
     */
    private val _listEvent = LiveEvent<List<ListItem>>()

    val listItems = _listEvent

    /**
     * This is a Lazy value, not a delegated property, so readers call value; titleVrs is read from
     * the curator on first access only.
     */
    val sectionItems = lazy {
        customOfferCurator.titleVrs
    }

    fun createCustomOffer() {
        viewModelScope.launch {
            val oldState = _state.value
            // The loading flag is set before the call, and both outcomes clear it.
            _state.value = oldState.copy(isLoading = true)
            // Keys are layered: formValues first, then extraParams overriding them, then source
            // set last, e.g. formValues {a=1, source=x} with extraParams {a=2} sends {a=2,
            // source=merchant-app}.
            val payload = HashMap<String, String>().also {
                it.putAll(_state.value.formValues)
                it.putAll(extraParams)
                it["source"] = "merchant-app"
            }
            val response = offersRepository.createCustomOffers(payload)

            // On success the dialog, if any, is tagged with the response status and wrapped in a
            // OneShotValue; a null dialog gives a OneShotValue holding null.
            response.onSuccess { data ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    dialogData =
                        OneShotValue(
                            data.dialog?.withStatus(
                                data.status
                            )
                        )
                )
            }

            // On failure only the error message is surfaced, and the form values stay as they
            // were.
            response.onFailure { error ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    message = OneShotValue(error.message)
                )
            }
        }
    }

    fun getCustomOffer(payload: Map<String, String>) {
        viewModelScope.launch {
            val oldState = _state.value
            _state.value = oldState.copy(isLoading = true)

            val response = offersRepository.getCustomOffers(payload)

            // Top-level snippets and the preview config's own snippets are resolved separately,
            // then put back into a copy of the response.
            response.onSuccess { data ->
                val resolvedSnippets = growthSnippetDeserializer.resolveReferences(data.snippets)
                val resolvedConfig = data.previewConfig?.let { config ->
                    CustomOffersPreviewConfig.copyWithSnippets(
                        previewConfig = config,
                        resolvedSnippets = growthSnippetDeserializer.resolveReferences(config.snippets)
                    )
                }
                val response = CustomOffersResponse.copyWithSnippets(
                    data,
                    resolvedSnippets = resolvedSnippets,
                    resolvedConfig = resolvedConfig
                )
                previewConfig = response.previewConfig
                val uiData = growthSnippetCurator.curate(response.snippets)

                // The first emission shows the list and titles right away; the second one below
                // adds the derived value maps.
                _state.value = _state.value.copy(
                    isLoading = false,
                    uiList = uiData,
                    screenTitle = response.screenTitle,
                    buttonText = response.buttonText
                )

                // formValues is the flattened map of every item, and it also drives the reset
                // flag.
                val allValues = useCases.flattenToMap(uiData)
                // Values of keyed items, including the ones nested in expandable groups
                val currentValues = LinkedHashMap<String, String>()
                // Items that are neither keyed nor groups add nothing; a later duplicate key
                // overwrites the earlier value but keeps its first insertion position.
                for (listItem in uiData) {
                    when (listItem) {
                        is KeyedListItem -> currentValues.putAll(listItem.getKeyValuePairs())
                        is ExpandableGroupItem -> currentValues.putAll(useCases.flattenToMap(listItem.childItems()))
                    }
                }

                _state.value = _state.value.copy(
                    isLoading = false,
                    uiList = uiData,
                    screenTitle = response.screenTitle,
                    buttonText = response.buttonText,
                    isResetButtonEnabled = useCases.allValuesBlank(allValues),
                    formValues = allValues,
                    selectedValues = currentValues
                )

                // An empty curated list is reported as the no-content state.
                updateConnectionState(
                    isNoContentState = uiData.isEmpty(),
                    isFromCache = false
                )
            }

            response.onFailure { error ->
                _state.value = _state.value.copy(
                    isLoading = false,
                    message = OneShotValue(error.message)
                )
                // A failure is reported as no-content with isFromCache set, while uiList keeps
                // whatever it held before.
                updateConnectionState(
                    isNoContentState = true,
                    isFromCache = true
                )
            }
        }
    }

    internal fun applyDate(
        data: OfferDateSelectionData,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Called from CustomOfferDateSetListener with the picker's year, month and day passed on
        // unchanged; useCases.updateOfferDate builds the new state.
        _state.value = useCases.updateOfferDate(
            _state.value, data, year, month, day
        )
    }

    companion object
}
