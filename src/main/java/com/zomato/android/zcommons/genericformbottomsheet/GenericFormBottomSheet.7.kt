package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zeus.domain.FragmentObserver
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.fullPageAnimationActivity.AnimationEventListener
import com.zomato.android.zcommons.genericForm.FormFragmentObserver
import com.zomato.android.zcommons.utils.FormUpdateEvent
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.observeOnLifecycle
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.utils.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemOffsetDecoration
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.TrackingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.SnippetSpacingProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import java.lang.ref.WeakReference

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ViewportTrackable {

    lateinit var container: LinearLayout
    lateinit var separator: NitroZSeparator
    var recyclerView: RecyclerView? = null
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var shadowView: View
    var dataContainer: View? = null
    var progressView: ZProgressView? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var adapter: UniversalAdapter? = null
    var bottomStickySnippetContainer: FrameLayout? = null
    var bottomStickySnippetSeparator: View? = null
    var contactNumber: String = ""
    val lifecycleObserver = ZLifecycleObserver()
    var backgroundColor: Int = 0
    val backPressHandler: AnimationEventListener = AnimationEventListener()
    var sheetTag: String? = null
    lateinit var audioPlayerViewModel: AudioPlayerViewModel
    lateinit var audioRecordingViewModel: AudioRecordingViewModel
    lateinit var closeButton: ZIconFontTextView
    var formData: GenericFormBottomSheetData? = null
    var presenter: GenericFormBottomSheetViewModel? = null
    var tabSnippet: ZTabSnippetType5? = null
    var leftButton: ZButton? = null
    var rightButton: ZButton? = null
    var headerButton: ZButton? = null
    var bottomContainer: FrameLayout? = null
    var headerContainer: LinearLayout? = null
    var buttonContainer: LinearLayout? = null
    var headerImageContainer: FrameLayout? = null
    var headerIcon: ZIconFontTextView? = null
    var titleText: ZTextView? = null
    var subtitleText: ZTextView? = null
    var topStickySnippetContainer: FrameLayout? = null
    var checkBoxSnippet: CheckBoxSnippetType4View? = null

    companion object {
        /**
         * The two Bundle keys used here are the same ones read back in onActivityCreated. Renaming
         * either one breaks restoration.
         */
        fun newInstance(data: GenericFormBottomSheetData?, commonKitTag: String): GenericFormBottomSheet {
            return GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", data)
                    putString("KeyCommonsTag", commonKitTag)
                }
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // A saved state bundle takes priority over the fragment arguments, so a recreated
            // sheet reads its "init_model" from the restored state first. The key must match the
            // one written in newInstance.
            formData = (savedInstanceState ?: arguments)?.getSerializable("init_model") as? GenericFormBottomSheetData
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
            if(formData?.shouldAllowExtraDim == true) {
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
                com.facebook.internal.security.a_2.T?.logThrowable(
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
                        RadioButtonVRType7(presenter),
                        AudioSnippetVR(
                            audioRecordingViewModel,
                            audioPlayerViewModel,
                            viewLifecycleOwner,
                            AudioPermissionRequester(this),
                            presenter,
                            AudioInteractionListener(this)
                        ),
                        EmptySnippetVR(),
                        V3ImageTextViewRendererType75(),
                        TextFieldType5VR(presenter),
                        GenericLoaderVR(),
                        InputSnippetTypeFieldsVR(presenter = presenter),
                        OtpSnippetTypeFieldsVR(presenter = presenter),
                        TextSnippetTypeFieldsVR()
                    )
                    kotlin.jvm.internal.k_2.b.attach(kotlin.jvm.internal.v())
                    adapter = UniversalAdapter(
                        SnippetRendererUtils.getRenderers(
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
                    requireRecyclerView().apply {
                        val manager: LinearLayoutManager = GenericFormLayoutManager(
                            context = this@GenericFormBottomSheet.context,
                            onScrollListener = ScrollCallback(this@GenericFormBottomSheet)
                        )
                        manager.g0 = true
                        layoutManager = manager
                        // Item decorations apply offsets in the order they are added. The form
                        // spacing comes first, then snippet spacing, then tracking, then
                        // backgrounds.
                        val spanSizeLookup = FormSpacingProvider(this@GenericFormBottomSheet)
                        addItemDecoration(ItemOffsetDecoration(spanSizeLookup))
                        addItemDecoration(ItemOffsetDecoration(SnippetSpacingProvider(adapter = this@GenericFormBottomSheet.adapter)))
                        addItemDecoration(
                            TrackingItemDecoration(
                                DecorationTrackingCallback(
                                    this@GenericFormBottomSheet
                                )
                            )
                        )
                        addItemDecoration(BackgroundItemDecoration(ZBottomSheetDecoration(this@GenericFormBottomSheet.adapter, WeakReference(requireContext()), ContextCompat.getColor(requireContext(), R.color.color_transparent))))
                        // The adapter is attached only after the layout manager and all
                        // decorations are in place, so the first layout already has the spacing
                        // and backgrounds.
                        adapter = this@GenericFormBottomSheet.adapter
                        // The layout animation is applied after the adapter is attached, so the
                        // first batch of items slides in from the bottom.
                        LayoutAnimationUtils.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, this)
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
                    tabSnippet?.setInteraction(presenter)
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
            shadowView.visibility = if (ThemeUtils.isDarkTheme()) View.GONE else View.VISIBLE
        }
    }


}
