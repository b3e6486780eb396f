/*
 * Hosts one payment fragment in a single container view and chooses it from the launching intent's
 * extras: a wallet recharge screen or a card CVV screen. openCVVPage builds the intent for the CVV
 * path, and onCreate adds the fragment once, on a fresh start. Back presses and fragment results
 * go first to the fragment in the container, and only then does the activity pop the back stack or
 * finish with a result.
 */
package payments.zomato.paymentkit.common;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment;
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel;
import payments.zomato.paymentkit.ui.fragments.ZomatoFragment;
import payments.zomato.paymentkit.wallets.ExternalWalletRechargeFragment;

public class PaymentsFragmentContainerActivity extends PaymentsBaseActivity {

    /**
     * ARG_AMOUNT and ARG_SOURCE are extras keys read in onCreate; each FRAGMENT_ constant is both
     * the boolean extra that selects its screen and that fragment's tag.
     */
    public static final String ARG_AMOUNT = "amount";
    public static final String ARG_SOURCE = "source";
    public static final String FRAGMENT_WALLET_RECHARGE = "ExternalWalletRechargeFragment";
    public static final String FRAGMENT_CARD_CVV = "CardCVVFragment";

    /**
     * Sets the CVV flag and the tokenisation flag to true and passes the card, verify flow type
     * and source; no amount extra is put, so onCreate reads null for ARG_AMOUNT on intents built
     * here.
     */
    public static Intent openCVVPage(Context context, ZCard card, String verifyFlowType, String source) {
        Intent intent = new Intent(context, PaymentsFragmentContainerActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("card", card);
        extras.putBoolean(FRAGMENT_CARD_CVV, true);
        extras.putBoolean("is_tokenisation_flow", true);
        extras.putString("verify_flow_type", verifyFlowType);
        extras.putString(ARG_SOURCE, source);
        intent.putExtras(extras);

        return intent;
    }

    @Override
    public void onBackPressed() {
        // The container fragment gets the first chance; only when it returns false does the
        // activity pop one back stack entry, or use the default back behaviour when the stack is
        // empty. Any IllegalStateException from these calls is swallowed, and the press then does
        // nothing.
        try {
            ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.renamedfragment);
            if (fragment != null) {
                if (!fragment.onBackPressed()) {
                    if (getFragmentManager().getBackStackEntryCount() == 0) {
                        super.onBackPressed();
                    } else {
                        getFragmentManager().popBackStack();
                        // Applies the queued pop at once.
                        getFragmentManager().executePendingTransactions();
                    }
                }
            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException exception) {
            // ignored
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_fragment_container_layout);

        Bundle bundle = getIntent().getExtras();
        CardRecacheModel cardRecacheModel;
        // Wallet recharge is checked first, so an intent with both flags opens the wallet screen;
        // with neither flag, or with no extras, the container stays empty.
        if (bundle != null) {

            if (bundle.containsKey(FRAGMENT_WALLET_RECHARGE)) {

                // Adds the fragment only on a fresh start, because after recreation the fragment
                // manager restores fragments added earlier and adding again would give a
                // duplicate.
                if (savedInstanceState == null) {
                    // The whole extras bundle becomes the fragment's arguments; without a non-null
                    // wallet entry no fragment is added.
                    if (bundle.containsKey("wallet") && bundle.getSerializable("wallet") != null) {
                        Fragment fragment = new ExternalWalletRechargeFragment();
                        fragment.setArguments(bundle);

                        getFragmentManager().beginTransaction()
                                .add(R.id.renamedfragment, fragment, FRAGMENT_WALLET_RECHARGE)
                                .commit();
                    }
                }
            } else if (bundle.containsKey(FRAGMENT_CARD_CVV)) {
                // Needs a card extra that is a ZCard; missing flags and strings fall back to false
                // and to an empty string, and a missing amount gives null.
                if ((savedInstanceState == null) && (bundle.containsKey("card")) && bundle.getSerializable("card") instanceof ZCard) {

                    cardRecacheModel = new CardRecacheModel(bundle.getString(ARG_AMOUNT),
                            (ZCard) bundle.getSerializable("card"),
                            bundle.getBoolean("is_tokenisation_flow", false),
                            bundle.getString("verify_flow_type", ""),
                            bundle.getString(ARG_SOURCE, ""));
                    bundle.putSerializable("recache_card_model", cardRecacheModel);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // A plain commit(), which does not allow state loss.
                    fragmentManager.beginTransaction()
                            .add(R.id.renamedfragment, CardCVVFragment.newInstance(cardRecacheModel), FRAGMENT_CARD_CVV)
                            .commit();
                }
            }
        }
    }

    /**
     * Hands the result back down the stack: while more than one entry remains, it pops the top one
     * and offers the data to the fragment now shown, and calls itself again if that fragment
     * declines. With three entries and no taker: pop to two, decline, pop to one, decline, then
     * the activity returns RESULT_OK with the data and finishes.
     */
    public void onFragmentResult(Bundle data) {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            //removing current fragment from the backstack
            getFragmentManager().popBackStackImmediate();

            ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.renamedfragment);
            if (fragment != null) {
                if (!fragment.onFragmentResult(data)) {
                    onFragmentResult(data);//it will be handled by its parent if not handled by the current one
                }
            } else {
                setResult(RESULT_OK, new Intent().putExtras(data));
                finish();
            }
        } else {
            setResult(RESULT_OK, new Intent().putExtras(data));
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes one extra int entry into the saved state, next to whatever the superclass stores.
        outState.putInt("n", 1);
    }
}
