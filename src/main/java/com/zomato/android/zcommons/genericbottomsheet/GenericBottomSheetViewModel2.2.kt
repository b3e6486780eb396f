package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.application.services.partner.atomic.AppUiTracker
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.android.zcommons.utils.isFollowingSystemTheme
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickEventCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.CheckableFormField
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GenericBottomSheetViewModel2(
    private val delegate: SnippetInteractionListener
) : BaseCommonsKitViewModel(), SnippetInteractionListener, GenericBottomSheetViewModel {
    var hasPrimaryButton: Boolean = false
    var expanded: Boolean = false
    private var bottomSheetData: GenericBottomSheetData? = null
    val itemsLiveData = MutableLiveData<List<SnippetItem>>()
    private val primaryButtonLiveData = MutableLiveData<ButtonData>()
    private val secondaryButtonLiveData = MutableLiveData<ButtonData>()
    val textLiveData = MutableLiveData<TextData3>()
    val subtitleData = MutableLiveData<TextData3>()
    val snackBarData = MutableLiveData<GenericBottomSheetData.SnackBarData>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val autoScrollEvent = SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig>()
    val bottomSheetConfig = MutableLiveData<GenericBottomSheetData.BottomSheetConfigData>()
    override val topImageLiveData = MutableLiveData<RvPayload>()
    override val autoScrollEnabled: Boolean?
        get() = hasPrimaryButton
    override val data: GenericBottomSheetData?
        get() = bottomSheetData

    private val horizontalBottomButtonsLiveData =
        MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons>()

    override val headerDataLD: MutableLiveData<GenericBottomSheetData.Header>
        get() = headerData

    private val headerData = MutableLiveData<GenericBottomSheetData.Header>()

    val closeEvent = SingleLiveEvent<Void>()

    override fun setData(data: GenericBottomSheetData?) {
        bottomSheetData = data

        // Items already present and no api to call: render them directly
        if (data != null && !data.items.isNullOrEmpty() && data.apiData?.url == null) {
            // Snippet items come from the shared provider rather than from data.items, and are
            // null when that provider is absent. In that case itemsLiveData is set to null.
            val snippetItems = com.facebook.internal.security.a_2.T?.getSnippetItems()
            if (snippetItems != null) {
                applySnippetSpacing(snippetItems)
            }
            val bottomButton = data.bottomButton
            if (bottomButton != null) {
                // The appearance toggle is re-derived each time the sheet opens, so the button
                // always carries the current theme state. It is "follow_system" when the app
                // tracks the system theme, and the selected appearance otherwise.
                if (bottomButton.clickAction?.actionType.equals("update_app_appearance", false)) {
                    bottomButton.clickAction?.actionData =
                        if (isFollowingSystemTheme()) {
                            ToggleAppAppearanceData("follow_system")
                        } else {
                            ToggleAppAppearanceData(ThemeState.selectedAppearance)
                        }
                }
                // This flag also drives autoScrollEnabled, so auto-scroll is enabled only when a
                // primary button exists.
                hasPrimaryButton = true
            }
            if (data.bottomButton2 != null) {
                expanded = true
            }
            itemsLiveData.value = snippetItems
            data.bottomButton?.text
            primaryButtonLiveData.value = data.bottomButton
            secondaryButtonLiveData.value = data.bottomButton2
            horizontalBottomButtonsLiveData.value = data.horizontalBottomButtons
            // The same text size and red color are applied to both bottom texts. subtitleData is
            // exposed to callers as bottomTextLiveData.
            textLiveData.value = TextData3.TextDataFactory.fromTextModel(
                22,
                data.bottomText,
                colorRes = com.application.services.partner.R.color.sushi_red_500
            )
            subtitleData.value = TextData3.TextDataFactory.fromTextModel(
                22,
                data.bottomText1,
                colorRes = com.application.services.partner.R.color.sushi_red_500
            )
            snackBarData.value = data.snackBar
            bottomSheetConfig.value = data.bottomSheetConfig
            durationLiveData.value = data.heightRatio
            // Firing closeEvent with null is a plain signal, because the event carries no payload.
            closeEvent.value = null
            trackPageSuccess(data)
            // Auto-scroll is emitted only when a target snippetId is present. An empty id would
            // give observers nothing to scroll to.
            if (null != data.autoScrollConfig && !TextUtils.isEmpty(data.autoScrollConfig?.snippetId)) {
                autoScrollEvent.value = data.autoScrollConfig
            }
            return
        }
        // Nothing is fetched for a null or empty url, so a data object with neither items nor url
        // leaves every LiveData unchanged.
        if (data?.apiData?.url?.isNotEmpty() == true) {
            fetchBottomSheetData()
        }
    }

    private val durationLiveData = MutableLiveData<Double?>()

    override val buttonLiveData: MutableLiveData<GenericBottomSheetData.SnackBarData>
        get() = snackBarData

    /**
     * dismissLiveData exposes the same LiveData as the rendered items, so observers see each new
     * item list here.
     */
    override val dismissLiveData: MutableLiveData<List<SnippetItem>>
        get() = itemsLiveData

    private fun fetchBottomSheetData() {
        // The loading overlay appears only on the first load. A refetch keeps the current items on
        // screen instead of covering them.
        if (itemsLiveData.value == null) overlayData.value =
            buildOverlayData(
                NetworkResource.Status.LOADING
            )
        ClickActionApiHelper.fetchData(
            URL,
            bottomSheetData?.apiData!!,
            object : NetworkCallback<Any?> {
                override fun onFailure(throwable: Throwable?) {
                    overlayData.value = buildOverlayData(
                        NetworkResource.Status.ERROR
                    )
                }

                override fun onSuccess(genericBottomSheetResponse: Any?) {
                    // The overlay is marked SUCCESS before parsing. If parsing then yields null,
                    // the else branch switches it to ERROR.
                    overlayData.value = buildOverlayData(
                        NetworkResource.Status.SUCCESS
                    )
                    val type = object : TypeToken<BaseResponseContainer<GenericBottomSheetData>>() {}.type
                    val container: BaseResponseContainer<*>? = try {
                        // The untyped response is round-tripped through Gson as a JSON tree to
                        // re-read it as BaseResponseContainer<GenericBottomSheetData>. Any parse
                        // exception is logged and treated as a null container.
                        val communicator = kotlin.jvm.internal.k_2.b
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property communicator has not been initialized"
                            )
                        val gson = BaseGsonParser.getGson(GsonParserType.APP, communicator.getAppIdentifier())
                        gson.fromJson<BaseResponseContainer<*>?>(
                            gson.toJsonTree(genericBottomSheetResponse).e(),
                            type
                        )
                    } catch (e: Exception) {
                        com.facebook.internal.security.a_2.T?.logException(e)
                        null
                    }
                    if (container != null) {
                        val snippetItems = com.facebook.internal.security.a_2.T?.getSnippetItems()
                        if (snippetItems != null) {
                            applySnippetSpacing(snippetItems)
                        }
                        if ((container.data as GenericBottomSheetData?)?.bottomButton != null) {
                            hasPrimaryButton = true
                        }
                        if ((container.data as GenericBottomSheetData?)?.bottomButton2 != null) {
                            expanded = true
                        }
                        (container.data as GenericBottomSheetData?)?.header?.let {
                            headerData.value = it
                        }
                        itemsLiveData.value = snippetItems
                        // bottomSheetData is replaced only after the header and items are
                        // published, so the data getter returns the fetched sheet from here on.
                        bottomSheetData =
                            container.data as GenericBottomSheetData?

                        bottomSheetData
                            ?.items?.filter { item: SnippetResponseData ->
                                (item.snippetConfig?.shouldHide != true)
                            }
                            ?.forEach { snippetResponseData: SnippetResponseData ->
                                if (snippetResponseData.snippetData is SnippetItemListResponse) {
                                    (snippetResponseData.snippetData as? SnippetItemListResponse)?.items
                                        ?.filterIsInstance<FormFieldData>()
                                        ?.forEach { formFieldData: FormFieldData ->
                                            (formFieldData.payload as? FormField)?.let {
                                                handleFormField(
                                                    it
                                                )
                                            }
                                        }
                                    (snippetResponseData.snippetData as? SnippetItemListResponse)?.items
                                        ?.filterIsInstance<CheckableFormField>()?.forEach { checkable ->
                                            if (checkable.isCheckEnabled && checkable.isSelected) {
                                                handleFormField(checkable)
                                            }
                                        }
                                }
                            }
                        (container.data as GenericBottomSheetData?)?.bottomButton?.text
                        primaryButtonLiveData.value =
                            (container.data as GenericBottomSheetData?)?.bottomButton
                        secondaryButtonLiveData.value =
                            (container.data as GenericBottomSheetData?)?.bottomButton2
                        snackBarData.value =
                            (container.data as GenericBottomSheetData?)?.snackBar
                        horizontalBottomButtonsLiveData.value =
                            (container.data as GenericBottomSheetData?)?.horizontalBottomButtons
                        textLiveData.value = TextData3.TextDataFactory.fromTextModel(
                            22,
                            bottomSheetData?.bottomText,
                            colorRes = com.application.services.partner.R.color.sushi_red_500
                        )
                        bottomSheetConfig.value = bottomSheetData?.bottomSheetConfig
                        durationLiveData.value = bottomSheetData?.heightRatio
                        closeEvent.value = null
                        // Tracking runs only once per data object. The isTracked flag prevents
                        // duplicate page_success and impression events when the same data is set
                        // again.
                        trackPageSuccess(container.data as BaseTrackingData?)
                        // Unlike the direct path, this path emits the auto-scroll config without
                        // checking the snippetId, and it may emit null.
                        autoScrollEvent.value =
                            (container.data as GenericBottomSheetData?)?.autoScrollConfig
                    } else {
                        overlayData.value = buildOverlayData(
                            NetworkResource.Status.ERROR
                        )
                    }
                }
            }
        )
    }

    private fun buildOverlayData(status: NetworkResource.Status): NitroOverlayData {
        val data = NitroOverlayData()
        // Ordinals follow the declaration order of NetworkResource.Status
        when (status.ordinal) {
            0 -> data.overlayType = 0
            2 -> data.overlayType = 2
            else -> {
                // This branch builds the error overlay, and it throws if the application context
                // holder is still unset, so the failure callback must not run before app startup
                // completes.
                val context: Context = kotlin.jvm.internal.k_2.c
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property application has not been initialized"
                    )
                val activeNetworkInfo =
                    (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                // A connected network picks the no-content type 1 and no network picks type 0.
                // Both keep a refresh listener that re-runs the fetch with the same apiData.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    data.noContentViewData.type = 1
                    data.refreshClickListener = { fetchBottomSheetData() }
                } else {
                    data.noContentViewData.type = 0
                    data.refreshClickListener = { fetchBottomSheetData() }
                }
                data.sizeType = 5
                data.overlayType = 1
            }
        }
        return data
    }

    private fun trackPageSuccess(data: BaseTrackingData?) {
        if (data != null && !data.isTracked) {
            val provider = com.facebook.internal.security.a_2.T
            if (provider != null) {
                provider.getTracker()
                AppUiTracker.trackEvent(data, "page_success")
            }
            val impressionProvider = com.facebook.internal.security.a_2.T
            if (impressionProvider != null) {
                impressionProvider.getTracker()
                val trackingDataList = data.trackingDataList
                if (trackingDataList != null) {
                    // Impression events are sent on a background coroutine so the batch does not
                    // block the main thread. page_success is sent synchronously.
                    GlobalScope.launch(kotlinx.coroutines.u0.a) {
                        AppUiTracker.trackEvents(trackingDataList, "impression")
                    }
                }
            }
            // The flag is set even when no tracker provider exists, so that data is never tracked
            // later.
            data.isTracked = true
        }
    }

    override fun blockRefresh(block: Boolean) {
        delegate.blockRefresh(block)
    }

    override fun cancelFetchOptionsData(clickActionData: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(clickActionData)
    }

    override fun changeZInputType4BottomButtonState(hasPinnedButton: Boolean) {
        delegate.changeZInputType4BottomButtonState(hasPinnedButton)
    }

    override fun fetchOptionsData(
        tag: DropdownData?,
        dropdownAnchor: ZDropdownLayoutData?,
        searchText: String?
    ) {
        delegate.fetchOptionsData(tag, dropdownAnchor, searchText)
    }

    override fun fireAction(clickActionData: ActionItemData?, receiver: BaseTrackingData?) {
        // The receiver argument is not passed on; the delegate always gets null for it.
        delegate.fireAction(clickActionData, null)
    }

    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    override fun getRequiredClickActionForV2Type72(type: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(type)
    }

    override val throttledClickInterval: Long?
        get() = delegate.throttledClickInterval

    override fun handleAccordionSnippetType15RightButtonTap(type: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15RightButtonTap(type)
    }

    override fun handleAccordionSnippetType15Tap(type: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(type)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(type)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        clickAction: ActionItemData?,
        snippetInteractionProvider: SnippetClickHandlerData?,
        clickActionProvider: ActionContext?,
        actionResultListener: ActionResultListener?,
        interactionListener: ClickEventCallback?,
        itemView: View?
    ) {
        // The result and interaction listeners are not passed on; the delegate always receives
        // null for both.
        delegate.handleClickActionEvent(
            clickAction,
            snippetInteractionProvider,
            clickActionProvider,
            null,
            null,
            itemView
        )
    }

    override fun handleFormField(formField: FormField) {
        delegate.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(actionItemData)
    }

    override fun OnImageTextSnippet13RightIconClicked(rightImageClickAction: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(rightImageClickAction)
    }

    override fun OnImageTextSnippetClicked13(item: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(item)
    }

    override val bottomTextLiveData: MutableLiveData<TextData3>
        get() = subtitleData
}
