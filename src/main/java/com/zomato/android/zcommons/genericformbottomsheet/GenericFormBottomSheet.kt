package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationObserver
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.AmountFormats
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.ActionItemListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.SpannableTextData
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.android.zcommons.viewModels.AudioPlayerContract
import com.zomato.android.zcommons.viewModels.AudioRecorderContract
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.app.Activity
import com.zomato.android.zcommons.clickAction.ClickActionFlows
import com.zomato.android.zcommons.utils.ZCommonsKitInteractionHandler
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataSource
import com.zomato.ui.atomiclib.data.interfaces.ChildItemsHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectedStateData
import com.zomato.ui.atomiclib.utils.SelectableItemData
import com.zomato.ui.atomiclib.utils.SelectableRadioData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ZUtilKotlin
import com.zomato.ui.atomiclib.utils.rv.data.NestedRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import java.lang.ref.WeakReference
import com.zomato.android.zcommons.popups.ProUnlockedPopup
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.StringMapTypeToken
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.json.JSONObject
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.utils.SelectableGroupItem
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import com.application.services.partner.atomic.trackEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import android.view.Gravity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zeus.domain.FragmentObserver
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.fullPageAnimationActivity.AnimationEventListener
import com.zomato.android.zcommons.genericForm.FormFragmentObserver
import com.zomato.android.zcommons.utils.FormUpdateEvent
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.chatsdk.viewmodels.AudioRecordingViewModel
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.observeOnLifecycle
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.helper.TrackingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.android.zcommons.bottomsheets.SnippetSpacingProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.utils.CommonsEvents
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.events.EventManager
import com.zomato.ui.atomiclib.utils.RecyclerViewAnimator
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer
import androidx.fragment.app.FragmentManager
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.android.zcommons.viewModels.AudioRecorderViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.providers.UiTracker
import kotlin.coroutines.Continuation

class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ViewportTrackable {
    private var rootLayout: LinearLayout? = null
    private var shadowView: View? = null
    lateinit var separator: NitroZSeparator
    lateinit var pageLoaderContainer: FrameLayout
    var audioPlayerViewModel: AudioPlayerContract? = null
    var audioRecordingViewModel: AudioRecorderContract? = null
    var sheetTag: String? = null

    var actionInFlight: Boolean = false
    var actionTriggered = false
    var pendingClickAction: ActionItemData? = null
    var pendingAction: ActionItemData? = null

    var animatorSet: AnimatorSet? = null
    private var updateJob: Job? = null
    private lateinit var closeIcon: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    private lateinit var dataContainer: View
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var bottomButton2Container: FrameLayout
    private lateinit var bottomShadow: View
    var formData: GenericFormBottomSheetData? = null

    private lateinit var bottomContainer2: LinearLayout
    private lateinit var customErrorOverlay: GenericFormErrorView
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    lateinit var header: View
    private lateinit var bottomLayout: LinearLayout

    private lateinit var progressView: ZProgressView
    private lateinit var bottomProgressView: ZProgressView

    lateinit var recyclerView: RecyclerView
    lateinit var bottomContainer3: FrameLayout
    private lateinit var backButton: ZIconFontTextView
    lateinit var closeButton: ZIconFontTextView
    private lateinit var titleText: ZTextView
    private lateinit var subtitleText: ZTextView
    private lateinit var footerButton: ZButton
    private lateinit var coordinatorLayout: CoordinatorLayout
    var tabSnippet: ZTabSnippetType5? = null
    lateinit var bottomStickySnippet: ConstraintLayout
    lateinit var bottomStickySnippetSeparator: View
    lateinit var bottomStickySnippetContainer: FrameLayout
    private var contactName: String = ""
    private var contactNumber: String = ""
    lateinit var bottomContainer4: FrameLayout
    var checkboxSnippet: CheckBoxSnippetType4View? = null

    private val requestCode = 1001

