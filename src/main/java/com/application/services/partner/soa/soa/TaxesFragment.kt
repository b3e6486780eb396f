/*
 * Shows a taxes screen. Once its view exists, it gets a TaxesVM through SoaViewModelFactory, binds
 * the layout, and sets up a vertical list whose title, button and space rows share one click
 * listener. It then observes the view model's TDS data. Each emitted resource toggles the loader;
 * success builds tabs once from the selected period and fills the list or shows a no-content view,
 * while an error shows a toast and an error view. Storage permission results either start a
 * download or show a toast.
 */
package com.application.services.partner.soa.soa

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.databinding.FragmentTaxesBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.showToast

class TaxesFragment : BaseFragment(com.application.services.partner.zmfeaturesoa.R.layout.fragment_taxes) {

    /**
     * Cleared in onDestroyView so the fragment holds no views after they are gone; every access
     * goes through a null-safe call.
     */
    var binding: FragmentTaxesBinding? = null
    var adapter: ListAdapter? = null
    /**
     * Stays null when the fragment has no context in onViewCreated, in which case no adapter is
     * made and observeViewModel does nothing.
     */
    var viewModel: TaxesVM? = null

    /**
     * Built lazily on first use. The request code set here must match the one checked in
     * onRequestPermissionsResult, or results are ignored.
     */
    val permissionHelper = lazy { PermissionRequester.PermissionRequestBuilder(arrayOf(PermissionUtils.getStoragePermission())).apply {
        requestCode = 4101
        showSettings = true
        showRationale = true
    }.build() }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            viewModel = ViewModelProvider(this, SoaViewModelFactory(it))[TaxesVM::class.java]
        }
        binding = FragmentTaxesBinding.bind(view)
        binding?.apply {
            tbTaxes.setNavigationOnClickListener { activity?.onBackPressed() }

            // The adapter exists only when a view model was made, so without one the list has no
            // adapter.
            adapter = if (viewModel != null) {

                // Title and button rows send clicks to the same TaxesItemClickListener, which
                // holds this fragment.
                val itemClickListener = TaxesItemClickListener(this@TaxesFragment)
                val itemViewBinders = ArrayList<ItemViewBinder<*, *>>()
                itemViewBinders.add(TitleVR(itemClickListener))
                itemViewBinders.add(ButtonVR(itemClickListener))
                itemViewBinders.add(SpaceVR())

                ListAdapter(
                    itemViewBinders
                )
            } else {
                null
            }
            rvTaxes.layoutManager = LinearLayoutManager(rvTaxes.context, RecyclerView.VERTICAL, false)
            rvTaxes.setHasFixedSize(true)
            rvTaxes.adapter = adapter

        }


        // Runs after the binding and adapter are set, since the observer writes to both.
        observeViewModel()

    }


    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Gives the fragment an empty arguments bundle, so arguments is never null.
         */
        fun newInstance(): TaxesFragment = TaxesFragment().apply {
            arguments = Bundle()
        }

        /**
         * Observes the view model's TCS data through TaxesStateObserver and does nothing when the
         * view model is null. It reads viewLifecycleOwner, so call it only while the fragment has
         * a view.
         */
        fun observeTaxes(fragment: TaxesFragment) {
            fragment.viewModel?.let {
                it.getTcsData().observe(fragment.viewLifecycleOwner, TaxesStateObserver(fragment))
            }
        }
    }


    fun observeViewModel() {
        viewModel?.let {
            // Observing on viewLifecycleOwner stops updates once the view is destroyed, matching
            // the point at which the binding is cleared.
            it.getTdsData().observe(viewLifecycleOwner, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>) {
                    // The loader is shown only during LOADING; every other status hides it.
                    binding?.pbLoader?.visibility = when (resource.status) {
                        Resource.Status.LOADING -> View.VISIBLE
                        else -> View.GONE
                    }
                    when (resource.status) {
                        Resource.Status.LOADING -> {

                        }
                        Resource.Status.SUCCESS -> {
                            binding?.ncv?.visibility = View.GONE
                            val llTabLayout = binding?.tabLayout
                            // Tabs are added only while none exist, so repeated successes don't
                            // duplicate them or their selection listener. A missing tab layout
                            // also enters this branch but adds nothing.
                            if (llTabLayout == null || llTabLayout.tabCount < 1) {
                                val period = viewModel?.selectedPeriod
                                binding?.tabLayout?.let { layout ->
                                    period?.tabTitles?.forEach {
                                        layout.addTab(layout.newTab().also { tab ->
                                            tab.text = it
                                        })
                                    }
                                    layout.addOnTabSelectedListener(
                                        TabSelectionListener(this@TaxesFragment)
                                    )
                                }
                            }

                            ((resource.data as List<*>?)?.run { ifEmpty { null } })?.also { rvData ->
                                binding?.rvTaxes?.visibility = View.VISIBLE
                                // Reached only for a non-empty list; elements that are not
                                // ListItem are dropped before submission.
                                adapter?.submitList(rvData.filterIsInstance<ListItem>())
                            } ?: run {
                                // A null or empty list hides the list and shows the no-content
                                // view with the selected period text as its message.
                                binding?.rvTaxes?.visibility = View.GONE
                                binding?.ncv?.updateContent(viewType = 3, message = viewModel?.selectedPeriodText, imageRes = com.application.services.partner.zmfeaturesoa.R.drawable.accounting_ncv)
                            }


                        }
                        Resource.Status.ERROR -> {

                            context?.let {
                                showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                            }
                            // The error view type is 1 for a NoConnectivityException and 2 for any
                            // other failure, and its listener gets this fragment.
                            binding?.ncv?.updateContent(if (resource.throwable is NoConnectivityException) 1 else 2, pListener = TaxesTabSelectHandler2(this@TaxesFragment))
                        }
                        else -> {

                        }
                    }

                }
            })
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only results for the request code set in permissionHelper are handled; all others are
        // ignored.
        if (requestCode == 4101) {
            // 0: granted; 1 and 2: not granted
            when (permissionHelper.value.handleResult(this, requestCode, grantResults).status) {
                // On status 0 the download starts with the view model's offset value, followed by
                // a downloading toast.
                0 -> {
                    ZFileDownloader.run {
                        startDownload(viewModel?.offset, activity, null, null)
                    }
                    context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, AppContextHolder.mContext.resources.getString(R.string.downloading))
                    }
                }
                // Statuses 1 and 2 only show a toast, each with a different string; any other
                // status does nothing.
                1 -> {
                    context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, AppContextHolder.mContext.resources.getString(R.string.permission_storage_title))
                    }
                }
                2 -> {
                    context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, AppContextHolder.mContext.resources.getString(R.string.storage_permission_denied))
                    }
                }
            }
        }

    }
}
