/*
 * Shows an uploaded image in a bottom sheet that cannot be dragged or cancelled, runs a countdown
 * whose length comes from remote config, and then lets the user either confirm the score or ask to
 * replace the image. newInstance packs the arguments, and onAttach picks the listener.
 * onViewCreated gets view models scoped to the parent fragment, works out itemId, starts the
 * countdown job, wires both buttons and subscribes observers to the activity-wide shared view
 * model. The binding exists only between onCreateView and onDestroyView, and onDetach drops the
 * listener and the progress observer.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.CategoryObserver
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentActionRunnable
import com.application.services.partner.menu.catalogue.ui.fragment.MenuFragmentObserver
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.databinding.BottomSheetImageScoreBinding
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ImageScoreBottomSheet : BaseBottomSheetFragment() {

    /**
     * The action button compares this against exactly "continue" to confirm the score; any other
     * value takes the replace-image branch.
     */
    var dismissAction = "continue"
    val imageUri by lazy { arguments?.getString("image_uri") }
    val sourceTag by lazy { arguments?.getString("arg_source_tag") }
    /**
     * All view access goes through ?. on this field, so callbacks that arrive after onDestroyView
     * do nothing.
     */
    var binding: BottomSheetImageScoreBinding? = null
    /**
     * Stays empty when neither view model has a selected item.
     */
    var itemId = ""
    var menuItemViewModel: RestaurantMenuViewModel2? = null
    var catalogueViewModel: EditCatalogueViewModel? = null
    /**
     * The lazy block caches whatever it returns, including null, so a first read while detached
     * leaves this null for the fragment's lifetime.
     */
    private val sharedViewModel by lazy {
        activity?.let {
            MenuSharedViewModel.getInstance(
                it
            )
        }
    }
    private var sourceScreen: String? = null
    /**
     * Kept as fields so that onDetach can remove this same observer instance.
     */
    val resultObserver: Observer<Any?> = MenuFragmentObserver(this, 3)
    val menuItemObserver: Observer<Any?> = CategoryObserver(this, 5)
    /**
     * Set in onViewCreated and cancelled by resetUploadState.
     */
    private var imageUploadJob: Job? = null

    var listener: SheetListener? = null

    /**
     * Uses the content's measured height as the peek height, so a collapsed sheet shows everything
     * that was measured.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Opens the sheet to the full height of [layout] once it has been laid out
     * (FragmentActionRunnable posts this on the layout); a null layout or a detached sheet is left
     * as it is.
     */
    fun showLayout(layout: View?) {
        val height = layout?.measuredHeight ?: return
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Cancelling makes the pending delay throw, so the code after the countdown loop never runs.
     * The upload status and the timeout analytics event are then skipped. Both click handlers call
     * this before closing the sheet.
     */
    fun resetUploadState() {
        imageUploadJob?.cancel()
        binding?.tvTimer?.visibility = View.GONE
        binding?.tvClose?.visibility = View.VISIBLE
    }

    interface SheetListener {
        fun onScoreConfirmed(sourceTag: String?)
        fun onReplaceImageRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority, so a parent that does not implement SheetListener
        // leaves this null and the host context is never checked.
        listener = when {
            parentFragment != null -> parentFragment as? SheetListener
            else -> context as? SheetListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_image_score, container, false)
        binding = BottomSheetImageScoreBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Drops the progress observer from whichever LiveData the shared selected item holds at
        // detach time.
        sharedViewModel?.selectedItem?.value?.progressEvent?.removeObserver(resultObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        setCancelable(false)
        activity?.let { activity ->
            parentFragment?.let {
                menuItemViewModel = ViewModelProvider(it, MenuViewModelFactory(activity)).get(
                        RestaurantMenuViewModel2::class
                    )
                catalogueViewModel =
                    ViewModelProvider(it, MenuViewModelFactory(activity)).get(
                        EditCatalogueViewModel::class
                    )
                sourceScreen = arguments?.getString("arg_source_screen")
            }
        }
        // The catalogue selection wins. For example, if the catalogue has no selection and the
        // menu item id is "42", itemId becomes "42".
        itemId = catalogueViewModel?.selectedItem?.itemId ?: menuItemViewModel?.selectedItem?.itemId
                ?: ""
        AnalyticsEvent(
            "menu_image_score_opened",
            arrayOf(AppPreferences2.resId, itemId, sourceScreen)
        ).track()
        binding?.let {
            // Launched in the view lifecycle scope, so the countdown also stops when the view is
            // destroyed.
            imageUploadJob = viewLifecycleOwner.lifecycleScope.launch {
                // Counts down the upload timeout, then lets the user close the sheet
                var countdown =
                    FirebaseRemoteConfig.getInstance()
                        .getLong("menu_image_upload_timeout_in_seconds")
                        .toInt()
                while (countdown > 0 && isActive) {
                    it.tvTimer.text = countdown.toString()
                    countdown--
                    delay(1000)
                }
                it.tvTimer.visibility = View.GONE
                it.tvClose.visibility = View.VISIBLE
                it.tvUploadStatus.visibility = View.VISIBLE
                AnalyticsEvent(
                    "menu_image_score_upload_timeout",
                    arrayOf(AppPreferences2.resId, itemId, sourceScreen)
                ).track()
            }
            // The dialog is dismissed and the timer reset before the listener runs.
            it.actionButton.setOnDebouncedClickListener {
                dialog?.dismiss()
                resetUploadState()
                if (dismissAction == "continue") {
                    listener?.onScoreConfirmed(sourceTag)
                    AnalyticsEvent(
                        "menu_image_score_ok_clicked",
                        arrayOf(AppPreferences2.resId, itemId, sourceScreen)
                    ).track()
                } else {
                    // Switches the pending image action to a replacement of the same slot
                    sharedViewModel?.let {
                        // apply changes the existing bundle in place; if arguments is null,
                        // nothing is stored. An existing replace_image_order is kept. Otherwise it
                        // copies add_image_order, so an add order of 2 gives a replace order of 2,
                        // and a missing add order gives 0.
                        it.arguments = it.arguments?.apply {
                            putString("action_type", "replace_image")
                            if (!containsKey("replace_image_order")) {
                                putInt(
                                    "replace_image_order",
                                    getInt("add_image_order")
                                )
                            }
                        }
                    }
                    listener?.onReplaceImageRequested()
                    AnalyticsEvent(
                        "menu_image_replace_clicked",
                        arrayOf(AppPreferences2.resId, itemId, sourceScreen)
                    ).track()
                }
            }
            // Loads the image into auxView only when an image uri was passed.
            imageUri?.let { url -> ZImageLoader.loadUrlSimple(it.auxView, url, null) }
            // Closing reports a confirmation just like the continue path, but it tracks a
            // different analytics event.
            it.tvClose.setOnDebouncedClickListener {
                resetUploadState()
                dismiss()
                listener?.onScoreConfirmed(sourceTag)
                AnalyticsEvent(
                    "menu_image_score_cross_clicked",
                    arrayOf(AppPreferences2.resId, itemId, sourceScreen)
                ).track()
            }
        }
        // Both subscriptions are tied to the view lifecycle, and the progress observer is also
        // removed explicitly in onDetach.
        sharedViewModel?.selectedItem?.value?.progressEvent?.observe(viewLifecycleOwner, resultObserver)
        sharedViewModel?.itemResultEvent?.observe(viewLifecycleOwner, menuItemObserver)
        // Posted to the root layout's queue, so it runs after the current pass rather than inside
        // onViewCreated.
        binding?.rootLayout?.post(FragmentActionRunnable(this, 2))
    }


    companion object Factory {
        /**
         * Any of the three values may be null. The keys must match the ones read by the lazy
         * properties and onViewCreated.
         */
        fun newInstance(
            sourceTag: String?,
            imageUri: String?,
            sourceScreen: String?
        ): ImageScoreBottomSheet {
            val fragment = ImageScoreBottomSheet()
            val args = Bundle()
            args.putString("arg_source_tag", sourceTag)
            args.putString("image_uri", imageUri)
            args.putString("arg_source_screen", sourceScreen)
            fragment.arguments = args
            return fragment
        }
    }
}
