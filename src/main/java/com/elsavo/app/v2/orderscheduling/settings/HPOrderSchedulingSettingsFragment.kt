/*
 * Shows the order scheduling settings as a vertical list of widgets under a header with a title
 * and a coloured, rounded background. In onViewCreated it takes the activity-scoped view model and
 * hands it the fragment arguments. It then starts a refresh and observes the model's live data.
 * Widget lists go to the adapter and toolbar data styles the header. Toast, error, loader and
 * redirection events go to base-class helpers. Popup results, type changes and the add-outlet
 * activity result each call refreshData again.
 */
package com.elsavo.app.v2.orderscheduling.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.elsavo.app.databinding.BannerListBinding
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class HPOrderSchedulingSettingsFragment : BaseHPFragment() {

    companion object {
        const val REQUEST_CODE_ADD_OUTLET = 566
    }

    lateinit var binding: BannerListBinding

    lateinit var viewModel: HPOrderSchedulingSettingsVM

    /**
     * Created on first access and kept for the fragment's lifetime, not rebuilt when the view is
     * recreated.
     */
    val widgetAdapter by lazy {
        HPWidgetAdapter()
    }

    val layoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Any popup result reloads the screen, whatever its click data.
     */
    override fun onPopupResult(popupClickData: String?) {
        viewModel.refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // The result code and data are ignored; any return from this request refreshes.
            REQUEST_CODE_ADD_OUTLET -> {
                viewModel.refreshData()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    override fun onTypeChanged(type: String) {
        viewModel.refreshData()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listens on the activity's fragment manager, so results set there under this key reach
        // this fragment. The listener is tied to this fragment's lifecycle and is removed when the
        // fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this,
            CallbackDispatcher2(this, 2)
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = BannerListBinding.inflate(
            getThemedInflater(inflater),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val owner = requireActivity()
        // Activity scope shares the instance with the host activity, whose result handling
        // refreshes this same model.
        viewModel = ViewModelProvider(owner)[HPOrderSchedulingSettingsVM::class]
        // Arguments are passed to the model before the first refresh call.
        viewModel.handleArguments(arguments)
        // Observers are attached after this call, but LiveData hands each new active observer its
        // latest value, so data already posted is still shown.
        viewModel.refreshData()

        // Setup RecyclerView
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = widgetAdapter

        binding.imageView.setOnClickListener(
            ViewClickDispatcher(this, 29)
        )

        // Toasts
        viewModel.toastLiveData.observe(viewLifecycleOwner) { event ->
            showToast(event)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { data ->
            val bundle = Bundle()
            // A new empty bundle is built for every error event.
            showError(bundle, data)
        }

// Error state
        viewModel.errorStateLiveData.observe(viewLifecycleOwner) { error ->
            showErrorState(error)
        }

// Loading
        viewModel.loaderLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                // Anything other than true, including null, dismisses the dialog.
                getProgressDialog()?.show()
            } else {
                getProgressDialog()?.dismiss()
            }
        }

// Redirection
        viewModel.redirectionLiveData.observe(viewLifecycleOwner) {
            RedirectionController.handleFragmentAction(this, it)
        }

// Widget list
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) { list ->
            widgetAdapter.submitList(list)
        }

        // Toolbar data
        viewModel.toolbarDataLiveData.observe(viewLifecycleOwner) { containerData ->

            if (containerData == null) {
                // Null toolbar data leaves the header as it was.
                return@observe
            }

            val titleTextData = TextData3.create(25, containerData.title)

            binding.titleText.setTextData(titleTextData)

            // Each corner radius is converted from dp to pixels. The same value is used for both
            // the x and y radius below, giving circular corners.
            val bottomLeft = dpFloatToPx(containerData.radiusParams?.bottomLeftRadius)
            val bottomRight = dpFloatToPx(containerData.radiusParams?.bottomRightRadius)
            val topLeft = dpFloatToPx(containerData.radiusParams?.topLeftRadius)
            val topRight = dpFloatToPx(containerData.radiusParams?.topRightRadius)

            // White is used whenever resolveColor yields null for the given bgColor.
            val backgroundColor = binding.rootLayout.context.resolveColor(containerData.bgColor)
                ?: ContextCompat.getColor(
                    binding.rootLayout.context,
                    R.color.white
                )

            // The array holds x and y radius pairs for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left.
            binding.rootLayout.setRoundedBackground(
                backgroundColor,
                floatArrayOf(
                    topLeft, topLeft,
                    topRight, topRight,
                    bottomRight, bottomRight,
                    bottomLeft, bottomLeft
                )
            )

        }
    }
}
