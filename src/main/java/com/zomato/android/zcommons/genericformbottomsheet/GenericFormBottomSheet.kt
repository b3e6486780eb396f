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

class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ViewportTrackable {
    private var rootLayout: LinearLayout? = null
    private var shadowView: View? = null
    var separator: NitroZSeparator? = null
    var pageLoaderContainer: FrameLayout? = null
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
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var dataContainer: View
    private lateinit var bottomButton: ZButton
    private lateinit var bottomButton2: ZButton
    private lateinit var bottomButton2Container: FrameLayout
    private lateinit var bottomShadow: View
    private var formData: GenericFormBottomSheetData? = null

    private lateinit var bottomContainer2: LinearLayout
    private lateinit var customErrorOverlay: GenericFormErrorView
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    private lateinit var header: View
    private lateinit var bottomLayout: LinearLayout

    private lateinit var progressView: ZProgressView
    private lateinit var bottomProgressView: ZProgressView

    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomContainer3: FrameLayout
    private lateinit var backButton: ZIconFontTextView
    private lateinit var closeButton: ZIconFontTextView
    private lateinit var titleText: ZTextView
    private lateinit var subtitleText: ZTextView
    private lateinit var footerButton: ZButton
    private lateinit var coordinatorLayout: CoordinatorLayout
    private var tabSnippet: ZTabSnippetType5? = null
    private lateinit var bottomStickySnippet: ConstraintLayout
    private lateinit var bottomStickySnippetSeparator: View
    private lateinit var bottomStickySnippetContainer: FrameLayout
    private var contactName: String = ""
    private var contactNumber: String = ""
    private lateinit var bottomContainer4: FrameLayout
    private lateinit var checkboxSnippet: CheckBoxSnippetType4View

    private val requestCode = 1001

    init {
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)
    }

    private val bottomSpacing =
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)

    private var backgroundColor = ResourceUtils.getColor(R.color.sushi_white)
    private val isDismissible = true
    private var presenter: GenericFormPresenter? = null
    private val animController = CommonsBaseAnimControllerImpl()

    private var dividerView: View? = null
    private var bodyContainer: LinearLayout? = null

    private var adapter: ItemAdapter? = null
    private val lifecycleObserver = ZLifecycleObserver()

    companion object {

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
                                    kotlin.jvm.internal.k_2.b.reset()
                                } else {
                                    obj.handleActionItem(this, null)
                                }
                            }

                            com.facebook.internal.security.a_2.T?.let { provider ->
                                provider.onDestroy()

                                stepperData?.trackingDataList?.let {
                                    GlobalScope.launch(Dispatchers.Default) {
                                        TapTrackingEvent(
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
                                kotlin.jvm.internal.k_2.b.reset()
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
                    NotifyCompletelyVisibleItemCoroutine(genericFormBottomSheet)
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

    interface BottomSheetCallbacks {
        fun onClose()

        fun onSnippetSelected(savedAddress: BottomStickySnippetData)

        fun onCancelled()
    }

    private val actionListener = object : ActionItemListener {
        override fun onAction(actionItemData: ActionItemData) {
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
            TabSnippetInteraction {
            override fun onTabSnippetItemClicked(
                parent: TabSnippetData?,
                item: TabSnippetItemData,
                adapterPosition: Int?
            ) {
                // The slide animation plays only when the tab strip is visible and a tab is
                // already selected. It slides one way when the tapped tab lies after the selected
                // one and the other way otherwise; a null position counts as 0.
                if (isKnownFlow() && tabSnippet?.visibility == View.VISIBLE && presenter?.getSelectedTabPosition() != null) {
                    getRecyclerView().layoutAnimation =
                        AnimationHelper.createSlideInAnimation(
                            (presenter?.getSelectedTabPosition() ?: 0) < (adapterPosition ?: 0)
                        )
                    getRecyclerView().startLayoutAnimation()
                }
            }

            override fun onTabLayoutScrolled(adapterPosition: Int) {
            }

            override fun onTabSnippetItemUnSelected(
                parent: TabSnippetData?,
                item: TabSnippetItemData
            ) {
            }

            override fun showTooltip(data: TooltipActionData, width: Int, gravity: View) {

            }
        })

        // The view model comes from a ViewModelProvider scoped to this fragment. An existing
        // instance is reused, so the factory and its interaction handler apply only when it is
        // first created.
        presenter =
            ViewModelProvider(this, factory).get(GenericFormViewModel::class)
        return presenter
    }
}
