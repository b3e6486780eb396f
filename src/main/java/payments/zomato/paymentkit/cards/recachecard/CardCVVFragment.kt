/*
 * Collects a card's CVV on a payment screen and hands the outcome back to the hosting activity as
 * an activity result. newInstance builds the fragment around a serialized CardRecacheModel.
 * onCreateView inflates the binding, then onActivityCreated creates CardCVVViewModel from that
 * model and a repository over the global Winecellar service, and ties each view to one of the view
 * model's LiveData. CVV keystrokes flow into the view model's cvvText, while the submit button and
 * the dialogs call back into it. Its result LiveData decide when the activity finishes with
 * RESULT_OK and which extras go with it. Consent to save the card is read from one of two
 * checkboxes, depending on whether a bottom container is present.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.observeWith
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixels
import com.zomato.ui.atomiclib.utils.setIconTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText
import payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1.TextTextImageGenericBottomSheetData
import payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1.TitleImageGenericBottomSheet
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor
import payments.zomato.paymentkit.ui.utils.setTextAsHtml
import payments.zomato.paymentkit.ui.utils.setUnderlineClickableText
import payments.zomato.paymentkit.ui.utils.showKeyboard

/**
 * Implements AlertBoxListener so the consent alert opened by the consentPopUp observer reports its
 * button taps to this fragment.
 */
class CardCVVFragment : Fragment(), AlertBoxFragment.AlertBoxListener {

    /**
     * Created in onActivityCreated. The back-press callback registered in onAttach and the
     * companion click handler both read it, so they rely on that step having run.
     */
    private lateinit var viewModel: CardCVVViewModel
    /**
     * Inflated in onCreateView, which the fragment lifecycle runs before onActivityCreated, so
     * every binding access there finds it set.
     */
    private lateinit var binding: PaymentsCardCvvFragmentBinding

    /**
     * Shows the CVV help link with the given text underlined and clickable. The popup contents are
     * read from cvvDetailsPopupLD when the link is tapped, not when the title is set, so later
     * updates to that LiveData are picked up. If it holds null, the sheet is built with a null
     * title, subtitle and image.
     */
    private fun changeCvvBoldTitle(title: String) {
        binding.whatIsCvv.visibility = View.VISIBLE
        setUnderlineClickableText(
            title,
            binding.whatIsCvv,
            R.color.sushi_grey_600
        ) {
            val data = viewModel.cvvDetailsPopupLD.value
            val alertBoxData = TextTextImageGenericBottomSheetData(
                data?.title,
                data?.subtitle,
                data?.image)
            TitleImageGenericBottomSheet.newInstance(alertBoxData)
                .show(childFragmentManager, "AlertBoxFragment")
        }
    }

