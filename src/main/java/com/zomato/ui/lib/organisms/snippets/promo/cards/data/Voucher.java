/*
 * Models one promo voucher card as Gson reads it from JSON. Each field maps to a snake_case key
 * through SerializedName and is marked Expose, so a Gson built to exclude unexposed fields still
 * fills it. The three nested classes model the bottom container, the know-more button and
 * applicability in the same way. Of all the fields, only three are read by the shown methods:
 * isEnabled, shouldFetchAdditionalInfo and isAdditionalInfoFetched. Serializable lets the object,
 * with its nested types, be Java-serialized.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.TagSnippetData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData2;
import com.zomato.ui.atomiclib.data.text.TextData2;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.snippets.ZIconWithTextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voucher extends BaseTrackingData implements Serializable {

  @Expose
  @SerializedName("bottom_container")
  private BottomContainer2 bottomContainer;

  /**
   * Starts as an empty list rather than null, unless a JSON value replaces it.
   */
  @Expose
  @SerializedName("images")
  private final List<ImageData2> images = new ArrayList<>();

  @Expose
  @SerializedName("applicability")
  private Applicability applicability;

  /**
   * Stays null, not empty, when the key is absent.
   */
  @Expose
  @SerializedName("terms")
  private List<String> terms = null;

  @Expose
  @SerializedName("display_code")
  private TagSnippetData displayCode;

  @Expose
  @SerializedName("title")
  private String title;

  @Expose
  @SerializedName("sub_title")
  private String subTitle;

  @Expose
  @SerializedName("know_more_text")
  private String knowMoreText;

  @Expose
  @SerializedName("apply_text")
  private String applyText;

  /**
   * Boxed, so a missing amount stays null rather than 0.0.
   */
  @Expose
  @SerializedName("saving_amount")
  private Double savingAmount;

  @Expose
  @SerializedName("apply_button")
  private ButtonData applyButton;

  /**
   * Boxed, so an absent key stays null, which isEnabled reads as enabled.
   */
  @Expose
  @SerializedName("is_enabled")
  private Boolean isEnabledFlag;

  @Expose
  @SerializedName("sub_title2")
  private TextData2 subTitle2Data;

  @Expose
  @SerializedName("voucher_code")
  private String voucherCode;

  @Expose
  @SerializedName("sub_title3")
  private TextData2 subTitle3Data;

  @Expose
  @SerializedName("know_more_data")
  private KnowMoreData knowMoreData;

  @Expose
  @SerializedName("accessibility_info")
  private AccessibilityVoiceOverData accessibilityInfo;

  /**
   * Primitive: an absent key leaves this false, and the same holds for isAdditionalInfoFetched.
   */
  @Expose
  @SerializedName("should_fetch_additional_info")
  private boolean shouldFetchAdditionalInfo;

  @Expose
  @SerializedName("is_additional_info_fetched")
  private boolean isAdditionalInfoFetched;

  /**
   * Left at 0 when the key is missing.
   */
  @Expose
  @SerializedName("offer_id")
  private int offerId;

  @Expose
  @SerializedName("subtitles_list")
  private List<ZIconWithTextData> subtitlesList;

  @Expose
  @SerializedName("image")
  private String image;

  @Expose
  @SerializedName("offer_type")
  private String offerType;

  @Expose
  @SerializedName("top_tag")
  private TagSnippetData topTag;

  @Expose
  @SerializedName("payment_flow_data")
  private PromoPaymentInfoContainer paymentFlowData;

  public final class BottomContainer2 implements Serializable {
    @Expose
    @SerializedName("title")
    private TextData2 title;

    @Expose
    @SerializedName("subtitle")
    private TextData2 subtitle;

    @Expose
    @SerializedName("bg_color")
    private ColorData bgColor;

    @Expose
    @SerializedName("border_color")
    private ColorData borderColor;
  }

  public final class KnowMoreData implements Serializable {
    @Expose
    @SerializedName("right_button")
    private ButtonData rightButton;
  }

  public final class Applicability implements Serializable {
    /**
     * A missing is_applicable_promo key leaves this false.
     */
    @Expose
    @SerializedName("is_applicable_promo")
    private boolean isApplicable;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;
  }

  /**
   * Both null (key absent) and true give true, so only an explicit false disables the voucher. For
   * example, {"is_enabled": false} gives false and {} gives true.
   */
  public final boolean isEnabled() {
    return isEnabledFlag == null || isEnabledFlag;
  }

  public final boolean shouldFetchAdditionalInfo() { return shouldFetchAdditionalInfo; }

  public final boolean isAdditionalInfoFetched() { return isAdditionalInfoFetched; }
}
