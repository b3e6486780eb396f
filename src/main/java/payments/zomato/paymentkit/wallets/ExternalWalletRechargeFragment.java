/*
 * Lets the user choose an amount to add to an external wallet and then starts the top-up. The
 * fragment arguments supply the wallet and a minimum amount, which is rounded up. The current
 * amount lives in amountToRecharge: the text watcher, the quick-add buttons and the proceed button
 * all read or overwrite it, and enableRechargeButton checks it against the minimum. Proceeding
 * posts the wallet and amount to the add-money service, whose reply shows a failure, opens the
 * Amazon Pay charge flow or opens a web checkout. Results of those activities come back through
 * onActivityResult, which either finishes the host activity with RESULT_OK or shows a dialog.
 */
package payments.zomato.paymentkit.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amazon.apay.hardened.external.model.APayError;
import com.zomato.commons.helpers.ActivityUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.util.ArrayList;

import okhttp3.FormBody;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog;
import payments.zomato.paymentkit.ui.fragments.ZomatoFragment;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ExternalWalletRechargeFragment extends ZomatoFragment {

    /**
     * Host activity, cast in onActivityCreated; that cast throws ClassCastException unless the
     * host is a PaymentsBaseActivity.
     */
    PaymentsBaseActivity mActivity;
    View mGetView;
    ZButtonWithLoader mRechargeButton;
    /**
     * Amount the user currently wants to add. The watcher, quick-add buttons and proceed button
     * share it, and 0 marks an empty or unparsable entry.
     */
    double amountToRecharge;
    LayoutInflater mInflater;
    Bundle mBundle;
    /**
     * Set in onDestroy so that a network reply arriving after destruction skips every view update.
     */
    boolean destroyed = false;
    public static final String ARG_SOURCE = "source";
    private String source;
    public static final String RECHARGE_METHOD_TYPE = "recharge_method_type";
    private String rechargeMethodType;
    public static final String RECHARGE_AMOUNT = "recharge_amount";
    /**
     * Minimum recharge, rounded up in onActivityCreated. It seeds the initial entry and is the
     * floor that enableRechargeButton enforces.
     */
    private double mRechargeAmount = 0.0;
    private int mAdditionalRecharge = 0;
    public static final String MIN_RECHARGE_AMOUNT = "min_recharge_amount";

    /**
     * Matched in onActivityResult to send the Amazon Pay charge result to
     * handleAmazonPayChargeFlowResult.
     */
    public static final int REQUEST_CODE_AMAZON_PAY_CHARGE_FLOW = 1023;

    public static final String WALLET = "wallet";
    /**
     * Wallet read from the arguments; its currency, suffix flag, maximum, id and type drive the
     * labels, the clamping and the request.
     */
    private ZWallet mWallet;

    public ExternalWalletRechargeFragment() {
        super();
    }

    /**
     * Reads the arguments, then builds the views. It runs after onCreateView, so getView() already
     * returns the inflated layout that setupViews searches.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = ((PaymentsBaseActivity) getActivity());
        mGetView = getView();

        mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey(RECHARGE_METHOD_TYPE)) {
                rechargeMethodType = mBundle.getString(RECHARGE_METHOD_TYPE);
            }

            if (mBundle.containsKey(RECHARGE_AMOUNT)) {
                mRechargeAmount = mBundle.getDouble(RECHARGE_AMOUNT);
            }

            if (mBundle.containsKey(WALLET)) {
                mWallet = (ZWallet) mBundle.getSerializable(WALLET);
            }

            // An additional recharge uses the given minimum amount instead
            if (mBundle.containsKey("additional_recharge")) {
                mAdditionalRecharge = mBundle.getInt("additional_recharge", 0);

                // When the additional_recharge key is present, MIN_RECHARGE_AMOUNT replaces
                // RECHARGE_AMOUNT as the minimum; without MIN_RECHARGE_AMOUNT the earlier value
                // stays.
                if (mBundle.containsKey(MIN_RECHARGE_AMOUNT)) {
                    mRechargeAmount = mBundle.getDouble(MIN_RECHARGE_AMOUNT, 0);
                }
            }

            source = mBundle.getString(ARG_SOURCE, "");
            // Rounding up keeps the minimum whole: 149.2 becomes 150, and the entry starts at that
            // minimum so proceed is enabled at load whenever the minimum is above 0.
            mRechargeAmount = Math.ceil(mRechargeAmount);
            amountToRecharge = mRechargeAmount;
        }

        setupViews();
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    /**
     * Needs mWallet from the WALLET argument, since every label and limit here reads it.
     */
    private void setupViews() {

        mActivity.setTitle(getResources().getString(R.string.renamedpayment_wallet_recharge, mWallet.getDisplayText()));

        final ZTextView pageDesc = mGetView.findViewById(R.id.renamedwallet_recharge_page_desc);
        pageDesc.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));

        final ZTextInputField rechargeAmount = mGetView.findViewById(R.id.renamedwallet_recharge_amount);
        // Prefills the minimum and moves the cursor to the end, so typing appends digits.
        rechargeAmount.getInputEditText().setText(PaymentUtils.getPriceStringWithoutCurrency(mRechargeAmount));
        rechargeAmount.getInputEditText().setSelection(rechargeAmount.getInputEditText().length());

        // Shows the minimum message a second time only when a recharge method type was passed.
        if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
            pageDesc.setVisibility(View.VISIBLE);

            pageDesc.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));
        }

        // Recomputes amountToRecharge after every edit. Empty or whitespace-only text takes the
        // else branch, which resets the amount to 0.
        rechargeAmount.getInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0 && !s.equals(".")) {
                    // Strip leading zeros from the entered amount
                    if (s.toString().startsWith("0")) {
                        // setText fires this watcher again with the stripped text. For "0250" the
                        // nested call handles "250", and this call continues with its own s;
                        // parseDouble("0250") is also 250, so both calls agree.
                        rechargeAmount.getInputEditText().setText(s.toString().replaceFirst("^0+", ""));
                    }

                    double paymentAmountLocal;

                    // Text such as a lone "." fails to parse here. setMinimumRechargeText then
                    // zeroes the amount, and the button is disabled.
                    try {
                        paymentAmountLocal = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException ex) {
                        setMinimumRechargeText();
                        enableRechargeButton();
                        return;
                    }

                    // With a method type, an amount below the minimum shows the minimum message
                    // again; without one, the message is left as it was.
                    if (rechargeMethodType != null && rechargeMethodType.length() > 0 && paymentAmountLocal < mRechargeAmount) {
                        pageDesc.setVisibility(View.VISIBLE);

                        pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));
                    }

                    // Clamp the amount to the wallet's maximum
                    if (paymentAmountLocal > mWallet.getMaxRechargeAmount()) {
                        // Example: with a maximum of 10000, typing 12000 sets the field to
                        // "10000". The nested watcher call parses 10000, which is not above the
                        // maximum, so the rewrite does not repeat.
                        paymentAmountLocal = mWallet.getMaxRechargeAmount();
                        rechargeAmount.getInputEditText().setText(String.valueOf((int) paymentAmountLocal));
                        pageDesc.setVisibility(View.VISIBLE);
                        pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount,
                                PaymentUtils.getPriceStringInteger(mWallet.getWallet_currency(), mWallet.getMaxRechargeAmount(), mWallet.isCurrencySuffix())));
                    }

                    amountToRecharge = paymentAmountLocal;
                } else {
                    setMinimumRechargeText();
                }

                // Reached on every path except a parse failure, which already ran the gate and
                // returned. The tracked amount is the value after clamping or reset.
                enableRechargeButton();
                TrackingHelperKt.track("SDKAddMoneyInWalletAmountEntered", String.valueOf(amountToRecharge), mWallet.getType());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            // Shared by the empty and unparsable paths. Zeroing the amount makes
            // enableRechargeButton disable proceed, and the page description restates the minimum.
            private void setMinimumRechargeText() {
                amountToRecharge = 0;
                pageDesc.setVisibility(View.VISIBLE);
                pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.getPriceString(mWallet.getWallet_currency(), mRechargeAmount, mWallet.isCurrencySuffix())));
            }
        });

        // Double.valueOf throws NumberFormatException if one of these resources is not numeric.
        // The list sets the button count and labels, while the increment added on tap is fixed in
        // the click handler by tag.
        ArrayList<Double> amountList = new ArrayList<>();
        amountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_100)));
        amountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_500)));
        amountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_1000)));
        amountList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_2000)));

        LinearLayout rechargeLayout = mGetView.findViewById(R.id.renamedwallet_recharge_add_amount_layout);
        rechargeLayout.removeAllViews();
        // The weight sum equals the button count, and each button has width 0 and weight 1, so the
        // buttons share the row equally.
        rechargeLayout.setWeightSum(amountList.size());

        for (int i = 0; i < amountList.size(); i++) {
            final ZButton addMoneyCity = new ZButton(mActivity);
            addMoneyCity.setButtonType(1);
            addMoneyCity.setButtonColor(getResources().getColor(R.color.sushi_green_500));
            addMoneyCity.setTextSize(getResources().getDimensionPixelSize(R.dimen.size_5));
            final int index = i;
            // Stores the button's position; the click handler reads it back to choose the
            // increment.
            addMoneyCity.setTag(index);
            LinearLayout.LayoutParams rechargeButtonParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            rechargeButtonParams.weight = 1;

            int spacing = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

            // Outer edges get no margin and inner edges get spacing on each side, so adjacent
            // buttons end up 2 × spacing apart.
            if (i == 0) {
                rechargeButtonParams.setMargins(0, 0, spacing, 0);
            } else if (i == amountList.size() - 1) {
                rechargeButtonParams.setMargins(spacing, 0, 0, 0);
            } else {
                rechargeButtonParams.setMargins(spacing, 0, spacing, 0);
            }

            addMoneyCity.setGravity(Gravity.CENTER);
            addMoneyCity.setLayoutParams(rechargeButtonParams);
            addMoneyCity.setText("+ " + PaymentUtils.getPriceStringInteger(mWallet.getWallet_currency(), amountList.get(index), mWallet.isCurrencySuffix()));

            addMoneyCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) addMoneyCity.getTag();

                    // Tags 0 to 3 add 100, 500, 1000 or 2000 on top of the current amount. With
                    // 150 entered, tapping the second button gives 650; after an empty entry (0),
                    // tapping the first gives 100.
                    if (tag == 0) {
                        amountToRecharge = amountToRecharge + 100;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(100), mWallet.getType());
                    } else if (tag == 1) {
                        amountToRecharge = amountToRecharge + 500;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(500), mWallet.getType());
                    } else if (tag == 2) {
                        amountToRecharge = amountToRecharge + 1000;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(1000), mWallet.getType());
                    } else if (tag == 3) {
                        amountToRecharge = amountToRecharge + 2000;
                        TrackingHelperKt.track("SDKAddMoneyInWalletAmountTapped", String.valueOf(2000), mWallet.getType());
                    }

                    // Example: with a maximum of 5000, an amount of 4500 plus 1000 becomes 5500
                    // and is clamped to 5000 with the maximum message. Otherwise the message is
                    // hidden only when no method type was passed, so the minimum hint stays for
                    // method-type flows.
                    if (amountToRecharge > mWallet.getMaxRechargeAmount()) {
                        amountToRecharge = (int) mWallet.getMaxRechargeAmount();
                        pageDesc.setVisibility(View.VISIBLE);
                        pageDesc.setText(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_max_recharge_amount,
                                PaymentUtils.getPriceStringInteger(mWallet.getWallet_currency(), mWallet.getMaxRechargeAmount(), mWallet.isCurrencySuffix())));
                    } else {
                        if (rechargeMethodType == null || rechargeMethodType.length() == 0) {
                            pageDesc.setVisibility(View.GONE);
                        }
                    }

                    enableRechargeButton();

                    // Writing the field fires the text watcher, which parses the value again,
                    // reassigns amountToRecharge, reruns the gate and tracks the amount. The int
                    // cast drops any fraction.
                    rechargeAmount.getInputEditText().setText(String.valueOf((int) amountToRecharge));
                    rechargeAmount.getInputEditText().setSelection(rechargeAmount.getInputEditText().length());
                }
            });

            rechargeLayout.addView(addMoneyCity);
        }

        mRechargeButton = mGetView.findViewById(R.id.renamedwallet_recharge_pay);
        mRechargeButton.setText(getResources().getString(R.string.renamedpayment_proceed_to_add_money));
        mRechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelperKt.track("SDKAddMoneyInWalletProceedTapped", String.valueOf(amountToRecharge), mWallet.getType());
                proceedWithRecharge();
            }
        });

        enableRechargeButton();
        TrackingHelperKt.track("SDKAddMoneyInWalletLoaded", String.valueOf(amountToRecharge), mWallet.getType());
    }

    /**
     * Proceed is enabled only when the amount is at least the minimum and not 0. With a minimum of
     * 150, 100 is disabled and 150 is enabled; with a minimum of 0, an amount of 0 is still
     * disabled.
     */
    private void enableRechargeButton() {
        if (amountToRecharge < mRechargeAmount || amountToRecharge == 0) {
            mRechargeButton.setButtonEnabled(false);
        } else {
            mRechargeButton.setButtonEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        return inflater.inflate(R.layout.renamedzpayments_wallet_recharge, container, false);
    }


    /**
     * Posts the wallet id, wallet type and amount as a form. The button stays in its loading state
     * until a reply or failure arrives.
     */
    private void proceedWithRecharge() {

        FormBody.Builder formBody = new FormBody.Builder();

        PaymentHandler.addToForm(formBody, "wallet_id", Integer.toString(mWallet.getWallet_id()));
        PaymentHandler.addToForm(formBody, "wallet_type", mWallet.getmWalletType());
        PaymentHandler.addToForm(formBody, "amount", Double.toString(amountToRecharge));

        mRechargeButton.setLoading(true);

        PaymentsGlobalStore.getGlobalService()
                .addMoney(formBody.build())
                .enqueue(new APICallback<WalletRechargeResponse.WalletRechargeResponseContainer>() {
                    @Override
                    public void onFailureImpl(Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Throwable t) {
                        // getString and the views need an attached fragment, so a failure that
                        // arrives after detach is dropped.
                        if (isAdded()) {
                            mRechargeButton.setLoading(false);
                            mRechargeButton.setClickable(true);

                            // goBack is true, so tapping OK also finishes the host activity.
                            showAlert(getString(R.string.payments_generic_error_message), true);
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<WalletRechargeResponse.WalletRechargeResponseContainer> call, Response<WalletRechargeResponse.WalletRechargeResponseContainer> response) {
                        // A non-successful response or an empty body goes to onFailureImpl with a
                        // null throwable and shows the same generic error.
                        if (response.isSuccessful() && response.body() != null) {
                            WalletRechargeResponse walletRechargeResponse = response.body().getRechargeResponse();

                            // While the fragment is detached or destroyed the reply is ignored,
                            // and the button is left loading.
                            if (ExternalWalletRechargeFragment.this.isAdded() && !ExternalWalletRechargeFragment.this.destroyed) {

                                mRechargeButton.setLoading(false);
                                mRechargeButton.setClickable(true);

                                ActivityUtils.hideKeyboard(mActivity);

                                if (walletRechargeResponse != null) {
                                    // A "failed" status shows the server message, or an empty one,
                                    // and closes the host activity on OK.
                                    if ("failed".equals(walletRechargeResponse.getStatus())) {
                                        showAlert(walletRechargeResponse.getMessage() != null ? walletRechargeResponse.getMessage() : "", true);
                                    }else if(walletRechargeResponse.walletInvokeFlowData != null
                                            && !TextUtils.isEmpty(walletRechargeResponse.walletInvokeFlowData.getWalletType())
                                            && "amazon_pay".equals(walletRechargeResponse.walletInvokeFlowData.getWalletType())
                                            && !TextUtils.isEmpty(walletRechargeResponse.walletInvokeFlowData.getPayUrl())
                                            && !TextUtils.isEmpty(PaymentsGlobalStore.INSTANCE.getAmazonPayMerchantId())
                                    ){
                                        // Amazon Pay charges through its SDK instead of the web checkout
                                        TrackingHelperKt.track("AmazonPaySDKPaymentFlowStarted", null,null, null, "top_up");
                                        // Reached only with flow data whose wallet type is
                                        // "amazon_pay", a non-empty pay URL and a merchant id in
                                        // the global store. Missing any of these falls through to
                                        // the web checkout check.
                                        Intent intent = AmazonPayHelper.INSTANCE.getAmazonPayChargeIntent(walletRechargeResponse.payUrl, mActivity, PaymentsGlobalStore.INSTANCE.getAmazonPayMerchantId());
                                        startActivityForResult(intent, REQUEST_CODE_AMAZON_PAY_CHARGE_FLOW);
                                    } else if (walletRechargeResponse.getCheckoutUrl() != null && walletRechargeResponse.getCheckoutUrl().trim().length() > 0 &&
                                            walletRechargeResponse.getResponseUrl() != null && walletRechargeResponse.getResponseUrl().trim().length() > 0) {
                                        // Web checkout needs both a checkout URL and a response
                                        // URL. If neither branch matches, the button simply
                                        // returns to normal and no message is shown.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("checkout_url", walletRechargeResponse.getCheckoutUrl());
                                        bundle.putString("response_url", walletRechargeResponse.getResponseUrl());
                                        bundle.putString("title", mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_wallet_payment, mWallet.getDisplayText()));
                                        bundle.putString("amount", String.valueOf(amountToRecharge));
                                        bundle.putString(ARG_SOURCE, "add_money_to_wallet");
                                        final Intent intent;
                                        intent = new Intent(mActivity, PaymentWebviewActivity.class);
                                        intent.putExtras(bundle);
                                        // 910: web checkout request code
                                        startActivityForResult(intent, 910);
                                    }
                                }
                            }
                        } else {
                            onFailureImpl(call, null);
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ActivityUtils.hideKeyboard(mActivity);
        // Set before super.onDestroy so that pending network callbacks see the fragment as gone.
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Records the amount on screen when back is pressed; nothing else in the fragment changes.
        TrackingHelperKt.track("SDKAddMoneyInWalletBackTapped", String.valueOf(amountToRecharge), mWallet.getType());
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Routes by request code; any other code is ignored after the super call.
        if (requestCode == REQUEST_CODE_AMAZON_PAY_CHARGE_FLOW) {
            handleAmazonPayChargeFlowResult(resultCode, data);
        } else if (requestCode == 910) {
            // Web checkout results: 999 completed, 998 cancelled, 997 carries a message
            if (resultCode == 999) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else if (resultCode == 998) {
                showAlert(mActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_transaction_cancelled), false);
            } else if (resultCode == 997) {
                // Shows a dialog only when the extras hold a non-empty "message"; otherwise the
                // result passes silently.
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("message")) {
                    String message = data.getExtras().getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        showAlert(message, false);
                    }
                }
            }
        }
    }

    /**
     * Any result other than RESULT_CANCELED is checked with APayError.fromIntent, and no error
     * means success. On an error or a cancel the screen stays open, so the user can try again.
     */
    private void handleAmazonPayChargeFlowResult(int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_CANCELED){
            APayError error = APayError.fromIntent(data);
            if(error == null){
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                // finish() only schedules the activity to close, so this tracking call still runs.
                TrackingHelperKt.track("AmazonPaySDKPaymentFlowCompleted", "success", null, null, "top_up");
            } else {
                String errorCode = error.getCode();
                String errorMessage = error.getMessage();
                TrackingHelperKt.track("AmazonPaySDKPaymentFlowCompleted", "amazon sdk error", errorCode, errorMessage, "top_up");
                showAlert(mActivity.getApplicationContext().getResources().getString(
                        R.string.payments_transaction_failed_due_to_techincal_issue_at_amazon), false);
            }
        } else {
            TrackingHelperKt.track("AmazonPaySDKPaymentFlowCompleted", "canceled by user", null, null, "top_up");
           showAlert(mActivity.getApplicationContext().getResources().getString(
                    R.string.renamedpayment_transaction_cancelled), false);
        }
    }


    /**
     * Shows a dialog whose only button is OK; goBack decides whether OK also finishes the host
     * activity. Request-level failures pass true, and payment results that keep the screen open
     * pass false.
     */
    public void showAlert(String message, final boolean goBack) {

        new ZCustomDialog.Builder(mActivity)
                .setMessage(message)
                .setPositiveButtonText(getResources().getString(R.string.renamedok))
                .setDialogClickListener(new ZCustomDialog.DialogClickListener() {
                    @Override
                    public void onNegativeButtonClicked(ZCustomDialog dialog) {

                    }

                    @Override
                    public void onPositiveButtonClicked(ZCustomDialog dialog) {
                        dialog.dismiss();
                        if (goBack) {
                            mActivity.finish();
                        }
                    }
                })
                .show();
    }
}
