/*
 * Shows a bottom-sheet dialog that offers other ways to pay, reading its payment request,
 * instrument, message and tracking ids from a "page_data" bundle in onCreate. onActivityCreated
 * builds a RetryViewModel from those fields and then subscribes to its LiveData, which fill the
 * texts, list, image, banner colour, loading or error overlay and sheet height; so onCreate must
 * run first, and the views bound in onViewCreated must exist before any observer fires. A chosen
 * option comes back through the navigate LiveData into handleNavigation, which puts the option
 * into a result Intent with status "retry" and finishes the host activity with RESULT_OK. The
 * "other method" entry instead opens PaymentOptionsActivity for a result and passes that result
 * on. Any dismissal finishes the host activity and tracks a cancel unless a selection was made
 * first.
 */
package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenHeight
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadius
import com.zomato.ui.lib.utils.setImageData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.retry.recyclerview.GenericPaymentMethod
import payments.zomato.paymentkit.retry.recyclerview.RetryAdapter
import payments.zomato.paymentkit.retry.recyclerview.RetryListCurator
import payments.zomato.paymentkit.retry.repository.RetryRepository
import payments.zomato.paymentkit.retry.viewmodel.RetryViewModel
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Finishes its host activity whenever it closes, so the host lives only as long as this sheet.
 */
class RetryFragment : BottomSheetDialogFragment() {

