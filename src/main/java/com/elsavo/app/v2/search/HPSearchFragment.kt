/*
 * Sets up the search results screen on top of the shared listing fragment. It wires
 * pull-to-refresh, the refresh button and the primary, secondary and banner lists. It then creates
 * an HPSearchVM scoped to this fragment, observes it, hands it the arguments and asks for the
 * first load.
 */
package com.elsavo.app.v2.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.listing.ListingClickListener
import com.elsavo.app.v2.navigationview.NavigationViewModel
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPSearchFragment : HPListingFragment() {
    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refreshView = binding.refreshView
        refreshView.setOnRefreshListener {
            refreshView.isRefreshing = true
            viewModel.reloadCategories()
        }
        binding.includedBinding.refreshButton.setOnClickListener(ListingClickListener(this, 0))
        setupSecondaryList()
        setupPrimaryList()
        bannerAdapter = HPWidgetAdapter()
        with(binding.tertiaryList) {
            layoutManager = listLayoutManager
            adapter = bannerAdapter
            addOnScrollListener(itemDecoration)
        }

        val navigationViewModel = ViewModelProvider(this)[NavigationViewModel::class.java]
        viewModel = ViewModelProvider(this)[HPSearchVM::class.java]
        observeViewModel()
        // This must come before reloadCategories, which reads the lateinit searchQuery that only
        // readArguments sets.
        viewModel.readArguments(arguments)
        viewModel.reloadCategories()
    }
}