    /**
     * Writes the save-card consent flag into additionalParams as "1" or "0". With a bottom
     * container present, the flag comes from that container's checkbox, keyed by the checkbox id
     * or, failing that, "card_save_consent". Otherwise the flag is added only when the view model
     * asks for it, and it is read from saveCardCheckbox. Because bottomContainerLD is null on that
     * path, the key there is always "card_save_consent". If neither condition holds, the map is
     * left unchanged.
     */
    private fun checkIfConsentToBeAdded(additionalParams: HashMap<String, String>) {
        if (viewModel.bottomContainerLD.value != null) {
            val consentToken = viewModel.bottomContainerLD.value?.checkboxData?.id ?: "card_save_consent"
            additionalParams[consentToken] =
                if (binding.bottomContainerCheckbox.isChecked) "1" else "0"
        } else {
            if (viewModel.shouldSendConsent()) {
                val consentToken = viewModel.bottomContainerLD.value?.checkboxData?.id ?: "card_save_consent"
                additionalParams[consentToken] =
                    if (binding.saveCardCheckbox.isChecked) "1" else "0"
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as PaymentsBaseActivity).title = resources.getString(R.string.payments_enter_cvv)
        val wincellarService: WinecellarServices? = PaymentsGlobalStore.getGlobalWincellarService()
        val repo = CardCVVRepository(wincellarService)
        // Reads the key written by newInstance. Without those arguments requireArguments throws,
        // and a missing entry makes the non-null cast fail.
        val recacheCardModel = requireArguments().getSerializable("recache_card_model") as CardRecacheModel
        val cardCVVViewModelFactory =
            CardCVVViewModelFactory(
                this,
                recacheCardModel,
                repo,
                requireActivity().application
            )
        // The view model must exist before binding.viewmodel is assigned and before any observer
        // below is attached.
        viewModel = ViewModelProvider(this, cardCVVViewModelFactory).get(CardCVVViewModel::class.java)
        val zCardId = recacheCardModel.zCard?.cardId?.toString()
        track(
            "SDKEnterCVVLoaded",
            zCardId, recacheCardModel.amount, source = recacheCardModel.source
        )
        binding.viewmodel = viewModel
        // Submit stays disabled until isProceedEnabled emits true through its observer further
        // down.
        binding.submit.setButtonEnabled(false)
        binding.saveCardCheckbox.setOnClickListener {
            track(
                "SDKCardConsentTapped",
                if (binding.saveCardCheckbox.isChecked) "1" else "0",
                zCardId
            )
        }
        binding.submit.setOnClickListener {
            viewModel.proceedButtonClicked()
        }
        setupViews(recacheCardModel)
        // Only a Success flagged with shouldFinishActivity closes the screen. It returns RESULT_OK
        // with a map holding at most the consent entry under "extra_eligibility_info". A Failed
        // result only shows its message and keeps the screen open.
        viewModel.result.observeWith(viewLifecycleOwner, { result ->
            result?.let {
                when (it) {
                    is ReCacheCVVResult.Success -> {
                        if (it.shouldFinishActivity) {
                            val intent = Intent()
                            val addtionalParams = HashMap<String,String>(1)
                            checkIfConsentToBeAdded(addtionalParams)
                            intent.putExtra("extra_eligibility_info", addtionalParams)
                            setResultAndFinish(Activity.RESULT_OK, intent)
                        }
                    }
                    is ReCacheCVVResult.Failed -> {
                        showToast(it.message)
                    }
                }
            }
        })
        // On SUCCESS the payment response goes back as a Serializable extra and the activity
        // finishes with RESULT_OK. Any status that matches neither branch is ignored.
        viewModel.verifyCardResult.observeWith(viewLifecycleOwner, { result ->
            result?.let {
                when {
                    it.status == NetworkResource.Status.SUCCESS -> {
                        val intent = Intent()
                        intent.putExtra("make_payment_response", it.data as Serializable?)
                        setResultAndFinish(Activity.RESULT_OK, intent)
                    }
                    // The status declared right after SUCCESS carries the failure response
                    it.status.ordinal == 1 -> {
                        (it.data as MakePaymentResponse?)?.message?.let { message ->
                            showToast(message)
                        }
                    }
                }
            }
        })
        viewModel.pageDescription.observeWith(viewLifecycleOwner, { result ->
            result?.let {
                binding.pageDesc.setTextAsHtml(it)
            }
        })
        viewModel.header.observeWith(viewLifecycleOwner, { result ->
            if (!TextUtils.isEmpty(result)) {
                (activity as? PaymentsBaseActivity)?.title = result
            }
        })
        // A null token hides saveCardCheckbox. The checked state is set only when pretick is
        // present; otherwise the box keeps whatever state it already had.
        viewModel.cardConsentBottomSheet.observeWith(viewLifecycleOwner, { consentToken: CardConsentToken? ->
            if (consentToken == null) {
                binding.saveCardCheckbox.visibility = View.GONE
            } else {
                binding.saveCardCheckbox.visibility = View.VISIBLE
                binding.saveCardCheckbox.text = consentToken.text
                consentToken.pretick?.let {
                    binding.saveCardCheckbox.isChecked = it
                }
            }
        })
        // Setting the length, focusing the field and opening the keyboard all run on every
        // emission. A null emission would throw at the non-null assertion, so the view model is
        // expected always to post a number.
        viewModel.maxCVVLength.observeWith(viewLifecycleOwner, { maxLen ->
            binding.enterCvv.setMaxLength(maxLen!!)
            binding.enterCvv.requestFocus()
            binding.enterCvv.showKeyboard()
        })
        // Both a completed entry and every partial edit are pushed into cvvText. The view model
        // therefore sees the current text before the full length is typed, for example right after
        // a digit is deleted.
        binding.enterCvv.setOtpListener(object : PaymentsOtpEditText.OtpListener {
            override fun onOtpEntered(otp: String) {
                viewModel.cvvText.value = otp
            }

            override fun onTextChange(changedLen: Int, text: String) {
                viewModel.cvvText.value = text
            }
        })
        // TextUtils.isEmpty treats null as empty, so the non-null assertion in the else branch
        // runs only on a non-empty title.
        viewModel.cvvHelpTitle.observeWith(viewLifecycleOwner, { title: String? ->
            if (TextUtils.isEmpty(title)) {
                binding.whatIsCvv.visibility = View.GONE
            } else {
                changeCvvBoldTitle(title!!)
            }
        })
        // A null container hides the whole bottom section; any value lays it out again through
        // setupBottomContainer.
        viewModel.bottomContainerLD.observeWith(viewLifecycleOwner, { result ->
            result?.let {
                setupBottomContainer(it)
            } ?: run {
                binding.bottomContainer.visibility = View.GONE
            }
        })
        // A null or empty message hides the consent text entirely instead of leaving an empty
        // line.
        viewModel.consentMessage.observeWith(viewLifecycleOwner, { message ->
            if (TextUtils.isEmpty(message)) {
                binding.consentMessage.visibility = View.GONE
            } else {
                binding.consentMessage.visibility = View.VISIBLE
                binding.consentMessage.text = message
            }
        })
        // Taps on this alert's buttons come back through onNegativeClicked and onPositiveClicked,
        // which record the choice and then proceed.
        viewModel.consentPopUp.observeWith(viewLifecycleOwner, { popUp ->
            popUp?.let {
                AlertBoxFragment.newInstance(
                    AlertBoxData(
                        title = it.title,
                        message = it.message,
                        negativeButtonText = it.negativeButton,
                        positiveButtonText = it.positiveButton,
                        showButtons = true
                    )
                ).show(childFragmentManager, "AlertBoxFragment")
            }
        })
        // This listener replaces the one set earlier, so it sends the consent-tap tracking itself
        // before running the popup check.
        binding.saveCardCheckbox.setOnClickListener {
            track(
                "SDKCardConsentTapped",
                if (binding.saveCardCheckbox.isChecked) "1" else "0",
                zCardId
            )
            // The popup path runs only when four things hold: proceeding is currently allowed, the
            // box has just been unchecked, the proceed-without-securing link is not already
            // showing, and the view model agrees that a popup should show. Checking the box, or
            // failing any of these conditions, sends only the tracking event.
            if (viewModel.isProceedEnabled.value == true) {
                if (!binding.saveCardCheckbox.isChecked && binding.proceedWithoutSecuring.visibility == View.GONE &&
                    viewModel.checkIfPopupShow()
                ) {
                    viewModel.proceedWithoutSecuring()
                }
            }
        }
        viewModel.cardSubmitButton.observeWith(viewLifecycleOwner, { result ->
            result?.let {
                // Written fully qualified because the imported ButtonData is the tokenisation type
                // used by setupBottomButtonColor; this one is the atomic library's button model.
                val buttonData = com.zomato.ui.atomiclib.data.button.ButtonData().apply {
                    text = it.text
                    subtext = it.subtext
                    type = "solid"
                    size = "large"
                }
                ZButtonWithLoader.setButtonData(binding.submit, buttonData)
            } ?: run {
                binding.submit.visibility = View.GONE
            }
        })
        // A missing data object or a missing title hides both the link and its icon. With a title,
        // the link is colored, labeled and given its icon before it is made visible.
        viewModel.proceedWithoutSecuring.observeWith(viewLifecycleOwner, { data ->
            data?.title?.let { title ->
                setupBottomButtonColor(data)
                binding.proceedWithoutSecuring.text = title
                binding.proceedWithoutSecuringIcon.setIconTextData(
                    IconTextData.create(
                        iconUnicode = ViewUtils2.decodeHexEntity(data.icon),
                        iconColor = R.color.sushi_grey_400
                    )
                )
                binding.proceedWithoutSecuring.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.proceedWithoutSecuring.visibility = View.GONE
                binding.proceedWithoutSecuringIcon.visibility = View.GONE
            }
        })
        // Both observers assert non-null, so these LiveData are expected never to post null.
        viewModel.isProceedLoading.observeWith(viewLifecycleOwner, {
            binding.submit.setLoading(it!!)
        })
        viewModel.isProceedEnabled.observeWith(viewLifecycleOwner, {
            binding.submit.setButtonEnabled(it!!)
        })
        // Focus is requested again at the end of setup so the CVV field holds it and the keyboard
        // opens once all views are bound.
        binding.enterCvv.requestFocus()
        view?.showKeyboard()
    }

    /**
     * Registers back handling tied to this fragment's lifecycle, skipped if the activity is
     * already finishing or destroyed. A back press logs the event and finishes the activity
     * without setting a result, so the caller gets Android's default cancelled result. The handler
     * reads viewModel, which is set only in onActivityCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            if (!isFinishing && !isDestroyed) {
                (getActivity() as? ComponentActivity)?.
                onBackPressedDispatcher?.addCallback(this@CardCVVFragment, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val zCardId = viewModel.cardReCacheModel.zCard.cardId.toString()
                        track(
                            "SDKEnterCVVBackTapped",
                            zCardId, source = viewModel.cardReCacheModel.source
                        )
                        finish()
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payments_card_cvv_fragment,
            container,
            false
        )
        // Lets data-binding expressions on binding.viewmodel observe LiveData and refresh on their
        // own.
        binding.lifecycleOwner = this
        // Return the associated binding for this fragment
        return binding.root
    }

    override fun onDialogDismiss(data: AlertBoxData) {
        //nothing to do here
    }

    /**
     * Declining in the consent alert records no consent and still proceeds, while accepting below
     * records consent. Both paths call proceed directly and skip proceedButtonClicked.
     */
    override fun onNegativeClicked(dialog: Dialog?, data: AlertBoxData) {
        viewModel.consentIsChecked.value = false
        viewModel.proceed()
    }

    override fun onPositiveClicked(dialog: Dialog?, data: AlertBoxData) {
        viewModel.consentIsChecked.value = true
        viewModel.proceed()
    }

    /**
     * Closes the keyboard first, then sets the result before calling finish so the caller receives
     * it.
     */
    private fun setResultAndFinish(resultOk: Int, data: Intent? = null) {
        ActivityUtils.hideKeyboard(activity)
        requireActivity().setResult(resultOk, data)
        requireActivity().finish()
    }

    /**
     * Shows the top banner only when the card's CVV details carry banner data and hides it
     * otherwise. The icon is set only when an icon code exists, and the text view vanishes when
     * the title text is null.
     */
    private fun setupBanner(recacheCardModel: CardRecacheModel) {
        recacheCardModel.zCard.cardCvvDetails?.topBannerData?.let { topBannerData ->
            binding.banner.visibility = View.VISIBLE
            topBannerData.iconData?.code?.let {
                binding.bannerIcon.setIconTextData(
                    IconTextData.create(
                        iconUnicode = ViewUtils2.decodeHexEntity(it),
                        iconColor = R.color.sushi_blue_500
                    )
                )
            }
            binding.bannerTv.setTextDataOrVanish(topBannerData.titleData?.text)
            binding.banner.setRoundedBackground(topBannerData.bgColor.getParsedColor(),
                resources.getDimensionPixelSize(R.dimen.size_8).toFloat(),
                topBannerData.borderColor.getParsedColor(),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        } ?: kotlin.run {
            binding.banner.visibility = View.GONE
        }
    }

    private fun setupViews(recacheCardModel: CardRecacheModel) {
        setupBanner(recacheCardModel)
    }

    /**
     * Builds a two-state color list. The enabled state uses the data's color or, if that is
     * absent, the theme accent; the disabled state uses grey. For example, an enabled view matches
     * the first entry and gets the data color, and a disabled view matches the negated attribute
     * and gets grey. Text and icon share the list so both dim together.
     */
    private fun setupBottomButtonColor(data: ButtonData) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            data.color?.getParsedColor() ?: ThemeUtils.getColorFromAttr(R.attr.colorAccent, requireContext()),
            resources.getColor(R.color.sushi_grey_400)
        )
        val buttonColorStateList = ColorStateList(states, colors)
        binding.proceedWithoutSecuring.setTextColor(buttonColorStateList)
        binding.proceedWithoutSecuringIcon.setTextColor(buttonColorStateList)
    }

