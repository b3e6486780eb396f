package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import payments.zomato.paymentkit.models.WalletInvokeFlowData;

/**
 * The answer to adding money to a wallet: status and message, and how the top-up continues (a
 * bank page by checkout/response url, a pay url, or the wallet's own app).
 */
public class WalletRechargeResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("checkout_url")
    @Expose
    private String checkoutUrl;

    @SerializedName("response_url")
    @Expose
    private String responseUrl;

    @SerializedName("pay_url")
    @Expose
    public String payUrl;

    @SerializedName("wallet_invoke_flow_data")
    @Expose
    public WalletInvokeFlowData walletInvokeFlowData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    /** The outer "response" envelope. */
    public static class WalletRechargeResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        private WalletRechargeResponse rechargeResponse;

        public WalletRechargeResponse getRechargeResponse() {
            return rechargeResponse;
        }
    }
}
