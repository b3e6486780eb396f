/*
 * Builds the product request screen: it inflates the form binding, wires click and text listeners
 * to the form's views, and observes the state streams of an activity-scoped ProductRequestVM
 * through small observer classes told apart by an integer argument. After registering the
 * observers it passes the fragment arguments to the view model and starts loading. Selecting a
 * type reloads the data. Because the view model belongs to the activity, its state outlives the
 * fragment's view.
 */
package com.elsavo.app.v2.productrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.AddressFormBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener

class HPProductRequestFragment : BaseHPFragment() {

    lateinit var binding: AddressFormBinding
    lateinit var viewModel: ProductRequestVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the themed inflater and does not attach to the container, which only supplies
        // layout parameters.
        binding = AddressFormBinding.inflate(
            getThemedInflater( inflater),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any listener or view model wiring when the activity is not active, so the
        // view then has no behaviour attached.
        if (!isActivityActive()) {
            return
        }
        with(binding) {
            // Listener classes are reused across several views, each instance distinguished by its
            // integer argument.
            closeImage.setOnClickListener(ProductRequestClickListener(this@HPProductRequestFragment, 0))
            productSearchAcet.addTextChangedListener(ProductNameWatcher(this@HPProductRequestFragment,this))
            // Here this is the binding, not the fragment, unlike the dispatcher given to the
            // confirm button.
            locationImage.setOnClickListener(OffersClickDispatcher(this, 20))
            searchButton.setOnClickListener(DispatchClickListener(this@HPProductRequestFragment, 18))
            pinImage.setOnClickListener(ReportIssueClickListener(this@HPProductRequestFragment, 16))
            tellUsAcet.addTextChangedListener(DescriptionWatcher(this@HPProductRequestFragment,this))
            searchLayout.setOnClickListener(ProductRequestClickListener(this@HPProductRequestFragment, 1))
            confirmButton.setOnClickListener(OffersClickDispatcher(this@HPProductRequestFragment, 21))
        }
        // Scoped to the activity, so everything in that activity obtaining ProductRequestVM this
        // way gets the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(ProductRequestVM::class.java)
        viewModel.apply {
            this.pageState.observe(viewLifecycleOwner, ProductRequestObserver(this@HPProductRequestFragment,0))
            loadingState.observe(viewLifecycleOwner, GestureTouchListener(this@HPProductRequestFragment, 0))
            errorState.observe(viewLifecycleOwner, ActionCallback(this@HPProductRequestFragment, 0))
            // toastData and redirectionData observe with viewLifecycleOwner, so those observers
            // are removed when the view is destroyed and added again on each onViewCreated.
            toastData.observe(viewLifecycleOwner, ImageTextType16ClickHandler(this@HPProductRequestFragment, 0))
            redirectionData.observe(viewLifecycleOwner, ProductRequestObserver(this@HPProductRequestFragment,1))
            productSearchState.observe(viewLifecycleOwner, GestureTouchListener(this@HPProductRequestFragment, 1))
            tellUsState.observe(viewLifecycleOwner, ActionCallback(this@HPProductRequestFragment, 1))
            submitState.observe(viewLifecycleOwner, ImageTextType16ClickHandler(this@HPProductRequestFragment, 1))
            closeState.observe(viewLifecycleOwner, ProductRequestObserver(this@HPProductRequestFragment,2))
            // Runs on every onViewCreated, so each recreation of the view hands over the arguments
            // and reloads the data again.
            handleArguments(arguments)
            loadData()
        }
    }

    /**
     * Every selected type triggers the same reload; the type string itself is not used.
     */
    override fun onTypeSelected(type: String) {
        viewModel.loadData()
    }

    /** The screen's class scope (shared click listeners address it as HPProductRequestFragment). */
    companion object
}
