/*
 * Shows a searchable checklist of cuisines and posts the chosen ones back through
 * SelectCuisineViewModel. The caller's earlier picks arrive as a string array argument and become
 * the view model's baseline and starting selection. onViewCreated wires the list, search box,
 * confirm button and observers, and only then asks the view model to fetch the screen data. Row
 * taps in onItemClicked change the view model's selected ids, enforce the max limit and decide
 * whether the confirm button is enabled. Both load and post failures log an analytics event and
 * open an error popup.
 */
package com.application.services.partner.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsEventNames
import com.application.services.partner.analytics.AnalyticsEventsHelperImpl
import com.application.services.partner.analytics.EventKeys
import com.application.services.partner.data.ApiResource as Resource
import com.application.services.partner.data.model.SelectCuisineScreenData
import com.application.services.partner.databinding.FragmentChooseCuisineBinding
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.SelectCuisineViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.snippet.TextWithCheckBoxDelegate
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showLongToast

/**
 * Acts as its own row listener, so TextWithCheckBoxDelegate reports checkbox taps straight back to
 * onItemClicked.
 */
class SelectCuisineFragment : BaseFragment(), ItemActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    internal var binding: FragmentChooseCuisineBinding? = null
    /**
     * Set in onViewCreated only when the fragment is attached to an activity; otherwise it stays
     * null and each later call on it does nothing.
     */
    internal var viewModel: SelectCuisineViewModel? = null
    internal var adapter: ListAdapter? = null

    companion object {
        /**
         * A null list stores a null array, so onViewCreated finds no baseline and starts with no
         * prior selection.
         */
        fun newInstance(selectedCuisines: List<String>?): SelectCuisineFragment {
            val fragment = SelectCuisineFragment()
            val bundle = Bundle()
            bundle.putStringArray("selected_cuisines", selectedCuisines?.toTypedArray())
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_choose_cuisine, container, false)
        binding = FragmentChooseCuisineBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { act ->
            val factory = PartnerViewModelFactory(act.applicationContext)
            viewModel = ViewModelProvider(
                this,
                factory
            )[SelectCuisineViewModel::class.java]

                // The baseline is stored as the names and also added to the selected ids, so both
                // collections start equal and the confirm button stays off until something
                // changes.
                arguments?.let { args ->
                    args.getStringArray("selected_cuisines")?.let { selectedArray ->
                        val selectedList = selectedArray.toList()
                        // A retained view model that already holds this baseline keeps its
                        // current selection.
                        if (viewModel?.selectedCuisineNames != selectedList) {
                            viewModel?.selectedCuisineNames = selectedList
                            viewModel?.selectedCuisineIds?.addAll(selectedList)
                        }
                    }
                }

            // Two renderers are registered, one for checkbox rows and one for the title row used
            // for the no-results message.
            val items: ArrayList<ViewRenderer> = arrayListOf(
                TextWithCheckBoxDelegate(this),
                TitleVR(null)
            )

            adapter = ListAdapter(items)

            binding?.rvCuisines?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = this@SelectCuisineFragment.adapter
            }

            binding?.tbSelectCuisine?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            // Every keystroke refilters through getInRiceCuisineData(query) and replaces the whole
            // list; no work is done on submit.
            binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onQueryTextChange(query: String?): Boolean {
                    // The screen data is passed here so that a search with no matches shows the
                    // not-found title instead of an empty list.
                    viewModel?.getInRiceCuisineData(query)?.let {
                        (adapter as? ListAdapter)?.updateList(buildCuisineListItems(it, cuisineScreenData = viewModel?.cuisineScreenData?.value?.data))
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }
            })

            // Each tap shows the loader and observes a new LiveData from postSelectedCuisines,
            // tied to the view lifecycle.
            binding?.btnConfirm?.setDebouncedClick {
                binding?.pbLoader?.visibility = View.VISIBLE
                viewModel?.postSelectedCuisines()?.observe(viewLifecycleOwner) { resource ->
                    when (resource) {
                        Resource.Loading -> {
                            binding?.pbLoader?.visibility = View.VISIBLE
                        }

                        is Resource.Failure -> {
                            binding?.pbLoader?.visibility = View.GONE
                            AnalyticsEventsHelperImpl().logEvent(
                                AnalyticsEvent(
                                    eventName = AnalyticsEventNames.SELECT_CUISINE_API_FAILED,
                                    key1 = EventKeys.WEBSITE_ID,
                                    value1 = AppPreferences2.resId
                                )
                            )
                            // PrimaryButtonClick gets the activity and this fragment as the
                            // popup's primary action.
                            showErrorPopUp(
                                parentFragmentManager,
                                resource.errorDisplayData,
                                isEditable = true,
                                shouldShowCtaAtTop = true,
                                primaryCtaAction = PrimaryButtonClick(act, this)
                            )
                        }

                        is Resource.Success -> {
                            AnalyticsEventsHelperImpl().logEvent(
                                AnalyticsEvent(
                                    eventName = AnalyticsEventNames.AUTONATION_SUCCESS,
                                    key1 = EventKeys.WEBSITE_ID,
                                    value1 = AppPreferences2.resId
                                )
                            )
                            // On success the screen is closed first, then the response data is
                            // shown as a toast; non-text data shows an empty toast.
                            activity?.onBackPressed()
                            showLongToast(
                                activity?.applicationContext,
                                resource.data as? CharSequence ?: ""
                            )

                        }
                    }
                }
            }

            // Handles Loading, Failure and Success of the fetch that starts at the end of
            // onViewCreated.
            viewModel?.cuisineScreenData?.observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    Resource.Loading -> {
                        binding?.pbLoader?.visibility = View.VISIBLE
                    }

                    is Resource.Failure -> {
                        binding?.pbLoader?.visibility = View.GONE
                        AnalyticsEventsHelperImpl().logEvent(
                            AnalyticsEvent(
                                eventName = AnalyticsEventNames.GET_CUISINES_API_FAILED,
                                key1 = EventKeys.WEBSITE_ID,
                                value1 = AppPreferences2.resId
                            )
                        )
                        showErrorPopUp(
                            parentFragmentManager,
                            resource.errorDisplayData,
                            isEditable = true,
                            shouldShowCtaAtTop = true,
                            primaryCtaAction = PrimaryButtonClick(act, this)
                        )
                    }

                    is Resource.Success -> {
                        binding?.pbLoader?.visibility = View.GONE
                        binding?.tvErrorMsg?.apply {
                            // The inline error text is visible only when the screen data carries
                            // an error, and it shows that text.
                            isVisible = (resource.data as? SelectCuisineScreenData)?.error!= null
                            text = (resource.data as? SelectCuisineScreenData)?.error
                        }

                        // At load time the button is on whenever any id is already selected,
                        // including the baseline.
                        binding?.btnConfirm?.isEnabled =
                            viewModel?.selectedCuisineIds?.isNotEmpty() == true
                        // After logging, the full unfiltered list is loaded without screen data,
                        // so an empty result shows no rows rather than the not-found title.
                        AnalyticsEventsHelperImpl().logEvent(
                            AnalyticsEvent(
                                eventName = "GET_CUISINES_API_SUCCESS",
                                key1 = "website_id",
                                value1 = AppPreferences2.resId
                            )
                        )
                        (adapter as? ListAdapter)?.updateList(buildCuisineListItems(data = viewModel?.getInRiceCuisineData()))
                    }
                }
            }
        }
        // This runs after the observers are attached, so they receive the fetch's Loading and
        // result emissions.
        viewModel?.fetchCuisineScreenData()
    }

    /**
     * The list rows: the cuisine rows, or, when none match, a title with the screen data's not-found
     * texts.
     */
    private fun buildCuisineListItems(
        data: List<TextWithCheckBoxData>?,
        cuisineScreenData: SelectCuisineScreenData? = null
    ): List<ListItem> {
        // Any non-empty row list is returned unchanged; for example, a query matching two cuisines
        // gives those two rows.
        if (!data.isNullOrEmpty()) return data
        // With no screen data or no not-found title the list is emptied. With a title, one
        // TitleData row holds it plus the subtitle when present.
        val notFoundTitle = cuisineScreenData?.searchNotFoundTitle ?: return emptyList()
        return listOf(
            TitleData(
                title = TextData(notFoundTitle),
                subtitle = cuisineScreenData.searchNotFoundSubtitle?.let { TextData(it) }
            )
        )
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }

    /**
     * The tapped row's isSelected is read as its new state. Rows without an id are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        (item as? TextWithCheckBoxData)?.let { rowItem ->
            val id = rowItem.id ?: return
            // The limit comes from the loaded screen data and falls back to 8 when it is missing.
            val maxLimit = (viewModel?.cuisineScreenData?.value?.data as SelectCuisineScreenData?)?.maxLimit ?: 8

            // Check max limit before adding
            if (rowItem.isSelected && (viewModel?.selectedCuisineIds?.size ?: 0) >= maxLimit) {
                rowItem.isSelected = false
                adapter?.notifyItemChanged(position)
                context?.let {
                    showLongToast(
                        it,
                        AppContextHolder.mContext.resources.getString(R.string.max_cuisines_limit, maxLimit)
                    )
                }
                return
            }

            if (rowItem.isSelected) {
                viewModel?.selectedCuisineIds?.add(id)
            } else {
                viewModel?.selectedCuisineIds?.remove(id)
            }
            // Enabled only when the selection is non-empty and differs from the baseline. For
            // example, baseline [a, b] with ids {a, b} is off; unticking b leaves {a}, whose size
            // differs, so it is on.
            binding?.btnConfirm?.isEnabled = !(viewModel?.selectedCuisineIds?.size == viewModel?.selectedCuisineNames?.size && viewModel?.selectedCuisineNames?.containsAll(viewModel?.selectedCuisineIds.orEmpty()) == true) && viewModel?.selectedCuisineIds?.isNotEmpty() == true
        }
    }
}
