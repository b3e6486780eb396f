/*
 * Shows the offers list: HpOffersVM's widget configs fill a vertical RecyclerView through
 * HPWidgetAdapter. Each other view model event is handed to an Offers helper object built around
 * this fragment. The view model is created in onViewCreated only while the host activity is
 * active; it then receives the fragment arguments and resume(). resume() runs again whenever a
 * result arrives under the request key, provided the view model exists by then.
 */
package com.elsavo.app.v2.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ImageListBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HpOffersFragment: BaseHPFragment(){

    companion object {}

    lateinit var viewModel: HpOffersVM
    private lateinit var binding: ImageListBinding
    private var adapter: HPWidgetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the offers when another screen posts a result
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key", this
        ) { _, _ ->
            if (::viewModel.isInitialized) viewModel.resume()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_hp_offers, container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is dropped with the view; observers use adapter?. so a list delivered
        // afterwards is ignored.
        adapter = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves viewModel uninitialized, which is why the result listener checks
        // it.
        if (!initViewModel()) return
        // ViewModelProvider(this) returns the same fragment-scoped instance when the view is
        // recreated, so onInitialize and resume run again on each new view.
        viewModel = ViewModelProvider(this)[HpOffersVM::class.java]

        // The adapter is created before the observers are registered, so the first list delivered
        // finds it set.
        initRecyclerView()
        //observe data
        viewModel.widgetConfigs.observe(viewLifecycleOwner) { configs ->
            adapter?.submitList(configs)
        }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { routeData ->
            handleRouting(routeData)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { message ->
            OffersToastObserver(this)(message)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            OffersErrorObserver(this)(error)
        }
        viewModel.errorBundleEvent.observe(viewLifecycleOwner) { bundle ->
            OffersErrorBundleObserver(this)(bundle)
        }
        viewModel.notificationEvent.observe(viewLifecycleOwner) { bundle ->
            OffersNotificationObserver(this)(bundle)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            handleLoader(it)
        }

        binding.imageView.setOnClickListener {
            OffersClickDispatcher(this, 0).onClick(it)
        }

        // The view model gets the arguments, the activity's string under
        // hp_offers_fragment_data_key, before resume() runs.
        viewModel.onInitialize(arguments)
        viewModel.resume()
    }

    private fun initRecyclerView() {
        adapter = HPWidgetAdapter()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    /** Setup goes on only while the host activity is there and not finishing. */
    private fun initViewModel(): Boolean = isActivityActive()

    private fun handleRouting(request: RedirectionController.RedirectionRequest) = OffersRedirectionObserver(this)(request)

    /**
     * The loader is shown only for true; null and false both hide it.
     */
    private fun handleLoader(isShown: Boolean?) = LoadingDialogToggle(this)(isShown == true)

    /** An error of the request made with [bundle]'s data (OffersErrorBundleObserver's). */
    fun renderError(bundle: Bundle?, error: HPError?) = handleErrorBundle(bundle, error)
}
