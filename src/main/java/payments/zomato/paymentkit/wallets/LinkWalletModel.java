package payments.zomato.paymentkit.wallets;

import java.io.Serializable;

/**
 * The wallet to link on the link-wallet page (its type and name) and the user's email and phone
 * the wallet's OTP is sent for.
 */
public class LinkWalletModel implements Serializable {

    public String walletType;
    public String walletName;
    public String email;
    public String phone;

    public LinkWalletModel(String walletType, String walletName, String email, String phone) {
        this.walletType = walletType;
        this.walletName = walletName;
        this.email = email;
        this.phone = phone;
    }
}
