/*
 * Shows a bottom sheet of payment options that a promo makes eligible, and returns the user's pick
 * to the host activity as a RESULT_OK intent before finishing it. newInstance nests the caller's
 * bundle under page_data, and onCreate unpacks it into the request, the sheet display data and the
 * section list. onViewCreated binds the views; then onActivityCreated builds the view model from
 * those fields, wires the adapter's click listeners into it, and observes its LiveData for the
 * title, list, toasts, overlay and navigation events. A navigation event either finishes with a
 * result at once or starts a bank, wallet-link or add-card activity. Results from those activities
 * come back through onActivityResult and end in the same setResultAndFinish path.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.lifecycle.observeWith
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.viewmodels.MultipleEligibleViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Fragment lifecycle order matters here: onCreate fills the data fields, onViewCreated binds the
 * views, and onActivityCreated (which runs after both) reads the fields and the views.
 */
class MultipleEligibleFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onActivityCreated, so click listeners and observers that use it must not
     * run earlier.
     */
    private lateinit var viewModel: MultipleEligibleViewModel

    /**
     * Lets MultipleEligibleAdapter fetch one listener for plain options and one for expandable
     * options; the anonymous implementation in onActivityCreated routes both into the view model.
     */
    interface ClickEventHandler {
        fun getPaymentOptionClick(): PaymentOptionViewHolder.ClickListener
        fun getExpandablePaymentOptionClick(): ExpandablePaymentOptionViewHolder.ClickListener
    }

    private lateinit var title: ZTextView
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var multipleEligibleRV: RecyclerView
    /**
     * Set in onCreate from the arguments; later read when starting wallet linking
     * (paymentMethodRequest) and card addition (promoData).
     */
    private lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    /**
     * Display data from the response; it goes to the view model, and its heightRatio sizes the
     * sheet in setBottomSheetHeight.
     */
    private var bottomSheetData: BottomSheetData?
        = null
    private var multipleEligibleData: List<SectionDataItem>? = null
    /**
     * Nullable because it is looked up by id; when absent, no close listener is set and its height
     * counts as 0.
     */
    private var crossButtonContainer: FrameLayout? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory lambda runs only when this fragment has no stored MultipleEligibleViewModel
        // yet, so it captures whatever onCreate put in multipleEligibleData and bottomSheetData at
        // that moment.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            MultipleEligibleViewModel(
                multipleEligibleData,
                bottomSheetData,
                requireActivity().application,
                PaymentOptionsRepository()
            )
        }).get(MultipleEligibleViewModel::class.java)
        val adapter =
            MultipleEligibleAdapter(object : ClickEventHandler {
                // A tap on the row and a tap on its right icon do the same thing, so both go to
                // handlePaymentMethodClick.
                private val paymentOptionClick = object : PaymentOptionViewHolder.ClickListener {
                    override fun containerClicked(item: PaymentOption) {
                        viewModel.handlePaymentMethodClick(item)
                    }

                    override fun rightIconClicked(view: View, item: PaymentOption) {
                        viewModel.handlePaymentMethodClick(item)
                    }

                    override fun rightTextViewClicked(view: View, item: PaymentOption) {
                        //NO-OP
                    }
                }

                private val expandablePaymentOptionClick =
                    object : ExpandablePaymentOptionViewHolder.ClickListener {
                        // Only the "add_vpa" and "link_wallet" actions are handled; any other
                        // action string, or a null action, does nothing.
                        override fun submitButtonClicked(expandedPaymentOptionItem: ExpandablePaymentOption) {
                            when {
                                expandedPaymentOptionItem.action.equals("add_vpa") -> {
                                    track("SDKPaymentOptionsOpenVPAAddition")
                                    // Sends the text the user typed in the expanded row to the
                                    // view model.
                                    viewModel.addVpa(expandedPaymentOptionItem.inputText)
                                }
                                expandedPaymentOptionItem.action.equals("link_wallet") -> {
                                    viewModel.handleWalletLink(expandedPaymentOptionItem)
                                }
                            }
                        }
                    }

                override fun getExpandablePaymentOptionClick() = expandablePaymentOptionClick

                override fun getPaymentOptionClick() = paymentOptionClick
            })
        multipleEligibleRV.adapter = adapter
        crossButtonContainer?.setOnClickListener {
            closeView()
        }
        // The view model's text goes straight into the sheet title.
        viewModel.displayData.observeWith(viewLifecycleOwner, Observer {
            title.text = it
        })
        viewModel.curatedList.observeWith(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        viewModel.toastMessage.observeWith(viewLifecycleOwner, Observer {
            it?.let {
                showToast(it)
            }
        })
        // The flag only picks the overlay's look (true shows loading, false shows error); whether
        // the overlay is visible is driven separately by overlayVisibilityStateLD.
        viewModel.loadingOrErrorStateLD.observeWith(viewLifecycleOwner, Observer {
            if (it) {
                noContentView.setLoadingState()
            } else {
                noContentView.setErrorState(noContentView.context)
            }
        })
        viewModel.overlayVisibilityStateLD.observeWith(viewLifecycleOwner, Observer {
            noContentView.visibility = if (it) ViewGroup.VISIBLE else ViewGroup.GONE
        })
        // Each navigation event carries an Actions value plus data (and sometimes textData); the
        // branch chosen decides whether the sheet finishes now or starts another activity.
        viewModel.navigate.observeWith(viewLifecycleOwner, EventObserver {
            when (it.actions) {
                // Needs a PaymentOption with a non-null optionObject. Its Subtype type selects the
                // bank list, e.g. "bank_transfer" opens BANK_TRANSFER. Any other value, including
                // a non-Subtype object (type null), is tracked as invalid and falls back to
                // NETBANKING.
                Actions.SHOW_BANKS -> {
                    activity?.let { activity ->
                        val intent = Intent(activity, BankOptionsActivity::class.java)
                        (it.data as? PaymentOption)?.optionObject?.let { obj ->
                            val bankType = when (val subType = (obj as? Subtype)?.type) {
                                "netbanking" -> BankTypes.NETBANKING
                                "bank_transfer" -> BankTypes.BANK_TRANSFER
                                else -> {
                                    track("SDKInvalidBankType", subType)
                                    BankTypes.NETBANKING
                                }
                            }
                            track("SDKPaymentOptionsOpenBankSelection", (obj as? Subtype)?.type)
                            intent.putExtra("bank_type", bankType)
                            // The chosen bank returns through onActivityResult under
                            // REQUEST_CODE_SHOW_BANKS_LIST.
                            startActivityForResult(intent, REQUEST_CODE_SHOW_BANKS_LIST)
                        }
                    }
                }
                // The runtime class of the option object picks which result extra is written; an
                // object matching none of these types leaves the sheet open.
                Actions.SELECT -> {
                    val data = ((it.data as? PaymentOption)?.optionObject)
                    when (data) {
                        is Subtype -> setResultAndFinishForGeneric(data)
                        is ZUPICollect -> setResultAndFinishForVPA(data)
                        is ZWallet -> setResultAndFinishForWallet(data)
                        is ZCard -> setResultAndFinishForCard(data)
                        is ZUpi -> setResultAndFinishForUPI(data)
                        is ZBank -> {
                            // The option type becomes the extra key used by
                            // setResultAndFinishForBank: BANK gives "saved_bank" and BANK_TRANSFER
                            // gives "bank_transfer".
                            val type = when ((it.data as? PaymentOption)?.optionType) {
                                PaymentOptionType.BANK -> "saved_bank"
                                PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                else -> ""
                            }
                            setResultAndFinishForBank(data, type)
                        }
                        is ZPayOnDelivery -> setResultAndFinishForPayOnDelivery(data)
                    }
                }
                // The extras are filled only when the event data is an ExpandablePaymentOption;
                // the event's textData is passed as the wallet phone number.
                Actions.LINK_WALLET -> {
                    activity?.let { activity ->
                        val intent = Intent(activity, LinkWalletActivity::class.java)
                        val bundle = Bundle()
                        (it.data as? ExpandablePaymentOption)?.let { data ->
                            bundle.putString("WALLET_NAME", data.title)
                            bundle.putString("wallet_type", data.type)
                            bundle.putString("PAYMENT_CATEGORY", data.paymentCategory)
                            bundle.putSerializable(
                                "payment_method_request",
                                promoBasedPaymentMethodRequest.paymentMethodRequest
                            )
                            bundle.putString("WALLET_PHONE_NO", it.textData)
                            track(
                                "SDKPaymentOptionsOpenWalletLinking",
                                data.type
                            )
                        }
                        intent.putExtras(bundle)
                        // The linked wallet returns through onActivityResult under
                        // REQUEST_CODE_LINK_WALLET.
                        startActivityForResult(intent, REQUEST_CODE_LINK_WALLET)
                    }
                }
                // The view model has already produced the UPI collect object, so the sheet
                // finishes with it directly.
                Actions.ADD_VPA -> {
                    (it.data as? ZUPICollect)?.let { zUPICollect ->
                        setResultAndFinishForVPA(zUPICollect)
                    }
                }
                // Expects a PaymentOption whose optionObject is a Subtype, because both casts are
                // unchecked. The source "promo_wall" and the promo data are forwarded to the
                // add-card screen.
                Actions.ADD_CARD -> {
                    val paymentOption = it.data as PaymentOption
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    val subtype = paymentOption.optionObject as Subtype
                    intent.putExtra("subtype", subtype)
                    intent.putExtra("source", "promo_wall")
                    intent.putExtra(
                        "promo_data",
                        promoBasedPaymentMethodRequest.promoData
                    )
                    track("SDKPaymentOptionsOpenCardAddition")
                    startActivityForResult(intent, REQUSET_CODE_ADD_CARD)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Finishes the host activity rather than only dismissing the dialog. The cross button, dialog
     * cancel and the companion's onViewClicked all end here.
     */
    private fun closeView() {
        track("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    /**
     * Each branch ends the flow through setResultAndFinish. If the expected extra is missing (for
     * example the user backed out), the sheet stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LINK_WALLET -> {
                val wallet =
                    (data?.extras?.getSerializable("linked_wallet") as? ZWallet) ?: return
                setResultAndFinishForWallet(wallet)
            }
            // Both extras are checked and saved_bank is handled first; whichever one is present
            // finishes the activity with that key.
            REQUEST_CODE_SHOW_BANKS_LIST -> {
                val savedBank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")
                savedBank?.let {
                    setResultAndFinishForBank(it as ZBank, "saved_bank")
                }
                (bankTransfer as? ZBank)?.let {
                    setResultAndFinishForBank(it, "bank_transfer")
                }
            }
            REQUSET_CODE_ADD_CARD -> {
                // Only RESULT_OK is handled. If the mapping to ZCard yields null, nothing happens
                // and the sheet stays.
                if (resultCode == Activity.RESULT_OK) {
                    val zomatoCard = data?.extras?.getSerializable("card") as ZomatoCard
                    PaymentUtils.mapZomatoCardToZCard(zomatoCard)?.let {
                        setResultAndFinishForCard(it)
                    }
                }
            }
        }
    }

    /**
     * A back press or an outside tap cancels the dialog, and that also finishes the host activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        closeView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom sheet theme is set in onCreate so it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.PaymentsAppBottomSheetDialogTheme
        )
        // Expects a nested page_data bundle holding both serializable entries. Without arguments
        // the lateinit request stays unset, and the later wallet or card navigation would fail on
        // it.
        arguments?.let {
            val pageData = it.getBundle(PAGE_DATA_KEY) as Bundle
            promoBasedPaymentMethodRequest = pageData.getSerializable(
                PROMO_BASED_PAYMENT_REQUEST_KEY
            ) as PromoBasedPaymentMethodRequest
            val multipleEligibleData =
                pageData.getSerializable(MULTIPLE_ELIGIBLE_DATA_KEY) as PromoBasedPaymentMethodsResponse
            bottomSheetData =
                multipleEligibleData.bottomSheetDisplayData
            this.multipleEligibleData =
                multipleEligibleData.multipleEligibleData
        }
        // Records the sheet impression with the flow type "select".
        track(
            "SDKPromoPageBottomSheetImpression",
            TRACKING_FLOW_TYPE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = View.inflate(
            createThemedContext(R.style.PaymentsAppTheme, activity),
            R.layout.payments_multiple_eligible_frament,
            container
        )
        // Rounds the corners of the data_container layout using the base spacing dimension.
        ViewUtils2.applyCornerRadius(
            resources.getDimension(R.dimen.sushi_spacing_base),
            0,
            view?.findViewById<ConstraintLayout>(R.id.data_container)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers sizing until after layout, so the sheet's parent exists and the cross
        // button's measuredHeight is known rather than 0.
        view.post {
            setBottomSheetHeight(view)
        }
        title = view.findViewById(R.id.title)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        multipleEligibleRV = view.findViewById(R.id.multiple_eligible_rv)
        noContentView = view.findViewById(R.id.payments_no_content)
    }

    /**
     * Height is the window height times heightRatio, or 0.75 when there is no ratio, plus the
     * cross button's height. Example: 2000 px with ratio 0.6 and a 100 px button gives 1200 + 100
     * = 1300; with no ratio it gives 1500 + 100 = 1600. Both the peek height and the view height
     * are set so the sheet opens at that size.
     */
    private fun setBottomSheetHeight(view: View){
        activity?.let{ activity ->
            if(!activity.isFinishing && !activity.isDestroyed) {
                val windowHeight = activity.resources.displayMetrics.heightPixels
                val containerHeight = bottomSheetData?.heightRatio?.let {
                    (windowHeight * it).toInt()
                } ?: (windowHeight * 0.75).toInt()
                val totalHeight = containerHeight + (crossButtonContainer?.measuredHeight ?: 0)
                BottomSheetBehavior.from(view.parent as View).setPeekHeight(totalHeight, false)
                view.layoutParams?.let {
                    // Layout params are reassigned only when the height differs, which avoids an
                    // extra layout request.
                    if (it.height != totalHeight) {
                        it.height = totalHeight
                        view.layoutParams = it
                    }
                }
            }
        }
    }

    /**
     * Each setResultAndFinishFor helper puts its object under a key specific to its kind, tracks
     * the selection with the object's id and a kind label, then finishes.
     */
    private fun setResultAndFinishForGeneric(data: Subtype) {
        val intent = Intent()
        intent.putExtra("generic_payment_method", data)
        track("SDKPaymentOptionsSelected", data.id.toString(), "generic_payment_method")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForCard(data: ZCard) {
        val intent = Intent()
        intent.putExtra("saved_card", data)
        track("SDKPaymentOptionsSelected", data.cardId.toString(), "card")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForVPA(data: ZUPICollect) {
        val intent = Intent()
        intent.putExtra("upi_collect", data)
        track("SDKPaymentOptionsSelected", data.vpaID.toString(), "upi_collect")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForWallet(data: ZWallet) {
        val intent = Intent()
        intent.putExtra("linked_wallet", data)
        track("SDKPaymentOptionsSelected", data.wallet_id.toString(), "wallet")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForUPI(data: ZUpi) {
        val intent = Intent()
        intent.putExtra("upi_data", data)
        track("SDKPaymentOptionsSelected", data.upiId.toString(), "upi")
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForPayOnDelivery(data: ZPayOnDelivery) {
        val intent = Intent()
        intent.putExtra("saved_pay_on_delivery", data)
        track("SDKPaymentOptionsSelected", data.id.toString(), "pay_on_delivery")
        setResultAndFinish(intent)
    }

    /**
     * The extra key comes from the caller ("saved_bank" or "bank_transfer"), while the tracking
     * label is "bank_type" in both cases.
     */
    private fun setResultAndFinishForBank(data: ZBank, savedBank: String) {
        val intent = Intent()
        intent.putExtra(savedBank, data)
        track("SDKPaymentOptionsSelected", data.id.toString(), "bank_type")
        setResultAndFinish(intent)
    }

    /**
     * The result is set before finish so the calling activity receives it. With no attached
     * activity, neither call happens.
     */
    private fun setResultAndFinish(intent: Intent) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * No toast is shown while the activity is finishing or already destroyed.
     */
    private fun showToast(message: String) {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /** A tap on the cross button, closing the sheet (PromoClickRouter kind 0). */
        @JvmStatic
        fun onViewClicked(fragment: MultipleEligibleFragment, @Suppress("UNUSED_PARAMETER") view: View?) = fragment.closeView()

        /** The sheet's title (MultipleEligibleObserver kind 0). */
        @JvmStatic
        fun onTextUpdated(fragment: MultipleEligibleFragment, text: String?) {
            // Writes the title directly, so it needs onViewCreated to have bound the view first.
            fragment.title.text = text
        }

        /** Loading (true) or error (false) look of the overlay (MultipleEligibleObserver's other kind). */
        @JvmStatic
        fun onFlagUpdated(fragment: MultipleEligibleFragment, isLoading: Boolean) {
            // The same loading/error mapping that the loadingOrErrorStateLD observer uses.
            if (isLoading) {
                fragment.noContentView.setLoadingState()
            } else {
                fragment.noContentView.setErrorState(fragment.noContentView.context)
            }
        }

        /** A toast message the view model posts; null shows nothing (FullPageAnimationObserver kind 5). */
        @JvmStatic
        fun showToastMessage(fragment: MultipleEligibleFragment, message: String?) {
            // Goes through showToast, so the activity-state guard applies here as well.
            message?.let { fragment.showToast(it) }
        }

        /**
         * The caller's bundle must hold the "promo_based_payment_method_request" and
         * "multiple_eligible_data" entries that onCreate casts without checks.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): MultipleEligibleFragment{
            val multipleEligibleFragment = MultipleEligibleFragment()
            val pageBundle = Bundle()
            pageBundle.putBundle(PAGE_DATA_KEY, bundle)
            multipleEligibleFragment.arguments = pageBundle
            return multipleEligibleFragment
        }
        /**
         * Public, so callers can use it as the fragment tag.
         */
        const val TAG = "multiple_eligible_fragment"
        private const val PAGE_DATA_KEY = "page_data"
        private const val PROMO_BASED_PAYMENT_REQUEST_KEY = "promo_based_payment_method_request"
        private const val MULTIPLE_ELIGIBLE_DATA_KEY = "multiple_eligible_data"
        private const val TRACKING_FLOW_TYPE = "select"
        /**
         * These request codes tell onActivityResult which launched activity a result came from.
         */
        private const val REQUEST_CODE_LINK_WALLET = 1
        private const val REQUEST_CODE_SHOW_BANKS_LIST = 2
        private const val REQUSET_CODE_ADD_CARD = 3
    }
}
