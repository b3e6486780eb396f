package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import java.io.Serializable;
import payments.zomato.paymentkit.models.AddWalletInfo;

/**
 * The answer to adding a wallet: status and message, the wallet, the OTP reference (unless OTP
 * is skipped), how to continue linking (addWalletInfo), and an action to run next.
 * <p>
 * Written in Java: Kotlin callers read the wallet both as getzWallet() and as the zWallet
 * property, which only a Java getter provides.
 */
public class GSONGenericAddWalletResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("auth_reference_id")
    @Expose
    private String authReferenceId;

    @SerializedName("wallet")
    @Expose
    private ZWallet zWallet;

    @SerializedName("skip_otp_verification")
    @Expose
    private boolean skipOtpVerification;

    @SerializedName("add_wallet_info")
    @Expose
    private AddWalletInfo addWalletInfo;

    @SerializedName("action_item_data")
    @Expose
    private ActionItemData actionItemData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthReferenceId() {
        return authReferenceId;
    }

    public ZWallet getzWallet() {
        return zWallet;
    }

    public boolean getSkipOtpVerification() {
        return skipOtpVerification;
    }

    public AddWalletInfo getAddWalletInfo() {
        return addWalletInfo;
    }

    public ActionItemData getActionItemData() {
        return actionItemData;
    }

    /** The outer "response" envelope. */
    public static class GsonGenericAddWalletResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        private GSONGenericAddWalletResponse addWalletResponse;

        public GSONGenericAddWalletResponse getAddWalletResponse() {
            return addWalletResponse;
        }
    }
}
