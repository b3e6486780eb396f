package payments.zomato.paymentkit.linkpaytm

import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.wallets.CreateWalletFragment
import payments.zomato.paymentkit.wallets.LinkWalletModel

/**
 * Links a wallet: hosts CreateWalletFragment, which adds the wallet, verifies its OTP and returns
 * the linked wallet to the caller. Opened with the wallet's "wallet_type", "WALLET_NAME" and
 * "WALLET_PHONE_NO" (and "payment_method_request" for the email), or with a bundle that already
 * carries the fragment's own arguments (the LazyPay OTP flow).
 */
class LinkWalletActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_fragment_container_layout)

        // After recreation the fragment manager restores the fragment; adding it again would
        // stack a duplicate.
        if (savedInstanceState != null) return
        val args = Bundle(intent.extras ?: Bundle())
        if (!args.containsKey(CreateWalletFragment.ARG_LINK_WALLET_MODEL) && args.containsKey("wallet_type")) {
            val request = args.getSerializable("payment_method_request") as? PaymentMethodRequest
            args.putSerializable(
                CreateWalletFragment.ARG_LINK_WALLET_MODEL,
                LinkWalletModel(
                    args.getString("wallet_type") ?: "",
                    args.getString("WALLET_NAME") ?: "",
                    request?.email ?: "",
                    args.getString("WALLET_PHONE_NO") ?: request?.phone ?: ""
                )
            )
        }
        val fragment = CreateWalletFragment()
        fragment.arguments = args
        fragmentManager.beginTransaction()
            .add(R.id.renamedfragment, fragment, CreateWalletFragment::class.java.simpleName)
            .commit()
    }
}
