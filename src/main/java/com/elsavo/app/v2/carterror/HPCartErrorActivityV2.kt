/*
 * Shows the cart error screen as a list of widgets driven by HPCartErrorVM. onCreate builds the
 * adapter and list, then creates the view model, hands it the intent extras, connects the accept
 * and remove views and the observers, and starts the load last. Reloads and product selections are
 * passed on to the same view model.
 */
package com.elsavo.app.v2.carterror

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpCartErrorV2Binding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.model.AppInfo
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.hpstickyheaderrv.StickyHeaderItemDecoration
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

class HPCartErrorActivityV2 : BaseHPActivity() {

    /**
     * The first access calls setContentView, so the layout is inflated when onCreate first reads
     * binding, after super.onCreate.
     */
    internal val binding by lazy {
        DataBindingUtil.setContentView<ActivityHpCartErrorV2Binding>(
            this,
            R.layout.activity_hp_cart_error_v2
        )
    }

    /**
     * Assigned only in onCreate; reloadData, onBackPressed and getViewModels throw if called
     * before then.
     */
    lateinit var viewModel: HPCartErrorVM

    override fun reloadData() {
        viewModel.loadCartErrorData()
    }

    var adapter: HPWidgetAdapter? = null

    override fun onProductSelected(product: ProductV2) {
        // Runs on the view model's scope with its dispatcher, so the update is cancelled together
        // with the view model.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.updateProduct(product) }
    }


    companion object {
        /**
         * Used as the request code. It is the Class object's hash, so it stays the same for as
         * long as the process runs.
         */
        @JvmField
        val CLASS_HASH = HPCartErrorActivityV2::class.java.hashCode()

        /** Opens the cart error screen for a result ([CLASS_HASH]), with [bundle] as its extras. */
        @JvmStatic
        fun newInstanceForResult(activity: Activity, bundle: Bundle?) {
            val intent = Intent(activity, HPCartErrorActivityV2::class.java)
            // A null bundle starts the screen with no extras.
            bundle?.let { intent.putExtras(it) }
            activity.startActivityForResult(intent, CLASS_HASH)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the list is set up, because the sticky header decoration below
        // dereferences it with !!.
        adapter = HPWidgetAdapter()

        val linearLayoutManager = LinearLayoutManager(this)
        with(binding.addonList) {
            layoutManager = linearLayoutManager
            addOnScrollListener(scrollListener)
            adapter = this@HPCartErrorActivityV2.adapter
            addItemDecoration(StickyHeaderItemDecoration(this@HPCartErrorActivityV2.adapter!!))
        }
        // 20dp is converted to pixels for the device density; only the left corners are rounded.
        val cornerRadius = 20f.dpFloatToPx
        binding.contentLayout!!.setGradientBackground(
            startColor = "#F8F8FB",
            topLeftRadius = cornerRadius,
            bottomLeftRadius = cornerRadius
        )

        viewModel = ViewModelProvider(this).get(HPCartErrorVM::class)
        // Extras are handed over before any observer or load, so loadCartErrorData can use them.
        viewModel.setData(intent.extras)
        binding.acceptItemView.onStatusUpdate = StatusUpdateListener(this)
        binding.removeItemView.onStatusUpdate = StatusUpdateListenerTwo(this)
        binding.productImage.setOnClickListener(TargetClickListener(this@HPCartErrorActivityV2, 12))
        viewModel.widgetConfigsLiveData.observe(this, StatusObserver(this, 0))
        viewModel.itemsLiveData.observe(this, ItemsObserver(this, 0))
        viewModel.headerLiveData.observe(this, LoadingObserver(this, 0))
        viewModel.acceptItemEvent.observe(this, MessageObserver(this, 0))
        viewModel.removeItemEvent.observe(this, StatusObserver(this, 1))
        viewModel.loadingLiveData.observe(this, ItemsObserver(this, 1))
        viewModel.messageLiveData.observe(this, LoadingObserver(this, 1))
        viewModel.errorLiveData.observe(this, MessageObserver(this, 1))
        additionalActions(viewModel)
        viewModel.loadCartErrorData()
    }


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The keyboard is hidden only when a drag starts, not when the list settles or goes
            // idle.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                AppInfo.hideKeyboard(this@HPCartErrorActivityV2)
        }
    }

    override fun onDestroy() {
        // onDestroy can run even if onCreate failed before the view model was assigned.
        if (this::viewModel.isInitialized) {
            viewModel.horizontalProductObserver.deleteObservers()
        }
        super.onDestroy()
    }


    /**
     * super is not called, so back does not finish the activity here; dismissModal decides.
     */
    override fun onBackPressed() {
        viewModel.dismissModal()
    }

    override fun getViewModels(): List<HPCartErrorVM> = arrayListOf(viewModel)

}
