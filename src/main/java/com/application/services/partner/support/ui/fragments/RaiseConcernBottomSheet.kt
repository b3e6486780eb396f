/*
 * Hosts a bottom-sheet form for raising a concern, with a text field, a reason picker and up to
 * three photo slots. It loads dispute options for the tab id passed in its arguments from
 * CustomerIssuesViewModel. Success hands the result to DisputeOptionsLoader on a background
 * coroutine and binds the primary button. Slot, submit, reason and text events go to small handler
 * objects that receive this fragment, and two view-model LiveData streams drive further state
 * through handler observers. The handlers reach back through the public binding, viewModel,
 * selectedIndex and bindImagePlaceholders, which redraws the three slots from a list of
 * submissions.
 */
package com.application.services.partner.support.ui.fragments

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.ReviewSubmission
import com.application.services.partner.support.databinding.RadioGroupFormBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.tapes.addressinput.AddressInputCallbacks
import com.application.services.partner.support.ui.viewmodels.CustomerIssuesViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.photoPicker.PickSinglePhotoContract
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RaiseConcernBottomSheet : BaseBottomSheetFragment(){

    var binding: RadioGroupFormBinding? = null

    /**
     * Evaluated once, on first access; that first access is in onViewCreated, after onCreateView
     * has set binding.
     */
    private val imagePlaceholders by lazy {
        listOf(
            binding?.firstOption,
            binding?.secondOption,
            binding?.thirdOption
        )
    }

    val mediaHelper by lazy {
        FileHelper(requireContext())
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires before the fragment is started.
     */
    val photoPickerLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(PickSinglePhotoContract()) { AddressInputCallbacks(this, 4).onActivityResult(it) }

    /**
     * Scoped to this fragment's ViewModelStore, so every later access returns the same instance.
     */
    val viewModel : CustomerIssuesViewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext())
        ).get(CustomerIssuesViewModel::class.java)
    }

    val tabId : String? by lazy { arguments?.getString("tabId") }
    private val type : String? by lazy { arguments?.getString("type") }
    /**
     * Bundle.getInt yields 0 for a missing key, so this is null only when there are no arguments
     * at all.
     */
    internal val position : Int? by lazy { arguments?.getInt("position") }

    override fun getPeekHeight(view: View): Int {
        // Half the screen height, rounded; for example, a 2400 px tall display gives a peek height
        // of 1200 px.
        return (0.5f * AppContextHolder.mContext.resources.displayMetrics.heightPixels).roundToInt()
    }


    /**
     * Starts at -1, which is outside the slot indices 0 to 2.
     */
    var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resizes the window when the keyboard opens, so the text field and action button can
            // stay on screen.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.raise_concern_bottom_sheet,
            container,
            false
        ).also { binding = RadioGroupFormBinding.bind(it) }
    }

    /**
     * Once binding is cleared, every safe call on binding does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each slot's handlers get the slot index, so one handler class serves all three slots.
        imagePlaceholders.forEachIndexed { index, item ->
            item?.card?.setDebouncedClick(RaiseConcernPositionClick(index, this))
            item?.removeIcon?.setDebouncedClick(RaiseConcernItemClick(index, this))
            item?.editIcon?.setDebouncedClick(RaiseConcernMediaClickListener(index, this))
        }
        binding?.actionButton?.setDebouncedClick(RaiseConcernSubmitClickListener(this))
        // The sheet's close control is the toolbar's navigation icon.
        binding?.toolbar?.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding?.imageView?.setDebouncedClick(RaiseConcernReasonSelector(this))
        binding?.inputText?.addTextChangeListener(RaiseConcernTextWatcher(this))
        observeReviewState()

        // Both observers are tied to the view lifecycle and stop receiving updates when the view
        // is destroyed.
        viewModel.selectedReason.observe(viewLifecycleOwner, RaiseConcernSheetStateHandler(this))

        viewModel.noContentStateEvents.observe(viewLifecycleOwner,RaiseConcernStateHandler(this))

        binding?.apply {
            // One transition is shared by the root and content layouts, and parent hierarchies are
            // not animated.
            val transition = LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }
            root.layoutTransition = transition
            contentLayout.layoutTransition = transition
        }
    }

    fun observeReviewState() {
        // Without a tab id, no options are requested and the form stays unpopulated.
        val tabId = tabId ?: return
        viewModel.getWinbackDisputeOptions(tabId, type).observe(viewLifecycleOwner) { resource ->
            binding?.progressBar?.isVisible = resource.status == Resource.Status.LOADING
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // ticketParams is stored before the loader is launched, so the view model has
                    // it when loading starts.
                    viewModel.ticketParams = resource.data?.ticketParams
                    // Runs on Dispatchers.Default in the view lifecycle scope, so destroying the
                    // view cancels it.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        DisputeOptionsLoader(resource, this@RaiseConcernBottomSheet).load()
                    }
                    binding?.actionButton?.bindButton(
                        resource.data?.primaryButton?.toButtonData()?.apply {
                            layoutConfigData = LayoutConfigData()
                        }
                    )
                }

                Resource.Status.LOADING -> Unit
                Resource.Status.ERROR -> context?.showShortToast(resource.message)
            }
        }
    }

    /**
     * Each entry's text is used as the thumbnail URL. For example, with two entries, slots 0 and 1
     * show thumbnails, and slot 2 is visible because 2 >= 2 but shows only its placeholder.
     * Returns binding, or null when the view is gone.
     */
    fun bindImagePlaceholders(list: List<ReviewSubmission>) = binding?.apply {
        imagePlaceholders.forEachIndexed { index, item ->
            ZImageLoader.loadUrlSimple(item?.thumbnail, list.getOrNull(index)?.text, null)
            item?.thumbnail?.isVisible = list.getOrNull(index) != null
            item?.removeIcon?.isVisible = list.getOrNull(index)?.text?.isNotBlank() == true
            item?.placeholderGroup?.isVisible = list.getOrNull(index)?.text?.isNotBlank() != true
            // Shows the filled slots plus the next empty one, at most three
            item?.root?.isVisible = list.size >= index && index < 3
            // The loading indicator and retry button follow that slot's own submission state, not
            // the overall request.
            item?.loadingIndicator?.isVisible = list.getOrNull(index)?.state == Resource.Status.LOADING
            item?.retryButton?.isVisible = list.getOrNull(index)?.state == Resource.Status.ERROR

        }
    }

    companion object


}
