/*
 * Runs a wallet-linking screen inside a payment activity. Normally it posts the phone, email and
 * wallet type to the add-wallet endpoint, and the response decides the next step: finish with an
 * already-linked wallet, open a web view for the "dana" type, or show an OTP page whose proceed
 * button sends the code to the link endpoint. When arguments ask for the OTP page directly,
 * proceed and resend go to separate OTP requests keyed by a track id instead. The auth reference
 * from the add-wallet response feeds the link request, and a timer shared with the UI thread
 * counts down before resend is allowed. Every outcome reaches the caller through the activity
 * result and finish, or through toasts.
 */
package payments.zomato.paymentkit.wallets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zomato.commons.helpers.ActivityUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.models.AddWalletInfo;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.ui.fragments.ZomatoFragment;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and the activity are cached in onActivityCreated, so every helper below that touches
 * mGetView or mActivity assumes that callback has already run; the add-wallet and link-wallet
 * callbacks check isAdded before using them.
 */
public class CreateWalletFragment extends ZomatoFragment {

    /**
     * Arguments key for the serialized LinkWalletModel that supplies wallet type, name, email and
     * phone; without it those fields keep their empty-string defaults.
     */
    public static final String ARG_LINK_WALLET_MODEL = "linkwalletmodel";
    /**
     * When this boolean argument is true, the add-wallet request is skipped and the OTP page opens
     * at once, with proceed and resend routed to sendLazyPayOtp and retryLazyPayOtp.
     */
    public static final String SHOW_OTP_DIRECTLY = "show_otp_directly";
    /**
     * Used both as an argument key and as the form field name in the two OTP requests, so renaming
     * it also changes the request body.
     */
    public static final String TRACK_ID = "track_id";
    /**
     * Argument key for a text that replaces the default verification description on the OTP page.
     */
    public static final String OTP_MESSAGE = "otp_message";
    /**
     * Request code for the web view started for the "dana" wallet type; onActivityResult only
     * reacts to this code.
     */
    public static final int LINK_WALLET_WEBVIEW = 100;
    private static final String LINKING_ERROR_MESSAGE = "Error Occurred While Linking";
    private static final String WALLET_LINKING_CANCELLED = "Wallet Linking Cancelled";
    private static final int AMAZON_PAY_AUTH = 101;
    /**
     * Countdown timer for the resend button; its tasks run on a background thread and post their
     * view work to the UI thread.
     */
    Timer timer;
    int width;
    String walletType = "";
    String walletName = "";
    ZButton resendButton;
    ZButton proceedButton;
    ZTextInputField otpEditText;
    boolean resendingCode = false;
    Bundle mBundle;
    /**
     * Overwritten by each add-wallet response and sent as auth_reference_id in the link request; a
     * non-empty value is what lets the OTP page open on that path.
     */
    String mAuthReferenceId = "";
    /**
     * Seconds left in the resend countdown; successive timers share it, and it is reset to 60 only
     * when a countdown reaches zero.
     */
    int seconds = 60;
    private AmazonPayHelper amazonPayHelper;
    private PaymentsBaseActivity mActivity;
    private View mGetView;
    private String email = "";
    private String phone = "";
    private boolean showOtpDirectly;
    private String trackID;
    private String otpMessageFromBackend;
    /**
     * True only when the OTP page was opened directly from arguments; it routes proceed and resend
     * away from the link and add-wallet requests.
     */
    private boolean sendOtpToLazyPayFlow;
    /**
     * Extra link payload; it is added to the link request only when non-null.
     */
    private String linkWalletData = null;
    /**
     * Set in onDestroy so that timer ticks already queued on the UI thread return without touching
     * views.
     */
    private boolean destroyed = false;

