/*
 * Shows a bottom sheet where the user picks values from a list, configured by the arguments that
 * newInstance stores. On view creation it binds the layout and builds an adapter from the view
 * model's renderers plus radio and checkbox renderers. It fills the list from snippets given by a
 * parent fragment implementing ValueSelectionView, or else asks the view model to curate them from
 * the bottom sheet action. View model state goes to ValueSelectionRenderer while the view is
 * started, and click actions go to helper classes that receive this sheet. API results from
 * ClickActionHandler toggle the loader and dismiss the sheet on success, and any dismissal asks an
 * attached parent listener to clear its selection.
 */
package com.application.services.partner.screens.valueselection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status as ResourceStatus
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.FormRowBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxRenderer
import com.application.services.partner.ui.viewrenderers.FilterRadioViewRenderer
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.isLoading
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.zomato.ui.lib.utils.AnimationHelper
import kotlin.math.roundToInt

class ValueSelectBottomSheet :
  BaseBottomSheetFragment(),
  DialogHost,
  ClickActionHandler.ResponseCallback {
  /**
   * Set only between onViewCreated and onDestroyView, so every later use goes through safe calls;
   * both bindings wrap the same inflated root view.
   */
  var binding: FormRowBinding? = null
  private var headerBinding: BottomSheetBinding? = null
  var adapter: ListAdapter? = null

  /**
   * Built on first use, so the activity must be attached by then; if the activity is not a
   * ViewInteractionListener, null is passed instead.
   */
  val interactionHelper by lazy {
    ClickActionHandler(activity as? ViewInteractionListener, this, "value_select_bottom_sheet", this)
  }

  val bottomButtonText by lazy { arguments?.getString(ARG_BOTTOM_BUTTON_TEXT) }
  private val pageTitle by lazy { arguments?.getString(ARG_PAGE_TITLE) }
  private val sourceScreen by lazy { arguments?.getString(ARG_SOURCE_SCREEN_NAME) }
  private val eventVars by lazy { arguments?.getStringArray(ARG_EVENT_VARS) ?: arrayOf() }
  /**
   * Defaults to true when the key is missing, and is null when there are no arguments; the
   * visibility check below only hides the button on an explicit false.
   */
  private val shouldShowButton by lazy { arguments?.getBoolean(ARG_SHOULD_SHOW_BUTTON, true) }

  /**
   * Scoped to this fragment through the provider, and requireContext throws if this is first read
   * before the sheet is attached.
   */
  val viewModel: ValueSelectionViewModel by lazy {
    ViewModelProvider(
      this,
      PartnerViewModelFactory(requireContext().applicationContext),
    )[ValueSelectionViewModel::class.java]
  }

  var parentListener: ValueSelectionView? = null
  override fun getStateLiveData(): LifecycleOwner = viewLifecycleOwner

  // Caps the sheet at 80% of the screen height; beyond that the list shrinks to fit the remaining space.
  override fun getPeekHeight(view: View): Int {
    val maxHeight = (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    val contentHeight = view.measuredHeight
    // For example, with heightPixels 2000 the cap is 1600; content of 1800 sets the list height to
    // 0 and returns 1600, while content of 1200 keeps the list wrapping and returns 1200.
    if (contentHeight > maxHeight) {
      binding?.rvValueSelect?.updateLayoutParams { height = 0 }
      return maxHeight
    }
    binding?.rvValueSelect?.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    return contentHeight
  }

  override fun showDialog(dialogFragment: DialogFragment) {
    // Showing after state is saved would make the fragment transaction throw, so the request is
    // dropped in that case.
    if (!childFragmentManager.isStateSaved) {
      dialogFragment.show(childFragmentManager, dialogFragment::class.java.canonicalName)
    }
  }

  override fun onApiResponse(resource: Resource<GenericApiResponse>) {
    // The loader shows only while the resource reports loading, and every other status hides it.
    binding?.pbLoader?.visibility = if (resource.isLoading()) View.VISIBLE else View.GONE
    when (resource.status) {
      ResourceStatus.SUCCESS -> {
        // The response can arrive after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss()
      }
      ResourceStatus.ERROR -> context?.showShortToast(resource.message)
      else -> { /* no-op */ }
    }
  }

  /**
   * Left empty; this sheet closes itself on a successful response or through its own dismiss
   * calls.
   */
  override fun dismissDialog() {}

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only the parent fragment is checked, so a sheet hosted directly by an activity gets no
    // listener and no snippets.
    parentFragment?.let {
      if (it is ValueSelectionView) {
        parentListener = it
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = inflater.inflate(R.layout.bottom_sheet_radio_value_select, container, false)

  override fun onDestroyView() {
    // Dropped before super so no view references outlive the destroyed view.
    binding = null
    headerBinding = null
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    parentListener = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismissal path, including close, success and the fragment result listener.
    parentListener?.clearSelection()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding = FormRowBinding.bind(view)
    headerBinding = BottomSheetBinding.bind(view)

    adapter =
      ListAdapter(
        viewModel
          .curator
          .getViewRenderers(viewModel)
          .apply {
            // Added after the curator's renderers, so they take part alongside the curator's own
            // list.
            add(FilterRadioViewRenderer(viewModel))
            add(FilterCheckBoxRenderer(viewModel))
          },
      )

    AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, binding?.rvValueSelect)

    // Read again on each view creation and kept on the view model, which the curation calls below
    // read.
    viewModel.bottomSheetAction = arguments?.getParcelable(ARG_BOTTOM_SHEET_ACTION)
    binding?.btnApply?.visibility =
      if (shouldShowButton == false) {
        View.GONE
      } else {
        View.VISIBLE
      }
    binding?.let { binding ->
      (headerBinding?.titleText as com.zomato.sushilib.atoms.textviews.SushiTextView?)?.text = this.pageTitle
      headerBinding?.subtitleText?.bindTextView(viewModel.bottomSheetAction?.stickyHeader?.subTitle?.toTextData()?.apply {
        layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_nano)
      })

      binding.rvValueSelect.layoutManager =
        with(binding.rvValueSelect) {
          // The grid provider receives the RecyclerView itself, because this inside with refers to
          // rvValueSelect.
          SpanLayoutConfigGridLayoutManager(context, provider = GridItemAtPositionProvider(this))
        }
      binding.rvValueSelect.adapter = adapter

      binding.btnApply.setDebouncedClick(ValueSelectionConfirmClickListener(this))
      binding.secondaryButton.setDebouncedClick(ValueSelectionDisplayClickListener(this))
      headerBinding?.closeText?.setDebouncedClick { dismiss() }
      binding.disclaimerTv.setDebouncedClick(ValueSelectionResetClickListener(this))
      binding.checkbox.setOnCheckedChangeListener(CheckChangeDispatcher(this, 0))
    }
    // An empty snippet list counts as absent and falls through to curateState.
    val snippets = parentListener?.getSnippets()?.takeIf { it.isNotEmpty() }
    if (snippets != null) {
      // The parent's snippets are shown at once and also passed to the view model, so its state
      // starts from the same items.
      adapter?.submitList(snippets)
      viewModel.handleCuratedData(bottomSheetAction = viewModel.bottomSheetAction, snippets)
    } else {
      // With no parent data, the view model builds the content from the bottom sheet action alone.
      viewModel.curateState(bottomSheetAction = viewModel.bottomSheetAction)
    }

    // Collection pauses when the view drops below STARTED and resumes on return, re-rendering the
    // latest state.
    viewModel.state.collectWithLifecycle(
      lifecycleOwner = viewLifecycleOwner,
      minActiveState = Lifecycle.State.STARTED,
      collector = ValueSelectionRenderer(this),
    )

    viewModel.clickActionLiveData.observe(
      viewLifecycleOwner,
      ValueSelectionActionForwarder(this),
    )
    // Null events are ignored; each non-null action goes to the dismisser built with this sheet.
    viewModel.clickActionEvents.observe(
      viewLifecycleOwner,
      androidx.lifecycle.Observer { action -> action?.let(ValueSelectionActionDismisser(this)) },
    )

    // Any fragment sharing this fragment manager can close the sheet by setting a result under
    // this key, and the listener is removed with the view lifecycle.
    parentFragmentManager.setFragmentResultListener(
      "dismiss_bottom_sheet",
      viewLifecycleOwner,
    ) { _, _ ->
      dismiss()
    }

    // tracking
    AnalyticsEvent("screen_impression", "value_select_bottom_sheet", AppPreferences2.getResId(), pageTitle, sourceScreen, *eventVars)
      .track()
  }

  companion object {
    const val ARG_BOTTOM_SHEET_ACTION = "open_bottom_sheet_action"
    private const val ARG_SHOULD_SHOW_BUTTON = "arg_should_show_button"
    private const val ARG_PAGE_TITLE = "page_title"
    private const val ARG_BOTTOM_BUTTON_TEXT = "bottom_button_text"
    private const val ARG_SOURCE_SCREEN_NAME = "arg_source_screen"
    private const val ARG_EVENT_VARS = "arg_event_vars"

    /**
     * All sheet options travel through the arguments bundle, so they survive recreation; null
     * values are stored as null and read back as null by the lazy properties.
     */
    fun newInstance(
      openBottomSheetAction: OpenBottomSheetAction? = null,
      pageTitle: String? = null,
      bottomButtonText: String? = null,
      sourceScreenName: String? = null,
      eventVars: Array<String> = arrayOf(),
      shouldShowButton: Boolean = true,
    ): ValueSelectBottomSheet {
      // Arguments must be set before the fragment is attached, which holds here because the
      // instance is still new.
      return ValueSelectBottomSheet().apply {
        arguments =
          Bundle().apply {
            putParcelable(ARG_BOTTOM_SHEET_ACTION, openBottomSheetAction)
            putString(ARG_PAGE_TITLE, pageTitle)
            putString(ARG_BOTTOM_BUTTON_TEXT, bottomButtonText)
            putString(ARG_SOURCE_SCREEN_NAME, sourceScreenName)
            putStringArray(ARG_EVENT_VARS, eventVars)
            putBoolean(ARG_SHOULD_SHOW_BUTTON, shouldShowButton)
          }
      }
    }
  }
}
