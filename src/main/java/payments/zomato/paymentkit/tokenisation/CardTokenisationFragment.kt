/*
 * Shows a list of saved cards that need verification and runs the verification flow for a tapped
 * card. The view model supplies header, list, toast, popup and overlay state through LiveData that
 * setupView observes. Tapping an eligible card opens the CVV page for a result. A non-failed
 * result then starts a second activity built by FlowNavigationHelper. The final status picks the
 * success or failure state of the stored popup, and the list is fetched again.
 * currentlySelectedCard and tokenisationPopup carry state across the two activity results, and
 * views must be bound before setupView runs.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zomato.lifecycle.observe
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment

class CardTokenisationFragment :
    Fragment(),
    AlertBoxType2Fragment.FragmentParentInteraction {

    /**
     * These static forwarders take a fragment instance and reach its private views and helpers, so
     * code outside the class can apply the same updates that setupView's observers apply.
     */
    companion object {
        /** The view model's toast (LiveDataObserver kind 11). */
        @JvmStatic
        fun showToast(fragment: CardTokenisationFragment, value: String?) = fragment.showToast(value)

        /** The view model's header (CardTokenisationHeaderObserver kind 0): title, subtitle and image. */
        @JvmStatic
        fun applyHeaderData(fragment: CardTokenisationFragment, data: HeaderData) =
            TokenisationUtils.setHeaderData(fragment.title, fragment.subtitle, fragment.image, data)

        /** The overlay's visibility (CardTokenisationHeaderObserver's other kind). */
        @JvmStatic
        fun applyOverlayVisibility(fragment: CardTokenisationFragment, visibility: Boolean) =
            fragment.applyOverlayVisibility(visibility)

        /** The curated card list (CardTokenisationListObserver kind 0), handed to the list's adapter. */
        @JvmStatic
        fun submitCuratedList(fragment: CardTokenisationFragment, list: List<CardTokenisationItem>?) {
            // adapter stays null until setupView runs, so a list submitted before then is dropped
            // silently.
            fragment.adapter?.submitList(list)
        }

        /** Loading (true) or error (false) look of the overlay (CardTokenisationListObserver's other kind). */
        @JvmStatic
        fun applyLoadingOrErrorState(fragment: CardTokenisationFragment, isLoading: Boolean) =
            fragment.applyLoadingOrErrorState(isLoading)

        /** A tap routed through ClickDispatcher: the close icon, finishing the activity. */
        @JvmStatic
        fun onCardTokenisationClick(fragment: CardTokenisationFragment, view: View?) {
            // The view argument is not read, and unlike the close icon's listener in setupView
            // this path sends no tracking event.
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
        }

        /**
         * These are request codes for startActivityForResult, and onActivityResult branches on
         * them: 10 for the CVV page and 11 for the follow-up flow started after it.
         */
        const val RESPONSE_CODE_TOKENISATION_FLOW_REDIRECTION = 10
        const val RESPONSE_CODE_TOKENISATION_FLOW_FINISH = 11
        const val TAG = "CardTokenisationFragment"
    }

    /**
     * This is read from the arguments in unpackArguments and passed into the view model factory,
     * so it must be set before setupView. It stays null if the argument is missing or has another
     * type.
     */
    private var initData: TokenisationInitData? = null
    /**
     * This is set on a card tap and read in both activity results for the PaymentRequest card id
     * and for tracking. Where it is null, an empty string is used.
     */
    private var currentlySelectedCard: ZCard? = null
    /**
     * This is taken from the first result's MakePaymentResponse, and its success or failure state
     * is shown after the second result.
     */
    private var tokenisationPopup: TokenisationPopupWrapper? = null

    /**
     * These lateinit views are bound in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ncv: PaymentsNoContentView
    private lateinit var icon: ZIconFontTextView
    private lateinit var rv: RecyclerView
    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var image: ZRoundedImageView

    private var adapter: CardTokenisationAdapter? = null
    private var viewModel: CardTokenisationViewModel? = null

    private fun setupView() {

        // Retry on the overlay re-runs the same fetch that onViewCreated starts.
        ncv.onRetry {
            viewModel?.fetchData()
        }

        icon.setOnClickListener {
            track(eventName = "SDKVerificationScreenClosed", V2 = "deeplink")
            // The guard skips finish when the activity is already finishing or destroyed.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
        }

        val clickEventHandler = object : CardTokenisationClickEventHandler {
            override val paymentOptionClick: PaymentOptionViewHolder.ClickListener =
                object : PaymentOptionViewHolder.ClickListener {
                    override fun containerClicked(item: PaymentOption) {
                        // only cards that carry a tokenisation action can be verified
                        val card = (item.optionObject as? ZCard)?.takeIf {
                            item.extraData?.tokenisationInfoData?.action != null
                        }
                        if (card != null) {
                            currentlySelectedCard = card
                            // The CVV page's result comes back to onActivityResult under request
                            // code 10.
                            startActivityForResult(
                                PaymentsFragmentContainerActivity.openCVVPage(
                                    this@CardTokenisationFragment.activity,
                                    card,
                                    "deeplink",
                                    "deeplink"
                                ),
                                RESPONSE_CODE_TOKENISATION_FLOW_REDIRECTION
                            )

                            track(
                                eventName = "SDKVerifyNowTapped",
                                V1 = card.cardId.toString(),
                                V2 = "deeplink"
                            )
                        }
                    }

                    override fun rightIconClicked(view: View, item: PaymentOption) {
                        // NA - NOT USED
                    }

                    override fun rightTextViewClicked(view: View, item: PaymentOption) {
                        // NA - NOT USED
                    }
                }
        }

        adapter = CardTokenisationAdapter(clickEventHandler)
        rv.adapter = adapter

        // ViewModelProvider calls this factory only when this fragment's store has no model yet.
        // Otherwise the existing model is returned and the lambda, with its initData, is not run.
        // The context is held weakly.
        val factory = BaseViewModelFactory {
            CardTokenisationViewModel(WeakReference(context), initData)
        }
        val model = ViewModelProvider(
            this,
            factory
        ).get(CardTokenisationViewModel::class.java)
        viewModel = model

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed while
        // the model lives on.
        observe(model.headerDataLD, viewLifecycleOwner) { data ->
            TokenisationUtils.setHeaderData(title, subtitle, image, data)
        }

        observe(model.curatedListLD, viewLifecycleOwner) { list ->
            adapter?.submitList(list)
        }

        observe(model.showToastLD, viewLifecycleOwner, ::showToast)

        observe(model.popupObject, viewLifecycleOwner, ::showPopup)

        observe(model.overlayVisibilityStateLD, viewLifecycleOwner, ::applyOverlayVisibility)

        observe(model.loadingOrErrorStateLD, viewLifecycleOwner, ::applyLoadingOrErrorState)
    }

    /**
     * A true value shows the overlay view. A false value uses GONE, so the overlay takes no layout
     * space.
     */
    private fun applyOverlayVisibility(visibility: Boolean) {
        ncv.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * A true value shows the loading look, and a false value shows the error look, whose retry
     * calls fetchData.
     */
    private fun applyLoadingOrErrorState(boolean: Boolean) {
        if (boolean) {
            ncv.setLoadingState()
        } else {
            ncv.setErrorState(ncv.context)
        }
    }

    fun showPopup(popup: Popup?) {
        TokenisationUtils.openAlertBoxType2Fragment(childFragmentManager, popup, true)
    }

    /**
     * The toast uses the activity as its context and is skipped when the activity is finishing,
     * destroyed or detached.
     */
    private fun showToast(value: String?) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            Toast.makeText(it, value, Toast.LENGTH_LONG).show()
        }
    }

    private fun unpackArguments() {
        // The value is read from the "init_data" key, and the safe cast gives null when the value
        // is absent or of another type.
        initData = arguments?.getSerializable("init_data") as? TokenisationInitData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.payments_fragment_card_tokenisation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding comes first because setupView's listeners, adapter and observers all use these
        // views.
        ncv = view.findViewById(R.id.ncv)
        icon = view.findViewById(R.id.icon)
        rv = view.findViewById(R.id.rv)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        image = view.findViewById(R.id.image)

        // unpackArguments must run before setupView so the factory sees initData. fetchData comes
        // last so the observers are registered before data arrives.
        unpackArguments()
        setupView()
        viewModel?.fetchData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            RESPONSE_CODE_TOKENISATION_FLOW_REDIRECTION -> {
                // A non-OK result from the CVV page is ignored, and the list is not refetched.
                if (resultCode == Activity.RESULT_OK) {
                    // we require MakePayment response
                    val mpResponse = data?.extras?.getSerializable(
                        "make_payment_response"
                    ) as? MakePaymentResponse

                    mpResponse?.let {

                        // The popup is stored before the status check so the failure branch here
                        // and the later finish result can both use it.
                        tokenisationPopup = it.tokenisationPopup

                        context?.let { ctx ->
                            if (it.status != "failed") {

                                // The card id falls back to an empty string when no card was
                                // recorded.
                                val paymentRequest = PaymentRequest(
                                    serviceType = PaymentsGlobalStore.globalServiceType,
                                    countryId = PaymentsGlobalStore.globalCountryId,
                                    cardId = currentlySelectedCard?.cardId?.toString() ?: ""
                                )
                                val helper =
                                    FlowNavigationHelper(ctx, it, paymentRequest)
                                // That flow's result returns under request code 11.
                                startActivityForResult(
                                    helper.getIntent(),
                                    RESPONSE_CODE_TOKENISATION_FLOW_FINISH
                                )
                            } else {
                                track(
                                    eventName = "SDKVerifiedFailLoaded",
                                    V1 = currentlySelectedCard?.cardId?.toString() ?: "",
                                    V2 = "deeplink"
                                )

                                TokenisationUtils.openAlertBoxType2Fragment(
                                    childFragmentManager,
                                    tokenisationPopup?.failureState
                                )
                                // The list is refetched after a failure so card states reflect the
                                // server.
                                viewModel?.fetchData()
                            }
                        }
                    }
                }
            }

            RESPONSE_CODE_TOKENISATION_FLOW_FINISH -> {
                // Result codes other than OK and CANCELED do nothing, so no popup or refetch
                // happens.
                when (resultCode) {

                    Activity.RESULT_OK -> {
                        // the status decides which state of the popup is shown
                        val response = data?.extras?.getString("status")

                        // Only the exact string "success" counts as success. A missing or
                        // different status, for example "pending" or null, shows the failure
                        // state.
                        if (response == "success") {
                            track(
                                eventName = "SDKVerifiedSuccessLoaded",
                                V1 = currentlySelectedCard?.cardId?.toString() ?: "",
                                V2 = "deeplink"
                            )

                            // show a success state of the popup
                            TokenisationUtils.openAlertBoxType2Fragment(
                                childFragmentManager,
                                tokenisationPopup?.successState
                            )
                        } else {
                            track(
                                eventName = "SDKVerifiedFailLoaded",
                                V1 = currentlySelectedCard?.cardId?.toString() ?: "",
                                V2 = "deeplink"
                            )

                            // show a failure state of the popup
                            TokenisationUtils.openAlertBoxType2Fragment(
                                childFragmentManager,
                                tokenisationPopup?.failureState
                            )
                        }

                        // The list is refetched after either popup so verified cards leave the
                        // list or change state.
                        viewModel?.fetchData()
                    }

                    // Cancelling the follow-up flow is tracked and shown the same way as a failed
                    // status.
                    Activity.RESULT_CANCELED -> {
                        track(
                            eventName = "SDKVerifiedFailLoaded",
                            V1 = currentlySelectedCard?.cardId?.toString() ?: "",
                            V2 = "deeplink"
                        )

                        TokenisationUtils.openAlertBoxType2Fragment(
                            childFragmentManager,
                            tokenisationPopup?.failureState
                        )
                        viewModel?.fetchData()
                    }
                }
            }
        }
    }

    /**
     * The alert's dismiss callback finishes the activity only when shouldFinishActivity is true.
     * Null data leaves the screen open.
     */
    override fun onDialogDismiss(data: AlertBoxType2Data?) {
        if (data?.shouldFinishActivity == true) {
            activity?.finish()
        }
    }
}