    /**
     * Stops further ticks and drops the reference; calling it with no timer does nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Posts phone, email and type to the add-wallet endpoint and chooses the next step from the
     * response. It runs on first open and again from the resend button.
     */
    private void createWallet(final boolean isFirstCall) {

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formBodyBuilder, "phone", phone);
        PaymentHandler.addToForm(formBodyBuilder, "email", email);
        PaymentHandler.addToForm(formBodyBuilder, "type", walletType);




        PaymentsGlobalStore.getGlobalService().addWallet(formBodyBuilder.build(), new HashMap<>()).enqueue(
                new APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>() {
                    @Override
                    public void onFailureImpl(Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, Throwable t) {
                        // A network failure ends the whole screen: the activity is finished and a
                        // generic retry message is shown.
                        if (isAdded()) {
                            removeLoader();
                            getPaymentsActivity().finish();
                            Toast.makeText(getPaymentsActivity(), getPaymentsActivity().getText(R.string.renamederror_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> call, Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> response) {
                        if (isAdded()) {

                            if (!response.isSuccessful() || response.body() == null) {
                                // An HTTP error or an empty body goes down the failure path; that
                                // path never reads the null throwable.
                                onFailureImpl(call, null);
                            } else {
                                GSONGenericAddWalletResponse addWalletResponse = response.body().getAddWalletResponse();
                                String status = addWalletResponse.getStatus();
                                String message = addWalletResponse.getMessage();
                                mAuthReferenceId = addWalletResponse.getAuthReferenceId();
                                ZWallet zWallet = addWalletResponse.getzWallet();
                                boolean skipOtpVerification = addWalletResponse.getSkipOtpVerification();
                                AddWalletInfo addWalletInfo = addWalletResponse.getAddWalletInfo();

                                // A null status leaves the screen unchanged.
                                if (null != status) {
                                    if (status.equals("success")) {
                                        TrackingHelperKt.track("SDKAddWalletSuccess");
                                        // The loader stays visible here because the web view's
                                        // activity result decides what happens next.
                                        if ("dana".equals(walletType) && addWalletInfo != null) {
                                            // DANA wallet linking opens a webview
                                            // in place of the otp screen
                                            Bundle params = new Bundle();
                                            // Null URLs become empty strings, so the extras always
                                            // carry both keys.
                                            params.putString("checkout_url", addWalletInfo.getCheckoutURL() != null ? addWalletInfo.getCheckoutURL() : "");
                                            params.putString("response_url", addWalletInfo.getResponseURL() != null ? addWalletInfo.getResponseURL() : "");
                                            params.putBoolean("activate_zoomed_out_view", addWalletInfo.isAddWalletWebView());

                                            Intent webViewIntent = new Intent(getActivity(), PaymentWebviewActivity.class);
                                            webViewIntent.putExtras(params);
                                            startActivityForResult(webViewIntent, LINK_WALLET_WEBVIEW);
                                        } else {
                                            /* The wallet may come back already linked, without needing OTP verification */
                                            removeLoader();
                                            // The wallet counts as linked only when the response
                                            // has both a wallet and the skip flag. Otherwise a
                                            // non-empty auth reference opens the OTP page, and
                                            // with neither the screen just shows its data
                                            // container.
                                            if (zWallet != null && skipOtpVerification) {
                                                setWalletAndFinish(zWallet);
                                            } else if (!TextUtils.isEmpty(mAuthReferenceId)) {
                                                setUpViewsForOtp();
                                            }
                                        }
                                    } else {
                                        // The backend message is shown when present, else a
                                        // generic retry text; tracking still receives the raw
                                        // message, which may be empty or null.
                                        String toastMessage = TextUtils.isEmpty(message)
                                                ? getPaymentsActivity().getApplicationContext().getResources().getString(R.string.renamederror_try_again)
                                                : message;
                                        TrackingHelperKt.track("SDKAddWalletFailure", message);
                                        // commitNowAllowingStateLoss exists only from API 24, so
                                        // older devices remove the fragment with an asynchronous
                                        // commit.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            getFragmentManager().beginTransaction().remove(CreateWalletFragment.this).commitNowAllowingStateLoss();
                                        } else {
                                            getFragmentManager().beginTransaction().remove(CreateWalletFragment.this).commitAllowingStateLoss();
                                        }
                                        Toast.makeText(getPaymentsActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                                        // The activity is also finished only for "amazon_pay" or
                                        // when the launching intent carried WALLET_PHONE_NO;
                                        // otherwise only this fragment is removed.
                                        if ("amazon_pay".equals(walletType) || getPaymentsActivity().getIntent().getExtras().containsKey("WALLET_PHONE_NO")) {
                                            getPaymentsActivity().finish();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Caches the activity and root view for all later helpers; the cast requires the host to
        // be a PaymentsBaseActivity.
        mActivity = (PaymentsBaseActivity) getActivity();
        mGetView = getView();
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();

        mBundle = getArguments();
        // Without the model argument, walletType, walletName, email and phone keep their empty
        // defaults.
        if (mBundle != null && mBundle.containsKey(ARG_LINK_WALLET_MODEL)) {
            LinkWalletModel model = (LinkWalletModel) mBundle.getSerializable(ARG_LINK_WALLET_MODEL);
            walletType = model.walletType;
            walletName = model.walletName;
            email = model.email;
            phone = model.phone;
        }

        // setupViews must run before either branch, because setUpViewsForOtp and the request
        // callbacks use the buttons and OTP field it looks up.
        setupViews();

        // The flag counts only when present and true; a missing bundle or key means the normal
        // add-wallet path.
        showOtpDirectly = mBundle != null && mBundle.containsKey(SHOW_OTP_DIRECTLY) && mBundle.getBoolean(SHOW_OTP_DIRECTLY);
        if (showOtpDirectly) {
            trackID = mBundle.getString(TRACK_ID);
            otpMessageFromBackend = mBundle.getString(OTP_MESSAGE);
            sendOtpToLazyPayFlow = true;
            setUpViewsForOtp();
        } else {
            createWallet(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the web view request is handled. Result code 999 continues with the link request,
        // and any other code, including a plain cancel, finishes the activity with a cancel toast.
        if (requestCode == LINK_WALLET_WEBVIEW) {
            if (resultCode == 999) {
                makeLinkWalletCall();
            } else {
                removeLoader();
                mActivity.finish();
                Toast.makeText(mActivity, WALLET_LINKING_CANCELLED, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        // Only tracks the tap and hides the keyboard; it returns false and does no navigation
        // itself.
        TrackingHelperKt.track("SDKWalletLinkingOTPPageBackTapped");
        ActivityUtils.hideKeyboard(mActivity);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on options-menu callbacks so that the toolbar home item reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renamedzpayments_wallet_create, container, false);
    }

    @Override
    public void onDestroy() {
        // Read by queued timer ticks, which may still run after the fragment is gone.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown together with the view hierarchy whose resend button it updates.
        cancelTimer();
    }

    @Override
    public boolean onFragmentResult(Bundle data) {
        return false;
    }



    /**
     * Callback shared by sendLazyPayOtp. A network failure sets result code 997 and a successful
     * HTTP response sets 999, and both finish the activity. An unsuccessful HTTP response does
     * nothing, so the OTP page stays open.
     */
    private Callback<Void> getLazyPayApiCallback() {
        return new APICallback<Void>() {
            @Override
            public void onFailureImpl(Call<Void> call, Throwable t) {
                getPaymentsActivity().setResult(997);
                getPaymentsActivity().finish();
            }

            @Override
            public void onResponseImpl(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    getPaymentsActivity().setResult(999);
                    getPaymentsActivity().finish();
                }
            }
        };
    }

    /**
     * Sends the auth reference from the last add-wallet response, together with the entered OTP,
     * to the link endpoint. The activity finishes on every outcome except a non-failed response
     * without a wallet with a positive id, or a response that arrives after the fragment is
     * detached.
     */
    private void makeLinkWalletCall() {
        final String authCode = otpEditText.getEditText_2().getText().toString();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formBodyBuilder, "auth_reference_id", mAuthReferenceId);
        PaymentHandler.addToForm(formBodyBuilder, "auth_code", authCode);
        if(this.linkWalletData != null) {
            PaymentHandler.addToForm(formBodyBuilder, "link_wallet_data", this.linkWalletData);
        }

        // The loader hides the data container until the response arrives.
        showLoader();
        TrackingHelperKt.track("SDKLinkWalletStarted");
        PaymentsGlobalStore.getGlobalService().linkWallet(formBodyBuilder.build()).enqueue(
                new APICallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {
                    @Override
                    public void onFailureImpl(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Throwable t) {
                        if (isAdded()) {
                            // On the unsuccessful-response path the throwable is null, so the
                            // stack trace string is empty.
                            TrackingHelperKt.track("SDKLinkWalletFailure", "", Log.getStackTraceString(t));
                            removeLoader();
                            Toast.makeText(getPaymentsActivity(), "Wallet Linking Failed", Toast.LENGTH_SHORT).show();
                            getPaymentsActivity().finish();
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> response) {
                        if (isAdded()) {
                            if (!response.isSuccessful() || response.body() == null) {
                                onFailureImpl(call, null);
                            } else {
                                GsonGenericLinkWalletResponse linkWalletResponse = response.body().getLinkWalletResponse();
                                String status = linkWalletResponse.getStatus();
                                String message = linkWalletResponse.getMessage();
                                ZWallet wallet = linkWalletResponse.getWallet();

                                // Only the exact status "failed" counts as an error; any other
                                // status, including null, takes the success branch.
                                if ("failed".equals(status)) {
                                    TrackingHelperKt.track("SDKLinkWalletFailure", message);
                                    Toast.makeText(getPaymentsActivity(), message, Toast.LENGTH_LONG).show();
                                    getPaymentsActivity().finish();
                                } else {
                                    if (isAdded()) {
                                        mGetView.findViewById(R.id.renamedprogress_bar_container).setAlpha(1);

                                        // A blank or whitespace-only message is not shown.
                                        if (message != null && message.trim().length() > 0) {
                                            Toast.makeText(getPaymentsActivity(), message, Toast.LENGTH_LONG).show();
                                        }
                                        mGetView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);

                                        // A missing wallet is tracked with an empty id.
                                        TrackingHelperKt.track("SDKLinkWalletSuccess", wallet != null ? String.valueOf(wallet.getWallet_id()) : "", linkWalletResponse.getStatus());
                                        // setWalletAndFinish finishes only for a wallet with a
                                        // positive id; otherwise the activity stays open.
                                        setWalletAndFinish(wallet);
                                    } else {
                                        getPaymentsActivity().finish();
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Builds a JSON string with source, auth code, client id, redirect URI and code verifier, but
     * only for the "amazon_pay" type; any other type yields an empty string. JSONObject.put with a
     * null value removes that key instead of storing it.
     */
    private String makeLinkWalletData(String walletType, String authCode, String clientId, String redirectUri, String codeVerifier) throws JSONException {
        if("amazon_pay".equals(walletType)) {
            JSONObject linkWalletData = new JSONObject();
            linkWalletData.put("source", "amazon_pay");
            linkWalletData.put("auth_code", authCode);
            linkWalletData.put("client_id", clientId);
            linkWalletData.put("redirect_uri", redirectUri);
            linkWalletData.put("code_verifier", codeVerifier);
            return linkWalletData.toString();
        }
        return "";
    }

    /**
     * Shows the data container and hides the progress container; showLoader does the exact
     * reverse.
     */
    private void removeLoader() {
        mGetView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
        mGetView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);

    }

    /**
     * Resend action for the direct-OTP path, posting the track id and the current field text. Only
     * a network failure is acted on, by setting result 997 and finishing.
     */
    private void retryLazyPayOtp() {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formBodyBuilder, TRACK_ID, trackID);
        PaymentHandler.addToForm(formBodyBuilder, "otp", otpEditText.getEditText_2().getText().toString());

        PaymentsGlobalStore.getGlobalService().resendLazyPayOtp(formBodyBuilder.build()).enqueue(new APICallback<Void>() {
            @Override
            public void onFailureImpl(Call<Void> call, Throwable t) {
                getPaymentsActivity().setResult(997);
                getPaymentsActivity().finish();

            }

            @Override
            public void onResponseImpl(Call<Void> call, Response<Void> response) {

            }
        });
    }

    /**
     * Proceed action for the direct-OTP path; getLazyPayApiCallback handles the outcome.
     */
    private void sendLazyPayOtp() {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        PaymentHandler.addToForm(formBodyBuilder, TRACK_ID, trackID);
        PaymentHandler.addToForm(formBodyBuilder, "otp", otpEditText.getEditText_2().getText().toString());

        PaymentsGlobalStore.getGlobalService().sendLazyPayOtp(formBodyBuilder.build()).enqueue(getLazyPayApiCallback());
    }

    /**
     * Enables proceed only when the trimmed text is non-empty, so "  " keeps it disabled while "
     * 12 " enables it. It runs on every text change, which is also what re-enables proceed after
     * startTimer disabled it.
     */
    private void setProceedButtonEnabled() {
        if (otpEditText.getEditText_2().getText().toString().trim().length() > 0) {
            proceedButton.setClickable(true);
            proceedButton.setEnabled(true);
        } else {
            proceedButton.setClickable(false);
            proceedButton.setEnabled(false);
        }
    }

    /**
     * Switches the screen from the loader to OTP entry and focuses the field with a forced soft
     * keyboard.
     */
    private void setUpViewsForOtp() {
        removeLoader();
        mActivity.setTitle(getResources().getString(R.string.renamedpayments_verification_prompt));
        mGetView.findViewById(R.id.renamedno_content_view).setVisibility(View.GONE);
        mGetView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
        ZTextView pageDescription = mGetView.findViewById(R.id.renamedntv_page_desc);

        // A non-empty backend message replaces the formatted default built from walletName and
        // phone.
        if (TextUtils.isEmpty(otpMessageFromBackend)) {
            pageDescription.setText(getResources().getString(R.string.renamedpayment_verification_code_wallet, walletName, phone));
        } else {
            pageDescription.setText(otpMessageFromBackend);
        }

        pageDescription.setVisibility(View.VISIBLE);

        otpEditText.getEditText_2().requestFocus();
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    /**
     * Returns the linked wallet to the caller under "linked_wallet" with RESULT_OK, and passes on
     * a non-empty section_title from the launching intent. A null wallet or an id of zero or less
     * leaves the activity open with no result set.
     */
    private void setWalletAndFinish(ZWallet wallet) {
        if (wallet != null && wallet.getWallet_id() > 0) {
            Bundle args = new Bundle();
            args.putSerializable("linked_wallet", wallet);
            Intent data = new Intent();
            data.putExtras(args);
            if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("section_title"))) {
                data.putExtra("section_title", getActivity().getIntent().getStringExtra("section_title"));
            }
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        }
    }

    /**
     * Looks up the OTP field and both buttons and wires their listeners. Then it starts the resend
     * countdown and shows the loader, which stays until the add-wallet response or
     * setUpViewsForOtp removes it.
     */
    private void setupViews() {
        TrackingHelperKt.track("SDKWalletLinkingOTPPageLoaded");

        otpEditText = mGetView.findViewById(R.id.renamedzetf_enter_otp_general);
        otpEditText.setVisibility(View.VISIBLE);
        otpEditText.getEditText_2().setGravity(Gravity.CENTER);
        otpEditText.getEditText_2().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setProceedButtonEnabled();
            }
        });
        resendButton = mGetView.findViewById(R.id.renamedzukb_first_action);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackingHelperKt.track("SDKWalletLinkingResendOTP");
                // Resend repeats the request that produced the code: the direct-OTP path calls
                // retryLazyPayOtp, and the other path runs createWallet again and so receives a
                // new auth reference.
                if (!resendingCode) {
                    if (isSendOtpToLazyPayFlow()) {
                        retryLazyPayOtp();
                    } else {
                        createWallet(false);
                    }
                    // The countdown makes resend clickable only in the same step that cancels its
                    // timer, so this new timer does not overlap the earlier one.
                    startTimer();
                }
            }
        });

        proceedButton = mGetView.findViewById(R.id.renamedzukb_second_action);
        proceedButton.setText(getResources().getString(R.string.payments_proceed));
        proceedButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ActivityUtils.hideKeyboard(getPaymentsActivity());
                TrackingHelperKt.track("SDKWalletLinkingConfirmOTP");
                // Blank or whitespace-only input shows a prompt and sends nothing.
                if (otpEditText.getEditText_2().getText() == null || otpEditText.getEditText_2().getText().toString().trim().length() <= 0) {
                    Toast.makeText(getPaymentsActivity(), getPaymentsActivity().getApplicationContext().getResources().getString(R.string.renamedpayment_enter_otp_to_proceed), Toast.LENGTH_SHORT).show();
                } else {
                    if (isSendOtpToLazyPayFlow()) {
                        sendLazyPayOtp();
                    } else {
                        makeLinkWalletCall();
                    }
                }
            }
        });

        // The countdown starts while the loader is showing; showLoader hides the data container
        // until the next step removes the loader.
        startTimer();
        showLoader();
        ActivityUtils.hideKeyboard(mActivity);
    }

    private void showLoader() {
        mGetView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        mGetView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);
    }

    /**
     * Disables both buttons, labels resend with the remaining seconds, and ticks once a second
     * starting at once. With seconds at 60, the first tick at 0 ms shows 59 and tick k shows 59
     * minus k. Tick 59, about 59 seconds in, resets seconds to 60, re-enables resend and cancels
     * the timer.
     */
    private void startTimer() {
        // Returns early when called before the views exist, leaving no timer scheduled.
        if (mActivity == null || mGetView == null || mGetView.findViewById(R.id.renamedzukb_first_action) == null) {
            return;
        }
        resendButton.setClickable(false);
        resendButton.setEnabled(false);
        resendButton.setText(getResources().getString(R.string.renamedpayment_retry_in, seconds));

        proceedButton.setClickable(false);
        proceedButton.setEnabled(false);

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Ticks arrive on the timer thread, so view changes are posted to the UI thread;
                // with no activity the timer stops itself.
                if (getPaymentsActivity() != null) {

                    getPaymentsActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            seconds -= 1;
                            if (seconds <= 0) {
                                seconds = 60;
                                resendButton.setText(getPaymentsActivity().getApplicationContext().getResources().getString(R.string.renamedpayment_resend_code));
                                resendButton.setEnabled(true);
                                resendButton.setClickable(true);
                                timer.cancel();
                            } else {
                                resendButton.setText(getPaymentsActivity().getApplicationContext().getResources().getString(R.string.renamedpayment_retry_in, seconds));
                            }
                        }
                    });
                } else {
                    timer.cancel();
                }
            }


        }, 0, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item runs onBackPressed and returns true, so the item counts as handled
        // here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * Checked by UI-thread timer ticks to skip work after onDestroy.
     */
    private boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Returns the activity cached in onActivityCreated, which is null before that callback.
     */
    private PaymentsBaseActivity getPaymentsActivity() {
        return mActivity;
    }

    /**
     * Decides whether proceed and resend use the direct-OTP requests; it is set only in
     * onActivityCreated.
     */
    private boolean isSendOtpToLazyPayFlow() {
        return sendOtpToLazyPayFlow;
    }
}
