/*
 * Bottom sheet that lists countries, hands the one the user taps to a listener, then closes.
 * onAttach takes the listener from the parent fragment, or from the host context when there is no
 * parent. onCreateView builds the binding, toolbar, list adapter and search box. onViewCreated
 * loads the countries asynchronously and keeps them in countries, which the search filter reads on
 * each keystroke. A click goes from the list's renderer to selectionListener before dismissal, and
 * the binding and listener are cleared in onDestroyView and onDetach.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.partner.ui.viewrenderers.CountryCodeViewRenderer
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CountryChooserFragment : BaseBottomSheetFragment() {

    /**
     * A multiplier of 1.0 makes the peek height the full screen height; for example, a display
     * 2400 px tall gives 2400.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 1.0f).roundToInt()
    }

    var selectionListener: ItemActionListener? = null
    var adapter: ListAdapter? = null
    var countries: List<Country>? = null
    var binding: QuantityCounterBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, or the context when there is no parent, must implement
        // ItemActionListener; otherwise the cast throws ClassCastException on attach.
        selectionListener = if (parentFragment != null) {
            parentFragment as ItemActionListener
        } else {
            context as ItemActionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt(RESOURCE_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_country_chooser, container, false)
        // the id of the first required child view that could not be found
        var missingId = R.id.list
        // The required views are looked up in turn, and missingId is advanced before each lookup,
        // so if any result is null the exception at the end names the one not found.
        val list = l0.N(R.id.list, view) as RecyclerView?
        if (list != null) {
            missingId = R.id.searchView
            val searchView = l0.N(R.id.searchView, view) as SearchView?
            if (searchView != null) {
                missingId = R.id.toolbar
                val toolbar = l0.N(R.id.toolbar, view) as Toolbar?
                if (toolbar != null) {
                    // Below, incrementView is used as the toolbar, countView as the list and
                    // decrementView as the search view, and root is returned as the fragment's
                    // view.
                    binding = QuantityCounterBinding(view as LinearLayout, list, searchView, toolbar, 1, 0)

                    // setting up toolbar icon clickListener
                    (binding!!.incrementView as Toolbar).apply {
                        navigationIcon = AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
                        setNavigationOnClickListener {
                            dismiss()
                        }
                    }

                    //setting up adapter for country code list recyclerView
                    (binding!!.countView as RecyclerView).apply {
                        layoutManager = LinearLayoutManager(context)
                        this@CountryChooserFragment.adapter = ListAdapter(listOf(CountryCodeViewRenderer(object : ItemActionListener {
                            override fun onItemChanged(item: ListItem?, position: Int, newValue: String?) {
                                // nothing to do
                            }

                            override fun onItemClicked(item: ListItem?, position: Int) {
                                selectionListener?.onItemClicked(item, position)
                                // Unlike dismiss, dismissAllowingStateLoss does not throw if the
                                // state was already saved when the click arrives.
                                dismissAllowingStateLoss()
                            }
                        })))
                        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                            setDrawable(AppContextHolder.mContext.resources.getDrawable(R.drawable.z_divider_small, AppContextHolder.mContext.theme))
                            addItemDecoration(this)
                        }
                        adapter = this@CountryChooserFragment.adapter
                    }

                    //setting up searchView(hint, clickListener)
                    (binding!!.decrementView as SearchView).apply {
                        queryHint = getString(R.string.search_country_hint)
                        setOnClickListener {
                            // Tapping anywhere on the collapsed search view expands it for typing.
                            isIconified = false
                        }
                        setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {

                            override fun onQueryTextSubmit(newQuery: String?): Boolean {
                                // Returning false leaves submit handling to the SearchView itself;
                                // filtering happens on each text change instead.
                                return false
                            }

                            override fun onQueryTextChange(newQuery: String?): Boolean {
                                // An empty or null query restores the whole cached list. Otherwise
                                // a country stays if its name or its ISD code as text contains the
                                // query, ignoring case; for example, "in" keeps "India" and
                                // "Spain", and "44" keeps a country whose code is 44.
                                if (TextUtils.isEmpty(newQuery)) {
                                    adapter?.submitList(countries)
                                } else {
                                    adapter?.submitList(countries?.filter {
                                        (it.countryName?.contains(newQuery.orEmpty(), ignoreCase = true) == true) ||
                                                it.countryIsdCode.toString().contains(newQuery.orEmpty(), ignoreCase = true)
                                    })
                                }
                                return true
                            }
                        })
                    }
                    return binding!!.root
                }
            }
        }
        // Reached only when one of the three lookups came back null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, since the fragment itself may
        // outlive it.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        selectionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is tied to the fragment's lifecycle; only a success result is handled, and
        // it caches the list for the search filter and shows it.
        lifecycleScope.launch {
            SettingsManager.fetchCountries().onSuccess { countryList ->
                countries = countryList
                adapter?.submitList(countryList)
            }
        }
    }

    companion object {
        private const val RESOURCE_ID = "res-id"

        /**
         * Stores 0 under RESOURCE_ID as the only argument.
         */
        fun newInstance(): CountryChooserFragment {
            return CountryChooserFragment().apply {
                arguments = bundleOf(
                    RESOURCE_ID to 0
                )
            }
        }
    }
}
