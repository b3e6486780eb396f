/*
 * Shows a bottom sheet asking the user to secure a saved card, using a TokenisationInitData read
 * from arguments, a CardTokenisationViewModel, and a PaymentsNoContentView that shows loading and
 * error states and retries the fetch. The view model's result LiveData fills the title, subtitle,
 * buttons, banner and content rows. The primary button calls fetchSecureMyCard, and that LiveData
 * either hands an alert box to the parent interaction or shows a toast and dismisses. Most exits
 * finish the host activity, either directly or through onDismiss, unless shouldFinishActivity was
 * cleared after a successful secure call.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel.FullPageOptInViewData
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel.SecureMyCardViewData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.setImageViewAspectRatio
import payments.zomato.paymentkit.ui.utils.setUnderlineClickableText

/***
 * Bottom sheet which asks the user to opt in for securing (tokenising) a card
 */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment or, when there is none, by the host context; it receives
     * the alert box shown after a successful secure-card response.
     */
    interface FragmentParentInteraction {
        fun openAlertBox(alertBoxData: AlertBoxDataResponse)
    }

    private var initData: TokenisationInitData? = null
    private lateinit var paymentsNcv: PaymentsNoContentView
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var bottomButton1: ZButtonWithLoader
    private lateinit var bottomButton2: ZTextView
    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    private lateinit var topImage: ZRoundedImageView
    private var viewModel: CardTokenisationViewModel? = null
    /**
     * Resolved once in onAttach; it stays null when the chosen object does not implement the
     * interface, and then a successful response only dismisses the sheet.
     */
    private var parentInteraction: FragmentParentInteraction? = null
    private lateinit var linearLayout: LinearLayout
    /**
     * Read by onDismiss; it is cleared only on a successful secure-card response, so that
     * dismissal leaves the activity running for the parent's alert box.
     */
    private var shouldFinishActivity = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nested sheet uses its parent fragment; when a parent exists but does not implement the
        // interface, the context is not tried, and `as?` yields null instead of throwing.
        parentInteraction = when (parentFragment != null) {
            true -> parentFragment
            else -> context
        } as? FragmentParentInteraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a themed clone lets the payment views resolve PaymentsAppTheme
        // attributes whatever the host activity's theme is.
        val clonedInflater =
            inflater.cloneInContext(createThemedContext(R.style.PaymentsAppTheme, activity))
        val view = clonedInflater.inflate(R.layout.payments_full_page_opt_in_fragment, container, false)

        val cornerRadius = resources.getDimension(R.dimen.size_12)
        ViewUtils2.setRoundedCorners(cornerRadius, 0, view?.findViewById<ConstraintLayout>(R.id.data_container))

        // Window settings, with the 0.85 screen ratio, are applied only while the activity is
        // alive.
        if ((activity?.isFinishing == false) && (activity?.isDestroyed == false) && view != null) {
            TokenisationUtils.run { view.setWindowSettings(dialog?.window, DEFAULT_BOTTOM_SHEET_RATIO) }
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // track close event
        track("SDKCloseTapped", initData?.orderId, sourceString = initData?.source)
        // Every dismissal logs the close event and, unless a successful secure call cleared the
        // flag, finishes the host activity.
        if (shouldFinishActivity) {
            if ((activity?.isFinishing == false) && (activity?.isDestroyed == false)) {
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentsNcv = view.findViewById(R.id.payments_ncv)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        bottomButton1 = view.findViewById(R.id.bottomButton1)
        bottomButton2 = view.findViewById(R.id.bottomButton2)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        topImage = view.findViewById(R.id.topImage)
        linearLayout = view.findViewById(R.id.linear_layout)

        // Arguments must be read before setupView, because the view model factory captures
        // initData.
        unpackArguments()
        setupView()

        // Starts the first load; the retry action on the no-content view sends the same request
        // again.
        viewModel?.fetchFullPageOptInData()
        paymentsNcv.onRetry {
            viewModel?.fetchFullPageOptInData()
        }
    }

    private fun setFullPageOptInData(fullPageOptInData: FullPageOptInData) {
        title.setTextDataOrVanish(fullPageOptInData.title)

        subtitle.setTextDataOrVanish(fullPageOptInData.subtitle)

        // The primary button is shown only when both the button and its title are present;
        // otherwise it keeps the visibility set in the layout.
        fullPageOptInData.bottomButton1?.run {
            title?.run {
                bottomButton1.visibility = View.VISIBLE
                bottomButton1.setText(this)
                bottomButton1.setOnClickListener {
                // track SDKSecureMyCardTapped event
                    track(
                        "SDKSecureMyCardTapped",
                        initData?.orderId,
                        sourceString = initData?.source)

                    // The track and card ids come from this button's own click action and are
                    // passed on even when null.
                    viewModel?.fetchSecureMyCard(clickAction?.cardTokenisationData?.trackId, clickAction?.cardTokenisationData?.cardId)
                }
            }
        }

        fullPageOptInData.bottomButton2?.run {
            title?.run {
                bottomButton2.visibility = View.VISIBLE
                setUnderlineClickableText(this, bottomButton2, R.color.sushi_grey_500) {

                    // track SDKSecureSkipForTapped event
                    track(
                        "SDKSecureSkipForTapped",
                        initData?.orderId,
                        sourceString = initData?.source
                    )

                    // Only a "close" action finishes the activity; any other type just records the
                    // tap.
                    if (clickAction?.type == CLOSE) {
                        // if type is close then handle the close event here
                        if ((activity?.isFinishing == false) && (activity?.isDestroyed == false)) {
                            activity?.finish()
                        }
                    }
                }
            }
        }

        // The banner is sized against the full screen width with a 1.9 ratio; with no image URL it
        // is hidden.
        fullPageOptInData.topBannerImage?.run {
            val widthPixels = context?.resources?.displayMetrics?.widthPixels
            topImage.setImageViewAspectRatio(TOP_BANNER_IMAGE_ASPECT_RATIO, width = widthPixels)
            ZImageLoader.loadUrlSimple(topImage, this, null)
        } ?: run {
            topImage.visibility = View.GONE
        }


        // Each content item is appended to linearLayout; items are skipped when the fragment has
        // no context.
        fullPageOptInData.contentList?.forEach {
            context?.run {
                TokenisationUtils.curateTokenisationContentData(this, linearLayout, it)
            }
        }

        // Gives the content container a rounded grey_050 fill with a grey_200 stroke.
        context?.let {
            ViewUtils.setViewBackgroundWithStroke(
                resources.getDimensionPixelSize(R.dimen.size_12).toFloat(),
                ContextCompat.getColor(it, R.color.sushi_grey_050),
                ContextCompat.getColor(it, R.color.sushi_grey_200),
                linearLayout
            )
        }
    }

    private fun setupView() {
        crossButtonContainer.setOnClickListener {
            if ((activity?.isFinishing == false) && (activity?.isDestroyed == false)) {
                activity?.finish()
            }
        }

        // The factory runs only when this fragment's store has no view model yet, so initData is
        // captured at first creation.
        val model = ViewModelProvider(
            this,
            BaseViewModelFactory { CardTokenisationViewModel(WeakReference(context), initData) }
        ).get(CardTokenisationViewModel::class.java)
        viewModel = model

        // A Success whose status is not "success" is handled as an error, which shows the retry
        // view.
        observeLiveData(model.result, viewLifecycleOwner) { data ->
            if (data is FullPageOptInViewData.Success) {
                showLoadedState()
                if (data.fullPageOptInData.status == "success") {
                    setFullPageOptInData(data.fullPageOptInData)
                } else {
                    showErrorState()
                }
            } else if (data is FullPageOptInViewData.Error) {
                showErrorState()
            } else if (data == FullPageOptInViewData.Loading) {
                showLoadingState()
            }
        }

        observeLiveData(model.secureCard, viewLifecycleOwner) { data ->
            if (data is SecureMyCardViewData.Success) {
                // The flag is cleared so the onDismiss triggered by this dismissal does not finish
                // the activity that must show the alert box.
                if (data.alertBoxDataResponse.status == "success") {
                    dialog?.dismiss()
                    shouldFinishActivity = false
                    parentInteraction?.openAlertBox(data.alertBoxDataResponse)
                } else {
                    val message = data.alertBoxDataResponse.message
                    if (!TextUtils.isEmpty(message)) {
                        showToast(message!!)
                    }
                    dialog?.dismiss()
                }
            } else if (data is SecureMyCardViewData.Error) {
                data.message?.let {
                    showToast(it)
                }
                dialog?.dismiss()
            } else if (data == SecureMyCardViewData.Loading) {
                // While the request runs, the primary button is disabled and shows a loader; it is
                // not re-enabled here because every final outcome dismisses the sheet.
                bottomButton1.setButtonEnabled(false)
                bottomButton1.setLoading(true)
            }
        }
    }

    private fun showErrorState() {
        paymentsNcv.visibility = View.VISIBLE
        // The error state provides the retry action wired in onViewCreated.
        paymentsNcv.setErrorState(paymentsNcv.context)
    }

    private fun showLoadedState() {
        paymentsNcv.visibility = View.GONE
    }

    private fun showLoadingState() {
        paymentsNcv.visibility = View.VISIBLE
        paymentsNcv.setLoadingState()
    }

    /**
     * Skipped when the activity is finishing or destroyed.
     */
    private fun showToast(message: String) {
        if ((activity?.isFinishing == false) && (activity?.isDestroyed == false)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun unpackArguments() {
        // When the "init_model" key is missing or holds another type, initData stays null and the
        // view model receives null.
        initData = arguments?.getSerializable("init_model") as? TokenisationInitData
    }

    companion object {
        /** The secure-my-card result (LiveDataObserver kind 12), handled as the sheet's own observer does. */
        @JvmStatic
        fun observeSecureMyCard(fragment: TokenisationOptInBottomSheetFragment, data: SecureMyCardViewData?) {
            // Follows the same branches as the secureCard observer in setupView; as a companion
            // member it can reach the fragment's private state.
            if (data is SecureMyCardViewData.Success) {
                if (data.alertBoxDataResponse.status == "success") {
                    fragment.dialog?.dismiss()
                    fragment.shouldFinishActivity = false
                    fragment.parentInteraction?.openAlertBox(data.alertBoxDataResponse)
                } else {
                    val message = data.alertBoxDataResponse.message
                    if (!TextUtils.isEmpty(message)) {
                        fragment.showToast(message!!)
                    }
                    fragment.dialog?.dismiss()
                }
            } else if (data is SecureMyCardViewData.Error) {
                data.message?.let { fragment.showToast(it) }
                fragment.dialog?.dismiss()
            } else if (data == SecureMyCardViewData.Loading) {
                fragment.bottomButton1.setButtonEnabled(false)
                fragment.bottomButton1.setLoading(true)
            }
        }

        /** A tap routed through ClickDispatcher: the cross button, finishing the activity. */
        @JvmStatic
        fun onOptInSheetClick(fragment: TokenisationOptInBottomSheetFragment, view: View?) {
            // Finishes the activity only while it is neither finishing nor destroyed, the same
            // guard as the cross button listener.
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
        }

        const val TAG = "FullPageOptInBottomSheetFragment"

        /**
         * Fraction of the screen that setWindowSettings is given for the sheet window.
         */
        const val DEFAULT_BOTTOM_SHEET_RATIO = 0.85f
        const val TOP_BANNER_IMAGE_ASPECT_RATIO = 1.9f

        /**
         * Matched against the type of the secondary button's click action.
         */
        const val CLOSE = "close"
        const val OPEN_TOKENIZATION_SCREEN = "open_tokenization_screen"


    }
}
