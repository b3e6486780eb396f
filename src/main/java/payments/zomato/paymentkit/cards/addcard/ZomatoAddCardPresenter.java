/*
 * Drives an add-card screen through a weakly held view. It loads card types and page settings from
 * the payments service, then classifies, formats and validates the typed card number, and finally
 * tokenizes the card and either saves it on the server or hands it straight back. getData starts
 * the flow, and its response fills mCardValidationResponse and cardTypeDataList, which later calls
 * read. checkCardNumberType must run on the current number before formatting, validation, expiry
 * checks or saving, because they all read the card type it picks. Every network result arrives
 * through a callback that re-reads the view and skips UI work when the view is gone.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.helpers.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;

import okhttp3.FormBody;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.CardAddRequest;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.cards.request.ZomatoCardTypeData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.response.CardValidationResponse;
import payments.zomato.paymentkit.cards.response.PromoElibleBinData;
import payments.zomato.paymentkit.cards.response.ZomatoValidCardTypesData;
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeRequest;
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;

import retrofit2.Call;
import retrofit2.Response;

public class ZomatoAddCardPresenter {

    /**
     * Total tokenize attempts saveCardOnline makes: starting from 3 it tries at counts 3, 2 and 1
     * and stops at 0.
     */
    private final int MAX_RETRY_SAVE_CARD = 3;
    /**
     * Retries after the first validation-data request, so up to three requests are made before the
     * view receives null.
     */
    private final int MAX_RETRY_CARD_VALIDATION = 2;
    /**
     * Length of the card-number prefix that is sent in tracking events and stored as the card's
     * first digits.
     */
    private final int CARD_SUBSEQUENCE_LENGTH = 6;
    /**
     * A number that matches no card type is tracked as an unknown prefix only once it has at least
     * this many digits.
     */
    private final int MIN_CARD_LENGTH_REQUIRED = 16;
    private Subtype subtype;
    /**
     * Held weakly so the presenter does not keep the screen alive. Each use calls get() and skips
     * UI work when it returns null.
     */
    private WeakReference<ZomatoAddCardInterface> view;
    /**
     * Shared state set by checkCardNumberType and read by formatting, validation, the expiry check
     * and saveCard. It is null when no type matched.
     */
    private ZomatoCardTypeData identifiedCardTypeData;
    private String source = "";
    private String promoData = "";
    private String appId = "";
    private String paymentSettingsPage = "";

    /**
     * Card types in server order. checkCardNumberType picks the first one whose regex matches, so
     * this order decides which type wins when several match.
     */
    private List<ZomatoCardTypeData> cardTypeDataList;

    /**
     * Null until a validation fetch succeeds. While it is null the retain-card, promo and warning
     * helpers return their fallback values.
     */
    private CardValidationModel mCardValidationResponse = null;

    /**
     * Extras must be non-null. promo_data is read only when source is present. subtype is read
     * unconditionally and is later dereferenced by getData and the form builder, so it must be
     * supplied.
     */
    public ZomatoAddCardPresenter(ZomatoAddCardInterface view, Bundle extras) {
        this.view = new WeakReference<>(view);

        if (extras.containsKey("source")) {
            this.source = extras.getString("source");
            this.promoData = extras.getString("promo_data");
        }
        this.subtype = (Subtype) extras.getSerializable("subtype");

        if (extras.containsKey("app_id"))
            this.appId = extras.getString("app_id");

        if (extras.containsKey("payment_settings_page"))
            this.paymentSettingsPage = extras.getString("payment_settings_page");
    }

    /**
     * Posts the card token as a form. A transport failure becomes "Network Error"; every received
     * response is sorted by handleAddCardResponse.
     */
    private void addCard(CardAddRequest request, AddCard addCardListener) {
        FormBody formBody = prepareCardAddBody(request);
        PaymentsGlobalStore.getGlobalService().addCard(formBody).enqueue(new APICallback<GenericResponseContainer>() {
            @Override
            public void onResponseImpl(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
                handleAddCardResponse(addCardListener, call, response);
            }

            @Override
            public void onFailureImpl(Call<GenericResponseContainer> call, Throwable t) {
                addCardListener.onCardAddFailed("Network Error", null);
            }
        });
    }

    /**
     * Called when tokenization succeeds. saveCardInZPay copies this value onto the card it reports
     * back.
     */
    private void addTimestampToCard(ZomatoCard zomatoCard) {
        zomatoCard.setTimeStampOfTokenization(System.currentTimeMillis());
    }

    // Computes the Luhn check digit for the given digits
    private String calculateCheckDigit(String temp) {
        if (temp == null) {
            return null;
        }
        int[] digits = new int[temp.length()];
        for (int i = 0; i < temp.length(); i++) {
            digits[i] = Character.getNumericValue(temp.charAt(i));
        }

        // Walks from the last payload digit leftwards, doubling every other digit; these are the
        // digits that sit second from the right once the check digit is appended. A doubled value
        // of 10 or more has 9 subtracted, e.g. 8 becomes 16 and then 7.
        for (int i = digits.length - 1; i >= 0; i -= 2) {
            digits[i] += digits[i];

            if (digits[i] >= 10) {
                digits[i] = digits[i] - 9;
            }
        }

        int sum = 0;
        for (int i : digits) {
            sum += i;
        }
        // The last digit of sum*9 equals (10 - sum mod 10) mod 10, which is the digit that brings
        // the total to a multiple of ten. Example: the payload 7992739871 becomes
        // 7,9,9,4,7,6,9,7,7,2, the sum is 67, 67*9 = 603, so the check digit is 3. An empty
        // payload gives sum 0, so the check digit is "0".
        String finalString = (sum * 9) + "";
        return finalString.substring(finalString.length() - 1);
    }

    /**
     * Builds the validation request form. subtype must be non-null here because its additional
     * params are read directly. promo_data is added only when it is non-empty.
     */
    private void fetchCardValidationData(String paymentMethodType, CardValidation cardValidationListener) {
        FormBody.Builder builder = new FormBody.Builder();
        PaymentHandler.addToForm(builder, "payment_method_type", paymentMethodType);
        PaymentHandler.addToForm(builder, "source", source);
        PaymentHandler.addToForm(builder, "payment_settings_page", paymentSettingsPage);
        PaymentHandler.addToForm(builder, "additional_params", subtype.getAdditionalParams());


        if (!TextUtils.isEmpty(promoData)) {
            PaymentHandler.addToForm(builder, "promo_data", promoData);
        }

        PaymentsGlobalStore.getGlobalService().getCardValidationList(builder.build()).enqueue(new APICallback<CardValidationResponse>() {
            @Override
            public void onResponseImpl(Call<CardValidationResponse> call, Response<CardValidationResponse> response) {
                CardValidationResponse cardAddResponse = response.body();
                // Only a successful response with a body reaches the listener. Any other response
                // is reported as a failure, which retries or tells the view.
                if (null != cardAddResponse && response.isSuccessful()) {
                    cardValidationListener.onCardValidationResponse(cardAddResponse.getCardValidationModel());
                } else {
                    cardValidationListener.onCardValidationFailed("Network Error");
                }

            }

            @Override
            public void onFailureImpl(Call<CardValidationResponse> call, Throwable t) {
                cardValidationListener.onCardValidationFailed("Network Error");
            }
        });
    }

    private String getCardPageSubHeading(CardValidationModel cardValidationResponse) {
        return cardValidationResponse != null ? cardValidationResponse.getMCardInfoPaymentsPage() : "";
    }

    //Fetch data from service

    private void getCardValidationList(String type, final int retryCount) {
        // Each failure repeats the request with one fewer retry left. Starting from 2 this allows
        // up to three requests, and only the last failure reaches the view, as a null model.
        fetchCardValidationData(type, new CardValidation() {
            @Override
            public void onCardValidationFailed(String message) {
                if (retryCount > 0) {
                    getCardValidationList(type, retryCount - 1);
                } else {
                    if (view != null && view.get() != null) {
                        view.get().onCardValidationResponse(null);
                    }
                }
            }

            @Override
            public void onCardValidationResponse(CardValidationModel cardValidationModel) {
                // Both fields are stored before the view check, so the retain-card, promo and
                // card-type logic works even if the screen was gone when the response arrived.
                mCardValidationResponse = cardValidationModel;
                cardTypeDataList = getValidCardTypesList(cardValidationModel.getListCardValidation());
                ZomatoAddCardInterface zomatoAddCardInterface = view.get();
                if (null != zomatoAddCardInterface) {
                    zomatoAddCardInterface.showFullLoader(false);
                    zomatoAddCardInterface.setPageSubHeading(getCardPageSubHeading(cardValidationModel));
                    zomatoAddCardInterface.onCardValidationResponse(cardValidationModel);
                    zomatoAddCardInterface.setSecurityMessage(cardValidationModel.getCardSecurityMessage());
                    zomatoAddCardInterface.setPageTitle(cardValidationModel.getPageTitle());
                    if (cardValidationModel.getAddCardButtonData() != null)
                        zomatoAddCardInterface.setAddCardButtonData(cardValidationModel.getAddCardButtonData());
                }
                // Runs after the view is updated, so the save-card checkbox visibility follows the
                // freshly loaded model.
                checkIfCardRetained();
            }
        });
    }

    private String getSaveCardWarningMessage(CardValidationModel cardValidationResponse) {
        return cardValidationResponse != null ? cardValidationResponse.getCardReverseTransactionMessage() : "";
    }

    /**
     * Produces one card type per server entry in the same order, which the first-match selection
     * in checkCardNumberType depends on.
     */
    private List<ZomatoCardTypeData> getValidCardTypesList(List<ZomatoValidCardTypesData> cardTypesDataList) {
        List<ZomatoCardTypeData> dataList = new ArrayList<>(cardTypesDataList.size());
        for (ZomatoValidCardTypesData valid : cardTypesDataList) {
            dataList.add(valid.getCardTypeData());
        }
        return dataList;
    }

    private boolean getVerificationSentValue(CardValidationModel cardValidationResponse) {
        return cardValidationResponse != null && cardValidationResponse.getMSendVerificationValue() == 1;
    }

    /**
     * There are three outcomes. An HTTP success whose container has status "success" (any case)
     * and a default payment object counts as added. A container with any other status, or without
     * that object, is a failure carrying the server message and its card-number-error flag. A
     * non-successful code or a missing body or container becomes "Network Error Code N".
     */
    private void handleAddCardResponse(AddCard addCardListener, Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
        String errorMessage;
        if (null != response) {
            if (response.isSuccessful() && response.body() != null && response.body().getResponseContainer() != null) {
                if ("success".equalsIgnoreCase(response.body().getResponseContainer().getStatus())
                        && response.body().getResponseContainer().getPaymentMethodsDetails() != null
                        && response.body().getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment() != null
                        && response.body().getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject() != null) {
                    ZomatoCard card = response.body().getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject();
                    int cardId = response.body().getResponseContainer().getCardId();

                    // A missing tokenisation flag is treated as false, and no tokenise object is
                    // passed.
                    if (response.body().getResponseContainer().getIsTokenisationFlow() != null)
                        addCardListener.onCardAdded(cardId, card, response.body().getResponseContainer().getIsTokenisationFlow(), response.body().getResponseContainer().getTokeniseCardObject());
                    else
                        addCardListener.onCardAdded(cardId, card, false, null);
                } else {
                    errorMessage = response.body().getResponseContainer().getMessage();
                    addCardListener.onCardAddFailed(errorMessage, response.body().getResponseContainer().getShouldShowCardNumberError());
                }
            } else {
                addCardListener.onCardAddFailed("Network Error Code " + response.code(), null);
            }
        } else {
            addCardListener.onCardAddFailed("Response body empty", null);
        }
    }

    /**
     * Chooses between saving on the server and returning the card locally. When the checkbox is
     * shown (show-retain value 1), the user's choice decides; otherwise the server default
     * decides, where 1 means retain. With no validation model loaded, neither path runs and the
     * view gets no callback.
     */
    private void handleTokenizeResponse(String token, ZomatoCard zomatoCard) {
        addTimestampToCard(zomatoCard);
        if (null != mCardValidationResponse) {
            boolean isRetainVisible = mCardValidationResponse.getMShowRetainCard() == 1, isDefaultRetainCard = mCardValidationResponse.getDefaultRetainCardValue() == 1;
            boolean retainCard = isRetainVisible ? isSaveCardChecked() : isDefaultRetainCard;
            if (retainCard) {
                saveCardInZPay(token, zomatoCard);
            } else {
                sendCardModelWithoutSaving(zomatoCard, token);
            }
        }

    }

    /**
     * Returns false when the view is gone, so a visible-checkbox flow then takes the not-saved
     * path.
     */
    private boolean isSaveCardChecked() {
        ZomatoAddCardInterface zomatoAddCardInterface = view.get();
        if (null != zomatoAddCardInterface) {
            return zomatoAddCardInterface.isSaveCardChecked();
        }
        return false;
    }

    //Checks the card numbers validity using Luhn Algorithm
    private boolean isValid(String number) {
        String numberOnly = numericOnlyString(number);
        if (numberOnly.length() == 0) {
            return false;
        }
        // Computes the check digit over every digit except the last and compares the result with
        // the last digit. The empty-string guard above keeps the substring end from going
        // negative. A single digit leaves an empty payload, whose check digit is 0.
        char check = calculateCheckDigit(numberOnly.substring(0, numberOnly.length() - 1)).charAt(0);
        return numberOnly.charAt(((numberOnly.length() - numberOnly.length()) + numberOnly.length()) - 1) == check;
    }

    private String numericOnlyString(String number) {
        // Removes every character outside 0-9, so "4111-1111 1111" becomes "411111111111".
        return number.replaceAll("[\\D]", "");
    }

    /**
     * Builds the form for the add-card call. additional_params is included only when both a
     * subtype and request params exist.
     */
    private FormBody prepareCardAddBody(CardAddRequest request) {
        FormBody formBody;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("card_token", request.getCardToken());
        builder.add("card_name", request.getCardName());
        builder.add("app_id", request.getAppId());
        builder.add("payment_settings_page", paymentSettingsPage);

        if (null != subtype && null != request.getAdditionalParams()) {
            builder.add("additional_params", request.getAdditionalParams());
        }
        formBody = builder.build();
        return formBody;
    }

    /**
     * Builds a new card holding only display fields plus the token. The full digits, CVV, name and
     * expiry that saveCard set on the source card are not copied.
     */
    private ZomatoCard prepareZomatoCardForUI(ZomatoCard zomatoCard, String cardToken) {
        ZomatoCard returnCard = new ZomatoCard();
        returnCard.setCardName(zomatoCard.getCardName());
        returnCard.setImageUrl(zomatoCard.getImageUrl());
        returnCard.setSubtitle(zomatoCard.getSubtitle());
        returnCard.setDescription(zomatoCard.getDescription());
        returnCard.setmSubtitleColor(zomatoCard.getSubtitleColor());
        returnCard.setmDescriptionColor(zomatoCard.getDescriptionColor());
        returnCard.setRetainCard(zomatoCard.isRetainCard());
        returnCard.setIsCardSavedOnlyLocally(zomatoCard.isCardSavedOnlyLocally());
        returnCard.setTimeStampOfTokenization(zomatoCard.getTimeStampOfTokenization());
        returnCard.setCardToken(cardToken);
        returnCard.setRecache(zomatoCard.isRecache());
        returnCard.setCvvLength(zomatoCard.getCvvLength());
        returnCard.setCardId(zomatoCard.getCardId());
        returnCard.setLastFourDigits(zomatoCard.getLastFourDigits());
        return returnCard;
    }

    //Save card at zpay server and then display card saved screen on successful save response

    private void saveCardInZPay(String cardToken, ZomatoCard zomatoCard) {

        // Captured before the request so the card reported back carries the tokenization time.
        final long timeOfTokenization = zomatoCard.getTimeStampOfTokenization();

        addCard(new CardAddRequest(cardToken, zomatoCard.getCardName(), appId, mCardValidationResponse.getAdditionalParams()), new AddCard() {
            @Override
            public void onCardAddFailed(String message, Boolean shouldShowCardNumberError) {
                // Tracks the failure. The message is then shown inline on the number field when
                // the server flags a card-number error, and as a toast otherwise.
                TrackingHelperKt.track("SDKAddCardFailure", message, null, null, ZomatoAddCardActivity.getVarFromSource(paymentSettingsPage));

                ZomatoAddCardInterface zomatoAddCardInterface = view.get();
                if (zomatoAddCardInterface != null) {
                    if (shouldShowCardNumberError != null && shouldShowCardNumberError)
                        zomatoAddCardInterface.setCardError(message);
                    else
                        zomatoAddCardInterface.showFailureToast(message);
                }
            }

            @Override
            public void onCardAdded(int cardId, ZomatoCard card, boolean isTokenisationFlow, ZCard tokeniseCardObject) {
                TrackingHelperKt.track("SDKAddCardSuccess", null, null, null, ZomatoAddCardActivity.getVarFromSource(paymentSettingsPage));

                // Prefers the card the server returned. Without one, the local card receives the
                // server id, and its full digits and CVV are cleared.
                ZomatoCard savedCard = zomatoCard;
                if (card != null)
                    savedCard = card;
                else {
                    savedCard.setCardId(cardId);
                    savedCard.setAllDigits("");
                    savedCard.setCvv("");
                }
                savedCard.setIsCardSavedOnlyLocally(false);
                savedCard.setTimeStampOfTokenization(timeOfTokenization);
                ZomatoAddCardInterface zomatoAddCardInterface = view.get();
                if (null != zomatoAddCardInterface) {
                    zomatoAddCardInterface.showFullLoader(false);
                    Bundle bundle = new Bundle();
                    // "saved_card" is added only when the server returned a card, while "card" and
                    // the tokenise object are put even when null.
                    bundle.putSerializable("card", card);
                    if (card != null)
                        bundle.putSerializable("saved_card", PaymentUtils.mapZomatoCardToZCard(card));

                    bundle.putSerializable("tokenisation_card_object", tokeniseCardObject);

                    bundle.putBoolean("is_tokenisation_flow", isTokenisationFlow);
                    // In the tokenisation flow the view continues with the tokenise object and
                    // does not receive the bundle.
                    if (isTokenisationFlow)
                        zomatoAddCardInterface.onCardContinue(tokeniseCardObject);
                    else
                        zomatoAddCardInterface.onCardSaved(bundle);
                }

            }
        });
    }

    /**
     * Hands the token-bearing display copy to the view through the same onCardSaved path used
     * after a server save, with no server call.
     */
    private void sendCardModelWithoutSaving(ZomatoCard zomatoCard, String cardToken) {
        ZomatoCard returnCard = prepareZomatoCardForUI(zomatoCard, cardToken);

        ZomatoAddCardInterface zomatoAddCardInterface = view.get();
        if (null != zomatoAddCardInterface) {
            zomatoAddCardInterface.showFullLoader(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("card", returnCard);
            bundle.putSerializable("saved_card", PaymentUtils.mapZomatoCardToZCard(returnCard));
            zomatoAddCardInterface.onCardSaved(bundle);
        }
    }

    private boolean showRetainCard(CardValidationModel cardValidationResponse) {
        return cardValidationResponse != null && cardValidationResponse.getMShowRetainCard() == 1;
    }

    //Get Token from Wine cellar service

    private void tokenizeCard(CardTokenizeRequest request, Tokenize tokenizeListener) {

        // Sends name, number and expiry to the tokenizing service, with month and year converted
        // from the card's int values to strings.
        PaymentsGlobalStore.getGlobalWincellarService().tokenizeCard(request.getFirstName(), request.getCardNumber(), String.valueOf(request.getExpiryMonth()), String.valueOf(request.getExpiryYear())).enqueue(new APICallback<CardTokenizeResponse>() {
            @Override
            public void onResponseImpl(Call<CardTokenizeResponse> call, Response<CardTokenizeResponse> response) {
                if (null != response && response.isSuccessful()) {
                    CardTokenizeResponse cardTokenizeResponse = response.body();

                    String status = null, cardToken = null;
                    String message = "";
                    if (cardTokenizeResponse != null)
                        status = cardTokenizeResponse.getStatus();

                    if (cardTokenizeResponse != null)
                        cardToken = cardTokenizeResponse.getCardToken();

                    if (cardTokenizeResponse != null)
                        message = cardTokenizeResponse.getMessage();

                    // Only a "success" status (any case) yields a token. Otherwise the server
                    // message goes to the listener, or an empty string when the body was missing.
                    if ("success".equalsIgnoreCase(status)) {
                        tokenizeListener.onCardTokenized(cardToken);
                    } else {
                        tokenizeListener.onCardTokenizeFailed(message);
                    }
                } else {
                    // An unsuccessful HTTP response is handled like a transport failure and
                    // reported as "Network Error".
                    onFailureImpl(call, null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardTokenizeResponse> call, Throwable t) {
                tokenizeListener.onCardTokenizeFailed("Network Error");
            }
        });
    }

    /**
     * Tracks a failed check only for numbers longer than six digits whose length is one of the
     * identified type's allowed lengths. The event carries the first six digits, the actual length
     * and the caller's length string.
     */
    private void trackInvalidNumberEntered(String cardNumber, String length) {
        int numLength = cardNumber.length();
        if(numLength > 6)
        {
            if (identifiedCardTypeData != null) {
                List<Integer> lenghts = identifiedCardTypeData.getLengths();
                for (int len: lenghts)
                {
                    if (numLength == len)
                    {
                        TrackingHelperKt.track("SDKPaymentMethodInvalidCardEntered", cardNumber.substring(0,6), String.valueOf(numLength), length, ZomatoAddCardActivity.getVarFromSource(paymentSettingsPage));
                        return;
                    }
                }
            }
        }
    }

    // identifies the card type from the number and shows expiry accordingly
    public void checkCardNumberType(String cardNumber) {
        // With no card types loaded yet nothing changes, and the previously identified type stays
        // in place.
        if (!ListUtils.isNullOrEmpty(cardTypeDataList)) {
            ZomatoAddCardInterface zomatoAddCardInterface = view.get();
            if (null == zomatoAddCardInterface) {
                return;
            }
            cardNumber = numericOnlyString(cardNumber);
            for (ZomatoCardTypeData zomatoCardTypeData : cardTypeDataList) {
                String regex = zomatoCardTypeData.getRegex();
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(cardNumber);
                // Uses find, so a regex can match anywhere in the digits unless it is anchored.
                // The first match wins, and each miss resets the type to null, so after the loop
                // the type is null exactly when nothing matched.
                if (matcher.find()) {
                    identifiedCardTypeData = zomatoCardTypeData;
                    break;
                }
                identifiedCardTypeData = null;
            }

            if (identifiedCardTypeData != null) {
                zomatoAddCardInterface.setCardIcon(identifiedCardTypeData.getImageUrl());
                zomatoAddCardInterface.showExpiry(identifiedCardTypeData.getExpiry() == 1);
            } else {
                // An unknown prefix is tracked only once at least 16 digits are typed, sending the
                // first six. The expiry field stays visible while the type is unknown.
                if (cardNumber.length() >= MIN_CARD_LENGTH_REQUIRED)
                    TrackingHelperKt.track("SDKPaymentMethodInvalidBinEntered", cardNumber.substring(0, CARD_SUBSEQUENCE_LENGTH), String.valueOf(cardNumber.length()), null, ZomatoAddCardActivity.getVarFromSource(paymentSettingsPage));
                zomatoAddCardInterface.showExpiry(true);
            }
        }
    }

    public void checkIfCardRetained() {
        ZomatoAddCardInterface zomatoAddCardInterface = view.get();
        if (null == zomatoAddCardInterface) {
            return;
        }

        // Before validation data arrives, the checkbox visibility is left untouched.
        if (null != mCardValidationResponse) {
            boolean isRetainVisible = showRetainCard(mCardValidationResponse);
            if (isRetainVisible) {
                zomatoAddCardInterface.setSaveCardVisibility(View.VISIBLE);
            } else {
                zomatoAddCardInterface.setSaveCardVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns 1 or 0. When the checkbox is hidden, the server default is returned as sent;
     * otherwise the previous checkbox state is kept. Example: a model with show-retain 0 and
     * default 1 gives 1 whatever the checkbox was.
     */
    public int computeRetainCardState(boolean cbPreviousState) {
        if (null == mCardValidationResponse) {
            return cbPreviousState ? 1 : 0;
        } else {
            if (!showRetainCard(mCardValidationResponse)) {
                return mCardValidationResponse.getDefaultRetainCardValue();
            } else {
                return cbPreviousState ? 1 : 0;
            }
        }
    }

    //Fetch data from service
    public void getData() {
        if (view != null && view.get() != null) {
            // The loader shown here is hidden by the success callback. A final failure instead
            // passes a null model to the view.
            view.get().showFullLoader(true);

            getCardValidationList(subtype.getType(), MAX_RETRY_CARD_VALIDATION);
        }
    }

    /**
     * Groups digits using the type's format regex: every non-null capture group of every match is
     * joined with single spaces. With a format such as (\d{1,4}), 4111111111111111 becomes 4111
     * 1111 1111 1111. Without an identified type, the bare digits are returned.
     */
    public String getFormattedText(String cardNumber) {
        String formattedOutput = numericOnlyString(cardNumber);
        if (identifiedCardTypeData != null) {
            Pattern pattern = Pattern.compile(identifiedCardTypeData.getFormat());
            Matcher matcher = pattern.matcher(formattedOutput);
            StringBuilder sb = new StringBuilder();
            while (matcher.find()) {
                for (int index = 1; index <= matcher.groupCount(); index++) {
                    String group = matcher.group(index);
                    if (group != null)
                        sb.append(group).append(" ");
                }
            }
            formattedOutput = sb.toString().trim();
        }
        return formattedOutput;
    }

    /**
     * Returns false when no type is identified. A Luhn-checked type that fails the check is
     * tracked and rejected. Otherwise the digit count must equal one of the type's lengths, so 15
     * digits against lengths [16] fails even when the check digit is right.
     */
    public boolean isCardNumberValid(String cardNumber, String carNumLength) {
        cardNumber = numericOnlyString(cardNumber);

        if (identifiedCardTypeData == null) {
            return false;
        }
        if (identifiedCardTypeData.isLuhn() && !isValid(cardNumber)) {
            trackInvalidNumberEntered(cardNumber, carNumLength);
            return false;
        } else {
            int notNumOnlyLength = cardNumber.length();
            List<Integer> lenghts = identifiedCardTypeData.getLengths();
            for (int length : lenghts) {
                if (length == notNumOnlyLength) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isExpiryRequired() {
        return identifiedCardTypeData != null && identifiedCardTypeData.getExpiry() == 1;
    }

    /**
     * True means the promo warning should show: promo prefixes exist, at least six digits are
     * typed, and the first six are not among them. No model, no prefix list or a short number
     * gives false. The prefix is parsed as an integer, so 012345 is compared as 12345.
     */
    public boolean isPromoWarningTextDisplayed(String cardNumber) {
        if (null == mCardValidationResponse) {
            return false;
        } else {
            PromoElibleBinData promoElibleBinData = mCardValidationResponse.getPromoEligibleBinData();
            cardNumber = numericOnlyString(cardNumber).replace(" ", "");
            if (promoElibleBinData == null || null == promoElibleBinData.getBins() || promoElibleBinData.getBins().length == 0 || TextUtils.isEmpty(cardNumber) || cardNumber.length() < 6) {
                return false;
            } else {
                boolean isBinPresent = false;
                try {
                    isBinPresent = ArraysKt.contains(promoElibleBinData.getBins(), Integer.valueOf(numericOnlyString(cardNumber).substring(0, 6)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return false;
                }
                return !isBinPresent;
            }
        }
    }

    public void processCardNumberValidity(String cardNumber, String carNumLength) {
        ZomatoAddCardInterface zomatoAddCardInterface = view.get();
        // Does nothing until a type is identified. An invalid number sets the field error with a
        // null message.
        if (zomatoAddCardInterface == null || identifiedCardTypeData == null) {
            return;
        }

        if (isCardNumberValid(cardNumber, carNumLength)) {
            zomatoAddCardInterface.setCardAsValid();
        } else {
            zomatoAddCardInterface.setCardError(null);
        }
    }

    /**
     * Builds the local card from the form and starts tokenization. Expiry is read as MM/YY with
     * "20" prefixed to the year, so 08/27 gives month 8 and year 2027. Any exception, such as an
     * expiry without a slash when one is required, is swallowed and nothing is sent.
     */
    public void saveCard(String firstName, String cardNumber, String expiry,
                         String cardNickName, int retainCardCheckBox, Resources resources) {
        ZomatoCard zomatoCard = new ZomatoCard();
        try {
            // Remove non-digits
            cardNumber = numericOnlyString(cardNumber);

            zomatoCard.setValidForPayment(true);
            zomatoCard.setIsCardSavedOnlyLocally(true);
            zomatoCard.setAllDigits(cardNumber);
            zomatoCard.setFirstName(firstName);
            zomatoCard.setLastName("");
            zomatoCard.setCardName(cardNickName);
            zomatoCard.setPhone("");
            zomatoCard.setRetainCard(retainCardCheckBox);
            if (identifiedCardTypeData != null) {
                zomatoCard.setImageUrl(identifiedCardTypeData.getImageUrl());
                zomatoCard.setCvvLength(identifiedCardTypeData.getCvvLength());
                // Recache is set when the type expects a CVV longer than zero.
                zomatoCard.setRecache(identifiedCardTypeData.getCvvLength() > 0);
            }

            // First six and last four digits are stored only when the number has more than six
            // digits.
            if (cardNumber.length() > CARD_SUBSEQUENCE_LENGTH) {
                zomatoCard.setFirstSixDigits(cardNumber.substring(0, CARD_SUBSEQUENCE_LENGTH));
                zomatoCard.setLastFourDigits(cardNumber.substring(cardNumber.length() - 4));
            }

            if (isExpiryRequired()) {
                String[] splitted = expiry.split("/");
                zomatoCard.setCardExpiryYear(Integer.parseInt("20" + splitted[1]));
                zomatoCard.setCardExpiryMonth(Integer.parseInt(splitted[0]));
            }
            zomatoCard.setIsSelected(true);

            saveCardOnline(zomatoCard, MAX_RETRY_SAVE_CARD);
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * Counts down the attempts: each failure retries with one fewer, and a call with zero does
     * nothing. The toast appears only on the failure that leaves zero, so starting from 3,
     * tokenization runs at most three times and the user sees one message.
     */
    public void saveCardOnline(final ZomatoCard zomatoCard, final int maxNumberOfRetries) {
        if (0 < maxNumberOfRetries) {
            ZomatoAddCardInterface zomatoAddCardInterface = view.get();
            if (null != zomatoAddCardInterface) {
                zomatoAddCardInterface.showFullLoader(true);
            }

            tokenizeCard(new CardTokenizeRequest(zomatoCard.getFirstName(), zomatoCard.getAllDigits(), zomatoCard.getCardExpiryMonth(), zomatoCard.getCardExpiryYear()), new Tokenize() {
                @Override
                public void onCardTokenized(String cardToken) {
                    TrackingHelperKt.track("SDKTokenizeSuccess", null, null, null, ZomatoAddCardActivity.getVarFromSource(paymentSettingsPage));
                    handleTokenizeResponse(cardToken, zomatoCard);
                }

                @Override
                public void onCardTokenizeFailed(String message) {
                    TrackingHelperKt.track("SDKTokenizeFailure", message, null, null, ZomatoAddCardActivity.getVarFromSource(paymentSettingsPage));
                    if (maxNumberOfRetries - 1 <= 0) {
                        ZomatoAddCardInterface zomatoAddCardInterface = view.get();
                        if (null != zomatoAddCardInterface) {
                            zomatoAddCardInterface.showFailureToast(message);
                        }
                    }
                    saveCardOnline(zomatoCard, maxNumberOfRetries - 1);
                }
            });
        }
    }

    /**
     * Defaults to saving when no validation data has loaded; otherwise only a server default of 1
     * means save.
     */
    public boolean shouldSaveCardDefault() {
        return ((null == mCardValidationResponse) || (mCardValidationResponse.getDefaultRetainCardValue() == 1));
    }

    /**
     * Shows the reverse-transaction warning, or an empty message before validation data loads.
     */
    public void showCardSavePopUp() {
        ZomatoAddCardInterface zomatoAddCardInterface = view.get();
        if (null != zomatoAddCardInterface) {
            zomatoAddCardInterface.showCardSaveWarning(getSaveCardWarningMessage(mCardValidationResponse));
        }
    }
}
