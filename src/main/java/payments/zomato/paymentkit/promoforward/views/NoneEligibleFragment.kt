/*
 * Shows a bottom sheet of payment methods the user can add or link, and returns whatever they add
 * to the hosting activity as its result before finishing it. onCreate unpacks the page data from
 * the arguments, and onCreateView and onViewCreated inflate the layout and find its views.
 * onActivityCreated then builds NoneEligibleViewModel from that data and wires the adapter and the
 * observers. Taps on list items go to the view model, whose navigate events either start
 * LinkWalletActivity or ZomatoAddCardActivity or pass the wallet to addWallet. Each success path
 * ends in setResult(RESULT_OK) and finish on the activity, while the cancel paths track an event
 * and finish without setting a result.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observe
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.wallets.ZWallet

class NoneEligibleFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated from R.id.none_eligible_rv and given its adapter in onActivityCreated,
     * so the lookup must happen before that.
     */
    private lateinit var noneEligibleRV: RecyclerView

    /**
     * Read from the "none_eligible_data" entry of page_data in onCreate; it feeds the view model
     * and supplies the subtype type tracked on back navigation.
     */
    private lateinit var noneEligibleData: SectionDataItem

    private lateinit var viewModel: NoneEligibleViewModel

    /**
     * Also comes from page_data; its promoData goes to ZomatoAddCardActivity as the "promo_data"
     * extra.
     */
    private lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest

    /**
     * Nullable, and its measured height is added to the sheet height in setBottomSheetHeight,
     * counting as 0 when absent.
     */
    private var crossButtonContainer: FrameLayout? = null

    private lateinit var title: ZTextView

    /**
     * This overlay is shown while the view model reports a refresh, and it consumes touches (see
     * onActivityCreated).
     */
    private var refreshProgressContainer: View? = null

    /**
     * Optional; when absent the view model gets null and the sheet height falls back to a 0.25
     * ratio.
     */
    private var bottomSheetData: BottomSheetData? = null

    /**
     * Used when the user comes back from a wallet-linking screen without success: it tracks the
     * given kind with the section's subtype type, which may be null, then finishes the activity
     * with no result set.
     */
    private fun backPressedFromPaymentAdditionPage(type: String?) {
        val subtypeString = noneEligibleData.paymentMethodObject?.type
        track(
            "SDKPromoPageAddPaymentMethodBackTapped",
            type,
            subtypeString
        )
        activity?.finish()
    }

    /**
     * Both the cross button and onCancel run this, so dismissing the sheet ends the whole hosting
     * activity, not just the dialog.
     */
    private fun closeView() {
        track("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory lambda reads the lateinit fields set in onCreate, so the arguments must have
        // carried page_data; a view model already held by the provider is reused without calling
        // the lambda again.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            NoneEligibleViewModel(noneEligibleData, bottomSheetData, resources,promoBasedPaymentMethodRequest)
        }).get(NoneEligibleViewModel::class.java)
        // Returning true consumes every touch on the overlay, so taps do not reach the list
        // beneath it while it is visible.
        refreshProgressContainer?.setOnTouchListener { _: View, _: MotionEvent -> true }
        val adapter = NoneEligibleAdapter(object : ClickEventHandler {
            override val paymentOptionClick: PaymentOptionViewHolder.ClickListener =
                object : PaymentOptionViewHolder.ClickListener {
                    override fun rightIconClicked(view: View, item: PaymentOption) {
                        // The right icon acts only for card addition and for Amazon Pay linking;
                        // other wallets react only to a container tap.
                        if (item.action == "add_card" || (item.action == "link_wallet" && item.type == "amazon_pay")) {
                            viewModel.handlePaymentMethodClick()
                        }
                    }

                    override fun containerClicked(item: PaymentOption) {
                        // A container tap reacts to any link_wallet option whatever its type; all
                        // other actions are ignored here.
                        if (item.action == "add_card" || item.action == "link_wallet") {
                            viewModel.handlePaymentMethodClick()
                        }
                    }

                    override fun rightTextViewClicked(view: View, item: PaymentOption) {
                        //Not used
                    }
                }

            override val expandableClickListener: ExpandablePaymentOptionViewHolder.ClickListener? =
                object : ExpandablePaymentOptionViewHolder.ClickListener {
                    // The expandable option's typed input goes to the view model, and a null input
                    // makes the submit tap do nothing.
                    override fun submitButtonClicked(expandedPaymentOptionItem: ExpandablePaymentOption) {
                        expandedPaymentOptionItem.inputText?.let { viewModel.handlePaymentMethodClick(it) }
                    }

                }
        })
        noneEligibleRV.adapter = adapter
        crossButtonContainer?.setOnClickListener {
            closeView()
        }
        // Observers bound to viewLifecycleOwner stop delivering once the sheet's view is
        // destroyed.
        observe(viewModel.displayData, viewLifecycleOwner) {
            title.text = it
        }
        observe(viewModel.curatedList, viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // This LiveData is optional; when the view model exposes none, the overlay keeps whatever
        // visibility the layout gave it.
        viewModel.refreshContainerVisibilityStateLD?.let { visibilityState ->
            observe(visibilityState, viewLifecycleOwner) {
                // Because of !!, a null value throws, so only true or false may be posted here.
                refreshProgressContainer?.visibility = if (it!!) View.VISIBLE else View.GONE
            }
        }
        // The action picks the screen, and any action other than LINK_WALLET or ADD_CARD is
        // ignored.
        observe(viewModel.navigate, viewLifecycleOwner, EventObserver { data: ActionDataWrapper ->
            when (data.actions) {
                Actions.LINK_WALLET -> {
                    // Simpl counts only with the version string "2". Those wallets and Amazon Pay
                    // go to viewModel.addWallet instead of opening LinkWalletActivity.
                    val isSimplV2 = (data.data as? Subtype)?.type == "simpl" && (data.data as? Subtype)?.version == "2"
                    if (isSimplV2 || (data.data as? Subtype)?.type == "amazon_pay") {
                        viewModel.addWallet(data)
                    } else {
                        val intent = Intent(activity, LinkWalletActivity::class.java)
                        val bundle = Bundle()
                        // data.data must be a Subtype on this path; the hard cast throws
                        // otherwise.
                        val subtype = data.data as Subtype
                        bundle.putSerializable("walletsubtype", subtype)
                        // The optional typed text is added under WALLET_PHONE_NO only when
                        // present.
                        data.textData?.let { number: String ->
                            bundle.putSerializable(
                                "WALLET_PHONE_NO",
                                number
                            )
                        }
                        intent.putExtras(bundle)

                        track(
                            "SDKPromoPageAddPaymentMethodOpened",
                            "wallet",
                            subtype.type
                        )
                        // The answer arrives in onActivityResult under REQUEST_CODE_LINK_WALLET,
                        // with the wallet in the "linked_wallet" extra.
                        startActivityForResult(intent, REQUEST_CODE_LINK_WALLET)
                    }
                }

                Actions.ADD_CARD -> {
                    // The same Subtype requirement applies here; the card screen receives the
                    // subtype, a fixed "promo_wall" source and the request's promoData.
                    val moduleType = data.data as Subtype
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    intent.putExtra("subtype", moduleType)
                    intent.putExtra("source", "promo_wall")
                    intent.putExtra("promo_data",promoBasedPaymentMethodRequest.promoData)
                    track("SDKPaymentOptionsOpenCardAddition")
                    // The answer arrives in onActivityResult under REQUSET_CODE_ADD_CARD, with the
                    // saved ZomatoCard in the "card" extra.
                    startActivityForResult(intent, REQUSET_CODE_ADD_CARD)
                }

                else -> {}
            }
        })
        // The status picks the reaction: pending does nothing, and success resolves the returned
        // action item. Failed shows the server message or a fallback string, and any other status,
        // null included, shows the generic error.
        observe(viewModel.addWalletResponseLD, this) { response ->
            when (response?.status) {
                "pending" -> {}
                "success" -> {
                    context?.let { resolveActionItem(it, response?.actionItemData as ActionItemData) }
                }
                "failed" -> {
                    // Toasts show only while the fragment is attached and its activity is neither
                    // finishing nor destroyed; otherwise the response is dropped silently.
                    if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false)
                        Toast.makeText(
                            context,
                            response?.message
                                ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked), Toast.LENGTH_SHORT
                        ).show()
                }
                else -> if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false)
                    Toast.makeText(
                        context,
                        ResourceUtils.getString(R.string.error_generic),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
        // A null error message falls back to payments_error_message, under the same liveness check
        // as the wallet toasts.
        viewModel.showToastLD?.let { showToast ->
            observe(showToast, viewLifecycleOwner) { errorMessage ->
                if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    val message = errorMessage ?: getString(R.string.payments_error_message)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // A posted ResultData ends the screen through setResultAndFinish, keyed by its
        // paymentMethod; a null value throws through !!.
        viewModel.setResultAndFinishLD?.let { resultAndFinish ->
            observe(resultAndFinish, viewLifecycleOwner) {
                setResultAndFinish(it!!)
            }
        }

    }

    /**
     * Results are routed by request code alone: 100 and 101 are the companion constants, while
     * 1234 and 14 are literals not declared in this class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUSET_CODE_ADD_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned ZomatoCard is mapped to a ZCard; if the mapping yields null,
                    // nothing happens and the sheet stays open.
                    val card = PaymentUtils.mapZomatoCardToZCard(
                        data?.extras?.getSerializable("card") as ZomatoCard
                    )
                    card?.let {
                        setResultAndFinishForCard(it)
                    }
                }
            }
            1234 -> {
                // Only result code 999 counts as success, and then the wallet comes from the view
                // model's walletData rather than the intent; a null walletData leaves the sheet
                // open. Any other code tracks a back tap and finishes.
                if (resultCode == 999) {
                    viewModel.walletData?.let {
                        setResultAndFinishForWallet(it)
                    }
                }
                else{
                    backPressedFromPaymentAdditionPage("wallet")
                }
            }
            14 ->{
                // The result code and data are handed to the view model as they are.
                viewModel.handleAmazonPayLinkResult(resultCode, data)
            }
            REQUEST_CODE_LINK_WALLET -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the wallet is read from the result extras and returned under
                    // the same "linked_wallet" key; any other result tracks a back tap and
                    // finishes.
                    setResultAndFinishForWallet(data?.extras?.getSerializable("linked_wallet") as ZWallet)
                }
                else{
                    backPressedFromPaymentAdditionPage("wallet")
                }
            }
        }
    }

    /**
     * Pressing back or tapping outside cancels the dialog, which tracks the dismissal and finishes
     * the activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        closeView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        arguments?.let { args ->
            val pageData = args.getBundle("page_data") as Bundle
            promoBasedPaymentMethodRequest = pageData.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest
            noneEligibleData = pageData.getSerializable("none_eligible_data") as SectionDataItem
            bottomSheetData = pageData.getSerializable("bottom_sheet_data") as BottomSheetData?
        }
        // This fires on every onCreate, including re-creation of the fragment.
        track("SDKPromoPageBottomSheetImpression",TRACKING_FLOW_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate with the payments theme
        val themedContext = createThemedContext(R.style.PaymentsAppTheme, activity)
        val view = View.inflate(themedContext, R.layout.payments_none_eligible_frament, container)
        if (view != null) {
            // The colour token is resolved against the themed context, so it follows
            // PaymentsAppTheme rather than the activity theme.
            val dataContainer = view.findViewById<ConstraintLayout>(R.id.data_container)
            if (dataContainer != null) {
                // Theme background color
                dataContainer.setBackgroundColor(ViewUtils2.getColorForToken(themedContext, ColorToken.COLOR_BACKGROUND_PRIMARY))
            }
        }
        val dataContainer = view?.findViewById<ConstraintLayout>(R.id.data_container)
        ViewUtils2.applyCornerRadius(resources.getDimension(R.dimen.sushi_spacing_base),0,dataContainer)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the sizing until after layout, when the cross button has a measured
        // height and the view sits in its bottom-sheet parent.
        view.post { setBottomSheetHeight(view) }
        title = view.findViewById(R.id.title)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        noneEligibleRV = view.findViewById(R.id.none_eligible_rv)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
    }

    /**
     * The height is the screen height times the ratio plus the cross button height. For example,
     * with no ratio (0.25), a 2000 px screen and a 120 px button, 500 + 120 = 620 px becomes both
     * the peek height and the view height.
     */
    private fun setBottomSheetHeight(view: View) {
        if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            val ratio = bottomSheetData?.heightRatio ?: 0.25
            val height = (resources.displayMetrics.heightPixels * ratio).toInt()
            val totalHeight = height + (crossButtonContainer?.measuredHeight ?: 0)
            // The parent must carry a BottomSheetBehavior, because BottomSheetBehavior.from throws
            // when it does not.
            val parentView = view.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
            bottomSheetBehavior.setPeekHeight(totalHeight, false)
            val layoutParams = view.layoutParams
            // The layout params are reassigned only when the height differs, so an unchanged
            // height triggers no new layout request.
            if (layoutParams != null && layoutParams.height != totalHeight) {
                layoutParams.height = totalHeight
                view.layoutParams = layoutParams
            }
        }
    }

    /** A chosen payment option: handed back to the caller and the screen closed (as setResultAndFinish). */
    fun handlePaymentOptionResult(data: PaymentOptionsUtils.ResultData) = setResultAndFinish(data)

    /**
     * The extra key is not fixed: data.paymentMethod names it and data.paymentMethodData is its
     * value.
     */
    private fun setResultAndFinish(data: PaymentOptionsUtils.ResultData){
        val internal = Intent()
        internal.putExtra(data.paymentMethod, data.paymentMethodData)
        activity?.setResult(Activity.RESULT_OK, internal)
        activity?.finish()
    }

    /**
     * Cards are returned under "saved_card" and wallets under "linked_wallet"; both go through the
     * Intent overload below.
     */
    private fun setResultAndFinishForCard(card: ZCard) {
        val intent = Intent()
        intent.putExtra("saved_card", card)
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForWallet(wallet: ZWallet) {
        val intent = Intent()
        intent.putExtra("linked_wallet", wallet)
        setResultAndFinish(intent)
    }

    /**
     * Unlike closeView, this sends no tracking event and sets RESULT_OK before finishing.
     */
    private fun setResultAndFinish(intent: Intent) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * This is handed to NoneEligibleAdapter so that rows report taps back here; the expandable
     * listener is nullable, but this fragment supplies one.
     */
    interface ClickEventHandler {
        val paymentOptionClick: PaymentOptionViewHolder.ClickListener

        val expandableClickListener: ExpandablePaymentOptionViewHolder.ClickListener?
    }

    companion object {
        /** A tap on the cross button, closing the sheet (PromoClickRouter kind 1). */
        @JvmStatic
        fun onViewClicked(fragment: NoneEligibleFragment, @Suppress("UNUSED_PARAMETER") view: View?) = fragment.closeView()

        /** The sheet's title (NoneEligibleObserver kind 0). */
        @JvmStatic
        fun onTextUpdated(fragment: NoneEligibleFragment, text: String?) {
            // This writes the title directly, apart from displayData, and needs onViewCreated to
            // have bound title first.
            fragment.title.text = text
        }

        /**
         * An error message, shown as a toast while the fragment's activity runs; null shows the
         * generic payments error (NoneEligibleObserver's other kind).
         */
        @JvmStatic
        fun onSecondaryTextUpdated(fragment: NoneEligibleFragment, errorMessage: String?) {
            fragment.apply {
                // The same liveness check as the showToastLD observer applies, so a toast for a
                // detached fragment is dropped.
                if (isAdded && activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    val message = errorMessage ?: getString(R.string.payments_error_message)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        /** The sizing onViewCreated posts once [view] is laid out: the sheet's height (setBottomSheetHeight). */
        @JvmStatic
        fun onViewLaidOut(fragment: NoneEligibleFragment?, view: View?) {
            // A null fragment or view makes this a no-op; setBottomSheetHeight still applies its
            // own liveness check.
            if (fragment != null && view != null) fragment.setBottomSheetHeight(view)
        }

        /** Shows or hides the refresh overlay as the view model says (FullPageAnimationObserver kind 6). */
        @JvmStatic
        fun setRefreshProgressVisible(fragment: NoneEligibleFragment, visible: Boolean?) {
            // As in the refresh observer, a null value throws through !!.
            fragment.refreshProgressContainer?.visibility = if (visible!!) View.VISIBLE else View.GONE
        }

        const val TAG = "none_eligible_fragment"

        /**
         * Since results are routed by code alone, 100 and 101 must differ from each other and from
         * the literal codes 1234 and 14 in onActivityResult.
         */
        private const val REQUEST_CODE_LINK_WALLET = 100

        private const val REQUSET_CODE_ADD_CARD = 101

        /**
         * Sent with the impression event in onCreate.
         */
        private const val TRACKING_FLOW_TYPE = "link"

        @JvmStatic
        fun newInstance(pageData: Bundle) = NoneEligibleFragment().apply {
            val bundle = Bundle().apply {
                putBundle("page_data", pageData)
            }
            arguments = bundle
        }
    }
}
