/*
 * Drives a booster pack purchase screen: it copies its launch arguments into a fragment-scoped
 * view model, renders the view model's list data in a RecyclerView, and starts a payment flow from
 * the bottom button. onViewCreated has to set those view model fields before it attaches observers
 * and requests details, because the impression event reads them straight away. Package taps go
 * back to the view model along with the adapter's current list. Payment controller callbacks drive
 * a PaymentDialog, toasts, analytics and the PurchaseSuccessListener. The same view model also
 * serves the OTP bottom sheet.
 */
package com.application.services.partner.menu.menuscore.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.BackNavigationClickListener
import com.application.services.partner.menu.databinding.EditCategoryBinding
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuBoosterPackPurchaseVM
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreListener
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.paymentskit.MerchantPaymentController
import com.application.services.partner.paymentskit.PaymentDialog
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.PackageSelectionRVData
import com.application.services.uikit.snippet.PackageSelectionVR
import com.application.services.uikit.snippet.TextSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast

class MenuBoosterPackPurchaseFragment : BaseFragment(), MenuScoreListener, ItemActionListener,
    OtpVerificationBottomSheet.OtpViewModelHost {

    /**
     * Set in onCreateView and cleared in onDestroyView, so later code reaches it through safe
     * calls and skips UI work once the view is gone.
     */
    var binding: EditCategoryBinding? = null
    /**
     * Created only when loaded details carry prepaid checkout data. While it is null, setLoading
     * and onFlowComplete do nothing.
     */
    private var paymentDialog: PaymentDialog? = null
    /**
     * Kept on the fragment so onItemClicked can pass the displayed list to the view model.
     */
    var adapter: ListAdapter? = null
    /**
     * Assigned by the caller. When it is null, the success notification is skipped.
     */
    var listener: PurchaseSuccessListener? = null

    companion object {

        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        private const val ARG_IS_MENU_BOOSTER_ALREADY_SUBSCRIBED =
            "arg_is_menu_booster_already_subscribed"

        /**
         * A null sourceScreen is stored as null, and onViewCreated then falls back to
         * "menu_screen".
         */
        fun newInstance(
            sourceScreen: String?,
            isMenuBoosterAlreadySubscribed: Boolean
        ): MenuBoosterPackPurchaseFragment {
            val fragment = MenuBoosterPackPurchaseFragment()
            val bundle = Bundle()
            bundle.putString(ARG_SOURCE_SCREEN, sourceScreen)
            bundle.putBoolean(ARG_IS_MENU_BOOSTER_ALREADY_SUBSCRIBED, isMenuBoosterAlreadySubscribed)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so a context is needed only on first access in onViewCreated. ViewModelProvider scoped
     * to this fragment returns the same instance for as long as the fragment's ViewModelStore
     * lives.
     */
    val viewModel: MenuBoosterPackPurchaseVM by lazy {
        val factory = MenuViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, factory)[MenuBoosterPackPurchaseVM::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditCategoryBinding.inflate(inflater, container, false)
        // The binding was assigned on the previous line, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed, late observers and payment callbacks find null here and
        // skip their UI updates.
        binding = null
        paymentDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source screen argument goes into pendingPackageId and is reused as the impression
        // event's second field. If the argument is missing or null, "menu_screen" is used.
        viewModel.pendingPackageId = arguments?.getString(ARG_SOURCE_SCREEN) ?: "menu_screen"
        // getBoolean already returns false for a missing key. The elvis operator covers a null
        // arguments bundle.
        viewModel.isPurchasing =
            arguments?.getBoolean(ARG_IS_MENU_BOOSTER_ALREADY_SUBSCRIBED) ?: false
        binding?.let {
            it.rvMenuBoosterPackPurchase.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setHasFixedSize(true)
                // PackageSelectionVR is nested inside ActionListVR and gets this fragment as its
                // action listener, so package taps arrive in onItemClicked.
                val viewRenderers = arrayListOf(
                    ImageVR(),
                    TitleVR(null),
                    SpaceVR(),
                    ActionListVR(arrayListOf(PackageSelectionVR(this@MenuBoosterPackPurchaseFragment))),
                    TextSeparatorVR()
                )
                // The same adapter instance is kept in the fragment field and set on the
                // RecyclerView, so currentList in onItemClicked matches what is shown.
                this@MenuBoosterPackPurchaseFragment.adapter = ListAdapter(viewRenderers)
                this.adapter = this@MenuBoosterPackPurchaseFragment.adapter
            }
        }

        binding?.apply {
            tbMenuBoosterPackPurchase.apply {
                this.navigationIcon =
                    AppContextHolder.mContext.resources.getDrawable(
                        com.application.services.partner.R.drawable.ic_back_arrow,
                        AppContextHolder.mContext.theme
                    )
                setNavigationOnClickListener(BackNavigationClickListener(this@MenuBoosterPackPurchaseFragment, 2))
            }
        }

        // Hands this fragment to the view model's dataCurator before any data is observed.
        viewModel.dataCurator.viewModel = this
        // Every observer uses viewLifecycleOwner, so it stops together with the view whose binding
        // is nulled in onDestroyView.
        viewModel.connectionStateEvents.observe(viewLifecycleOwner, NoContentBinder(this))
        viewModel.rvData.observe(viewLifecycleOwner, ListSubmitter(this))
        viewModel.ctaEnabled.observe(viewLifecycleOwner, ButtonEnabler(this))
        viewModel.selectedPackId.observe(viewLifecycleOwner, MenuBoosterPackRequestListener(this))
        observeState()

        // Analytics
        AnalyticsEvent(
            "menu_booster_pack_purchase_screen_impression",
            viewModel.pendingPackageId,
            PartnerSettings.resId,
            viewModel.isPurchasing.toString()
        ).track()
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is PackageSelectionRVData) {
            // The view model gets the whole current list so it can update selection across all
            // packages. This is null if the adapter was never built.
            val viewData = adapter?.currentList
            viewModel.onBoosterPackageSelectionChange(viewData, item)

            // If extraData is not a BoosterPackage, the cast gives null. The event then carries
            // nulls, and the id becomes the string "null".
            val boosterPackage = item.extraData as? BoosterPackage
            AnalyticsEvent(
                "menu_booster_pack_selected",
                "menu_booster_pack_purchase_screen",
                PartnerSettings.resId,
                boosterPackage?.id.toString(),
                boosterPackage?.title,
                boosterPackage?.subTitle,
                boosterPackage?.topTagText?.label?.value,
                boosterPackage?.maxPhotoClickCount,
            ).track()
        }
    }

    /**
     * Item changes are not used on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, data: String?) {}

    fun observeState() {
        // The progress overlay shows only while the status is LOADING; SUCCESS and ERROR both hide
        // it.
        viewModel.getMenuBoosterPackPurchaseDetails().observe(viewLifecycleOwner) { lambda ->
            binding?.flProgressBar?.visibility =
                if (lambda.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

            when (lambda.status) {
                Resource.Status.SUCCESS -> {
                    val data = lambda.data
                    binding?.let { binding ->
                        binding.tbMenuBoosterPackPurchase.setTitle(data?.screenTitle)

                        // The dialog and the controller listener are set up only when checkout
                        // data exists. If the activity is not a BaseActivity, no listener is
                        // attached.
                        data?.prepaidCheckoutData?.let { paymentCheckoutData ->
                            paymentDialog = PaymentDialog(requireActivity())
                            (activity as? BaseActivity)?.paymentController?.listener =
                                paymentListener
                        }

                        // The button becomes visible only after a successful load. Its text and
                        // click handler take whatever the data holds, including null checkout
                        // data.
                        binding.btnPositive.apply {
                            this.text = data?.actionBtn?.text
                            setDebouncedClick(
                                MenuBoosterPackPaymentClickListener(
                                    data?.prepaidCheckoutData,
                                    this@MenuBoosterPackPurchaseFragment
                                )
                            )
                            visibility = View.VISIBLE
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // Prefers the server message and falls back to a generic string. Nothing is
                    // shown when the fragment has no context.
                    context?.let { context ->
                        showShortToast(
                            context,
                            lambda.message
                                ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Registered on the activity's payment controller in observeState. Its callbacks use
     * requireContext and activity, so they depend on the fragment still being attached.
     */
    private val paymentListener = object : MerchantPaymentController.PaymentFlowListener {
        override fun onFlowComplete() {
            paymentDialog?.dismiss()
        }

        override fun showError(errorMsg: String) {
            MenuAnalyticsTracker.trackBoosterPackPurchase("menu_booster_purchase_payment_success")
            activity?.onBackPressed()
            listener?.onPurchaseSuccess()
        }

        override fun onPaymentCancelled() {
            MenuAnalyticsTracker.trackBoosterPackPurchase("menu_booster_purchase_payment_cancelled")
            showShortToast(
                requireContext(),
                AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.payment_cancelled)
            )
        }

        override fun onPaymentFailed() {
            MenuAnalyticsTracker.trackBoosterPackPurchase("menu_booster_purchase_payment_selection_cancelled")
        }

        override fun setLoading(loading: Boolean) {
            // Each call shows the dialog first and then passes the loading flag on, so false still
            // leaves the dialog visible until onFlowComplete dismisses it.
            paymentDialog?.show()
            paymentDialog?.setLoading(loading)
        }

        override fun showPaymentMessage(message: String) {
            MenuAnalyticsTracker.trackBoosterPackPurchase("menu_booster_purchase_payment_failure")
            showShortToast(requireContext(), message)
        }
    }

    /**
     * A blank message is ignored. Otherwise the message is opened in a web view fragment titled
     * with the terms and conditions string, and the tap is tracked. Both steps run only when the
     * host is a BaseActivity.
     */
    override fun showMessage(message: String) {
        message.takeIf { !it.isNullOrBlank() }?.let {
            (activity as? BaseActivity)?.apply {
                AppUtils2.openWebViewFragment(
                    it,
                    supportFragmentManager,
                    getContainerId(),
                    AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.terms_and_conditions)
                )
                AnalyticsEvent(
                    "menu_booster_pack_read_tnc_tap",
                    "menu_booster_pack_purchase_screen",
                    PartnerSettings.resId,
                    it
                ).track()
            }
        }
    }

    /**
     * Returns this fragment's view model, so the OTP bottom sheet shares its state with the
     * purchase screen.
     */
    override fun getOtpViewModel(): OtpViewModel {
        return viewModel
    }

    /**
     * Implemented by whoever sets listener, which is told through onPurchaseSuccess after the
     * screen is popped.
     */
    interface PurchaseSuccessListener {
        fun onPurchaseSuccess()
    }
}
