package com.elsavo.app.v2.productrequest

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpSimilarProductsBinding
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.popup.ObserverDispatcher
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import java.io.Serializable

/**
 * A bottom sheet listing the shop's products similar to a searched item (opened by the
 * "SIMILAR_PRODUCT_POPUP" redirection with a source and an [HPSimilarProductData]).
 */
class HPSimilarProductsFragment : BaseHPBottomSheetFragment() {

    companion object {
        @JvmField
        val TAG: String? = HPSimilarProductsFragment::class.java.canonicalName

        const val ARG_SOURCE = "source"
        const val ARG_DATA = "similar_product_data"

        @JvmStatic
        fun newInstance(source: String?, data: HPSimilarProductData?): HPSimilarProductsFragment =
            HPSimilarProductsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, source)
                    putSerializable(ARG_DATA, data)
                }
            }
    }

    /** What the sheet searches for and shows: the query, the header title and tracking names. */
    data class HPSimilarProductData(
        val query: String?,
        val title: String?,
        val type: String?,
        val screenName: String?,
        val actionData: String? = null
    ) : Serializable

    /** Told when the user acted in the sheet (the cart reloads its items). */
    interface Listener {
        fun onSimilarProductsAction()
    }

    /** Told when the sheet closes (the cart resets and refreshes). */
    interface SimilarProductsClosedListener {
        fun onSimilarProductsClosed()
    }

    lateinit var binding: FragmentHpSimilarProductsBinding
    lateinit var viewModel: HPSimilarProductsVM
    lateinit var adapter: HPWidgetAdapter

    var listener: Listener? = null
    var closedListener: SimilarProductsClosedListener? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(SimilarProductsShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            createThemedInflater(inflater),
            R.layout.fragment_hp_similar_products,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return

        viewModel = ViewModelProvider(this)[HPSimilarProductsVM::class.java]
        adapter = HPWidgetAdapter()

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.journeyList.layoutManager = layoutManager
        binding.journeyList.adapter = adapter
        binding.journeyList.addOnScrollListener(SimilarProductsScrollListener(this, layoutManager))
        binding.image.setOnClickListener(DispatchClickListener(this, 19))

        viewModel.headerLiveData.observe(viewLifecycleOwner, SimilarProductsHeaderObserver(this, SimilarProductsHeaderObserver.ON_HEADER_CHANGED))
        viewModel.errorEvent.observe(viewLifecycleOwner, SimilarProductsHeaderObserver(this, SimilarProductsHeaderObserver.ON_ERROR))
        viewModel.productsLiveData.observe(viewLifecycleOwner, SimilarProductsObserver(this, SimilarProductsObserver.ON_PRODUCTS_CHANGED))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, SimilarProductsObserver(this, SimilarProductsObserver.ON_LOADING_CHANGED))
        viewModel.dismissLiveData.observe(viewLifecycleOwner, SimilarProductsNavigationObserver(this, SimilarProductsNavigationObserver.ON_DISMISS_LISTENER))
        viewModel.redirectionEvent.observe(viewLifecycleOwner, SimilarProductsNavigationObserver(this, SimilarProductsNavigationObserver.ON_ERROR))
        viewModel.toastEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))

        viewModel.setData(arguments)
        viewModel.loadPage(1)
    }

    fun showError(error: HPError?) {
        handleError(error)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSimilarProductsAction()
        closedListener?.onSimilarProductsClosed()
    }
}
