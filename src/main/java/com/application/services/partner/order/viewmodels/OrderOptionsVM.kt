/*
 * Drives a bottom sheet that lets a partner change an order's prep time and answer a question.
 * loadAdditionalHelpBottomSheet fetches the sheet data, builds the rows and publishes them through
 * mutableState. From then on, stepper taps arrive in onItemChanged, which updates quantity and
 * swaps in a new stepper row. A radio choice arrives in onRadioChecked, which stores
 * selectedOption and enables the action button. onSubmitClicked then sends title, quantity,
 * selectedOption and subtitle together, so these fields carry state between the calls. This class
 * never assigns title or subtitle, so whatever callers store there is what gets sent.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.models.KptSection
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.LargeStepperData
import com.application.services.uikit.snippet.RadioInputData
import com.application.services.uikit.snippet.RadioInputHolder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.models.AlertOrderItem
import com.application.services.partner.order.models.UpdateKptRequest
import com.application.services.partner.order.ui.fragments.ConnectionState
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.RadioInputItem
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.launch

/**
 * ViewModel backing the extra rider bottom sheet.
 * Handles stepper value changes and radio option selection.
 */
class OrderOptionsVM(
    val repo: NewOrdersRepo,
    val markdownParser: MarkdownParser,
    initialState: ExtraRiderBottomSheetStateV2
) : BaseViewModel(), ItemActionListener, RadioInputHolder.RadioInputListener {

    // Current bottom sheet state
    val mutableState: MutableStateFlow<ExtraRiderBottomSheetStateV2> =
        MutableStateFlow(initialState)
    /**
     * Read-only view of mutableState for the sheet to collect.
     */
    val state: StateFlow<ExtraRiderBottomSheetStateV2> = mutableState.asStateFlow()

    /**
     * Fires after a successful submit, but only when the response has both a dialog and an order.
     */
    val dialogEvent = LiveEvent<Pair<DialogData?, OrderItem?>>()

    // Public access to dialog events
    val dialogEventPublic: LiveEvent<Pair<DialogData?, OrderItem?>> = dialogEvent


    /**
     * Holds the id of the chosen radio option, because each option's extraData is set to its id
     * when the rows are built.
     */
    var selectedOption: String? = null
    /**
     * Starts at the section's default minutes on load, then follows every stepper change.
     */
    var quantity: Int? = null


    var title: String? = null
    var subtitle: String? = null

    /**
     * Holds the prep-time section from the last successful load.
     */
    var selectedItem: KptSection? = null

    companion object {
        /**
         * Step used for unknown stepper actions, so the value stays unchanged.
         */
        const val DEFAULT_SIZE = 0
    }

    /**
     * Creates a space view with standard styling
     */
    fun createSpaceView() = SpaceView(
        AppContextHolder.mContext.resources.getColor(
            R.color.colorSecondary,
            AppContextHolder.mContext.theme
        ),
        AppContextHolder.mContext.resources
            .getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
        uniwue = true,
    ).apply {
        // Spacer rows get macro spacing above and below.
        setLayoutConfig(
            LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_macro,
                marginBottom = R.dimen.sushi_spacing_macro
            )
        )
    }


    /**
     * Clicks on rows need no handling here.
     */
    override fun onItemClicked(
        item: ListItem?,
        parentIndex: Int
    ) {
    }

    /**
     * Applies a stepper tap to the row at index. The section stored in the row's extraData
     * supplies the step size and the bounds.
     */
    override fun onItemChanged(
        item: ListItem?,
        index: Int,
        actionName: String?
    ) {
        if (item is LargeStepperData) {
            if (item.extraData is KptSection) {
                val data = item.extraData as KptSection
                // Example: value 20 with a step of 5 becomes 25 on "increment" and 15 on
                // "decrement".
                val incVal = when (actionName) {
                    "increment" -> data.stepSizeMins
                    "decrement" -> -data.stepSizeMins
                    else -> DEFAULT_SIZE
                }
                quantity = item.value + incVal
                var bottomText = item.defaultValueText
                // The label is reformatted only while the new value is within the min and max
                // minutes; otherwise the row keeps its previous label.
                if (quantity!! <= data.maxKptMins && quantity!!>=data.minKptMins) {
                    bottomText = item.defaultValueText?.copy(
                        text = CalendarUtils.formatMillis(
                            TimeUnit.MINUTES.toMillis(
                                quantity!!.toLong()
                            )
                        )
                    )
                }
                // With max 30 and step 5, reaching 30 disables increment. Reaching the minimum
                // disables decrement.
                val newItem = item.copy(
                    bottomText = bottomText,
                    value = quantity!!,
                    isIncrementEnabled = quantity!! < data.maxKptMins,
                    isDecrementEnabled = quantity!! > data.minKptMins
                )
                // Writes a modified copy of the list rather than changing it in place, so the
                // StateFlow receives a new value.
                mutableState.value = mutableState.value.copy(
                    uiList = mutableState.value.uiList.toMutableList()
                        .apply { set(index, newItem) })
            }
        }
    }

    override fun onRadioChecked(
        item: RadioInputData?,
        selectedValue: String?
    ) {
        // Matches the selected title text against each option's title. If nothing matches,
        // selectedOption becomes null.
        selectedOption = item?.items?.find { it.title.toString() == selectedValue }?.extraData as? String
        // Update state to trigger UI update
        mutableState.value = mutableState.value.copy(
            isActionButtonEnabled = true
        )
    }

    /** Each load posts whether the sheet's data arrived (read once by the sheet). */
    val onConnectionStateChanged = MutableLiveData<OneShotValue<ConnectionState>>()

    /** Events the sheet shows itself. */
    sealed class DialogEvent {
        // Carries a possibly null message for the sheet to show.
        class ToastEvent(val msg: String?) : DialogEvent()
    }

    /**
     * Loads the sheet for [orderId] opened from [source] and builds its rows: image, description,
     * prep-time stepper, question. The stepper starts at the section's default minutes.
     */
    suspend fun loadAdditionalHelpBottomSheet(orderId: String, source: String) {
        // The loading flag is cleared in both outcomes below.
        mutableState.value = mutableState.value.copy(isLoading = true)
        val result = repo.getAdditionalHelpBottomSheetData(orderId, source)
        val response = result.getOrNull()
        if (response != null) {
            // Resetting to the default means a submit without any stepper taps sends the default
            // minutes.
            quantity = response.kptSection?.defaultKptMins
            selectedItem = response.kptSection
            mutableState.value = mutableState.value.copy(
                uiList = curateAdditionalHelpList(response),
                isLoading = false,
                isCancelable = response.dismissable,
                pageTitle = markdownParser.parse(response.title, 1),
                buttonText = response.buttonTitle
            )
            // Wrapped in OneShotValue so the sheet handles each result once.
            onConnectionStateChanged.value = OneShotValue(ConnectionState.CONNECTED)
        } else {
            // The existing rows are left unchanged. The error message is wrapped only when the
            // failure has one.
            mutableState.value = mutableState.value.copy(
                isLoading = false,
                errorMessage = result.exceptionOrNull()?.message?.let { OneShotValue(it) }
            )
            onConnectionStateChanged.value = OneShotValue(ConnectionState.DISCONNECTED)
        }
    }

    /**
     * Rows are built in this order: image, optional description with a spacer, prep-time title,
     * stepper and spacer, then an optional question.
     */
    internal suspend fun curateAdditionalHelpList(item: AlertOrderItem): List<ListItem> {
        val list = mutableListOf<ListItem>()
        // A null or blank ratio falls back to "4:1".
        list.add(ImageSnippetData(item.imageUrl, dimensionRatio = item.imageRatio.takeIf { !it.isNullOrBlank() } ?: "4:1"))
        item.itemDescription?.takeIf { it.isNotBlank() }?.let {
            // Up to 100 lines, so long descriptions are not cut short.
            list.add(TitleData(title = TextData(markdownParser.parse(it, 1), maxLines = 100)))
            list.add(createSpaceView())
        }
        item.kptSection?.let { kpt ->
            list.add(
                TitleData(
                    title = TextData(markdownParser.parse(kpt.title, 1)),
                    subtitle = TextData(markdownParser.parse(kpt.subtitle, 1))
                )
            )
            // The section is attached as extraData so onItemChanged can read its step and bounds
            // later.
            list.add(
                LargeStepperData(
                    id = kpt.title,
                    defaultValueText = TextData(CalendarUtils.formatMillis(TimeUnit.MINUTES.toMillis(kpt.defaultKptMins.toLong()))),
                    value = kpt.defaultKptMins,
                    isIncrementEnabled = kpt.defaultKptMins < kpt.maxKptMins,
                    isDecrementEnabled = kpt.defaultKptMins > kpt.minKptMins,
                    extraData = kpt
                )
            )
            list.add(createSpaceView())
        }
        item.question?.let { question ->
            list.add(
                RadioInputData(
                    title = question.title,
                    items = question.optionList?.map {
                        // The option id is stored as extraData, and this is what onRadioChecked
                        // stores as selectedOption.
                        RadioInputItem(title = it.title.orEmpty(), isSelected = it.isSelected, extraData = it.id, id = it.id)
                    }
                )
            )
        }
        return list
    }

    /**
     * Sends the chosen prep time and option for the order (title holds the order id, subtitle the
     * source); [onDone] runs once the request has gone through.
     */
    fun onSubmitClicked(onDone: () -> Unit) {
        // Runs in viewModelScope, so the request stops if the view model is cleared.
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true)
            // Sends the order id (title), chosen minutes, option id and source (subtitle).
            val result = repo.requestAdditionalHelp(UpdateKptRequest(title, quantity, selectedOption, subtitle))
            val response = result.getOrNull()
            if (response != null) {
                val dialog = response.dialog
                val order = response.order
                // onDone still runs after a successful response that has no dialog.
                if (dialog != null && order != null) dialogEvent.value = Pair(dialog, order)
                onDone()
            } else {
                // Only the failure path clears the loading flag here.
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    errorMessage = result.exceptionOrNull()?.message?.let { OneShotValue(it) }
                )
            }
        }
    }
}