    /**
     * Lays out the bottom consent container from response data. Background and border fall back to
     * the secondary background token and grey whenever getColorFromData yields null for them.
     */
    private fun setupBottomContainer(bottomContainer: BottomContainer) {
        binding.bottomContainer.visibility = View.VISIBLE
        binding.bottomContainerTitle.applyTextData(
            ZTextData.create(
                33,
                textData = bottomContainer.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )
        binding.bottomContainerSubtitle.applyTextData(
            ZTextData.create(
                21,
                textData = bottomContainer.subtitleData,
                colorResId = R.color.sushi_grey_700
            )
        )
        getContext()?.let {
            binding.bottomContainer.setRoundedBackground(
                getColorFromData(it, bottomContainer.bgColor) ?: getColorFromToken(it, ColorToken.COLOR_BACKGROUND_SECONDARY),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                getColorFromData(it, bottomContainer.borderColor) ?: ResourceUtils.getColor(R.color.sushi_grey_400),
                getDimensionPixels(R.dimen.dimen_point_five, it)
            )
        }
        // Without checkbox data the checkbox is hidden, yet checkIfConsentToBeAdded still takes
        // its container branch, because bottomContainerLD is non-null, and reads this checkbox's
        // state.
        bottomContainer.checkboxData?.let { checkboxData ->
            binding.bottomContainerCheckbox.visibility = View.VISIBLE
            // The checkbox color prefers the data's own color and otherwise uses the theme's
            // themeColor500 attribute.
            val color = checkboxData.color?.let { colorData ->
                getContext()?.let { getColorFromData(it, colorData) }
            } ?: getContext()?.let {
                ThemeUtils.getColorFromAttr(R.attr.themeColor500, it)
            }
            // A single empty state set matches every state, so one color tints the box whether it
            // is checked, unchecked or disabled.
            binding.bottomContainerCheckbox.buttonTintList = ColorStateList(
                arrayOf(IntArray(0)),
                color?.let {
                    intArrayOf(it)
                }
            )
            binding.bottomContainerCheckbox.setCheckBoxData(CheckBoxItemData.fromCheckBoxData(checkboxData))

            // Only the change to checked resolves the container's click action; unchecking runs
            // nothing.
            binding.bottomContainerCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    resolveActionItem(requireContext(), bottomContainer.clickAction)
                }
            }
        } ?: run{
            binding.bottomContainerCheckbox.visibility = View.GONE
        }
    }

    private fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** A tap routed through ClickDispatcher: the submit button's proceed. */
        @JvmStatic
        fun onCardCvvClick(fragment: CardCVVFragment, view: View?) {
            fragment.viewModel.proceedButtonClicked()
        }

        @JvmStatic
        fun newInstance(cardRecacheModel: CardRecacheModel): CardCVVFragment {
            val cardRecacheFragment = CardCVVFragment()
            val bundle = Bundle()
            bundle.putSerializable("recache_card_model", cardRecacheModel)
            cardRecacheFragment.arguments = bundle
            return cardRecacheFragment
        }
    }
}
