/*
 * Shows the list of payment options and returns or manages the one the user picks. onCreate reads
 * a page type and a payment method request from the intent extras, builds the view model from
 * them, and binds its LiveData to the adapter, the header, the warning banner, toasts and
 * navigation events. A navigation event either ends the activity with a result carrying the chosen
 * option (select page) or starts a sub-activity under a request code. onActivityResult routes each
 * returned result by that code: the manage page refreshes its data, and the select page finishes
 * with the returned option. Adding a card can lead into a tokenisation flow, which
 * handleMakePaymentResponse continues and which ends in a success or failure popup.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.ui.utils.addLightStatusBar

import java.io.Serializable

import kotlin.math.max

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.databinding.PaymentsActivityPaymentOptionsBinding
import payments.zomato.paymentkit.flowfactory.helper.FlowNavigationHelper
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tokenisation.TokenisationUtils
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.ui.utils.getParsedColor
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * The intent must carry a PaymentOptionsPageType under "page_option_page_type" and a
 * PaymentMethodRequest under "payment_method_request", or onCreate throws before any view model
 * exists.
 */
class PaymentOptionsActivity : PaymentsBaseActivity() {

    /**
     * Bound in onCreate to the container that setContentView already inflated, so any access
     * before onCreate throws.
     */
    private lateinit var binding: PaymentsActivityPaymentOptionsBinding
    private var baseActivityToolbar : Toolbar? = null
    /**
     * Assigned once in onCreate through a factory. Click handlers given this activity can reach
     * it, because it is internal rather than private.
     */
    internal lateinit var viewModel: PaymentOptionsViewModel
    private var pageTitle: ZTextView? = null
    private var bannerBody: ZTextView? = null
    private var bannerIcon: ZIconFontTextView? = null
    private var bannerContainer: View? = null
    private var pageSubtitle: ZTextView? = null
    private var backButton: ZTextView? = null
    /**
     * Comes from the intent extras. It is passed to the view model, forwarded to wallet linking,
     * and its cityId goes to the wallet ledger.
     */
    private lateinit var paymentMethodRequest: PaymentMethodRequest
    /**
     * Decides what a finished sub-flow does: SELECT ends this activity with a result, MANAGE
     * refreshes the list, and BOTTOMSHEET does nothing in onActivityResult.
     */
    lateinit var page: PaymentOptionsPageType
    /**
     * Set only when card addition returns in tokenisation mode. Its cardId goes into tracking and
     * into the follow-up PaymentRequest, and it becomes an empty string while this is null.
     */
    var currentlySelectedCard: ZCard? = null
    private var paymentsOptionsList: RecyclerView? = null
    private var separator : ZSeparator? = null
    private var toolbar: Toolbar? = null
    /**
     * Saved by handleMakePaymentResponse so that the tokenisation finish result can show its
     * success or failure state later.
     */
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    /**
     * Remembers the last colour applied, so setToolbarColor only touches the toolbar and status
     * bar when the colour actually changes. It starts at the same resource that setToolbarColor
     * falls back to.
     */
    private var lastToolbarColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
    /**
     * Tracks a running vertical offset from scroll deltas instead of asking the list for its
     * position. For example, scrolling down by 3 and then 4 gives 7, which is above 5, so the
     * toolbar turns white and the separator shows. Scrolling up by 10 then gives -3, clamped to 0,
     * so the toolbar returns to indigo and the separator hides.
     */
    private var onScrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            overAllYScroll += dy
            // Clamping at zero keeps an upward overscroll from pushing the sum negative. Without
            // it, later downward scrolls would need to pass more than the threshold before the
            // header changes.
            overAllYScroll = max(0, overAllYScroll)
            // The test is strictly greater, so an offset of exactly HEADER_SCROLL_X (5) still
            // counts as unscrolled.
            if(overAllYScroll > HEADER_SCROLL_X){
                // if we scrolled
                setToolbarColor(ColorData("white"))
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
                setToolbarColor(ColorData("indigo", "050"))

            }
        }

    }
    /**
     * Declared after the listener but only read inside onScrolled, which runs after the activity
     * is constructed.
     */
    private var overAllYScroll = 0

    /**
     * The steps run in order: views are looked up first, the extras are read next because the view
     * model factory captures them, and only then are the observers attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_payment_options)
        toolbar = findViewById(R.id.billTotalToolBar)
        separator = findViewById(R.id.separator)
        pageTitle = findViewById<ZTextView>(R.id.page_title)
        bannerBody = findViewById<ZTextView>(R.id.banner_body)
        bannerIcon = findViewById<ZIconFontTextView>(R.id.banner_icon)
        bannerContainer = findViewById(R.id.banner_container)
        pageSubtitle = findViewById<ZTextView>(R.id.page_subtitle)
        backButton = findViewById<ZTextView>(R.id.back_button)
        baseActivityToolbar = findViewById(R.id.toolbar)
        paymentsOptionsList = findViewById(R.id.payment_options_list)
        // The safe cast means a missing extra and an extra of the wrong type both throw the same
        // RuntimeException.
        val pageOptionsData = intent.extras?.getSerializable("page_option_page_type") as? PaymentOptionsPageType
            ?: throw(RuntimeException("[CRASH] SDK could not figure out the request is for select or manage"))
        page = pageOptionsData

        val paymentMethodRequestData = intent.extras?.getSerializable("payment_method_request") as? PaymentMethodRequest
            ?: throw(RuntimeException("[CRASH] payment methods request not present"))

        paymentMethodRequest = paymentMethodRequestData
        // The base toolbar is hidden and the layout's own toolbar takes its place as the support
        // action bar.
        hideToolBar()
        showCustomToolBar()
        // Only the manage page gets a fixed title here. The select page's title comes later from
        // the header observer.
        when (page) {
            PaymentOptionsPageType.MANAGE -> pageTitle?.text =
                getString(R.string.payments_manage_payment_methods_title)
            else -> {}
        }
        // The base activity toolbar stays in the layout but becomes transparent.
        baseActivityToolbar?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
        // bind is used instead of inflate because setContentView has already created the views.
        binding = PaymentsActivityPaymentOptionsBinding.bind(findViewById(R.id.payment_options_container))
        setRecyclerViewScrollListener()

        // The lambda captures page and paymentMethodRequest, so both must be assigned before this
        // line. The provider keeps one view model per activity across configuration changes.
        val factory = BaseViewModelFactory { PaymentOptionsViewModel(page, paymentMethodRequest, this.application) }
        viewModel = ViewModelProvider(this, factory).get(
            PaymentOptionsViewModel::class.java
        )
        // Runs on every onCreate, including a recreation that receives the retained view model.
        viewModel.fetchInitialData()
        binding.viewModel = viewModel
        // With a lifecycle owner set, the layout's data-binding expressions follow the view
        // model's LiveData.
        binding.lifecycleOwner = this

        // Each click handler gets this activity, so it can reach public members such as
        // openBanksMenu, openCardsMenu, openVPAsMenu, handleWalletRightIconClick and viewModel.
        val adapter =
            PaymentOptionsAdapter(object : ClickEventHandler {
                override val textHeaderV2Click =
                    PaymentOptionsTextHeaderV2Click(this@PaymentOptionsActivity)
                override val textHeaderClick =
                    PaymentOptionsTextHeaderClick(this@PaymentOptionsActivity)
                override val imageHeaderClick =
                    PaymentOptionsImageHeaderClick(this@PaymentOptionsActivity)
                override val paymentOptionClick =
                    PaymentOptionsPaymentOptionClick(this@PaymentOptionsActivity)
                override val sectionFooterClick =
                    PaymentOptionsSectionFooterClick(this@PaymentOptionsActivity)
                override val expandablePaymentOptionClick =
                    PaymentOptionsExpandablePaymentOptionClick(this@PaymentOptionsActivity)
                override val bannerClick =
                    PaymentOptionsBannerClick(this@PaymentOptionsActivity)


            })

        binding.paymentOptionsList.adapter = adapter

        viewModel.curatedListLD.observeData(this, {
            // A null list is skipped, so the adapter keeps showing whatever it had.
            it?.let {
                adapter.submitList(it)
            }
        })

        // Only the select page reacts. A null header falls back to the default select title, and a
        // non-null one fills the title and subtitle.
        viewModel.headerLD.observeData(this, {
            when (page) {
                PaymentOptionsPageType.SELECT -> {
                    if (it == null) pageTitle?.text = getString(R.string.payments_select_payment_method_title)
                    else setToolBarValues(it)
                }
                else -> {}
            }
        })

        // A null banner hides the banner container, and a non-null one fills its background, body
        // and icon.
        viewModel.warningBannerLD.observeData(this, {
            handleBannerData(it)
        })

        // Each navigation event pairs an action with untyped data. Every branch casts that data to
        // the type it expects and ignores data of any other type.
        viewModel.navigate.observeData(this, {
            it?.let {
                when (it.actions) {
                    // Selection only ends the activity on the select page. The runtime type of the
                    // option object decides the result key that is returned.
                    Actions.SELECT -> {
                        when (page) {
                            PaymentOptionsPageType.SELECT -> {
                                (it.data as? PaymentOption)?.let { data: PaymentOption ->
                                    when (val optionObject = data.optionObject) {
                                        is Subtype -> setResultAndFinishForGeneric(
                                            optionObject,
                                            data.sectionTitle
                                        )
                                        is ZUPICollect -> setResultAndFinishForVPA(
                                            optionObject,
                                            data.sectionTitle
                                        )
                                        is ZWallet -> setResultAndFinishForWallet(
                                            optionObject,
                                            data.sectionTitle
                                        )
                                        is ZCard -> setResultAndFinishForCard(
                                            optionObject,
                                            data.sectionTitle
                                        )
                                        is ZUpi -> setResultAndFinishForUPI(
                                            optionObject,
                                            data.sectionTitle
                                        )
                                        is ZBank -> {
                                            // The result key depends on the option type. BANK
                                            // returns under "saved_bank", BANK_TRANSFER returns
                                            // under "bank_transfer", and any other type returns
                                            // under an empty key. The same string is used for
                                            // tracking.
                                            setResultAndFinishForBank(optionObject,
                                                when (data.optionType) {
                                                    PaymentOptionType.BANK -> "saved_bank"
                                                    PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                                    else -> ""
                                                }, data.sectionTitle
                                                )
                                        }
                                        is ZPayOnDelivery -> setResultAndFinishForPayOnDelivery(
                                            optionObject,
                                            data.sectionTitle
                                        )
                                        else -> {
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    // The linking activity's result comes back through RESPONSE_CODE_LINK_WALLET.
                    // On the select page, that result finishes this activity with the linked
                    // wallet.
                    Actions.LINK_WALLET -> {
                        val linkWalletIntent = Intent()
                        val linkWalletBundle = Bundle()
                        // The target class and extras are filled only when the data is an
                        // expandable wallet option.
                        if (it.data is ExpandablePaymentOption) {
                            linkWalletIntent.setClass(this, LinkWalletActivity::class.java)
                            val data = it.data as? ExpandablePaymentOption

                            data?.let { option ->
                                linkWalletBundle.putString("WALLET_NAME", option.title)
                                linkWalletBundle.putString("wallet_type", option.type)
                                linkWalletBundle.putString("PAYMENT_CATEGORY", option.paymentCategory)
                                linkWalletBundle.putSerializable("payment_method_request", paymentMethodRequest)
                                linkWalletBundle.putSerializable("payment_method_request", paymentMethodRequest)
                                // The phone number comes from the event's textData, not from the
                                // option itself.
                                linkWalletBundle.putString("WALLET_PHONE_NO", it.textData)
                                linkWalletBundle.putString("section_title", option.sectionTitle)
                                track("SDKPaymentOptionsOpenWalletLinking", option.type)
                            }
                        }
                        linkWalletIntent.putExtras(linkWalletBundle)
                        startActivityForResult(linkWalletIntent, RESPONSE_CODE_LINK_WALLET)
                    }
                    // This finishes with the VPA straight away, whatever the page type. The
                    // section title falls back to an empty string.
                    Actions.ADD_VPA ->
                        setResultAndFinishForVPA(it.data as ZUPICollect, ((it.data as? PaymentOption)?.sectionTitle) ?: "")
                    // The option object is cast to Subtype, which throws if it is anything else.
                    // The manage page adds source extras so the add-card screen knows it was
                    // opened from settings.
                    Actions.ADD_CARD -> {
                        (it.data as? PaymentOption)?.let { paymentOption ->
                            val subType = paymentOption.optionObject as Subtype
                            val addCardIntent = Intent(this, ZomatoAddCardActivity::class.java)
                            with(addCardIntent) {
                                putExtra("subtype", subType)
                                putExtra("section_title", paymentOption.sectionTitle)
                                if (page == PaymentOptionsPageType.MANAGE) {
                                    putExtra("source", "accounts_page")
                                    putExtra("payment_settings_page", "1")
                                }
                                track("SDKPaymentOptionsOpenCardAddition", pageType = getVarFromPageType(page))
                            }
                            startActivityForResult(addCardIntent,
                                RESPONSE_CODE_ADD_CARD
                            )
                        }
                    }
                    // The subtype's type picks the bank list to show. For example, "netbanking"
                    // and "bank_transfer" map directly, while any other value, or a non-Subtype
                    // object, is tracked as SDKInvalidBankType and falls back to NETBANKING.
                    Actions.SHOW_BANKS -> {
                        val showBanksIntent = Intent(this, BankOptionsActivity::class.java)
                        (it.data as? PaymentOption)?.let { paymentOption ->
                            paymentOption.optionObject?.let { optionObject ->
                                val bankType = when ((optionObject as? Subtype)?.type) {
                                    "netbanking" -> BankTypes.NETBANKING
                                    "bank_transfer" -> BankTypes.BANK_TRANSFER
                                    else -> {
                                        track("SDKInvalidBankType", (optionObject as? Subtype)?.type)
                                        BankTypes.NETBANKING
                                    }
                                }
                                track("SDKPaymentOptionsOpenBankSelection", (optionObject as? Subtype)?.type)
                                showBanksIntent.putExtra("bank_type", bankType)
                                startActivityForResult(showBanksIntent,
                                    RESPONSE_CODE_SHOW_BANKS_LIST
                                )
                            }
                        }
                    }
                    // The ledger is opened with startActivity, so it returns no result and the
                    // list is not refreshed afterwards.
                    Actions.SHOW_CREDITS_LEDGER -> {
                        val walletIntent = Intent(this, WalletActivity::class.java)
                        walletIntent.putExtra("city_id", paymentMethodRequest.cityId)
                        track("SDKPaymentOptionsOpenTransactionLedger")
                        startActivity(walletIntent)
                    }
                    // Wallet creation shares its result branch with wallet linking, so a success
                    // is handled the same way as a linked wallet.
                    Actions.CREDIT_LINE_CREATE_WALLET -> {
                        val linkWalletIntent = Intent(this, CreditLineWalletSignUpActivity::class.java)
                        track("SDKPaymentOptionsCreditLineLinking")
                        startActivityForResult(linkWalletIntent, RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION)
                    }
                    else -> {}
                }
            }
        })

        viewModel.toastMessage.observeData(this, {
            it?.let { showToast(it) }
        })

        // Retry calls fetchData, not fetchInitialData.
        binding.paymentsNoContent.onRetry {
            viewModel.fetchData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in setRecyclerViewScrollListener.
        paymentsOptionsList?.removeOnScrollListener(onScrollListener)
    }

    private fun showToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows a popup for a saved bank. Removal needs the option type mapped to "netbanking" or
     * "bank_transfer"; any other type makes the remove item do nothing.
     */
    fun openBanksMenu(v: View, paymentOption: PaymentOption) {
        val popup = PopupMenu(v.context, v, Gravity.END)
        popup.menuInflater.inflate(R.menu.renamedaccount_page_bank_options, popup.menu)
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.renamedaction_remove_bank) {
                val type = when (paymentOption.optionType) {
                    PaymentOptionType.BANK -> "netbanking"
                    PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                    else -> null
                }
                type?.let {
                    viewModel.removeBank(paymentOption.id, it)
                    track("SDKPaymentOptionsRemoveBankTapped", paymentOption.id.toString(), it)
                }
            }
            // Each listener returns false, so the click is reported as not consumed.
            false
        })
        popup.show()
    }

    fun openCardsMenu(v: View, paymentOption: PaymentOption) {
        val popup = PopupMenu(v.context, v, Gravity.END)
        popup.menuInflater.inflate(R.menu.renamedaccount_page_card_option, popup.menu)
        // Cast before the menu is shown, so a non-card option throws here rather than on tap.
        val card = paymentOption.optionObject as ZCard
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            val itemId = item.itemId
            if (itemId == R.id.renamedaction_rename_card) {
                // The rename screen gets the card's id, last four digits and name as JSON. Its
                // successful result arrives under RESPONSE_CODE_RENAME_CARD and triggers a
                // refresh.
                val jsonRequest = ZCardUtils.jsonify(CardEditModel(card.cardId, card.lastFourDigits, card.cardName), CardEditModel::class.java)
                val intent = Intent(this@PaymentOptionsActivity, ZomatoRenameCardActivity::class.java)
                intent.putExtra("edit_card_request", jsonRequest)
                this@PaymentOptionsActivity.startActivityForResult(
                    intent,
                    RESPONSE_CODE_RENAME_CARD
                )
                track("SDKPaymentOptionsRenameCardTapped", paymentOption.id.toString())
            } else if (itemId == R.id.renamedaction_delete_card) {
                // Deleting a card goes straight to the view model, with no confirmation step in
                // this code.
                viewModel.removeCard(paymentOption.id)
                track("SDKPaymentOptionsRemoveCardTapped", paymentOption.id.toString())
            }
            false
        })
        popup.show()
    }

    /**
     * Shows a popup for a saved VPA whose only handled item asks the view model to remove it by
     * option id.
     */
    fun openVPAsMenu(v: View, paymentOption: PaymentOption) {
        val popup = PopupMenu(v.context, v, Gravity.END)
        popup.menuInflater.inflate(R.menu.renamedupi_vpa_option, popup.menu)

        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_remove_upi_option) {
                viewModel.removeVPA(paymentOption.id)
                track("SDKPaymentOptionsRemoveVPATapped", paymentOption.id.toString())
            }
            false
        })

        popup.show()
    }

    /**
     * Shapes the wallet menu before showing it. The recharge item is dropped when
     * rechargeAvailable is 0, postpaid wallets get a different remove label, wallets on the
     * no-removal list lose the remove item, and the autopay item is kept only when a cancellation
     * sheet title exists.
     */
    private fun openWalletsMenu(v: View, paymentOption: PaymentOption) {
        val popup = PopupMenu(v.context, v, Gravity.END)
        popup.menuInflater.inflate(R.menu.renamedaccount_page_wallet_options, popup.menu)

        val wallet = paymentOption.optionObject as ZWallet
        if (wallet.rechargeAvailable == 0) {
            popup.menu.removeItem(R.id.renamedaction_recharge_wallet)
        }

        val removeWalletSubMenu = popup.menu.findItem(R.id.renamedaction_remove_wallet)
        // The relabel runs before the no-removal check, so a postpaid wallet on that list still
        // loses the item.
        if ("postpaid_wallet" == wallet.getmWalletType() && removeWalletSubMenu != null) {
            removeWalletSubMenu.title = application.getString(R.string.renamedorder_remove_account)
        }

        // hide the remove option for wallets that do not allow removal
        if (PaymentConstants.REMOVE_NOT_ALLOWED_WALLETS.contains(wallet.type)) {
            popup.menu.removeItem(R.id.renamedaction_remove_wallet)
        }

        // The autopay item is renamed to the cancellation sheet's title, or removed from the menu
        // when that title is null.
        wallet.cancellationBottomSheetData?.actionSheetTitleData?.let {
            popup.menu.findItem(R.id.renamedaction_autopay).title = it
        } ?: popup.menu.removeItem(R.id.renamedaction_autopay)

        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                // A wallet whose type equals "topup_wallet" in any letter case goes to the top-up
                // screen. Every other wallet goes to the fragment container with the
                // external-recharge flag. A successful result from either one refreshes the list.
                R.id.renamedaction_recharge_wallet -> {
                    track("SDKPaymentOptionsRechargeWalletTapped", paymentOption.id.toString())
                    val rechargeWalletIntent = Intent()
                    val rechargeWalletBundle = Bundle()
                    rechargeWalletBundle.putBoolean("ExternalWalletRechargeFragment", true)
                    rechargeWalletBundle.putSerializable("wallet", paymentOption.optionObject as Serializable)
                    if ("topup_wallet".equals((paymentOption.optionObject as ZWallet).type, ignoreCase = true)) {
                        rechargeWalletIntent.setClass(this, TopUpWalletActivity::class.java)
                        rechargeWalletIntent.putExtras(rechargeWalletBundle)
                        this.startActivityForResult(
                            rechargeWalletIntent,
                            RESPONSE_CODE_TOP_UP_WALLET_RECHARGE
                        )
                    } else {
                        rechargeWalletIntent.setClass(this, PaymentsFragmentContainerActivity::class.java)
                        rechargeWalletIntent.putExtras(rechargeWalletBundle)
                        this.startActivityForResult(
                            rechargeWalletIntent,
                            RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE
                        )
                    }
                }
                // Removal is handed to the view model by option id.
                R.id.renamedaction_remove_wallet -> {
                    viewModel.removeWallet(paymentOption.id)
                    track("SDKPaymentOptionsRemoveWalletTapped", paymentOption.id.toString())
                }
                else -> {

                }
            }

            false
        })

        popup.show()
    }

    /**
     * The wallet is returned under "linked_wallet", the same key that the link-wallet result is
     * read from, so a chosen wallet and a newly linked one reach the caller in the same shape.
     */
    private fun setResultAndFinishForWallet(
        data: ZWallet,
        sectionTitle: String?
    ) {
        val intent = Intent()
        intent.putExtra("linked_wallet", data)
        track("SDKPaymentOptionsSelected", data.wallet_id.toString(), "wallet", sectionTitle)
        setResultAndFinish(intent)
    }

    /**
     * A wallet of type "self" treats the icon tap as a normal option click through the view model.
     * Every other wallet opens its popup menu.
     */
    fun handleWalletRightIconClick(paymentOption: PaymentOption, v: View) {
        val wallet = paymentOption.optionObject as ZWallet
        if (wallet.type == "self")
            viewModel.handlePaymentOptionClick(paymentOption)
        else
            openWalletsMenu(v, paymentOption)
    }

    /**
     * Each setResultAndFinishFor method puts its option under its own key and tracks
     * SDKPaymentOptionsSelected with the id, a kind string and the section title. The caller tells
     * the option types apart by which key is present.
     */
    private fun setResultAndFinishForVPA(data: ZUPICollect, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra("upi_collect", data)
        track("SDKPaymentOptionsSelected", data.vpaID.toString(), "upi_collect", sectionTitle)
        setResultAndFinish(intent)
    }
    private fun setResultAndFinishForPayOnDelivery(data: ZPayOnDelivery, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra("saved_pay_on_delivery", data)
        track("SDKPaymentOptionsSelected", data.id.toString(), "pay_on_delivery", sectionTitle)
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForUPI(data: ZUpi, sectionTitle: String?) {
        val intent = Intent()
        track("SDKPaymentOptionsSelected", data.upiId.toString(), "upi", sectionTitle)
        intent.putExtra("upi_data", data)
        setResultAndFinish(intent)
    }

    private fun setResultAndFinishForCard(data: ZCard, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra("saved_card", data)
        track("SDKPaymentOptionsSelected", data.cardId.toString(), "card", sectionTitle)
        setResultAndFinish(intent)
    }

    /**
     * requestKey is both the extra key and the tracked kind, so an empty key would reach both.
     */
    private fun setResultAndFinishForBank(data: ZBank, requestKey: String, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra(requestKey, data)
        track("SDKPaymentOptionsSelected", data.id.toString(), requestKey, sectionTitle)
        setResultAndFinish(intent)
    }

    /**
     * The tracked kind is the subtype's own type, not a fixed string.
     */
    private fun setResultAndFinishForGeneric(data: Subtype, sectionTitle: String?) {
        val intent = Intent()
        intent.putExtra("generic_payment_method", data)
        track("SDKPaymentOptionsSelected", data.id.toString(), data.type, sectionTitle)
        setResultAndFinish(intent)
    }

    /**
     * The result must be set before finish, or the caller would not receive it.
     */
    private fun setResultAndFinish(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracking runs after the super call, which handles the back press first.
        track("SDKPaymentPageClosed", pageType = getVarFromPageType(page))
    }

    private fun showCustomToolBar() {
        toolbar?.visibility = View.VISIBLE
        setSupportActionBar(toolbar)
        // The custom back button goes through onBackPressed, so it is tracked the same way as the
        // system back.
        backButton?.setOnClickListener { onBackPressed() }
        supportActionBar?.show()
    }

    /**
     * A new page header: on the select page it sets the toolbar (the default select title when
     * there is none), as the header observer does; other pages keep their title.
     */
    fun onHeaderUpdated(header: Header?) {
        // This follows the same rules as the headerLD observer in onCreate.
        when (page) {
            PaymentOptionsPageType.SELECT -> {
                if (header == null) pageTitle?.text = getString(R.string.payments_select_payment_method_title)
                else setToolBarValues(header)
            }
            else -> {}
        }
    }

    /**
     * A null header leaves the toolbar untouched. The title colour falls back to sushi_black, and
     * the subtitle colour falls back to sushi_blue_500.
     */
    private fun setToolBarValues(header: Header?) {
        if (header == null) return
        pageTitle?.text = header.title
        // When pageTitle is null, the fallback call is a no-op through the safe call.
        if (header.titleColor == null || pageTitle == null) {
            pageTitle?.setTextColor(resources.getColor(R.color.sushi_black))
        } else {
            val titleColor = getParsedColor(header.titleColor)
            pageTitle?.setTextColor(titleColor)
        }
        // A null subtitle leaves the subtitle view's visibility and text as they already were.
        if (header.subtitle != null) {
            pageSubtitle?.visibility = View.VISIBLE
            pageSubtitle?.text = header.subtitle
            if (header.subtitleColor != null) {
                val subtitleColor = getParsedColor(header.subtitleColor)
                pageSubtitle?.setTextColor(subtitleColor)
            } else {
                pageSubtitle?.setTextColor(resources.getColor(R.color.sushi_blue_500))
            }
        }
    }

    private fun handleBannerData(warningBanner: WarningBanner?) {
        // Background, body and icon are set up on their own, so a banner can have any mix of the
        // three.
        warningBanner?.let {
            bannerContainer?.visibility = View.VISIBLE
            setupBannerBg(warningBanner)
            setupBannerBody(warningBanner)
            setupBannerIcon(warningBanner)
        } ?: run { bannerContainer?.visibility = View.GONE }
    }

    private fun setupBannerBg(warningBanner: WarningBanner) {
        // Without a background colour, the container keeps its current background. With one, the
        // colour is parsed and drawn with the corner radius dimension.
        warningBanner.backgroundColor?.let {
            bannerContainer?.let { container ->
                val bg = getParsedColor(it)
                ViewUtils2.setRoundedBackground(resources.getDimension(R.dimen.sushi_corner_radius), bg, container)
            }
        }
    }

    private fun setupBannerBody(warningBanner: WarningBanner) {
        warningBanner.body?.let {
            bannerBody?.visibility = View.VISIBLE
            bannerBody?.text = it
            // The text colour falls back to sushi_yellow_800. A banner without a body hides only
            // the body view.
            warningBanner.textColor?.let { textColor ->
                bannerBody?.setTextColor(getParsedColor(textColor))
            } ?: bannerBody?.setTextColor(resources.getColor(R.color.sushi_yellow_800))
        } ?: bannerBody?.let { it.visibility = View.GONE }
    }

    private fun setupBannerIcon(warningBanner: WarningBanner) {
        // Without an icon code, the icon view is hidden. Its colour falls back to the same
        // sushi_yellow_800 as the body text.
        warningBanner.iconCode?.let {
            bannerIcon?.visibility = View.VISIBLE
            warningBanner.iconColor?.let { iconColor ->
                bannerIcon?.setTextColor(getParsedColor(iconColor))
            } ?: bannerIcon?.setTextColor(resources.getColor(R.color.sushi_yellow_800))
            bannerIcon?.text = ViewUtils2.getIconText(it)
        } ?: bannerIcon?.let { it.visibility = View.GONE }
    }

    /**
     * Routes each returned result by request code. Most branches refresh the list on the manage
     * page and finish with the returned option on the select page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            RESPONSE_CODE_ADD_VPA_ACTIVITY->{
                if(resultCode == Activity.RESULT_OK){
                    when (page) {
                            PaymentOptionsPageType.BOTTOMSHEET -> {}
                            PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                            // The returned VPA is read from "linked_vpa". The section title comes
                            // back from the sub-activity, with an empty string as the default.
                            PaymentOptionsPageType.SELECT -> {
                                val resultVpa = data?.extras
                                    ?.getSerializable("linked_vpa") as ZUPICollect
                                setResultAndFinishForVPA(resultVpa, data?.extras?.getString(
                                    "section_title", "") ?: ""
                                )
                            }
                        }
                }
            }
            // Both request codes return a wallet under "linked_wallet", so they share one branch.
            RESPONSE_CODE_LINK_WALLET, RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION -> {
                if(resultCode == Activity.RESULT_OK){
                    when (page) {
                            PaymentOptionsPageType.BOTTOMSHEET -> {}
                            PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                            PaymentOptionsPageType.SELECT -> {
                                val resultWallet = data?.extras
                                    ?.getSerializable("linked_wallet") as ZWallet
                                setResultAndFinishForWallet(resultWallet, data?.extras?.getString(
                                    "section_title", "") ?: ""
                                )
                            }
                        }
                    }
                }
            // The result code is not checked. Each key that is present is handled, for example a
            // "saved_bank" result adds the bank as "netbanking" on the manage page.
            RESPONSE_CODE_SHOW_BANKS_LIST -> {
                val bank = data?.extras?.getSerializable("saved_bank") as ZBank?
                val transferBank = data?.extras?.getSerializable("bank_transfer") as ZBank?
                val sectionTitle = data?.extras?.getString("section_title", "") ?: ""
                when (page) {
                        PaymentOptionsPageType.BOTTOMSHEET -> {}
                        PaymentOptionsPageType.MANAGE -> {
                            bank?.let {
                                viewModel.addBank(bank, "netbanking")
                            }
                            transferBank?.let {
                                viewModel.addBank(transferBank, "bank_transfer")
                            }
                        }
                        PaymentOptionsPageType.SELECT -> {
                            bank?.let {
                                setResultAndFinishForBank(bank,
                                    "saved_bank", sectionTitle)
                            }
                            transferBank?.let {
                                setResultAndFinishForBank(transferBank,
                                    "bank_transfer", sectionTitle)
                            }
                        }
                    }
            }
            // When "is_tokenisation_flow" is true, the card and payment response are kept and the
            // flow continues. Otherwise the result is a plain added card.
            RESPONSE_CODE_ADD_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    val tokenisationFlow = data?.extras?.getBoolean("is_tokenisation_flow")
                    if (tokenisationFlow == true) {
                        // This is saved before handleMakePaymentResponse, which reads its cardId.
                        currentlySelectedCard = data?.extras?.getSerializable("tokenisation_card_object") as? ZCard
                        val response = (data?.extras?.getSerializable(
                            "make_payment_response") as? MakePaymentResponse
                        )
                        response?.let { handleMakePaymentResponse(it) }
                    }
                    else {
                        when (page) {
                            PaymentOptionsPageType.BOTTOMSHEET -> {}
                            PaymentOptionsPageType.MANAGE -> viewModel.fetchData()
                            PaymentOptionsPageType.SELECT -> {
                                // The added card comes back as a ZomatoCard and is mapped to the
                                // ZCard type that the result uses.
                                val card = PaymentUtils.mapZomatoCardToZCard(
                                    data?.extras?.getSerializable("card") as ZomatoCard
                                )
                                // The section title is read as a Serializable and then cast to
                                // String.
                                val sectionTitle = data?.extras?.getSerializable("section_title") ?: ""
                                card?.let {
                                    setResultAndFinishForCard(
                                        card,
                                        sectionTitle as String
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // These sub-flows only change saved data, so a success just refreshes the list.
            RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE, RESPONSE_CODE_PPI_WALLET_RECHARGE,
            RESPONSE_CODE_TOP_UP_WALLET_RECHARGE, RESPONSE_CODE_RENAME_CARD -> {
                if(resultCode == Activity.RESULT_OK){
                    viewModel.fetchData()
                }
            }
            // One tokenisation step can return another payment response, which is handed back to
            // handleMakePaymentResponse to continue the flow.
            RESPONSE_CODE_TOKENISATION_FLOW -> {
                if (resultCode == Activity.RESULT_OK) {
                    val rawResponse = data?.extras?.getSerializable(
                        "make_payment_response"
                    )
                    val response = rawResponse as? MakePaymentResponse

                    response?.let { handleMakePaymentResponse(it) }
                }
            }
            // A "success" status shows the popup's success state. Any other status, or a cancelled
            // result, shows its failure state. Every branch then refreshes the list.
            RESPONSE_CODE_TOKENISATION_FLOW_FINISH -> {
                if (resultCode == Activity.RESULT_OK) {
                    val status = data?.extras?.getString("status")
                    if (status == "success") {
                        track("SDKVerifiedSuccessLoaded", (currentlySelectedCard?.cardId ?: "").toString(),
                            pageType = getVarFromPageType(page))
                        TokenisationUtils.openAlertBoxType2Fragment(supportFragmentManager, tokenisationPopup?.successState)
                    } else {
                        track("SDKVerifiedFailLoaded", (currentlySelectedCard?.cardId ?: "").toString(),
                            pageType = getVarFromPageType(page))
                        TokenisationUtils.openAlertBoxType2Fragment(supportFragmentManager, tokenisationPopup?.failureState)
                    }
                    viewModel.fetchData()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    track("SDKVerifiedFailLoaded", (currentlySelectedCard?.cardId ?: "").toString(), pageType = getVarFromPageType(page))
                    TokenisationUtils.openAlertBoxType2Fragment(supportFragmentManager, tokenisationPopup?.failureState)
                    viewModel.fetchData()
                }
            }
        }
    }

    /**
     * The popup must be stored first, because both this method's failure path and the later finish
     * result read from it.
     */
    private fun handleMakePaymentResponse(response: MakePaymentResponse) {
        tokenisationPopup = response.tokenisationPopup
        // Only the status "failed" counts as failure. Any other status, null included, continues
        // the flow.
        val failed = response.status == "failed"
        if (!failed) {
            // The follow-up request combines the global service type and country id with the
            // selected card's id.
            val flowNavigator = FlowNavigationHelper(this,
                response,
                PaymentRequest(
                    serviceType = PaymentsGlobalStore.globalServiceType,
                    countryId = PaymentsGlobalStore.globalCountryId,
                    cardId = (currentlySelectedCard?.cardId ?: "").toString())
            )
            // The next step returns under the finish code, where its status picks the popup.
            startActivityForResult(flowNavigator.intent, RESPONSE_CODE_TOKENISATION_FLOW_FINISH)
        } else {
            track("SDKVerifiedFailLoaded", (currentlySelectedCard?.cardId ?: "").toString(), pageType = getVarFromPageType(page))
            TokenisationUtils.openAlertBoxType2Fragment(supportFragmentManager, tokenisationPopup?.failureState)
        }
    }

    /**
     * Removing before adding keeps repeated calls from registering the listener twice.
     */
    fun setRecyclerViewScrollListener() {
        paymentsOptionsList?.removeOnScrollListener(onScrollListener)
        paymentsOptionsList?.addOnScrollListener(onScrollListener)
    }

    fun setToolbarColor(colorData: ColorData?){
        // A colour that ViewUtils2 cannot resolve falls back to sushi_indigo_050.
        val toolbarColor = ViewUtils2.getColor(
            this,
            colorData
        ) ?: ContextCompat.getColor(this, R.color.sushi_indigo_050)
        // Repeated scroll events with the same colour therefore do no view work.
        if(toolbarColor != lastToolbarColor){
            toolbar?.setBackgroundColor(toolbarColor)
            setStatusBarColor(toolbarColor)
            lastToolbarColor = toolbarColor
        }
    }

    private fun setStatusBarColor(toolbarColor: Int) {
        // A failure to set the status bar colour is reported to the tracking implementation, if
        // one is set, instead of crashing.
        try {
            window.statusBarColor = toolbarColor
        } catch (e: Exception) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(e)
        }
        // Runs whether or not the colour was applied.
        addLightStatusBar(this)
    }

    companion object{
        /** The curated options list (LiveDataObserver kind 8): shown in [adapter]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitAdapterList(adapter: PaymentOptionsAdapter, list: List<*>?) {
            // The list is cast to the adapter's item type without a check, and a null list is
            // skipped.
            list?.let { adapter.submitList(it as List<payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodViewItem>) }
        }

        /** The view model's toast message (LiveDataObserver kind 9). */
        @JvmStatic
        fun onToastMessage(activity: PaymentOptionsActivity, message: String?) {
            message?.let { activity.showToast(it) }
        }

        /** The warning banner the view model posts (GenericFormChangeObserver / FullPageAnimationObserver kind 4). */
        @JvmStatic
        fun onWarningBanner(activity: PaymentOptionsActivity, banner: WarningBanner?) {
            activity.handleBannerData(banner)
        }

        /** A tap routed through ClickDispatcher: the back button. */
        @JvmStatic
        fun onPaymentOptionsClick(activity: PaymentOptionsActivity, view: View?) {
            activity.onBackPressed()
        }

        /** The custom toolbar's back tap, as the savings snippet dispatcher routes it (the same back press). */
        @JvmStatic
        fun onCustomToolbarBackClick(activity: PaymentOptionsActivity, view: View?) = onPaymentOptionsClick(activity, view)

        /**
         * These codes link each startActivityForResult call to its branch in onActivityResult, so
         * each must stay unique.
         */
        private const val RESPONSE_CODE_LINK_WALLET = 2
        private const val RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION = 8
        private const val RESPONSE_CODE_SHOW_BANKS_LIST = 3
        private const val RESPONSE_CODE_ADD_VPA_ACTIVITY = 1
        private const val RESPONSE_CODE_TOP_UP_WALLET_RECHARGE = 4
        private const val RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE = 5
        private const val RESPONSE_CODE_RENAME_CARD = 6
        private const val RESPONSE_CODE_CANCEL_AUTOPAY = 12
        private const val RESPONSE_CODE_ADD_CARD = 7
        private const val RESPONSE_CODE_PPI_WALLET_RECHARGE = 9
        private const val RESPONSE_CODE_TOKENISATION_FLOW = 10
        private const val RESPONSE_CODE_TOKENISATION_FLOW_FINISH = 11
        /**
         * This is the scroll offset that the header colour switch must exceed.
         */
        const val HEADER_SCROLL_X = 5
        /**
         * MANAGE maps to "manage". Every other page type, BOTTOMSHEET included, is tracked as
         * "select".
         */
        fun getVarFromPageType(pageTypes: PaymentOptionsPageType): String {
            return when (pageTypes) {
                PaymentOptionsPageType.MANAGE -> "manage"
                else -> "select"

            }
        }
    }
}
