package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import payments.zomato.paymentkit.cards.ZCard;

/**
 * The answer to saving or editing a card, under its "response" envelope: status and message, the
 * saved card's id, whether the tokenisation flow follows (with the card object it works on),
 * whether the card number field should show the error, and the saved card as the new preferred
 * payment.
 */
public class GenericResponseContainer implements Serializable {

    @SerializedName("response")
    @Expose
    private CardResponseData responseContainer;

    public CardResponseData getResponseContainer() {
        return responseContainer;
    }

    public static class CardResponseData implements Serializable {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("card_id")
        @Expose
        private int cardId;

        @SerializedName("is_tokenisation_flow")
        @Expose
        private Boolean isTokenisationFlow;

        @SerializedName("tokenise_card_object")
        @Expose
        private ZCard tokeniseCardObject;

        @SerializedName("should_show_card_number_error")
        @Expose
        private Boolean shouldShowCardNumberError;

        @SerializedName("payment_methods_details")
        @Expose
        private PaymentMethodsDetails paymentMethodsDetails;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public int getCardId() {
            return cardId;
        }

        public Boolean getIsTokenisationFlow() {
            return isTokenisationFlow;
        }

        public ZCard getTokeniseCardObject() {
            return tokeniseCardObject;
        }

        public Boolean getShouldShowCardNumberError() {
            return shouldShowCardNumberError;
        }

        public PaymentMethodsDetails getPaymentMethodsDetails() {
            return paymentMethodsDetails;
        }
    }

    public static class PaymentMethodsDetails implements Serializable {

        @SerializedName("user_preferred_payment")
        @Expose
        private UserPreferredCard userPreferredPayment;

        public UserPreferredCard getUserPreferredPayment() {
            return userPreferredPayment;
        }
    }

    public static class UserPreferredCard implements Serializable {

        @SerializedName("default_payment_object")
        @Expose
        private ZomatoCard defaultPaymentObject;

        public ZomatoCard getDefaultPaymentObject() {
            return defaultPaymentObject;
        }
    }
}