    init {
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)
    }

    private val bottomSpacing =
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)

    var backgroundColor = ResourceUtils.getColor(R.color.sushi_white)
    private val isDismissible = true
    /** Whether cancelling the dialog runs the dismiss action. */
    val dismissOnCancel: Boolean
        get() = isDismissible
    var presenter: GenericFormPresenter? = null

    /**
     * The sheet's view model (its presenter).
     */
    val viewModel: GenericFormPresenter?
        get() = presenter
    private val animController = CommonsBaseAnimControllerImpl()

    private var dividerView: View? = null
    private var bodyContainer: LinearLayout? = null

    var adapter: ItemAdapter? = null
    private val lifecycleObserver = ZLifecycleObserver()

    /**
     * Speed of the list's smooth scrolls in milliseconds per inch; null scrolls at the default speed.
     */
    var scrollSpeed: Float? = null

    companion object {
        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val FACTORY_COORD: Int = 0

        /** This companion (the sheet's factory), as the Java listeners reach it. */
        @JvmField
        val FACTORY: Companion = this

        fun newInstance(data: GenericFormBottomSheetData, tag: String) =
            GenericFormBottomSheet().apply {
                val bundle = Bundle()
                bundle.putSerializable("init_model", data)
                bundle.putString("KeyCommonsTag", tag)
                arguments = bundle
            }

        // Updates the count of the matching stepper item, with a price text when the stepper
        // carries an UpdatePriceActionData, and runs the stepper's actions.
        fun handleStepperChange(obj: GenericFormBottomSheet, generalActionListener: Any?, isPlus: Boolean) {
            if (generalActionListener is StepperDataProvider && generalActionListener is Identifiable) {
                var unitPrice = 0.0
                var prefix = " "
                var isUpdatePrice = false
                val stepperData = generalActionListener.stepperData
                val actionDetail = stepperData?.clickAction?.actionData
                var quantity = generalActionListener.stepperData?.count ?: 0
                // The count is stepped locally first, so a null count counts as 0: plus gives 1
                // and minus gives -1, and the adapter is told that new value before any remote
                // action runs.
                quantity = if (isPlus) quantity + 1 else quantity - 1

                // A price text is built only for a positive quantity; at zero or below the row is
                // updated with the count alone and isUpdatePrice stays false.
                if (actionDetail is UpdatePriceActionData && quantity > 0) {
                    unitPrice = actionDetail.unitPrice ?: 0.0
                    val prefixText = actionDetail.prefixText
                    val unitTotalValues = quantity * unitPrice
                    // A total with no fractional part is shown without decimals. For example, 3
                    // items at 2.5 give 7.5, formatted as a decimal, while 2 items at 2.5 give
                    // 5.0, shown as a whole number.
                    val isWholeNumber = unitTotalValues % 1 == 0.0
                    var updatedPrice: String
                    try {
                        updatedPrice = if (isWholeNumber) AmountFormats.wholeFormat.format(
                            unitTotalValues
                        ) else AmountFormats.decimalFormat.format(unitTotalValues)
                    } catch (e: Exception) {
                        AtomicLibUtils.logException(e)
                        updatedPrice =
                            if (isWholeNumber) unitTotalValues.toInt().toString() else (Math.round(
                                unitTotalValues * 100.0
                            ) / 100.0).toString()
                    }

                    // The prefix text is joined directly to the formatted amount, so any spacing
                    // must come from prefixText itself.
                    prefix = prefixText + updatedPrice
                    isUpdatePrice = true
                }
                val items = obj.adapter?.items
                if (items != null) {
                    var index = -1

                    // Only the first item with a non-null id equal to the listener's id is
                    // updated. If none matches, nothing is notified and no click or secondary
                    // action runs.
                    for ((i, item) in items.withIndex()) {
                        if (item is Identifiable && item is StepperDataProvider && item.id != null && item.id == generalActionListener.id) {
                            index = i
                            break
                        }
                    }

                    if (index > -1) {
                        // The count is sent as the position field of the payload. The price text
                        // goes with it only when the unit price is above zero, so a free stepper
                        // never shows a price.
                        if (unitPrice <= 0.0) {
                            obj.adapter?.notifyItemChanged(
                                index,
                                SpannableTextData(position = quantity, text = null)
                            )
                        } else
                            obj.adapter?.notifyItemChanged(
                                index,
                                SpannableTextData(position = quantity, text = prefix)
                            )

                        // When the price was recomputed here, the primary click action and the tap
                        // tracking are skipped. Secondary actions below still run in both cases.
                        if (!isUpdatePrice) {
                            // No local price update: run the stepper's click action and track the tap
                            stepperData?.clickAction?.run {
                                val clickActionData = actionData
                                // A list whose first element is RefreshPagesData is not sent to
                                // handleActionItem; the reset branch is taken instead.
                                if (clickActionData is List<*> && getOrNull(0, clickActionData) is RefreshPagesData) {
                                    generalActionListener.id
                                    kotlin.jvm.internal.AppGlobals.commons.reset()
                                } else {
                                    obj.handleActionItem(this, null)
                                }
                            }

                            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                                provider.onDestroy()

                                stepperData?.trackingDataList?.let {
                                    GlobalScope.launch(Dispatchers.Default) {
                                        trackEvents(
                                            it,
                                            "tap", null
                                        )
                                    }
                                }
                            }
                        }

                        // Secondary actions run in list order after the primary click. A null
                        // entry still reaches handleActionItem, because only a leading
                        // RefreshPagesData list is diverted.
                        stepperData?.secondaryClickActions?.forEach {
                            val secondaryActionData = it?.actionData
                            if (secondaryActionData is List<*> && getOrNull(0, secondaryActionData) is RefreshPagesData) {
                                generalActionListener.id
                                kotlin.jvm.internal.AppGlobals.commons.reset()
                            } else {
                                obj.handleActionItem(it, null)
                            }
                        }
                    }
                }
            }
        }

        // Each idle scroll cancels any visibility update still running and starts a new one, so at
        // most one runs at a time. The job runs on a background dispatcher tied to the fragment's
        // lifecycle, so it is cancelled when that scope ends.
        private fun onScrollIdle(genericFormBottomSheet: GenericFormBottomSheet) {
            if (genericFormBottomSheet.updateJob?.isActive == true) {
                genericFormBottomSheet.updateJob?.cancel()
            }
            genericFormBottomSheet.updateJob = genericFormBottomSheet.lifecycleScope.launch(
                Dispatchers.Default + CoroutineErrorHandler(CoroutineExceptionHandler.Key),
                block = {
                    notifyCompletelyVisibleItemCoroutine(genericFormBottomSheet)
                }
            )
        }

        // The boolean passed as true here matches the flag used by actionListener, so both entry
        // points share one path.
        fun handleActionClick(obj: GenericFormBottomSheet, actionData: ActionItemData): Boolean {
            return obj.handleAction(actionData, true)
        }

    }

    private val recyclerListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility work is done only when scrolling settles, not for every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle(this@GenericFormBottomSheet)
                }
            }
        }

    private val fullPageAnimationObserver = FullPageAnimationObserver(this, 1)

    /**
     * Handed to the host with the result of a form opened for result (FormActionHandler).
     */
    interface SheetCallback

    /**
     * This sheet's callback for a form result that the host handles.
     */
    inner class FormIntentCallback : SheetCallback

    interface BottomSheetCallbacks {
        fun onClose()

        fun onSnippetSelected(savedAddress: BottomStickySnippetData)

        fun onCancelled()
    }

    private val actionListener = object : ActionItemListener {
        override fun onActionItemClick(actionItemData: ActionItemData) {
            handleAction(actionItemData, true)
        }
    }

    /**
     * This also reads the form arguments. It must run after newInstance has set them, because it
     * reads the same "init_model" key.
     */
    override fun getInteractionHandler(): BottomSheetHost? {

        formData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData

        // With neither snippets nor an API url there is nothing to show, so the sheet closes. It
        // returns the current presenter, which is null on a first call, without building a view
        // model.
        if (formData?.snippets == null && formData?.apiData?.url == null) {
            handleClose()
            return presenter
        }

        val interactionHandler =
            GenericFormBottomSheetInteractionHandler(this, commonsTag, requireActivity())

        val factory = GenericFormViewModel.GenericFormViewModelFactory(interactionHandler, object :
            TabSnippetInteraction, TooltipHandler {
            override fun onTabSnippetItemClicked(
                parent: TabSnippetData?,
                item: TabSnippetItemData?,
                adapterPosition: Int?
            ) {
                // The slide animation plays only when the tab strip is visible and a tab is
                // already selected. It slides one way when the tapped tab lies after the selected
                // one and the other way otherwise; a null position counts as 0.
                if (isKnownFlow() && tabSnippet?.visibility == View.VISIBLE && presenter?.selectedTabPosition != null) {
                    recyclerView.layoutAnimation =
                        AnimationHelper.createSlideInAnimation(
                            (presenter?.selectedTabPosition ?: 0) < (adapterPosition ?: 0)
                        )
                    recyclerView.startLayoutAnimation()
                }
            }

            override fun onTabLayoutScrolled(adapterPosition: Int) {
            }

            override fun onTabSnippetItemUnSelected(
                parent: TabSnippetData?,
                item: TabSnippetItemData?
            ) {
            }

            override fun showTooltip(data: TooltipActionData, width: Int, gravity: View?) {

            }
        })

        // The view model comes from a ViewModelProvider scoped to this fragment. An existing
        // instance is reused, so the factory and its interaction handler apply only when it is
        // first created.
        presenter =
            ViewModelProvider(this, factory).get(GenericFormViewModel::class)
        return presenter
    }

    fun handleInteraction(interactionData: Any?) {
        when (presenter?.bottomSheetData?.pageId) {
            "cinema_flow", "everyday_edit_schedule" -> {
                // In these flows the options sit inside the first nested list of the adapter
                if (interactionData is SelectableRadioData) {
                    // A tap on an option that is already selected, or one without an id, changes
                    // nothing, so the list and button are left untouched.
                    if (interactionData.selectedState == true
                        || interactionData.isSelected == true
                        || interactionData.id == null
                    ) {
                        return
                    }
                    val list =
                        (adapter?.items?.firstOrNull { it is NestedRvData } as? NestedRvData)
                            ?.items?.filterIsInstance<SelectableRadioData>()
                    // Both indices are positions within the nested list, not within the outer
                    // adapter, and stay -1 when no match is found.
                    var lastSelectedIndex = -1
                    var currentIndex = -1
                    list?.forEachIndexed { index, item ->
                        if (item.isSelected == true) {
                            lastSelectedIndex = index
                        }
                        // Selection is matched by id, so exactly the items sharing the tapped id
                        // end up selected and every other option is cleared.
                        item.isSelected = item.id == interactionData.id
                        if (item.isSelected == true) {
                            // Outside the cinema flow the bottom button takes the action of the
                            // newly selected option; the cinema flow instead re-evaluates its form
                            // fields below.
                            if (!isCinemaFlow()) {
                                presenter?.bottomSheetData?.bottomButton?.clickAction =
                                    (item as? ActionDataSource)?.actionObject as? ActionItemData
                            }
                            currentIndex = index
                        }
                    }
                    if (isCinemaFlow()) {
                        adapter?.items?.filterIsInstance<FormFieldDataType2>()?.forEach {
                            presenter?.onFormFieldType2SnippetInteracted(it, null, null)
                        }
                    } else {
                        presenter?.updateButtonState(true)
                    }
                    // Posted so adapter notifications run after the current dispatch; the outer
                    // row holding the nested list is refreshed, which redraws both the newly
                    // selected and the previously selected options.
                    recyclerView.post {
                        val nestedIndex = adapter?.items?.indexOfFirst { it is NestedRvData } ?: -1
                        if (nestedIndex >= 0) adapter?.notifyItemChanged(nestedIndex)
                    }
                    return
                }
                if (interactionData is ActionItemData) {
                    handleAction(interactionData, true)
                }
                return
            }
            "train_flow", "everyday_schedule" -> {
                // In these flows the options are top-level adapter items
                if (interactionData is SelectableRadioData) {
                    // Only an unselected option triggers reselection; tapping the current choice
                    // is ignored.
                    if (interactionData.selectedState != true
                        && interactionData.isSelected != true
                    ) {
                        var lastSelectedIndex = -1
                        var currentClickedIndex = -1
                        adapter?.items?.forEachIndexed { index, item ->
                            if (item is SelectableRadioData) {
                                val radioData = item
                                if (radioData.isSelected == true) {
                                    lastSelectedIndex = index
                                }
                                radioData.isSelected =
                                    radioData.id == interactionData.id
                                if (radioData.isSelected == true) {
                                    currentClickedIndex = index
                                    (radioData as? ChildItemsHolder)?.childItems?.forEach {
                                        (it as? ZV3ImageTextSnippetDataType25)?.isSelected =
                                            false
                                    }
                                    // Children of the chosen option are deselected first, then the
                                    // row is redrawn after a short delay so the cleared child
                                    // state is rendered.
                                    recyclerView.postDelayed(
                                        {
                                            adapter?.notifyItemChanged(index)
                                        },
                                        10
                                    )
                                }
                                val tabSnippetData =
                                    presenter?.searchTabLiveData?.value?.tabSnippet?.snippetData as? TabSnippetType5Data
                                // The tab id comes from the tab currently selected in the tab
                                // snippet; with no tab snippet the position is -1, which
                                // getItemSafely is relied on to turn into no item, giving a null
                                // tab id.
                                if (radioData.isSelected == true) {
                                    presenter?.updateTabSelection(
                                        TabSelectedInfo(
                                            tabSnippetData?.items
                                                ?.let {
                                                    ZUtilKotlin.getItemSafely(
                                                        tabSnippet?.selectedTabPosition
                                                            ?: -1,
                                                        it
                                                    )
                                                }
                                                ?.id,
                                            radioData.id
                                        )
                                    )
                                }
                            }
                        }
                        // A full refresh is used here because several rows and their children may
                        // have changed; the list then scrolls to the clicked option.
                        recyclerView.post {
                            adapter?.notifyDataSetChanged()
                            recyclerView.smoothScrollToPosition(currentClickedIndex)
                        }
                        pushSelectedRadioButtons()
                    }
                } else {
                    // For a non-radio interaction the action is taken from the selected top-level
                    // item: the first item reporting isSelected through either selection
                    // interface.
                    val selectedItem = adapter?.items
                        ?.filter { it is SelectedStateData || it is SelectableItemData }
                        ?.firstOrNull {
                            (it as? SelectedStateData)?.isSelected == true || (it as? SelectableItemData)?.isSelected == true
                        }
                    // Within that item, the first child radio marked isSelected but whose
                    // selectedState is not true supplies the action; if none matches, a null
                    // action reaches the resolver and nothing runs.
                    val selectedInnerItem = (selectedItem as? ChildItemsHolder)?.childItems
                        ?.filterIsInstance<SelectableRadioData>()
                        ?.firstOrNull { it.isSelected == true && it.selectedState != true }

                    // The train flow runs the action that arrived with the interaction; the
                    // everyday schedule flow uses the action of the selected inner option instead.
                    if (presenter?.bottomSheetData?.pageId == "train_flow") {
                        (interactionData as? ActionItemData)?.let { handleActionItemClick(it) }
                    } else {
                        handleActionItemResolver((selectedInnerItem as? ActionDataSource)?.actionObject as? ActionItemData)
                    }
                }
            }
            else -> {
                return
            }
        }
    }

    /** Member form of the companion's handleStepperChange, for this sheet. */
    fun handleStepperChange(generalActionListener: Any?, isPlus: Boolean) =
        Companion.handleStepperChange(this, generalActionListener, isPlus)

    /** Member form of the companion's handleActionClick, for this sheet. */
    fun handleActionClick(actionData: ActionItemData): Boolean = Companion.handleActionClick(this, actionData)

    fun handleClose() {
        hideKeyboard()
        resetPillSelections()
        // Dismissing after the activity is destroyed is skipped; keyboard and pill selections are
        // reset either way.
        if (!ZUtilKotlin.isDestroyed(activity)) {
            dismiss()
        }
    }

    fun handleDismissAction() {
        presenter?.bottomSheetData?.let { sheetData ->
            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                provider.getTracker()?.track(sheetData, "page_dismiss")
            }
        }

        (formData?.dismissAction ?: presenter?.bottomSheetData?.dismissAction)
            ?.apply {
                if (actionType == "api_call_on_tap") ZCommonsKitInteractionHandler.onAction(
                    commonsTag,
                    actionData as? ApiCallActionData,
                    weakActivity = WeakReference(activity)
                ) else handleAction(this, true)
            }
    }

    fun updateLayoutHeight() {
        // If the view is not created yet, the height update is skipped.
        configureBottomSheet(computeSheetHeight(), view ?: return)
    }

    fun handleActionItemResolver(actionItemData: ActionItemData?) {
        // The action is resolved only while the fragment is attached and its activity is neither
        // finishing nor destroyed; otherwise it is dropped.
        val activitLocal: Activity? = this.takeIf { isAdded }?.activity
        activitLocal?.let { activit ->
            (activit.takeIf { !it.isFinishing && !it.isDestroyed })?.let {
                actionItemData?.let { nonNullaction ->
                    handleItemClick(
                        nonNullaction,
                        ClickActionFlows.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        null
                    )
                }
            }
        }
    }

    fun getFormType(): String? {
        // Presenter sheet data takes precedence over the initial form data.
        return presenter?.bottomSheetData?.type ?: formData?.type
    }

    fun computeSheetHeight(): Int {
        val fullHeight: Int = ViewUtils.getScreenHeight()
        // A "fixed" form uses its own height ratio, defaulting to 0.88; all other forms use 0.80.
        // With a 2000 px screen: fixed default gives 1760, otherwise 1600; the result is truncated
        // toward zero.
        val ratio: Double = if (getFormType() == "fixed") {
            formData?.heightAnchor?.toDouble() ?: 0.88
        } else {
            0.80
        }
        return (fullHeight * ratio).toInt()
    }

    var headerIconView: ZIconFontTextView? = null

    var containerView: View? = null

    lateinit var progress: ZProgressView

    lateinit var progress1: ZProgressView

    var frameContainer: FrameLayout? = null

    var secondaryIconView: ZIconFontTextView? = null

    var tertiaryIconView: ZIconFontTextView? = null

    var checkBoxSnippetView: CheckBoxSnippetType4View? = null

    var label: String = ""

    fun handleAction(data: ActionItemData?, isNested: Boolean): Boolean {
        // A null action still goes through the resolver and counts as handled.
        if (data == null) {
            handleActionItemResolver(data)
            return true
        }

        when (data.actionType) {
            "dismiss" -> {
                val dismissData = data.actionData as? DismissActionData
                // The sheet is closed before the success action runs, so that action runs after
                // this sheet is gone.
                handleClose()
                dismissData?.successAction?.let { handleActionClick(it) }
                return true
            }

            "open_table_reservation_page" -> {
                val tableReservationData = data.actionData as? OpenTableReservationPageData
                // The selected group items are appended to the action's own query param list. If
                // that list is null or is not a MutableList, the cast yields null and no
                // selections are added.
                val queryParams = tableReservationData?.queryParams as? MutableList<QueryParamItem>
                (adapter as? HelperAdapter<SnippetItem, *>)?.items?.forEach { item ->
                    if (item is SnippetData2) {
                        // Each selection is sent with the parent SnippetData2's itemId as the key
                        // and the selected item's id as the value, so a group with several
                        // selected items adds several entries under the same key.
                        item.items?.forEach { subItem ->
                            if (subItem is GroupSelectionItem && subItem.isSelected() == true) {
                                queryParams?.add(
                                    QueryParamItem(
                                        key = item.itemId,
                                        value = (subItem as? Identifiable)?.id
                                    )
                                )
                            }
                        }
                    }
                 }
                 // The merged list is written back before resolving, so the resolver sees the
                 // selected values as query params.
                 tableReservationData?.queryParams = queryParams
                 handleClose()
                 handleActionItemResolver(data)
                 return true
            }

            "send_back_result" -> {
                // A parent fragment that implements the callbacks takes priority over the
                // activity. The fallback action runs only when neither of them implements it.
                val activityCallback = (parentFragment as? BottomSheetCallbacks) ?: (activity as? BottomSheetCallbacks)
                if (activityCallback != null) {
                    activityCallback.onCancelled()
                } else {
                    (data.actionData as? ActionItemData)?.let { handleActionClick(it) }
                }
                handleClose()
                return true
            }

            "upload_photo_click_action" -> {
                val uploadPhotoActionData = data.actionData as UploadPhotoActionData
                return true
            }

            "toggle_form_field_type_2_error_state" -> {
                val toggleFormFieldActionData = data.actionData as? ToggleFormFieldType2ErrorState
                val snippetItem = (adapter as? HelperAdapter<SnippetItem, *>)?.items?.find {
                    (it as? Identifiable)?.id == toggleFormFieldActionData?.snippetId
                }

                val index = (adapter as? HelperAdapter<SnippetItem, *>)?.items?.indexOf(snippetItem)
                // The index is checked against the current item count because indexOf returns -1
                // when no item matches the snippet id.
                if (index != null && index != RecyclerView.NO_POSITION && index >= 0
                    && index < ((adapter as? HelperAdapter<SnippetItem, *>)?.items?.size ?: 0)
                ) {
                    if (snippetItem is FormFieldDataType2) {
                        // The update is posted to the RecyclerView so it does not change adapter
                        // items during a layout or scroll pass.
                        recyclerView.post {
                            (adapter as? HelperAdapter<SnippetItem, *>)?.setItemAt(
                                index = index,
                                item = snippetItem.apply {
                                    this.showingErrorToast = true
                                    this.errorState = toggleFormFieldActionData
                                })
                        }
                    }
                }
                // This branch returns false, unlike the others, so the caller sees the action as
                // not fully consumed.
                return false
            }

            "update_snippet" -> {
                val updateSnippetActionData = data.actionData as? UpdateSnippetActionData
                val oldItem = (adapter as? HelperAdapter<SnippetItem, *>)?.items?.find {
                    (it as? Identifiable)?.id == updateSnippetActionData?.id
                }
                val index = (adapter as? HelperAdapter<SnippetItem, *>)?.items?.indexOf(oldItem)
                if (index != null && index != RecyclerView.NO_POSITION && index >= 0
                    && index < ((adapter as? HelperAdapter<SnippetItem, *>)?.items?.size ?: 0)
                ) {
                    val newSnippetData = updateSnippetActionData?.data
                    val newSnippet = newSnippetData?.snippetData

                    // The bottom container title and subtitle are copied onto the old form item
                    // before the whole item is replaced with newSnippetData at the same position.
                    if (oldItem is FormFieldDataType2) {
                        val newFOrmSnippet = newSnippet as? FormFieldDataType2
                        oldItem.bottomContainerData?.titleData = newFOrmSnippet?.bottomContainerData?.titleData
                        oldItem.bottomContainerData?.subtitleData = newFOrmSnippet?.bottomContainerData?.subtitleData
                        recyclerView.post {
                            (newSnippet as? SnippetItem)?.let { (adapter as? HelperAdapter<SnippetItem, *>)?.setItemAt(index = index, item = it) }
                        }
                        return true
                    } else {
                        recyclerView.post {
                            (newSnippet as? SnippetItem)?.let { (adapter as? HelperAdapter<SnippetItem, *>)?.setItemAt(index = index, item = it) }
                        }
                    }

                    return true
                }
                return true
            }

            "custom_alert" -> {
                val alertButtonData = data.actionData as? AlertData
                alertButtonData?.let {
                    ProUnlockedPopup.showProUnlockedPopup(commonsTag, context, activity, it)
                }
                return true
            }

            "open_photo_upload_flow" -> {
                // A top-level photo upload action goes to the shared resolver. A nested one is
                // submitted through the presenter, with the current form data attached as its
                // parent when none was set.
                if (!isNested) {
                    handleActionItemResolver(data)
                    return true
                }
                val castedData = data.actionData as? GenericFormBottomSheetData
                castedData?.let {
                    if (it.parentData == null) {
                        it.parentData = presenter?.data
                    }
                    presenter?.let { pr ->
                        castedData.let { r -> pr.submitData(r, null) }
                    }
                }
                return true
            }

            "open_generic_form_bottom_sheet" -> {
                if (!isNested) {
                    val nestedData = data.actionData as? GenericFormBottomSheetData
                    // Only top-level actions flagged for overlapping open a child sheet of this
                    // fragment. Nested ones are submitted through the presenter, like the photo
                    // upload flow.
                    if (nestedData?.shouldOpenOverlappingBottomSheet == true) {
                        val nestedData = data.actionData as? GenericFormBottomSheetData
                        if (nestedData != null) {
                            val nestedSheet = newInstance(nestedData, "Zomato")
                            // A child fragment manager can only be used while this fragment is
                            // added, and a sheet shown on a finishing or destroyed activity would
                            // throw.
                            val hostFragment = if (isAdded) this else null
                            if (hostFragment != null) {
                                // Only show while the host activity is still alive
                                val hostActivity = hostFragment.activity
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    nestedSheet.show(hostFragment.childFragmentManager, "GenericFormBottomSheet")
                                }
                            }
                        }
                        return true
                    } else {
                        handleActionItemResolver(data)
                        return true
                    }
                } else {
                    val castedData = data.actionData as? GenericFormBottomSheetData
                    castedData?.let {
                        if (it.parentData == null) {
                            it.parentData = presenter?.data
                        }
                        presenter?.let { pr ->
                            castedData.let { r -> pr.submitData(r, null) }
                        }
                    }
                    return true
                }
            }

            "dismiss_page" -> {
                // The page is closed first. A nested "refresh_pages" action gets its own reset
                // branch, and any other nested action is dispatched normally.
                handleClose()
                (data.actionData as? ActionItemData)?.let {
                    if (it.actionType == "refresh_pages") {
                        kotlin.jvm.internal.AppGlobals.commons.reset()
                    } else {
                        handleActionClick(it)
                    }
                }
                return true
            }

            "remove_snippets" -> {
                (data.actionData as? RemoveSnippetItemActionData)?.let { removeData ->
                    val snippetIds = removeData.snippetIds
                    val callback = removeData.callback
                    val currentItems = (adapter as? HelperAdapter<SnippetItem, *>)?.items
                    // Matches are collected first and removed afterwards, so the list being walked
                    // is never changed during iteration.
                    val itemsToRemove = ArrayList<SnippetItem>()
                    snippetIds?.forEach { snippetId ->
                        currentItems?.forEach { item ->
                            if (snippetId == (item as? Identifiable)?.id) {
                                itemsToRemove.add(item)
                            }
                        }
                    }
                    itemsToRemove.forEach { item ->
                        (adapter as? HelperAdapter<SnippetItem, *>)?.let { helperAdapter ->
                            val adapterItems = helperAdapter.items
                            if (adapterItems.isNotEmpty()) {
                                // Each index is looked up again at removal time because earlier
                                // removals shift the later positions.
                                val index = adapterItems.indexOf(item)
                                if (index >= 0) {
                                    helperAdapter.removeItem(index)
                                }
                            }
                        }
                    }
                    // The callback runs only after the RecyclerView has laid out without the
                    // removed items.
                    ViewUtils2.runWhenLaidOut(recyclerView) { callback?.invoke() }
                }
                return true
            }

            "fetch_and_sync_contacts" -> {
                handleActionItem(data, null)
                return true
            }

            "show_bottom_snackbar" -> {
                // Only the activity is asked here. A parent fragment that implements the callbacks
                // is not notified.
                val activityCallback = (activity) as? BottomSheetCallbacks
                activityCallback?.onCancelled()
                return true
            }

            "show_custom_error_state" -> {
                (data.actionData as? ErrorType1Data)?.let {
                    showErrorOverlay(it)
                }
                return true
            }

            "submit_delivery_instructions" -> {
                // Nothing is submitted unless the presenter has cached data, because the
                // instruction snippet is looked up in that data's snippets.
                presenter?.data?.let { cachedData ->
                    val oldButtonTitle = if (actionInFlight) bottomButton2.text else bottomButton.text
                    if (actionInFlight) {
                        bottomButton2.text = ""
                        bottomButton2.setOnClickListener(null)
                    } else {
                        bottomButton.text = ""
                        bottomButton.setOnClickListener(null)
                    }

                    // Only one spinner should show. progress1 goes with bottomButton2 while an
                    // action is in flight, progress goes with the main button once triggered, and
                    // both hide otherwise.
                    if (actionInFlight) {
                        progress1.visibility = View.VISIBLE
                    } else if (actionTriggered) {
                        progress.visibility = View.VISIBLE
                    } else {
                        progress.visibility = View.GONE
                        progress1.visibility = View.GONE
                    }

                    val submitInstructionsData = data.actionData as? ApiCallActionData
                    submitInstructionsData?.let {
                        val instructionItem = cachedData.snippets?.find {
                            it.type.equals("instruction_snippet_type_4")
                        }

                        if (instructionItem != null) {
                            val instructionMap =
                                TimelineUtils.parseMap(submitInstructionsData.title).toMutableMap().apply {
                                    val instructionData = instructionItem.snippetData as? InstructionsV4Data
                                    putAll(TimelineUtils.parseMap(instructionData?.deliveryInstructionPostParams))
                                }

                            // The instruction snippet's own post params are merged over the keys
                            // parsed from the action's title, so on a duplicate key the snippet's
                            // value wins, and the merged map replaces the title as a JSON string.
                            submitInstructionsData.title = JSONObject(instructionMap).toString()
                        }

                        val snippetList = this.presenter?.itemsLiveData?.value
                        val otpItem1 = snippetList?.find {
                            it is OtpFieldSnippetType1Data
                        } as? OtpFieldSnippetType1Data
                        if (otpItem1 != null) {
                            val currentOtp = otpItem1.currentText
                            // Merge the entered OTP into the existing request body
                            val requestBody = submitInstructionsData.title
                            var parsedMap: Map<String, Any?> = emptyMap()
                            if (requestBody != null) {
                                try {
                                    val type = StringMapTypeToken().type
                                    parsedMap = BaseGsonParser.getGson(NetworkScope.APP, commonsTag)
                                        .fromJson(requestBody, type)
                                } catch (e: Exception) {
                                    com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                                }
                            }
                            // The entered OTP is added under "otp" after everything else, so it
                            // overwrites any "otp" key already in the request body. If the body is
                            // null or fails to parse, the map sent holds only the OTP.
                            val otpMap =
                                parsedMap.toMutableMap().apply {
                                    putAll(
                                        mutableMapOf(
                                            "otp" to currentOtp
                                        )
                                    )
                                }

                            submitInstructionsData.title = BaseGsonParser.toJson(otpMap, commonsTag)
                        }

                        ClickActionApiHelper.executeClickAction(
                            commonsTag,
                            submitInstructionsData,
                            SubmitResponseCallback(this, submitInstructionsData, oldButtonTitle)
                        )
                    }
                }
                return true
            }

            "api_call_on_tap" -> {
                handleActionItemClick(data)
                return true
            }


        }//ending action block

        // Any action type not matched above falls through to the shared resolver.
        handleActionItemResolver(data)
        return true
    }

    // Contact actions wait for the contacts permission; every other action is dispatched by its type.
    fun handleActionItem(item: ActionItemData, actionContext: ActionContext?) {
        // Action types are matched with contains, so an action type holding more than one of these
        // keys takes the first branch that matches.
        when {
            item.actionType.orEmpty().contains("add_contact") -> {
                contactName = (item.actionData as? AddContactActionItemData)?.nameId.orEmpty()
                contactNumber = (item.actionData as? AddContactActionItemData)?.phoneId.orEmpty()
                if (PermissionChecks.requestReadContactsPermission(
                        this,
                        coordinatorLayout
                    )
                ) {
                    // Permission already held: the contact action falls through to the dispatch
                    // below instead of waiting.
                    pendingClickAction = null
                } else {
                    // Kept so the add-contact action can be retried once the permission result
                    // arrives; contactName and contactNumber stay set for that retry.
                    pendingClickAction = item
                    return
                }
            }
            item.actionType.orEmpty().contains("fetch_and_sync_contacts") -> {
                // Fails when the layout has not been set up yet
                coordinatorLayout
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        if (ContextCompat
                                .checkSelfPermission(it, Manifest.permission.READ_CONTACTS) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // With the permission granted the action runs at once and nothing is
                            // left pending; the return skips the type-based dispatch below.
                            handleActionItemResolver(item)
                            pendingAction = null
                            return
                        }
                        // Both outcomes of the rationale check request the permission with request
                        // code 9, so the value does not change what happens here.
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                            it,
                            Manifest.permission.READ_CONTACTS
                        )
                        try {
                            if (showRationale) {
                                // The host is checked again because the sheet can be detached
                                // between the outer check and this call.
                                val hostActivity = if (isAdded) activity else null
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    requestPermissions(
                                        arrayOf(Manifest.permission.READ_CONTACTS), 9
                                    )
                                }
                            } else {
                                val hostActivity = if (isAdded) activity else null
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    requestPermissions(
                                        arrayOf(Manifest.permission.READ_CONTACTS), 9
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
                // Reached whenever the permission is not yet granted, including when the sheet is
                // detached or its activity is finishing, so the action waits for a later
                // permission result.
                pendingAction = item
                return
            }
        }

        // Nothing is dispatched when the sheet is detached or its activity is finishing or
        // destroyed.
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                if (item.actionType.orEmpty().contains("call_crystal_actions_api")) {
                    // The loader is shown before the API call; when the caller passes its own
                    // actionContext, the fallback below is not used and nothing here hides the
                    // loader again.
                    pageLoaderContainer.visibility = View.VISIBLE
                    handleItemClick(
                        item,
                        ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        actionContext ?: object : ActionContext {
                            override fun onSuccess(response: ApiCallActionResponse?) {
                                pageLoaderContainer.visibility = View.GONE
                            }

                            override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
                                pageLoaderContainer.visibility = View.GONE
                            }

                            override fun onStarted() {
                            }
                        }
                    )
                } else if (item.actionType.orEmpty().contains("remove_snippets")) {
                    handleActionClick(this, item)
                } else if (item.actionType.orEmpty().contains("open_generic_form_bottom_sheet")) {
                    // The false flag is passed to handleAction as is for nested form sheets.
                    handleAction(item, false)
                } else {
                    handleItemClick(
                        item,
                        ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        actionContext
                    )
                }

            }
        }
    }

    var useBottomButton2: Boolean = false

    var showProgressOnAction: Boolean = false

    /**
     * Clears the bottom button, updates the progress views and collects the selected values
     * of each form page, walking up through the parent pages.
     */
    fun handleActionItemClick(actionItemData: ActionItemData) {

        // Returns before the buttons are touched, so with no form data the sheet is left exactly
        // as it was.
        val formBottomSheetData = presenter?.formData ?: return
        // Clearing the text and listener stops a second tap from starting the same action while
        // the request is pending.
        val oldButtonTitle = if (useBottomButton2) bottomButton2.text else bottomButton.text
        if (useBottomButton2) {
            bottomButton2.text
            bottomButton2.text = ""
            bottomButton2.setOnClickListener(null)
        } else {
            bottomButton.text
            bottomButton.text = ""
            bottomButton.setOnClickListener(null)
        }
        // Bottom button 2 always gets its own progress. The main progress shows only when
        // showProgressOnAction is set; otherwise both are hidden.
        if (useBottomButton2) {
            progress1.visibility = View.VISIBLE
        } else if (showProgressOnAction) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
            progress1.visibility = View.GONE
        }
        val pageJson = JsonObject()
        var innerMostData: GenericFormBottomSheetData? = formBottomSheetData
        // Walks from the current page up through each parentData, so every ancestor page's answers
        // are sent along with the current page's answers.
        while (innerMostData != null) {
            val widgetIdToValue = JsonObject()
            val snippetsList = ArrayList<SnippetResponseData>()
            innerMostData.snippets?.let {
                snippetsList.addAll(it)
            }
            // The extra snippets are added again on every page of the walk, so their values appear
            // under each page that has a pageId.
            presenter?.extraSnippets?.let {
                snippetsList.addAll(it)
            }
            snippetsList.forEach {
                val snippetData = it.snippetData
                val widgetAndSelectedValue = when (snippetData) {
                    is FormField -> {
                        snippetData as? FormField
                    }
                    is SnippetItemListResponse<*> -> {
                        // selectedId is recomputed for every item in the list, from the adapter
                        // rather than from the item. The first match wins, checked in this order:
                        // selected radio button, hidden pill, text field type 5, then train_flow
                        // selectables.
                        val selectedItem = (it.snippetData as? SnippetItemListResponse<*>)?.items?.filterIsInstance<Identifiable>()?.firstOrNull { item ->
                            var selectedId = (adapter?.items?.filterIsInstance<RadioButtonItem>()?.firstOrNull { radioItem -> radioItem.defaultSelected })?.radioButtonData?.id
                            if (selectedId == null) {
                                adapter?.items?.filterIsInstance<RadioButton6RenderData>()?.firstOrNull { radioItem -> radioItem.isSelected }
                                selectedId = null
                            }
                            if (selectedId == null) {
                                adapter?.items?.forEach { adapterItem ->
                                    if (adapterItem is SnippetData2 && adapterItem is ItemListProvider && getOrNull(0, adapterItem.itemList) is PillSnippetType1Data) {
                                        adapterItem.items?.firstOrNull { child -> (child as? PillSnippetType1Data)?.isHidden == true }?.let { child ->
                                            selectedId = (child as PillSnippetType1Data).id
                                        }
                                    }
                                }
                            }
                            // In the cinema flow this replaces any earlier result, even with null
                            // when no image item is selected.
                            if (isCinemaFlow()) {
                                selectedId = ((adapter?.items?.firstOrNull { adapterItem -> adapterItem is SnippetData2 } as? SnippetData2)?.items?.filterIsInstance<ZV3ImageTextSnippetDataType25>()?.firstOrNull { imageItem -> imageItem.isSelected() == true })?.id
                            }
                            if (selectedId == null) {
                                selectedId = adapter?.items?.filterIsInstance<TextFieldType5Data>()?.firstOrNull()?.id
                            }
                            if (selectedId == null && presenter?.formData?.pageId == "train_flow") {
                                val wholeAdapterList = adapter?.items
                                // The first selected entry wins. An entry that is not Identifiable
                                // yields a null id here.
                                selectedId = (wholeAdapterList?.filter { it is SelectableItem || it is GroupSelectionItem }?.firstNotNullOfOrNull {
                                    val selectableItem = it as? SelectableItem
                                    val groupItem = it as? GroupSelectionItem
                                    when {
                                        selectableItem?.isSelected == true -> selectableItem
                                        groupItem?.isSelected() == true -> groupItem
                                        else -> null
                                    }
                                } as? Identifiable)?.id
                            }
                            // Kotlin's == treats two nulls as equal, so when no selection is
                            // found, the first item with a null id counts as the selected item.
                            item.id == selectedId
                        }
                        (it.snippetData as? SnippetItemListResponse<*>)?.items?.filterIsInstance<V2ImageTextSnippetType67Data>()?.firstOrNull { imageItem -> imageItem.isSelected() }?.let { selectedImage ->
                            widgetIdToValue.addProperty(it.id, selectedImage.id)
                        }
                        (it.snippetData as? SnippetItemListResponse<*>)?.items?.filterIsInstance<CheckBoxSnippetType6Data>()?.let { checkboxItems ->
                            val checkedIds = JsonArray()
                            // The array may stay empty. It is still written under the list id, so
                            // the server gets an explicit "no boxes checked" rather than a missing
                            // key.
                            checkboxItems.forEach { checkboxItem ->
                                if (checkboxItem.checkBoxData?.isChecked == true || checkboxItem.isChecked == true) {
                                    checkboxItem.id?.let { checkedId -> checkedIds.add(checkedId) }
                                }
                            }
                            (it.snippetData as? SnippetItemListResponse<*>)?.id?.let { listId ->
                                widgetIdToValue.add(listId, checkedIds)
                            }
                        }
                        selectedItem
                    }
                    else -> {
                        if (snippetData is PillSnippetType2Data) {
                            val pillData = it.snippetData as? PillSnippetType2Data
                            // Several snippet types write "selected_id". Gson's JsonObject
                            // replaces an existing key, so the last snippet processed on a page
                            // decides the value.
                            widgetIdToValue.addProperty("selected_id", pillData?.selectedPillId ?: "")
                            val widgetId = pillData?.inputTextFieldData?.id ?: "no_id"
                            widgetIdToValue.addProperty(widgetId, pillData?.inputText ?: "")
                        } else if (snippetData is TimerSnippetDataType2){
                            // Returns null when there is no timer item, and Gson then stores
                            // JsonNull. A title that is not an integer makes toInt throw.
                            val remainingSeconds = adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.firstOrNull()?.timerData?.title?.text?.toInt()
                            widgetIdToValue.addProperty("remaining_seconds", remainingSeconds)
                        } else if (snippetData is FormFieldDataType2) {
                            val formFieldDataType2 = it.snippetData as? FormFieldDataType2
                            formFieldDataType2?.inputFields?.filter { input: FormFieldData -> input.payload is MultiCheckboxDataType1 }?.forEach { filtered: FormFieldData ->
                                val filteredCheckboxItem = filtered.payload as MultiCheckboxDataType1
                                val checkboxItem = (filteredCheckboxItem as? MultiCheckboxDataType1)
                                val filteredVal = filteredCheckboxItem?.cache?.keys
                                val wholeJsonObj = formFieldDataType2.jsonObject
                                wholeJsonObj?.let { json ->
                                    val key = checkboxItem?.id ?: "no_id"
                                    // This writes into the snippet's own jsonObject and replaces
                                    // the entry with a JSON string of the selected keys. For
                                    // example, keys {"a","b"} become "[\"a\",\"b\"]". Repeated
                                    // clicks overwrite the same key, so the result does not pile
                                    // up.
                                    json[key] = BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.networkTagFor(commonsTag)).toJson(filteredVal)
                                }
                            }

                            if (presenter?.formData?.shouldStringifyFormData == true) {
                                val formDataKey = formFieldDataType2?.id ?: "no_id"
                                // toJsonTree of a String gives a string primitive. The whole form
                                // is therefore sent as quoted JSON text, for example {"x":1} is
                                // sent as "{\"x\":1}".
                                val formData = getGson().toJsonTree(formFieldDataType2?.jsonObject)
                                val formDataStringified = getGson().toJsonTree(formData.toString())
                                widgetIdToValue.add(formDataKey,formDataStringified)
                            } else {
                                val formDataKey = formFieldDataType2?.id ?: "no_id"
                                // This also stores the form as one JSON string under the form's
                                // id, but it serializes with the commons-tag Gson rather than
                                // getGson().
                                widgetIdToValue.addProperty(formDataKey, BaseGsonParser.toJson(formFieldDataType2?.jsonObject, CommonsRegistry.networkTagFor(commonsTag)))
                            }
                        } else if (snippetData is FormFieldDataType3) {
                            val formFieldDataType3 = it.snippetData as? FormFieldDataType3
                            val wholeJSON2 = HashMap<String,String>()
                            formFieldDataType3?.inputFields?.forEach { input ->
                                val textFieldData = input.payload as? TextFieldData
                                // Only fields that have both an id and non-null text are included.
                                // With none of them, the value sent is "{}".
                                if (input.id != null && textFieldData?.text?.text != null) {
                                    wholeJSON2[input.id!!] = textFieldData.text!!.text!!
                                }
                            }
                            val formDataKey = formFieldDataType3?.id ?: "no_id"
                            widgetIdToValue.addProperty(formDataKey, BaseGsonParser.toJson(wholeJSON2, CommonsRegistry.networkTagFor(commonsTag)))
                        } else if (snippetData is UploadPhotosSnippetType1Data) {
                            val uploadPhotosData = it.snippetData as? UploadPhotosSnippetType1Data
                            val photoIds = JsonArray()
                            uploadPhotosData?.photos?.forEach { (url, photoID) ->
                                photoIds.add(photoID)
                            }
                            // The key is left out entirely when there are no photos, instead of
                            // sending an empty array.
                            if (photoIds.size() > 0)
                                widgetIdToValue.add("uploaded_photo_ids", photoIds)
                        }
                        // Branches in this else block write their values directly and return null,
                        // so the per-widget handling below skips them.
                        null
                    }
                }
                // Skips only to the next snippet; the rest of the page is still processed.
                val id = widgetAndSelectedValue?.id ?: return@forEach // If not a widget then return
                if (widgetAndSelectedValue is TextFieldType5Data) {
                    widgetIdToValue.addProperty(id, widgetAndSelectedValue.getTextFieldData()?.text?.text)
                } else if (widgetAndSelectedValue is RadioButton7Data) {
                    widgetIdToValue.addProperty("selected_id", id)

                    val radioButton7Data = (widgetAndSelectedValue as? RadioButton7Data)
                    if (radioButton7Data?.results != null && !ListUtils2.isEmpty(radioButton7Data.results)) {

                        val res = (widgetAndSelectedValue as? RadioButton7Data)?.results?.let { resultList -> getOrNull(0, resultList) }
                        val size2Data = res?.snippetData
                        val selectedChildId = (size2Data as? SnippetItemListResponse<*>)?.id
                        // The child is taken only when its selected state is false but its group
                        // selection is true. If none qualifies, the child's value is null.
                        val selectedItem = (size2Data as? SnippetItemListResponse<*>)?.items?.filterIsInstance<SelectableGroupItem>()?.firstOrNull { item ->
                            item.selectedState == false && (item as? GroupSelectionItem)?.isSelected() == true
                        } as? Identifiable
                        widgetIdToValue.addProperty(selectedChildId, selectedItem?.id)
                    }
                } else if (widgetAndSelectedValue is PillSnippetType1Data) {
                    widgetIdToValue.addProperty("selected_id", id)
                } else if (widgetAndSelectedValue is CheckboxItemData) {
                    // The checked click action is passed along together with the widget id.
                    widgetIdToValue.add(id, getGson().toJsonTree(widgetAndSelectedValue.getCheckedClickAction()))
                } else {
                    when (widgetAndSelectedValue) {
                        is TextFieldType2Data -> {
                            widgetIdToValue.addProperty(id, widgetAndSelectedValue.text?.text ?: "")
                        }
                        is RadioButtonData -> {
                            widgetIdToValue.addProperty("selected_id", id)
                        }
                        is RadioButton6Data -> {
                            widgetIdToValue.addProperty("selected_id", id)
                        }
                        is TextFieldData -> {
                            widgetIdToValue.addProperty(id, widgetAndSelectedValue.text?.text ?: "")
                        }
                        is ZV3ImageTextSnippetDataType25 -> {
                            // Keyed by the wrapping snippet's id, with the chosen image item's id
                            // as the value.
                            widgetIdToValue.addProperty(it.id, id)
                        }
                    }
                }
            }
            // Pages without a pageId are still walked, but their answers are dropped, because the
            // result is keyed only by pageId.
            innerMostData.pageId?.let { pageJson.add(it,widgetIdToValue)  }
            innerMostData = innerMostData.parentData
        }
        val screenData = actionItemData.actionData
        if (screenData is ApiCallActionData) {
            // The collected pages are sent under "feedbacks", one entry per pageId.
            val feedBackJson = JsonObject().apply {
                add("feedbacks",pageJson)
            }
            LocationFetcherBinder.instance
            screenData.title = feedBackJson.toString()
            ClickActionApiHelper.executeClickAction(
                commonsTag,
                screenData,
                SubmitResponseCallback(this, screenData, oldButtonTitle)
            )
        }
    }

    lateinit var container: LinearLayout

    lateinit var gbsCustomErrorOverlay: GenericFormErrorView

    /**
     * Compares the raw page id; a null presenter or form data counts as not cinema.
     */
    fun isCinemaFlow(): Boolean {
        return presenter?.formData?.pageId == "cinema_flow"
    }

    /**
     * Page ids outside this list, and a null page id, are treated as unknown flows.
     */
    fun isKnownFlow(): Boolean {
        return when (presenter?.formData?.pageId) {
            "cinema_flow",
            "train_flow",
            "table_reservation_flow",
            "everyday_schedule",
            "everyday_edit_schedule" -> true

            else -> false
        }
    }

    final override fun getVisibilityPercent(child: View) = animController.getVisibilityPercent(child)

    /**
     * Handles the click event for the primary bottom button.
     * If the bottom button has a click action, it is tracked and handled;
     * otherwise the sheet is closed.
     */
    fun onPrimaryButtonClick() {
        val action = presenter?.formData
            ?.bottomButton
            ?.clickAction

        // Tap tracking runs only when a click action exists; a button without one never records a
        // tap.
        if (action != null) {


            val provider: AtomicLibProvider? = com.facebook.internal.security.SharedAppState.uiInitProvider
            // Tracking is skipped entirely when no provider is available; the action is still
            // handled.
            if (provider != null) {
                provider.prepareTracking()

                presenter?.formData?.bottomButton?.trackingDataList?.let {
                    listData ->
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(listData, "tap", null)
                    }
                }
            }

            // Both flags are set before either branch runs, so the interaction handler and the
            // direct action path see the same state.
            actionInFlight = false
            actionTriggered = true

            // Known flows other than cinema and table reservation pass the action to the interaction handler
            if (isKnownFlow() && !isCinemaFlow() && presenter?.formData?.pageId != "table_reservation_flow") {
                handleInteraction(action)
                // The return keeps a known-flow action from also being handled directly below.
                return
            }

            // Other flows handle the action directly
            handleAction(action, true)
            return
        }

        // Reached only when the bottom button has no click action, including when the presenter or
        // form data is null.
        handleClose()
    }

    /**
     * Resets all pill snippet selections and restores the snippets and the bottom button
     * from the parent form data.
     */
     fun resetPillSelections() {
        // Only pill items are touched; other adapter items keep their selection state.
        adapter?.items?.forEachIndexed { _, item ->
            (item as? PillSnippetType2Data)?.tags?.forEach { tag ->
                tag.isSelected = false
            }
        }

        // Restoring happens only when parent data exists; otherwise the pills are cleared but the
        // snippets and bottom button keep their current values.
        presenter?.formData?.parentData?.let { data ->
            presenter?.formData?.apply {
                snippets = data.snippets
                bottomButton = data.bottomButton
            }
        }
    }

    /**
     * Applies the given value to the behavior of the parent bottom sheet,
     * with further settings for fixed-type sheets.
     */
     fun configureBottomSheet(state: Int, view: View) {
        // Assumes the fragment view is attached directly inside the bottom sheet view; the cast
        // throws if the parent is null.
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            maxHeight = state
            // Only fixed-type forms get the extra settings; other forms only receive the given
            // state.
            if (getFormType() == "fixed") {
                setPeekHeight(state, false)
                setState(3)
                skipCollapsed = true
            }
        }
    }

    /**
     * Handles sticky bottom snippet display.
     * If a sticky snippet is provided, passes it to the host and shows its container;
     * otherwise hides the container.
     */
    fun handleStickySnippet(item: BottomStickySnippetData?) {
        if (item != null) {
            (context as? BottomSheetCallbacks)?.onSnippetSelected(item)
            bottomStickySnippetContainer?.isVisible = true
            return
        }
        bottomStickySnippetContainer?.isVisible = false
    }

    /**
     * Applies the given background color to the container and the header,
     * falling back to the default color, and hides the separator.
     */

    fun applyBackgroundColor(color: ColorData?) {
        // Falls back to the stored background color, which is 0 until set, when there is no
        // context or the color does not resolve.
        val themeColor = context?.resolveColor(color)
            ?: backgroundColor
        container.setBackgroundColor(themeColor)
        header.setBackgroundColor(getContext()?.resolveColor(color)?: backgroundColor)
        separator.visibility =View.GONE

    }

    /**
     * The sheet's body: the container of its header, list and bottom views.
     */
    fun getBodyView(): View = dataContainer

    /**
     * This sheet shows no drag handle above its content.
     */
    fun getDragHandlerContainer(): View? = null

    /**
     * Whether a dismiss event also closes the sheet: whenever the sheet is dismissible.
     */
    val shouldHandleClose: Boolean
        get() = isDismissible

    /**
     * Dismisses the sheet while it is attached; state loss is allowed, as the sheet may be
     * dismissed from a callback after the host saved its state.
     */
    fun dismissSheet() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sizes the sheet's behaviour for its form type (see configureBottomSheet).
     */
    fun setupSheet() {
        view?.let { configureBottomSheet(computeSheetHeight(), it) }
    }

    /**
     * One frame of the expand animation: the header image fades with the animated value.
     */
    fun onAnimImage(animation: ValueAnimator) {
        headerImageContainer?.alpha = animation.animatedValue as Float
    }

    fun showErrorOverlay(data: ErrorType1Data?) {
        // While the progress view is visible the overlay is left as it is, even if the data is
        // null.
        if (progress.isVisible) return

        if (data != null) {
            gbsCustomErrorOverlay.visibility = View.VISIBLE
            val view = gbsCustomErrorOverlay

            // Impression tracking fires each time the overlay is shown with data, not once per
            // sheet.
            val provider: AtomicLibProvider? = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (provider != null) {
                provider.prepareTracking()
                data.trackingDataList?.let { listData ->
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(listData, "impression", null)
                    }
                }
            }

            view.imageview.setImage(data.imageData, null)

            data.titleData?.let { title ->
                view.titleText?.setTextViewData(
                    TextData.fromTextModel(
                        17, title, textColorId = R.color.sushi_grey_900
                    )
                )
            }

            data.subtitleData?.let { subTitle ->
                view.subTitle.setTextViewData(
                    TextData.fromTextModel(
                        14, subTitle, textColorId = R.color.sushi_grey_800
                    )
                )
            }

            data.button?.let { button ->
                view.button?.updateVisibility(
                    data = button, iconSpacingId = R.dimen.dimen_0
                )

                // A button without a click action stays visible but is disabled, unlike a missing
                // button, which is hidden.
                button.clickAction?.let { action ->
                    view.button?.setOnClickListener {
                        actionListener.onActionItemClick(action)
                    }
                } ?: view.button?.apply {
                    isClickable = false
                    isEnabled = false
                }

            } ?:  view.button?.apply {
                visibility = View.GONE
            }
        } else {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    /**
     * Sets up click listeners for various UI buttons such as back, close,
     * footer, and bottom buttons. Delegates click events to their respective handlers.
     */
    fun setupClickListeners() {
        backButton.setOnClickListener { handleClose() }
        closeButton.setOnClickListener { handleInteraction(it) }
        footerButton?.setOnClickListener { handleInteraction(it) }
        bottomButton.setOnClickListener { handleClose() }
        bottomButton2.setOnClickListener { handleInteraction(it) }
    }

    /**
     * Pushes the radio button items of the current adapter to the presenter
     * when it is a HistogramProgressData.
     */

    fun pushSelectedRadioButtons() {
        adapter?.items?.let { items ->
            val selected = items.filterIsInstance<RadioButtonType7Data>()
            (presenter as? HistogramProgressData)?.updateRadioButtonItems(selected)
        }
    }

    // Animates from 0 to 1 when the sheet expands and from 1 to 0 otherwise.
    fun animateOnStateChange(newState: Int) {
        // Any state other than expanded, including dragging or settling, runs the reverse
        // animation from 1 to 0.
        val valueAnimator = if(newState == BottomSheetBehavior.STATE_EXPANDED) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)

        // Duration is in milliseconds, so each state change animates for 300 ms.
        valueAnimator?.duration =300

        valueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator?.addUpdateListener {
            animation: ValueAnimator -> onAnimImage(animation)

        }
        valueAnimator?.start()
    }

    lateinit var crossButton: ZIconFontTextView

    val backPressHandler: AnimationEventListener = AnimationEventListener()

    var leftButton: ZButton? = null

    var rightButton: ZButton? = null

    var headerButton: ZButton? = null

    var bottomContainer: FrameLayout? = null

    var headerContainer: LinearLayout? = null

    var buttonContainer: LinearLayout? = null

    var headerImageContainer: FrameLayout? = null

    var headerIcon: ZIconFontTextView? = null

    var topStickySnippetContainer: FrameLayout? = null

    var checkBoxSnippet: CheckBoxSnippetType4View? = null

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // A saved state bundle takes priority over the fragment arguments, so a recreated
            // sheet reads its "init_model" from the restored state first. The key must match the
            // one written in newInstance. A state without it falls back to the arguments.
            formData = (savedInstanceState?.getSerializable("init_model")
                ?: arguments?.getSerializable("init_model")) as? GenericFormBottomSheetData
            sheetTag = formData?.type

            // When bgColor is present, the sheet uses its colour. Otherwise the separator is
            // shown, and the body and container are painted with backgroundColor, which stays 0
            // unless it is set elsewhere.
            formData?.bgColor?.let {
                applyBackgroundColor(it)
            } ?: run {
                separator.visibility = View.VISIBLE
                getBodyView().setBackgroundColor(backgroundColor)
                container.setBackgroundColor(backgroundColor)
            }

            // The extra dim only applies when the flag is exactly true. If it is null or false,
            // the dialog keeps its default dim amount.
            if(formData?.shouldAllowExtradim == true) {
                dialog?.let {
                    it.window?.setDimAmount(0.9f)
                }
            }

            // The sheet counts as having content if it has inline snippets or a URL to fetch them
            // from. If both are missing, there is nothing to render.
            val hasData = (formData?.snippets != null || formData?.apiData?.url != null)

            if (!hasData) {
                // The sheet dismisses itself before any views or observers are set up. No adapter,
                // decoration or subscription exists for an empty sheet.
                dismissSheet()
                // Report that the sheet was opened with neither snippets nor an API url
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(
                    Throwable("Generic form bottom sheet opened with no data where type is " +
                            "${formData?.type} and header title is ${formData?.header?.title?.text}")
                )
            } else {
                // setupSheet runs before closeButton is touched, because the lateinit views have
                // to be bound before this line uses them.
                setupSheet()
                closeButton.visibility = View.GONE
                // Everything in this block depends on presenter. If presenter is null, the list
                // gets no adapter or layout manager, the cross button is not configured, and the
                // sheet never subscribes to FormUpdateEvent. The sheet itself is still shown.
                presenter?.let { presenter ->
                    val renderers = mutableListOf(
                        TimerSnippetType2VR(presenter, lifecycleObserver),
                        RadioButtonVRType7(FormRadioButtonInteraction(presenter)),
                        AudioSnippetVR(
                            audioRecordingViewModel,
                            audioPlayerViewModel,
                            viewLifecycleOwner,
                            InstructionsCallback(this),
                            presenter,
                            AudioEventBinder(this)
                        ),
                        EmptySnippetVR(),
                        V3ImageTextViewRendererType75(),
                        TextFieldType5VR(presenter),
                        GenericLoaderVR(),
                        InputSnippetTypeFieldsVR(interactionHandler = presenter),
                        OtpSnippetTypeFieldsVR(interactionHandler = FormOtpInteraction(presenter)),
                        TextSnippetTypeFieldsVR()
                    )
                    kotlin.jvm.internal.AppGlobals.commons.applyUpdate(null)
                    adapter = ItemAdapter(
                        SnippetRendererFactory.buildSnippetRenderers(
                            presenter,
                            renderers,
                        )
                    ).apply {
                        // Each adapter gets its own view pool, so view holders are never shared
                        // with other lists.
                        recycledViewPool = RecyclerView.RecycledViewPool()
                    }
                    // requireRecyclerView is used instead of the nullable recyclerView field, so a
                    // missing list fails here and not later.
                    recyclerView.apply {
                        val manager: LinearLayoutManager = GenericFormLayoutManager(
                            context = this@GenericFormBottomSheet.context,
                            onScrollListener = ScrollCallback(this@GenericFormBottomSheet)
                        )
                        manager.recycleChildrenOnDetach = true
                        layoutManager = manager
                        // Item decorations apply offsets in the order they are added. The form
                        // spacing comes first, then snippet spacing, then tracking, then
                        // backgrounds.
                        val spanSizeLookup = SpacingConfigProvider(this@GenericFormBottomSheet)
                        addItemDecoration(SpacingDecoration(spanSizeLookup))
                        addItemDecoration(SpacingDecoration(SnippetSpacingProvider(adapter = this@GenericFormBottomSheet.adapter!!)))
                        addItemDecoration(
                            TrackingItemDecoration(
                                DecorationTrackingCallback(
                                    this@GenericFormBottomSheet
                                )
                            )
                        )
                        addItemDecoration(SnippetBackgroundDecoration(BackgroundStyleProvider(this@GenericFormBottomSheet), defaultHighlightColor = ContextCompat.getColor(requireContext(), R.color.color_transparent), context = requireContext()))
                        // The adapter is attached only after the layout manager and all
                        // decorations are in place, so the first layout already has the spacing
                        // and backgrounds.
                        adapter = this@GenericFormBottomSheet.adapter
                        // The layout animation is applied after the adapter is attached, so the
                        // first batch of items slides in from the bottom.
                        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, this)
                        // Side and vertical page padding is added only when snippets are shown as
                        // sections. Otherwise the list spans the full width.
                        if (formData?.showSnippetAsSections == true) {
                            ViewUtils.setPaddingDimens(
                                this,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )
                        }
                    }

                    // The cross button's tint comes from the same bgColor used for the sheet
                    // background. If the context is gone, null is passed.
                    BottomSheetUtils.setupCrossButton(
                        dialog,
                        getDragHandlerContainer(),
                        crossButtonContainer,
                        crossButton,
                        context?.let {
                            ViewUtils.getColorFromData(
                                it,
                                formData?.bgColor
                            )
                        },
                        CrossButtonCallback(this),
                        Gravity.BOTTOM
                    )
                    // The tab snippet is optional, so its interaction is wired only when the view
                    // exists.
                    tabSnippet?.interaction = presenter
                    // Cancelling the dialog, by touching outside or pressing back, is routed
                    // through DialogCancelListener rather than dismissing silently.
                    dialog?.setOnCancelListener(DialogCancelListener(this))
                    // backPressHandler receives FormUpdateEvent from the shared EventBus. The
                    // subscription is made only when presenter is non-null.
                    EventBus.subscribe(FormUpdateEvent, backPressHandler)
                }

                // Every observer is bound to viewLifecycleOwner, so it stops when the sheet's view
                // is destroyed. A LiveData that the presenter leaves null is simply not observed.
                presenter?.let { presenter -> presenter.headerDataLD?.let { observeOnLifecycle(it, viewLifecycleOwner, FragmentObserver(this, 3)) } }
                presenter?.let { presenter -> presenter.snippetsLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(SnippetsObserver(this))) } }
                presenter?.let { presenter -> presenter.loaderStateLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(LoaderStateObserver(this))) } }
                presenter?.let { presenter -> presenter.dismissEvent?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(DismissEventObserver(this))) } }
                presenter?.let { presenter -> presenter.errorStateLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(ErrorStateObserver(this))) } }
                presenter?.let { presenter -> presenter.bottomButtonLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(BottomButtonObserver(this))) } }
                presenter?.let { presenter -> presenter.toastLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(ToastObserver(this))) } }
                presenter?.let { presenter -> presenter.notifyItemLD?.let { observeOnLifecycle(it, viewLifecycleOwner, FormFragmentObserver(this, 1)) } }
                presenter?.let { presenter -> presenter.removeItemLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(RemoveItemObserver(this))) } }
                presenter?.let { presenter -> presenter.scrollToPositionLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(ScrollToPositionObserver(this))) } }
                presenter?.let { presenter -> presenter.updateItemLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(UpdateItemObserver(this))) } }
                presenter?.let { presenter -> presenter.insertItemsLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(InsertItemsObserver(this))) } }
                presenter?.let { presenter -> presenter.submitButtonStateLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(SubmitButtonStateObserver(this))) } }
                presenter?.let { presenter -> presenter.stickySnippetLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(StickySnippetObserver(this))) } }
                presenter?.let { presenter -> presenter.tabDataLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(TabDataObserver(this))) } }
                presenter?.let { presenter -> presenter.keyboardStateLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(KeyboardStateObserver(this))) } }
                // actionResultLD is observed directly instead of through observeOnLifecycle, but
                // it is still tied to the view lifecycle.
                presenter?.let { presenter -> presenter.actionResultLD?.observe(viewLifecycleOwner, Observer(ActionResultObserver(this))) }
                presenter?.let { presenter -> presenter.resolveClickAction?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(ResolveClickActionObserver(this))) } }
                presenter?.let { presenter -> presenter.closeSheetLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(CloseSheetObserver(this))) } }
                presenter?.let { presenter -> presenter.snackbarLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(SnackbarObserver(this))) } }
                // dialogDataLD is also observed directly, in the same way as actionResultLD.
                presenter?.let { presenter -> presenter.dialogDataLD?.observe(viewLifecycleOwner, Observer(DialogDataObserver(this))) }
                presenter?.let { presenter -> presenter.progressLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(ProgressObserver(this))) } }
                presenter?.let { presenter -> presenter.footerDataLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(FooterDataObserver(this))) } }
                presenter?.let { presenter -> presenter.backgroundLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(BackgroundObserver(this))) } }
                presenter?.let { presenter -> presenter.recordingStateLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(RecordingStateObserver(this))) } }
                presenter?.let { presenter -> presenter.pageStateLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(PageStateObserver(this))) } }
                presenter?.let { presenter -> presenter.navigationLD?.let { observeOnLifecycle(it, viewLifecycleOwner, Observer(NavigationObserver(this))) } }
                // The non-null assertion cannot fail here. This branch runs only when snippets or
                // the API url is non-null, and either one means formData itself is non-null.
                // initData runs last, after every observer is attached, so early emissions from
                // the presenter reach the sheet.
                presenter?.initData(formData!!, null)
            }
            // The shadow is hidden in dark theme. This runs even when the sheet was dismissed for
            // lacking data, so shadowView must already be bound.
            shadowView?.visibility = if (ThemeState.isDarkTheme()) View.GONE else View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == contactPickRequestCode && resultCode == Activity.RESULT_OK) {
            // The result can arrive after the sheet is detached or the host is finishing; the
            // contacts query is skipped then, because it needs a live activity for its content
            // resolver.
            val activity = this.takeIf { it.isAdded }?.activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            } ?: return
            val weakActivity = WeakReference(activity)
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
            val existingNumberField = ContactsContract.CommonDataKinds.Phone.NUMBER

            // Every early exit inside this block yields an empty pair, so the check below never
            // needs to tell a missing Uri, cursor or number apart.
            val contactData = weakActivity.get()?.let { context ->
                val contactUri: Uri = data?.data ?: return@let Pair("", "")
                try {
                    // query for everything (phone number + name)
                    var cursor = context.contentResolver
                        ?.query(contactUri, projection, null, null, null)
                    cursor?.use { cursor ->
                        // The first row is read without checking what moveToFirst returns; an
                        // empty cursor throws from getString and lands in the catch, which also
                        // yields an empty pair.
                        cursor.moveToFirst()
                        var phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(existingNumberField))

                        // an empty number gives an empty result
                        if (phoneNumber.isNullOrEmpty()) {
                            return@let Pair("", "")
                        }

                        var name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
                        // Spaces, dashes, brackets and the plus sign are stripped before the
                        // length checks, since those checks count digits only.
                        phoneNumber = "[^0-9]".toRegex().replace(phoneNumber, "")
                        // Digits only, so a number stored as "+91 98765 43210" becomes
                        // "919876543210" (12 digits) and drops to "9876543210"; other lengths and
                        // prefixes are kept as they are.
                        if (phoneNumber.length == 12 && phoneNumber.startsWith("91")) {
                            phoneNumber = phoneNumber.removePrefix("91")
                        } else if (phoneNumber.length == 11 && phoneNumber.startsWith("0")) {
                            phoneNumber = phoneNumber.removePrefix("0")
                        }
                        return@let Pair(name, phoneNumber)
                    }
                } catch (e: Exception) {
                    val provider: AtomicLibProvider? = SharedAppState.uiInitProvider
                    provider?.logThrowable(e)
                    e.message
                }
                return@let Pair("", "")
            }
            // The form is filled only when both the name and the digits are non-empty; any failed
            // or empty lookup gives ("", "") and leaves the form untouched.
            if (contactData?.first?.isNotEmpty() == true && contactData.second?.isNotEmpty() == true) {
                // If no FormFieldDataType2 item exists, indexOfFirst gives -1, so that index is
                // passed on as is; only a null adapter falls back to position 0.
                val formSnippetIndex = adapter?.items?.indexOfFirst { it is FormFieldDataType2 }
                adapter?.notifyItemChanged(
                    formSnippetIndex ?: 0, FormFieldType2ViewRenderer.FormFieldEvent.ContactDetailsFilledEvent(
                        contactData,
                        contactNumber,
                        contactName
                    )
                )
            }
        } else if (requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            val context1 = context
            if (context1 != null) {
                kotlin.jvm.internal.AppGlobals.commons.handleFormIntent(data, adapter, context1, presenter?.initModel?.snippets?.mapNotNullTo(ArrayList()) { it.id }, FormIntentCallback())
            }
        } else if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
        } else if (requestCode == 111) {
            activity?.let {
                if (this.isAdded && !it.isFinishing && !it.isDestroyed) {
                    // The sheet is animated back to state 3 whatever the result code; the sticky
                    // snippet is handled only on RESULT_OK and only when the view model holds one.
                    animateOnStateChange(3)
                }
            }
            val stickyData = presenter?.bottomStickySnippetLD?.value
            if (resultCode == Activity.RESULT_OK && stickyData != null) {
                handleStickySnippet(stickyData)
            }
        } else if (requestCode == SelectCountryCodeActionData.REQUEST_CODE_FOR_COUNTRY &&
            resultCode == Activity.RESULT_OK) {
            val resultData = data?.extras?.getSerializable(SelectCountryCodeActionData.RESULT)
                as? SelectCountryCodeActionResultData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.EditTextBottomSheet
        setStyle(STYLE_NORMAL, theme)
        lifecycle.apply {
            // The observer keeps only a weak reference to the fragment lifecycle, so it does not
            // keep the fragment alive.
            lifecycleObserver.lifecycle = WeakReference(lifecycle)
            addObserver(lifecycleObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contextThemeWrapper = createThemedContext(
            R.style.AppTheme,
            activity
        )
        val view = View.inflate(
            contextThemeWrapper,
            R.layout.layout_generic_form_bottomsheet,
            container
        )
        val paddingVal = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        ViewUtils2.setVerticalPadding(paddingVal, 0, view)
        dialog?.setOnShowListener(GenericFormSheetShowListener(0))
        return view
    }

    override fun onDestroy() {
        // The recycler listener, the animator listener, the lifecycle observer and the event
        // subscription are all released before super.onDestroy, while the view references are
        // still reachable.
        recyclerView.removeOnScrollListener(recyclerListener)
        RecyclerViewAnimator(recyclerView).run {
            listener = null
        }
        lifecycle.apply {
            removeObserver(lifecycleObserver)
        }
        EventManager.instance.unsubscribe(CommonsEvents.FULL_PAGE_ANIMATION, backPressHandler)
        EventBus.unsubscribe(FormUpdateEvent, backPressHandler)
        (context as? BottomSheetCallbacks)?.onClose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden before the dismissal goes on, while the dialog window is still
        // present.
        hideKeyboard()
        super.onDismiss(dialog)
        resetPillSelections()
        // Running animations are cancelled and their listeners removed, so no callback reaches a
        // dismissed sheet.
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
    }

    override fun onPause() {
        super.onPause()
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    val contactPickRequestCode: Int = 1001

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var index = permissions.indexOf("android.permission.READ_CONTACTS")
        // indexOf returns -1 when READ_CONTACTS is not in the result, so grantResults is only
        // indexed for a permission that was actually requested.
        if (index != Int.MIN_VALUE && index != -1) {
            // Both the click action and the action resolver that were parked before the permission
            // prompt are replayed, each only while the sheet is still attached to a live activity.
            if (requestCode == 9 && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                activity?.let {
                    if (isAdded && !it.isFinishing && !it.isDestroyed) {
                        handleItemClick(
                            pendingClickAction,
                            ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            null
                        )
                    }
                }
                activity?.let {
                    if (isAdded && !it.isFinishing && !it.isDestroyed) {
                        handleActionItemResolver(pendingAction)
                    }
                }
            } else {
                // A denial, or a different request code, runs the failure action carried by
                // FetchContactsActionItemData; for any other action type that value is null.
                handleActionItemResolver((pendingAction?.actionData as? FetchContactsActionItemData)?.failureAction)
            }
            // Pending actions are cleared on every outcome that involves READ_CONTACTS, so a later
            // grant cannot replay a stale action.
            pendingClickAction = null
            pendingAction = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume state is applied after the next layout pass, so the adapter's items are laid
        // out before the controller acts on them.
        ViewUtils2.runWhenLaidOut(recyclerView) { animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED) }
    }

    lateinit var horizontalButtonsContainer: LinearLayout

    lateinit var rightBottomButton: View

    lateinit var leftBottomButton: View

    lateinit var titleSubtitleContainer: LinearLayout

    lateinit var subtitle: ZTextView

    lateinit var title: ZTextView

    /**
     * final so subclasses cannot skip the view binding. Every lateinit view field is assigned
     * here, so touching them before onViewCreated throws UninitializedPropertyAccessException.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)

        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        bottomButton = dataContainer.findViewById(R.id.bottom_button)
        titleSubtitleContainer = dataContainer.findViewById(R.id.titleSubtitleContainer)
        bottomButton2 = dataContainer.findViewById(R.id.bottom_button2)
        bottomButton2Container = dataContainer.findViewById(R.id.bottom_button_2_container)
        bottomShadow = dataContainer.findViewById(R.id.bottom_shadow)
        bottomContainer = dataContainer.findViewById(R.id.form_bottom_container)
        customErrorOverlay = dataContainer.findViewById(R.id.gbs_custom_error_overlay)
        gbsCustomErrorOverlay = customErrorOverlay
        overlay = dataContainer.findViewById(R.id.gbs_overlay)
        header = dataContainer.findViewById(R.id.header)
        progressView = dataContainer.findViewById(R.id.progress)
        progress = progressView
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        // These lookups are nullable because the layout may not contain the ids; the lateinit
        // fields above must exist in every layout variant, or findViewById returns null and the
        // assignment throws.
        bottomContainer3 = dataContainer.findViewById(R.id.rv_container)
        backButton = header.findViewById(R.id.backButton)
        closeButton = header.findViewById(R.id.closeButton)
        subtitle = header.findViewById(R.id.subtitle)
        title = header.findViewById(R.id.title)
        rightButton = header.findViewById(R.id.right_button)
        bottomProgressView = dataContainer.findViewById(R.id.progress_1)
        progress1 = bottomProgressView
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        bodyContainer = dataContainer.findViewById(R.id.container)
        container = dataContainer.findViewById(R.id.container)
        separator = dataContainer.findViewById(R.id.separator)
        pageLoaderContainer = dataContainer.findViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        bottomStickySnippet = view.findViewById(R.id.bottom_sticky_snippet)
        bottomStickySnippetSeparator = view.findViewById(R.id.bottom_sticky_snippet_separator)
        bottomStickySnippetContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        bottomContainer4 = view.findViewById(R.id.bottomSnippetStub_container)
        horizontalButtonsContainer = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)

        // This runs after every view above is bound, so any lateinit it reads is initialized by
        // then.
        updateLayoutHeight()

        // Resolved once per view creation. If context is null here, getColorFromToken receives
        // null.
        backgroundColor = com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        val audioVewModel = ViewModelProvider(this)[AudioPlayerViewModel::class]
        audioPlayerViewModel = audioVewModel as AudioPlayerContract

        val path = context?.externalCacheDir?.absolutePath
        // externalCacheDir is null when external storage is unavailable, so the recorder factory
        // may receive a null path.
        val factory = AudioRecorderViewModel.RecorderViewModelFactory(
            path,
            RetrofitHelper.createService(InstructionServiceApi::class.java, "Zomato")
        )
        // Passing the factory is required, because AudioRecorderViewModel takes the cache path and
        // a service. Both view models are scoped to this fragment, so the same instances come back
        // after a configuration change.
        val recordingViewModel = ViewModelProvider(this, factory)[AudioRecorderViewModel::class]
        audioRecordingViewModel = recordingViewModel as AudioRecorderContract

        pageLoaderContainer.setOnClickListener(
            GenericFormSheetClickListener(0)
        )

        ViewUtils.setRoundedCorners(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), 0, bottomContainer)

        // recyclerListener holds this fragment, so it shares the fragment's lifetime.
        recyclerView.addOnScrollListener(recyclerListener)

        RecyclerViewSetupLambda(this).invoke(recyclerView)

        // The impression is sent only when formData is already set at view creation. A null
        // formData, or a null provider or tracker, silently skips the event.
        formData?.let { data ->
            val config: AtomicLibProvider? = AtomicLibUtils.provider
            val tracker: UiTracker? = config?.getTracker()
            tracker?.trackEvent(data, "impression")
        }
    }

    /**
     * This does not call the base show; it builds the transaction by hand so an existing sheet can
     * be removed first. The lookup uses the fixed tag "GenericFormBottomSheet", while the add uses
     * the tag passed by the caller.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        // Drop a sheet already shown under the same tag before adding this one.
        manager.findFragmentByTag("GenericFormBottomSheet")?.let {
            transaction.remove(it)
        }
        // The removal and the add share one transaction, so they are applied together in a single
        // commit.
        transaction.add(this, tag)
        // commitAllowingStateLoss lets the sheet be added even after the host's state is saved, so
        // show never throws there; the add can be lost if the activity is later restored from that
        // saved state.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Impression tracking is delegated wholly to animController; this class adds no logic of its
     * own.
     */
    final override suspend fun trackImpressions(
        viewport: RecyclerView,
        adapter: ItemAdapter,
        child: View?,
        isViewVisibleOnScreen: (View) -> Int,
        isViewMode: (View) -> Float,
        prepareEventsData: (Int) -> Unit,
        sendEvents: ((Any?) -> Unit)?
    ): Unit = animController.trackImpressions(
        viewport,
        adapter,
        child,
        isViewVisibleOnScreen,
        isViewMode,
        prepareEventsData,
        sendEvents
    )
}
