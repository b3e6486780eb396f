package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.viewModels.AudioPlayerContract
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecorderContract
import com.zomato.android.zcommons.viewModels.AudioRecorderViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import kotlin.coroutines.Continuation

/**
 * Open for subclassing, but onViewCreated, show and trackImpressions are final, so subclasses
 * extend it without changing binding, showing or tracking.
 */
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ViewportTrackable {

    lateinit var horizontalButtonsContainer: LinearLayout
    lateinit var dividerView: View
    lateinit var overlayView: View
    lateinit var bodyContainer: LinearLayout
    lateinit var separator: NitroZSeparator
    lateinit var pageLoaderContainer: FrameLayout
    lateinit var audioPlayerViewModel: AudioPlayerContract
    lateinit var audioRecordingViewModel: AudioRecorderContract
    var pendingClickAction: ActionItemData? = null
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var dataContainer: View
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var bottomButton2Container: FrameLayout
    var formData: GenericFormBottomSheetData? = null
    lateinit var bottomShadow: View
    lateinit var bottomContainer: LinearLayout
    lateinit var customErrorOverlay: GenericFormErrorView
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    lateinit var header: View
    lateinit var titleSubtitleContainer: LinearLayout
    lateinit var progressView: ZProgressView
    lateinit var bottomProgressView: ZProgressView
    lateinit var recyclerView: RecyclerView
    var bottomContainer3: FrameLayout? = null
    lateinit var backButton: ZIconFontTextView
    lateinit var closeButton: ZIconFontTextView
    lateinit var subtitle: ZTextView
    lateinit var title: ZTextView
    var rightButton: ZButton? = null
    lateinit var coordinatorLayout: CoordinatorLayout
    var tabSnippet: ZTabSnippetType5? = null
    var bottomStickySnippet: ConstraintLayout? = null
    var bottomStickySnippetSeparator: View? = null
    var bottomStickySnippetContainer: FrameLayout? = null
    var bottomContainer4: FrameLayout? = null

    val animController = CommonsBaseAnimControllerImpl()

    var backgroundColor: Int = 0

    val recyclerListener: RecyclerListener = RecyclerListener(this)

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
        overlay = dataContainer.findViewById(R.id.gbs_overlay)
        header = dataContainer.findViewById(R.id.header)
        progressView = dataContainer.findViewById(R.id.progress)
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
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        bodyContainer = dataContainer.findViewById(R.id.container)
        separator = dataContainer.findViewById(R.id.separator)
        pageLoaderContainer = dataContainer.findViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        bottomStickySnippet = view.findViewById(R.id.bottom_sticky_snippet)
        bottomStickySnippetSeparator = view.findViewById(R.id.bottom_sticky_snippet_separator)
        bottomStickySnippetContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        bottomContainer4 = view.findViewById(R.id.bottomSnippetStub_container)
        horizontalButtonsContainer = view.findViewById(R.id.horizontal_buttons_ll)
        dividerView = view.findViewById(R.id.left_bottom_button)
        overlayView = view.findViewById(R.id.right_bottom_button)

        // This runs after every view above is bound, so any lateinit it reads is initialized by
        // then.
        updateLayoutHeight()

        // Resolved once per view creation. If context is null here, getColorFromToken receives
        // null.
        backgroundColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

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

        ViewUtils.setSpacing(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), 0, bottomContainer)

        // recyclerListener holds this fragment, so it shares the fragment's lifetime.
        recyclerView.k(recyclerListener)

        ViewUtils.attachViewCallback(recyclerView, GenericFormRecyclerViewCallback(this))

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
    final override fun trackImpressions(
        viewport: RecyclerView,
        adapter: ItemAdapter,
        child: View,
        isViewVisibleOnScreen: (Any?) -> Any?,
        isViewMode: (Any?) -> Any?,
        prepareEventsData: (Any?) -> Any?,
        sendEvents: (Any?) -> Any?,
        continuation: Continuation<Unit>
    ): Unit = animController.trackImpressions(
        viewport,
        adapter,
        child,
        isViewVisibleOnScreen,
        isViewMode,
        prepareEventsData,
        sendEvents,
        continuation
    )

    interface BottomSheetCallbacks {

        fun onClose()

        fun onSnippetSelected(snippetData: BottomStickySnippetData)

        fun onCancelled()
    }

    companion object Factory {
        /**
         * Both values go into arguments rather than fields, so they survive fragment recreation.
         * formData must be Serializable-compatible for putSerializable. A null formData or
         * identifier is stored as null under "init_model" and "KeyCommonsTag".
         */
        fun newInstance(formData: GenericFormBottomSheetData?, identifier: String?): GenericFormBottomSheet {
            return GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    this.putSerializable("init_model", formData)
                    putString("KeyCommonsTag", identifier)
                }
            }
        }
    }
}
