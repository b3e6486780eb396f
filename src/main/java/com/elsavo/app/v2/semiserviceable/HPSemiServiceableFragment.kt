/*
 * Shows a pull-to-refresh list of widgets for semi-serviceable products, driven by a view model
 * scoped to the host activity. Swipe-to-refresh, the empty-state button and refreshContent all
 * reload through updateUIAndLoadProducts, while scrolling requests further pages through
 * PaginationScrollListener. Header texts, widgets, popups, NPS, errors, toasts, redirections, the
 * loader and list resets arrive as LiveData observed with the view's lifecycle. Errors are passed
 * on to the home view model shared through the same activity. The binding has to exist from
 * onCreateView before onViewCreated wires listeners, and both view models are fetched before any
 * observer is attached.
 */
package com.elsavo.app.v2.semiserviceable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.RefreshListBinding
import com.elsavo.app.home.widgets.EndlessScrollListener
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.popup.ObserverDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPSemiServiceableFragment : BaseHPFragment() {

    lateinit var viewModel: SemiServiceableVM

    lateinit var binding: RefreshListBinding

    lateinit var widgetAdapter: HPWidgetAdapter

    /**
     * Lazy so that the manager is built on first use in onViewCreated, when the fragment already
     * has an activity as its context.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(activity)
    }

    lateinit var parentViewModel: HPHomeVM

    /**
     * Built on the same layout manager that the recycler uses, so page counting reads the
     * positions of the list on screen.
     */
    private val scrollListener: EndlessScrollListener by lazy {
        PaginationScrollListener(
            this, layoutManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            RefreshListBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no live host, no listener, view model, observer or load is set up.
        if (activity == null || activity?.isFinishing == true) return
        binding.apply {
            // The spinner is hidden at once; progress is shown instead by the dialog driven by
            // loadingLiveData.
            refresh.setOnRefreshListener {
                viewModel.updateUIAndLoadProducts()
                refresh.isRefreshing = false
            }
            subtitleText.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            emptyState.apply {
                root.visibility = View.GONE
                refreshButton.setOnClickListener {
                    viewModel.updateUIAndLoadProducts()
                }
            }
            widgetAdapter = HPWidgetAdapter()
            recycler.apply {
                visibility = View.VISIBLE
                // The qualified name picks the fragment's lazy manager, not the recycler's own
                // layoutManager property inside apply.
                layoutManager = this@HPSemiServiceableFragment.layoutManager
                adapter = widgetAdapter
                addOnScrollListener(scrollListener)
            }
        }

        // Both view models come from the activity's store, so they outlive this view and are
        // shared with other fragments of that activity.
        parentViewModel = ViewModelProvider(activity!!).get(HPHomeVM::class.java)
        viewModel = ViewModelProvider(activity!!).get(SemiServiceableVM::class.java)

        // A null header leaves both texts unchanged; a blank part hides its view, so a msgText of
        // "" makes the subtitle GONE.
        viewModel.headerInfoLiveData.observe(viewLifecycleOwner) {
            val headerInfo = it
            headerInfo?.let { info ->
                val msgText = info.msgText
                binding.subtitleText.apply {
                    visibility = if (msgText.isNullOrBlank()) View.GONE else View.VISIBLE
                    text = msgText
                }
                val categoryText = info.categoryHeaderText
                binding.titleText.apply {
                    visibility = if (categoryText.isNullOrBlank()) View.GONE else View.VISIBLE
                    text = categoryText
                }
            }
        }
        viewModel.widgetsLiveData2.observe(viewLifecycleOwner, MerchantOnboardingObserver(this, 14))
        viewModel.popupLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
        viewModel.npsLiveData.observe(viewLifecycleOwner, NpsChangeObserver(this, 14))
        // Observer callbacks run on the main thread, which is why setValue can be used to hand the
        // error to the home view model.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            val error = it
            with(error) {
                parentViewModel.errorLiveData.setValue(this)
            }
        }
        applyObservers(viewModel)
        // Starts the first page load once every observer is in place.
        viewModel.updateUIAndLoadProducts()
    }

    /**
     * The list's other observers: toasts, redirections and the loader of the view model, and the
     * list reset (clearEvent), after which paging starts again from the first page.
     */
    private fun applyObservers(viewModel: SemiServiceableVM) {
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            com.elsavo.app.v2.notification.utilities.RedirectionController.handleFragmentAction(this, it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
        viewModel.clearEvent.observe(viewLifecycleOwner) { scrollListener.reset() }
    }

    override fun refreshContent() {
        viewModel.updateUIAndLoadProducts()
    }

    /**
     * The view model updates the added product in its widget configs.
     */
    override fun onAddProduct(product: ProductV2) {
        viewModel.updateProductInConfigs(product)
    }

    /**
     * A result from the cart error screen, which uses CLASS_HASH as its request code, reloads the
     * listing only on RESULT_OK; other request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HPCartErrorActivityV2.CLASS_HASH) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.refreshListing()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