    /**
     * Static helpers that take the fragment as an argument and repeat what the fragment's own
     * observers and listeners do, so callers outside the class can drive the same views.
     */
    companion object {
        /** The curated retry list (LiveDataObserver kind 10): shown in [adapter]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitCuratedList(adapter: RetryAdapter, list: List<*>?) {
            // A null list is ignored, so the adapter keeps whatever it showed before; the
            // unchecked cast assumes every element is a RetryItem.
            list?.let { adapter.submitList(it as List<payments.zomato.paymentkit.retry.recyclerview.RetryItem>) }
        }

        /** A tap routed through ClickDispatcher: the cross button, which closes the sheet. */
        @JvmStatic
        fun onRetryFragmentClick(fragment: RetryFragment, view: View?) {
            // The view is not read; dismiss() leads to onDismiss, which also finishes the host
            // activity.
            fragment.dismiss()
        }

        // The view model's values as the fragment's own observers show them, under the names the
        // shrinker-merged observers (RetryStateObserver, RetryViewObserver, RetryAmountObserver,
        // RetryActionObserver) call; the three texts and the two flags are taken in the order the
        // fragment observes them.

        /** The title (RetryStateObserver kind 0). */
        @JvmStatic
        fun onTextUpdated(fragment: RetryFragment, text: String?) = fragment.title.setTextDataOrVanish(text)

        /** The message under the title (RetryViewObserver kind 0). */
        @JvmStatic
        fun onViewTextUpdated(fragment: RetryFragment, text: String?) = fragment.subTitle.setTextDataOrVanish(text)

        /** The list's heading (RetryAmountObserver kind 0). */
        @JvmStatic
        fun onAmountTextUpdated(fragment: RetryFragment, text: String?) = fragment.rvTitle.setTextDataOrVanish(text)

        /** The footer button, tracked as the fragment's own observer tracks it (RetryActionObserver kind 0). */
        @JvmStatic
        fun onButtonDataUpdated(fragment: RetryFragment, data: ButtonData?) {
            fragment.footerButton?.bindData(data, R.dimen.sushi_spacing_mini)
            track("SDKRetryPaymentFooterButtonTapped", fragment.flowType)
        }

        /** The left image, or the cross icon when there is none (RetryStateObserver kind 1). */
        @JvmStatic
        fun onImageUpdated(fragment: RetryFragment, image: ImageData2?) {
            // A non-null image hides the cross icon and loads the image at 74dp-derived pixel size
            // on both sides; null brings the cross icon back and hides the image view.
            if (image != null) {
                fragment.crossIcon?.visibility = View.GONE
                fragment.leftImage?.let { imageView ->
                    setImageData(
                        imageView,
                        image,
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_74),
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_74),
                        2
                    )
                }
            } else {
                fragment.crossIcon?.visibility = View.VISIBLE
                fragment.leftImage?.visibility = View.GONE
            }
        }

        /** The banner's background colour; null keeps the previous one (RetryViewObserver kind 1). */
        @JvmStatic
        fun onColorUpdated(fragment: RetryFragment, color: ColorData?) {
            if (color != null) {
                fragment.context?.let { ctx ->
                    fragment.linearLayout?.setBackgroundColor(ColorResolver.create(color).resolveColor(ctx))
                }
            }
        }

        /** The sheet's height as a share of the screen (RetryAmountObserver's other kind). */
        @JvmStatic
        fun onAmountUpdated(fragment: RetryFragment, ratio: Double?) {
            ratio?.let {
                fragment.container?.let { con ->
                    fragment.setBottomSheetHeight(con, fragment.getDialogHeight(it))
                }
            }
        }

        /** Loading (true) or error (false) look of the overlay (RetryStateObserver's other kind). */
        @JvmStatic
        fun onFlagUpdated(fragment: RetryFragment, isLoading: Boolean) {
            if (isLoading) {
                fragment.noContentView.setLoadingState()
            } else {
                // The error state is built from the overlay's own context rather than the
                // fragment's.
                fragment.noContentView.setErrorState(fragment.noContentView.context)
            }
        }

        /** Whether the overlay shows at all (RetryViewObserver's other kind). */
        @JvmStatic
        fun onSecondaryFlagUpdated(fragment: RetryFragment, isVisible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden overlay takes no space in the layout.
            fragment.noContentView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /** A navigation event (RetryActionObserver's other kind). */
        @JvmStatic
        fun onActionDataUpdated(fragment: RetryFragment, data: ActionDataWrapper?) = fragment.handleNavigation(data)

        /**
         * The sheet height step setBottomSheetHeight posts (RetryDeferredRunnable kind 0): the peek
         * height and the content's height become height plus the cross button's, unless the
         * activity is finishing.
         */
        @JvmStatic
        fun onDeferredViewUpdate(fragment: RetryFragment, height: Int, view: View) {
            // Runs at once, unlike setBottomSheetHeight, which posts the same steps; a finishing
            // or destroyed activity skips the resize.
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                // Worked example: height 1500 px and a measured cross container of 120 px give a
                // sheet of 1620 px; an unmeasured or missing container adds 0.
                val sheetHeight = height + (fragment.crossButtonContainer?.measuredHeight ?: 0)
                // The passed view's parent must be the sheet view that carries a
                // BottomSheetBehavior, otherwise BottomSheetBehavior.from throws.
                val behavior = BottomSheetBehavior.from(view.parent as View)
                // false sets the peek height without animating the change.
                behavior.setPeekHeight(sheetHeight, false)
                val layoutParams = view.layoutParams
                // Layout params are written back only when the height differs, so an unchanged
                // height requests no new layout.
                if (layoutParams != null && layoutParams.height != sheetHeight) {
                    layoutParams.height = sheetHeight
                    view.layoutParams = layoutParams
                }
            }
        }


        /**
         * Key strings for callers; none of them is read inside this class.
         */
        const val SUGGESTED_PAYMENT_OPTIONS = "suggested_payments_options"
        const val RETRY_PAYMENT_OPTIONS = "retry_payment"
        const val TAG = "retry_fragment"
        /**
         * Request code given to startActivityForResult and matched again in onActivityResult.
         */
        const val REQUEST_SELECT_GENERIC_PAYMENT_METHOD = 2
        /**
         * The only footer click action type that the footer listener acts on.
         */
        const val TYPE_DISMISS_AND_PLACE_ORDER = "dismiss_and_place_order"

        @JvmStatic
        fun newInstance(bundle: Bundle): RetryFragment {
            val fragment = RetryFragment()
            val args = Bundle()
            args.putBundle("page_data", bundle)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Fraction of screen height used before the view model sends its own ratio; a 2000 px screen
     * gives 1500 px.
     */
    private val DEFAULT_BOTTOM_SHEET_RATIO = 0.75
    lateinit var retryViewModel: RetryViewModel
    /**
     * Set just before the host activity is finished with a result, so onDismiss does not record
     * that close as a cancel.
     */
    private var isPaymentInstrumentSelected = false
    /**
     * Both lateinit values are filled in onCreate and read later by the view model factory and by
     * startGenericPaymentMethodActivity.
     */
    private lateinit var paymentInstrument: PaymentInstrument
    private lateinit var paymentMethodRequest: PaymentMethodRequest
    private var trackId: String? = null
    private var message: String? = null
    private var flowType: String? = null
    /**
     * Views bound in onViewCreated; the observers and the companion helpers use them without
     * checks, so they must not run before that.
     */
    private lateinit var retryRv: RecyclerView
    private lateinit var noContentView: PaymentsNoContentView
    private lateinit var title: ZTextView
    private lateinit var subTitle: ZTextView
    private lateinit var rvTitle: ZTextView
    /**
     * Nullable views are always accessed with ?. so a missing id in the layout skips the step
     * instead of throwing.
     */
    private var container: LinearLayout? = null
    private var crossButtonContainer: FrameLayout? = null
    private var linearLayout: LinearLayout? = null
    private var footerButton: ZButton? = null
    private var leftImage: ZRoundedImageView? = null
    private var crossIcon: ZIconFontTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // Without arguments the host activity is finished, and the lateinit fields stay unset.
        arguments?.let { args ->
            val background = args.getBundle("page_data") as Bundle
            paymentInstrument = background.getSerializable("payment_instrument") as PaymentInstrument
            paymentMethodRequest = background.getSerializable("payment_method_request") as PaymentMethodRequest
            trackId = background.getSerializable("track_id") as? String
            message = background.getString("message")
            flowType = background.getString("flow_type")
            track("SDKRetryPaymentScreenLoaded", trackId, flowType)
        } ?: activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a context carrying PaymentsAppTheme, so the layout resolves its attributes
        // from that theme rather than the dialog's.
        val contentView = View.inflate(
            createThemedContext(R.style.PaymentsAppTheme, activity),
            R.layout.payments_retry_fragment,
            container
        )
        // Applies a corner radius of sushi_spacing_base to the retry container, if the layout has
        // one.
        setCornerRadius(
            resources.getDimension(R.dimen.sushi_spacing_base),
            0,
            contentView?.findViewById<FrameLayout>(R.id.retry_container)
        )
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryRv = view.findViewById(R.id.retry_rv)
        noContentView = view.findViewById(R.id.payments_no_content)
        subTitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)
        rvTitle = view.findViewById(R.id.rv_title)
        container = view.findViewById(R.id.container)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        footerButton = view.findViewById(R.id.footer_button)
        leftImage = view.findViewById(R.id.left_image)
        linearLayout = view.findViewById(R.id.linear_layout)
        crossIcon = view.findViewById(R.id.cross_icon)

        //set no content container listener
        noContentView.onRetry {
            retryViewModel.retryFetch()
        }

        //set initial bottom sheet height
        view.post {
            setBottomSheetHeight(view, getDialogHeight(DEFAULT_BOTTOM_SHEET_RATIO))
        }

        //listeners
        crossButtonContainer?.setOnClickListener {
            dismiss()
        }
        // Reads the current button data from the view model at tap time; any action type other
        // than dismiss_and_place_order does nothing.
        footerButton?.setOnClickListener {
            val buttonData = retryViewModel.footerButtonData.value
            val clickAction = buttonData?.clickAction?.actionType
            if (clickAction == TYPE_DISMISS_AND_PLACE_ORDER) {
                // An empty Intent marked as choosing the same payment instrument again.
                setResultAndFinish(Intent(), true)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory lambda runs only when the ViewModelProvider store has no RetryViewModel yet;
        // the same application instance goes to both the view model and the list curator.
        retryViewModel = ViewModelProvider(this, BaseViewModelFactory {
            RetryViewModel(
                paymentMethodRequest,
                paymentInstrument,
                message,
                activity?.application!!,
                RetryListCurator(activity?.application!!, trackId, flowType),
                RetryRepository(PaymentsGlobalStore.getGlobalService()),
                trackId, flowType
            )
        }).get(RetryViewModel::class.java)

        // A tap on a row or on its right icon goes to the view model, which answers through the
        // navigate LiveData that handleNavigation reads; taps on the right text are ignored.
        val adapter = RetryAdapter(object : ClickEventHandler() {
            override val paymentOptionClick =
                object : PaymentOptionViewHolder.ClickListener {
                    override fun containerClicked(item: PaymentOption) {
                        retryViewModel.handlePaymentOptionClick(item)
                    }

                    override fun rightIconClicked(view: View, item: PaymentOption) {
                        retryViewModel.handlePaymentOptionClick(item)
                    }

                    override fun rightTextViewClicked(view: View, item: PaymentOption) {}
                }
        })
        retryRv.adapter = adapter

        observeLiveData(retryViewModel.curatedListLD, viewLifecycleOwner) { adapter.submitList(it) }

        // Every subscription uses viewLifecycleOwner, so the observers stop when the view is
        // destroyed, not when the fragment is.
        observeNavigation()
        observeData()
        observeBottomSheetHeight()
        observeError()
    }

    /**
     * Worked example: a 2400 px screen at ratio 0.75 gives 1800 px; toInt drops any fraction.
     */
    private fun getDialogHeight(heightRatio: Double): Int = (getScreenHeight() * heightRatio).toInt()

    private fun setBottomSheetHeight(view: View, height: Int) {
        // Posted so the cross container has been measured when its height is read; the activity
        // check covers a post that runs after the activity started finishing.
        view.post {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                // the cross button sits above the sheet content, so its height is added on top
                val sheetHeight = height + (crossButtonContainer?.measuredHeight ?: 0)
                val behavior = BottomSheetBehavior.from(view.parent as View)
                behavior.setPeekHeight(sheetHeight, false)
                val layoutParams = view.layoutParams
                if (layoutParams != null && layoutParams.height != sheetHeight) {
                    layoutParams.height = sheetHeight
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    private fun observeData() {
        observeLiveData(retryViewModel.titleLD, viewLifecycleOwner) { title.setTextDataOrVanish(it) }
        // The message LiveData fills the subtitle view, and the subtitle LiveData fills the list
        // heading.
        observeLiveData(retryViewModel.messageLD, viewLifecycleOwner) { subTitle.setTextDataOrVanish(it) }
        observeLiveData(retryViewModel.subtitleLD, viewLifecycleOwner) { rvTitle.setTextDataOrVanish(it) }
        observeLiveData(retryViewModel.footerButtonData, viewLifecycleOwner) {
            footerButton?.bindData(it, R.dimen.sushi_spacing_mini)
            track("SDKRetryPaymentFooterButtonTapped", flowType)
        }
        // Shows the image when there is one; otherwise the cross icon comes back and the image
        // view is hidden.
        observeLiveData(retryViewModel.imageLD, viewLifecycleOwner) { image ->
            image?.let {
                crossIcon?.visibility = View.GONE
                leftImage?.let { imageView ->
                    setImageData(
                        imageView,
                        it,
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_74),
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_74),
                        2
                    )
                    // Makes the inner let return a non-null value so the outer elvis fallback is
                    // skipped; if leftImage is null the inner let returns null and the run block
                    // shows the cross icon even though an image was sent.
                    Unit
                }
            } ?: run {
                crossIcon?.visibility = View.VISIBLE
                leftImage?.visibility = View.GONE
            }
        }
        // A null colour leaves the banner's previous background in place.
        observeLiveData(retryViewModel.bgBannerColor, viewLifecycleOwner) { color ->
            if (color != null) {
                context?.let { ctx ->
                    linearLayout?.setBackgroundColor(ColorResolver.create(color).resolveColor(ctx))
                }
            }
        }
    }

    private fun observeBottomSheetHeight() {
        // Resizes the inner container rather than the fragment's root view; a null ratio keeps the
        // current height.
        observeLiveData(retryViewModel.bottomSheetHeightLD, viewLifecycleOwner) { ratio ->
            ratio?.let {
                container?.let { con ->
                    setBottomSheetHeight(con, getDialogHeight(it))
                }
            }
        }
    }

    private fun observeError() {
        // true shows the loading look and false shows the error look, which offers the retry wired
        // in onViewCreated.
        observeLiveData(retryViewModel.loadingOrErrorStateLD, viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                noContentView.setLoadingState()
            } else {
                noContentView.setErrorState(noContentView.context)
            }
        }
        observeLiveData(retryViewModel.overlayVisibilityStateLD, viewLifecycleOwner) { isVisible ->
            noContentView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun observeNavigation() {
        observeLiveData(retryViewModel.navigate, viewLifecycleOwner) { handleNavigation(it) }
    }

    /**
     * Acts only when the event carries a PaymentOption and Actions.SELECT; every other action, and
     * any option object type not listed below, is ignored.
     */
    private fun handleNavigation(data: ActionDataWrapper?) {
        val option = data?.data as? PaymentOption

        option?.let {

            when (data?.actions) {
                Actions.SELECT -> {
                    when (option.optionObject) {
                        is Subtype -> setResultAndFinishForGeneric(option.optionObject)
                        is ZUPICollect -> setResultAndFinishForVPA(option.optionObject)
                        is ZWallet -> setResultAndFinishForWallet(option.optionObject)
                        is ZCard -> setResultAndFinishForCard(option.optionObject)
                        is ZUpi -> setResultAndFinishForUPI(option.optionObject)
                        is ZBank -> {
                            // BANK_TRANSFER gives "bank_transfer" and BANK gives "saved_bank"; the
                            // chosen key is used both as the Intent extra name and as the tracked
                            // method type.
                            val bankPaymentMethodKey = when (option.optionType) {
                                PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                PaymentOptionType.BANK -> "saved_bank"
                                else -> ""
                            }
                            setResultAndFinishForBank(option.optionObject, bankPaymentMethodKey)
                        }
                        is ZPayOnDelivery -> setResultAndFinishForPayOnDelivery(option.optionObject)
                        is GenericPaymentMethod -> startGenericPaymentMethodActivity()
                        else -> Unit
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing without an activity; otherwise it marks the selection, sets RESULT_OK and
     * finishes the host, which also closes this sheet through onDismiss.
     */
    private fun setResultAndFinish(intent: Intent, isUserSelectedSamePaymentInstrument: Boolean = false) {
        intent.putExtra("status", "retry")
        // False unless the footer button path passes true.
        intent.putExtra("is_same_payment_instrument_selected", isUserSelectedSamePaymentInstrument)
        val context = activity
        if (context != null) {
            isPaymentInstrumentSelected = true
            context.setResult(Activity.RESULT_OK, intent)
            context.finish()
        }
    }

    private fun setResultAndFinishForUPI(upiData: ZUpi?) {
        val dataIntent = Intent()
        dataIntent.putExtra("upi_data", upiData)
        // If upiData is null, toString() yields the text "null"; the last tracked value is
        // flowType, or the option's description when flowType is null, and every result method
        // below uses the same pattern.
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, "upi", upiData?.upiId.toString(), flowType ?: upiData?.description)
        setResultAndFinish(dataIntent)
    }

    private fun setResultAndFinishForWallet(linkedWallet: ZWallet?) {
        val dataIntent = Intent()
        dataIntent.putExtra("linked_wallet", linkedWallet)
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, "wallet", linkedWallet?.wallet_id.toString(), flowType ?: linkedWallet?.description)
        setResultAndFinish(dataIntent)
    }

    private fun setResultAndFinishForCard(savedCard: ZCard?) {
        val dataIntent = Intent()
        dataIntent.putExtra("saved_card", savedCard)
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, "card", savedCard?.cardId.toString(), flowType ?: savedCard?.description)
        setResultAndFinish(dataIntent)
    }

    private fun setResultAndFinishForPayOnDelivery(savedPayOnDelivery: ZPayOnDelivery) {
        val dataIntent = Intent()
        dataIntent.putExtra("saved_pay_on_delivery", savedPayOnDelivery)
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, "pay_on_delivery", savedPayOnDelivery.id.toString(), flowType ?: savedPayOnDelivery.description)
        setResultAndFinish(dataIntent)
    }

    /**
     * The extra key comes from handleNavigation's optionType mapping rather than being fixed here.
     */
    private fun setResultAndFinishForBank(upiCollect: ZBank?, bankPaymentMethodKey: String) {
        val dataIntent = Intent()
        dataIntent.putExtra(bankPaymentMethodKey, upiCollect)
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, bankPaymentMethodKey, upiCollect?.id.toString(), flowType ?: upiCollect?.description)
        setResultAndFinish(dataIntent)
    }

    private fun setResultAndFinishForVPA(upiCollect: ZUPICollect) {
        val dataIntent = Intent()
        dataIntent.putExtra("upi_collect", upiCollect)
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, "upi_collect", upiCollect.vpaID.toString(), flowType ?: upiCollect.description)
        setResultAndFinish(dataIntent)
    }

    private fun setResultAndFinishForGeneric(subtype: Subtype) {
        val dataIntent = Intent()
        dataIntent.putExtra("generic_payment_method", subtype)
        track("SDKRetryRecommendedPaymentOptionSelected", trackId, subtype.type, subtype.id.toString(), flowType ?: subtype.description)
        setResultAndFinish(dataIntent)
    }

    /**
     * Opens the full option list in SELECT mode with the same payment request; its result comes
     * back to onActivityResult under REQUEST_SELECT_GENERIC_PAYMENT_METHOD.
     */
    private fun startGenericPaymentMethodActivity() {
        val paymentOptionsActivityStartIntent = Intent(context, PaymentOptionsActivity::class.java)
        paymentOptionsActivityStartIntent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
        paymentOptionsActivityStartIntent.putExtra("payment_method_request", paymentMethodRequest)
        track("SDKRetrySelectOtherPaymentMethodTapped", trackId, null, null, flowType)
        startActivityForResult(paymentOptionsActivityStartIntent, REQUEST_SELECT_GENERIC_PAYMENT_METHOD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves the sheet open so the user can choose again.
        if (requestCode == REQUEST_SELECT_GENERIC_PAYMENT_METHOD && resultCode == Activity.RESULT_OK && data != null) {
            // The result is handed back before tracking; finish() does not stop this method, so
            // trackAnalytics still runs on the same Intent, which now also holds status "retry".
            transactionRetry(data)
            trackAnalytics(data)
        }
    }

    private fun trackAnalytics(data: Intent) {
        // Reads the instrument out of the returned Intent and tracks its type and id, using the
        // description when flowType is null.
        PaymentFunctionsHelper.getPaymentInstrument(data).run {
            track("SDKRetryRecommendedPaymentOptionSelected", trackId, paymentMethodType, paymentMethodId,
                flowType ?: description)
        }
    }

    /**
     * Passes the child activity's Intent through as the result, adding only status "retry" and not
     * the same-instrument flag.
     */
    private fun transactionRetry(data: Intent) {
        activity?.let {
            isPaymentInstrumentSelected = true
            data.putExtra("status", "retry")
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    /**
     * Runs for every close, whether from the cross button, the footer, a selection or the user
     * swiping or pressing back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only closes without a selection count as a cancel.
        if (!isPaymentInstrumentSelected) {
            track("SDKRetryPaymentScreenCancelled", trackId, flowType)
        }
        activity?.finish()
    }

    /**
     * Holds the listener that the adapter hands to its payment option rows; onActivityCreated
     * supplies the only implementation here.
     */
    abstract class ClickEventHandler {
        internal abstract val paymentOptionClick: PaymentOptionViewHolder.ClickListener
    }
}
