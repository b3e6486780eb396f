/*
 * Maps this module's data-bound layouts to the binding classes that wrap their inflated views, and
 * answers the reverse lookups a data binding mapper must provide. A layout resource id is first
 * turned into a small dense number from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then picks one of two switch methods by that number; the chosen method checks the root view's
 * tag and constructs the matching binding. getLayoutId goes the other way, from a root tag string
 * to a resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All three tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.elsavo.app.hpuikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.databinding.AdapterItemCreditCustomPaymentOptionBinding;
import com.elsavo.app.hpuikit.databinding.SummaryCardBindingImpl;
import com.elsavo.app.hpuikit.databinding.OrderTrackingBinding2;
import com.elsavo.app.hpuikit.databinding.AnnouncementBindingImpl;
import com.elsavo.app.hpuikit.databinding.ShareDetailsBindingImpl;
import com.elsavo.app.hpuikit.databinding.PaymentSheetBinding;
import com.elsavo.app.hpuikit.databinding.OrderItemBinding;
import com.elsavo.app.hpuikit.databinding.HpOtpLimitPopupBinding2;
import com.elsavo.app.hpuikit.databinding.ViewHpCartAcceptItemBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpMediaBinding2;
import com.elsavo.app.hpuikit.databinding.ViewHpOrderStatusBinding;
import com.elsavo.app.hpuikit.databinding.HpPrintHardInvoiceConsentPopupBinding;
import com.elsavo.app.hpuikit.databinding.CartCheckoutBindingImpl;
import com.elsavo.app.hpuikit.databinding.ConfirmationDialogBindingImpl;
import com.elsavo.app.hpuikit.databinding.PaymentSummaryBindingImpl;
import com.elsavo.app.hpuikit.databinding.PromoBannerBindingImpl;
import com.elsavo.app.hpuikit.databinding.CheckoutBarBindingImpl;
import com.elsavo.app.hpuikit.databinding.EmptyStateBindingImpl;
import com.elsavo.app.hpuikit.databinding.PaymentStatusBindingImpl;
import com.elsavo.app.hpuikit.databinding.MediaTextItemBindingImpl;
import com.elsavo.app.hpuikit.databinding.RemoveItemBindingImpl;
import com.elsavo.app.hpuikit.databinding.NoOrdersBindingImpl;
import com.elsavo.app.hpuikit.databinding.PinCodeDialogBindingImpl;
import com.elsavo.app.hpuikit.databinding.QuantityCounterBindingImpl;
import com.elsavo.app.hpuikit.databinding.DeliverySlotBindingImpl;
import com.elsavo.app.hpuikit.databinding.NoInternetBindingImpl;
import com.elsavo.app.hpuikit.databinding.CheckoutPaymentBindingImpl;
import com.elsavo.app.hpuikit.databinding.QuantityStepperBindingImpl;
import com.elsavo.app.hpuikit.databinding.NudgeBindingImpl;
import com.elsavo.app.hpuikit.databinding.NoNotificationsBinding;
import com.elsavo.app.hpuikit.databinding.RatingBinding;
import com.elsavo.app.hpuikit.databinding.AddToCartBinding;
import com.elsavo.app.hpuikit.databinding.SlabChargeBinding;
import com.elsavo.app.hpuikit.databinding.NoOrdersBinding2;
import com.elsavo.app.hpuikit.databinding.RetryBinding;
import com.elsavo.app.hpuikit.databinding.QuantityStepperBinding;
import com.elsavo.app.hpuikit.databinding.OutletListBinding;
import com.elsavo.app.hpuikit.databinding.SlabChargeBinding2;
import com.elsavo.app.hpuikit.databinding.NoProductsBinding;
import com.elsavo.app.hpuikit.databinding.MediaTextCtaBinding;
import com.elsavo.app.hpuikit.databinding.DropDownBinding;
import com.elsavo.app.hpuikit.databinding.DialogBinding;
import com.elsavo.app.hpuikit.databinding.LeftCloseTextBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryChargesPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNotifyPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpStatusPopUpBinding;
import com.elsavo.app.hpuikit.databinding.DialogPinBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpAddItemBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliverySlotBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNotifyT2PopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpSubmitReviewBinding;
import com.elsavo.app.hpuikit.databinding.HpCategoriesHomePopupBinding;
import com.elsavo.app.hpuikit.databinding.DialogBindingImpl;
import com.elsavo.app.hpuikit.databinding.DeliverySlotsBindingImpl;
import com.elsavo.app.hpuikit.databinding.MediaCardBindingImpl;
import com.elsavo.app.hpuikit.databinding.RatingBindingImpl;
import com.elsavo.app.hpuikit.databinding.HomeToolbarBindingImpl;
import com.elsavo.app.hpuikit.databinding.CartCheckoutBindingImpl2;
import com.elsavo.app.hpuikit.databinding.SingleLayoutBindingImpl;
import com.elsavo.app.hpuikit.databinding.PromoPopupBinding;
import com.elsavo.app.hpuikit.databinding.DueAmountDialogBinding;
import com.elsavo.app.hpuikit.databinding.CheckoutBinding;
import com.elsavo.app.hpuikit.databinding.HeaderCtaBinding;
import com.elsavo.app.hpuikit.databinding.ConfirmDialogBinding;
import com.elsavo.app.hpuikit.databinding.BannerBinding;
import com.elsavo.app.hpuikit.databinding.OrderRatingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own and every table they read is static, so any number of
 * instances give the same answers. collectDependencies names the other mappers whose layouts and
 * variable ids this class does not cover.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as a layout it does not own. The numbers run without
   * gaps to 66, so the bucket split in getDataBinder, (number - 1) / 50, sends 1 to 50 to
   * internalGetViewDataBinding0 and 51 to 66 to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION = 1;

  private static final int LAYOUT_ADAPTERITEMCREDITPAYMENTOPTION = 2;

  private static final int LAYOUT_ADAPTERITEMDELIVERYSTATUS = 3;

  private static final int LAYOUT_ANNOUNCEMENTVIEW = 4;

  private static final int LAYOUT_BOTTOMSHEETCREDITPAYVIANEFTBOTTOMSHEET = 5;

  private static final int LAYOUT_BOTTOMSHEETCREDITPAYMENT = 6;

  private static final int LAYOUT_BOTTOMSHEETCREDITTRANSACTIONDETAILS = 7;

  private static final int LAYOUT_BOTTOMSHEETHPSWITCHOUTLET = 8;

  private static final int LAYOUT_DIALOGHPASKPERMISSION = 9;

  private static final int LAYOUT_DIALOGPIN = 10;

  private static final int LAYOUT_HPCATEGORIESHOMEPOPUP = 11;

  private static final int LAYOUT_HPCATEGORIESMENUPOPUP = 12;

  private static final int LAYOUT_HPFULLSCREENPROGRESSDIALOG = 13;

  private static final int LAYOUT_HPGSTCONSENTPOPUP = 14;

  private static final int LAYOUT_HPOTPLIMITPOPUP = 15;

  private static final int LAYOUT_HPPRINTHARDINVOICECONSENTPOPUP = 16;

  private static final int LAYOUT_HPPRINTHARDINVOICESUCCESSPOPUP = 17;

  private static final int LAYOUT_HPTOAST = 18;

  private static final int LAYOUT_LAYOUTHPADDTOCART = 19;

  private static final int LAYOUT_LAYOUTHPADDTOCARTV2 = 20;

  private static final int LAYOUT_LAYOUTHPADDTOCARTV3 = 21;

  private static final int LAYOUT_LAYOUTHPSTEPPER = 22;

  private static final int LAYOUT_LAYOUTHPSTEPPERDROPDOWN = 23;

  private static final int LAYOUT_SNACKBARHP = 24;

  private static final int LAYOUT_VIEWHPADDITEM = 25;

  private static final int LAYOUT_VIEWHPASKPERMISSION = 26;

  private static final int LAYOUT_VIEWHPBASEPOPUP = 27;

  private static final int LAYOUT_VIEWHPBOTTOMPOPUP = 28;

  private static final int LAYOUT_VIEWHPCARTACCEPTITEM = 29;

  private static final int LAYOUT_VIEWHPCARTCHECKOUT = 30;

  private static final int LAYOUT_VIEWHPCARTCHECKOUTDELIVERYDETAILS = 31;

  private static final int LAYOUT_VIEWHPCARTREMOVEITEM = 32;

  private static final int LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTROW = 33;

  private static final int LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTSPOPUP = 34;

  private static final int LAYOUT_VIEWHPDELIVERYCHARGEINFOROW = 35;

  private static final int LAYOUT_VIEWHPDELIVERYCHARGETOOLTIPROW = 36;

  private static final int LAYOUT_VIEWHPDELIVERYCHARGESPOPUP = 37;

  private static final int LAYOUT_VIEWHPDELIVERYSLOT = 38;

  private static final int LAYOUT_VIEWHPDELIVERYSLOTSPOPUP = 39;

  private static final int LAYOUT_VIEWHPDUEAMOUNTPOPUP = 40;

  private static final int LAYOUT_VIEWHPFULLSCREENPOPUP = 41;

  private static final int LAYOUT_VIEWHPMEDIA = 42;

  private static final int LAYOUT_VIEWHPMODALPOPUP = 43;

  private static final int LAYOUT_VIEWHPNOCARTITEMSFOUND = 44;

  private static final int LAYOUT_VIEWHPNOCARTITEMSFOUNDV2 = 45;

  private static final int LAYOUT_VIEWHPNOINTERNET = 46;

  private static final int LAYOUT_VIEWHPNONOTIFICATIONFOUND = 47;

  private static final int LAYOUT_VIEWHPNOORDERSFOUND = 48;

  private static final int LAYOUT_VIEWHPNOPRODUCTSFOUND = 49;

  /**
   * 50 is the last number of the first bucket: (50 - 1) / 50 = 0, so its case sits in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VIEWHPNOTIFYPOPUP = 50;

  /**
   * 51 is the first number of the second bucket: (51 - 1) / 50 = 1. This and every later constant
   * must have its case in internalGetViewDataBinding1, because getDataBinder never passes these
   * numbers to internalGetViewDataBinding0; a case for 51 placed there would never run, and with
   * no case in the second method the lookup would fall through to null.
   */
  private static final int LAYOUT_VIEWHPNOTIFYT2POPUP = 51;

  private static final int LAYOUT_VIEWHPNUDGE = 52;

  private static final int LAYOUT_VIEWHPORDERDETAILGOTOCART = 53;

  private static final int LAYOUT_VIEWHPORDERDETAILPAYNOW = 54;

  private static final int LAYOUT_VIEWHPORDERRATINGPOPUP = 55;

  private static final int LAYOUT_VIEWHPORDERSTATUS = 56;

  private static final int LAYOUT_VIEWHPORDERSPAYNOW = 57;

  private static final int LAYOUT_VIEWHPPAYMENTSTATUS = 58;

  private static final int LAYOUT_VIEWHPPINCODEPOPUP = 59;

  private static final int LAYOUT_VIEWHPPLACEORDER = 60;

  private static final int LAYOUT_VIEWHPRATING = 61;

  private static final int LAYOUT_VIEWHPRETRY = 62;

  private static final int LAYOUT_VIEWHPSITEWIDEMESSAGE = 63;

  private static final int LAYOUT_VIEWHPSTATUSPOPUP = 64;

  private static final int LAYOUT_VIEWHPSUBMITREVIEW = 65;

  /**
   * The highest internal number, equal to the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to InnerLayoutIdLookup.sKeys. A new layout would take 67, land in the second bucket since
   * (67 - 1) / 50 = 1, and need a put in the static block below, a case in
   * internalGetViewDataBinding1 and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWRATINGITEM = 66;

  /**
   * Keyed by the resource id from the application package's R.layout class and valued by the
   * internal numbers above. A capacity of 66 matches the 66 puts below, so the array need not grow
   * while the static block runs. A key that was never put reads back as 0, which getDataBinder
   * uses as its signal that the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Each layout gets exactly one put. A second put with the same resource id would overwrite the
    // first value and leave one internal number unreachable. The static initializer runs when the
    // class is first used, so the table is full before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_custom_payment_option, LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_payment_option, LAYOUT_ADAPTERITEMCREDITPAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_delivery_status, LAYOUT_ADAPTERITEMDELIVERYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.announcement_view, LAYOUT_ANNOUNCEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_credit_pay_via_neft_bottom_sheet, LAYOUT_BOTTOMSHEETCREDITPAYVIANEFTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_credit_payment, LAYOUT_BOTTOMSHEETCREDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_credit_transaction_details, LAYOUT_BOTTOMSHEETCREDITTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_hp_switch_outlet, LAYOUT_BOTTOMSHEETHPSWITCHOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_hp_ask_permission, LAYOUT_DIALOGHPASKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_pin, LAYOUT_DIALOGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_categories_home_popup, LAYOUT_HPCATEGORIESHOMEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_categories_menu_popup, LAYOUT_HPCATEGORIESMENUPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_full_screen_progress_dialog, LAYOUT_HPFULLSCREENPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_gst_consent_popup, LAYOUT_HPGSTCONSENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_otp_limit_popup, LAYOUT_HPOTPLIMITPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_print_hard_invoice_consent_popup, LAYOUT_HPPRINTHARDINVOICECONSENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_print_hard_invoice_success_popup, LAYOUT_HPPRINTHARDINVOICESUCCESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_toast, LAYOUT_HPTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_add_to_cart, LAYOUT_LAYOUTHPADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_add_to_cart_v2, LAYOUT_LAYOUTHPADDTOCARTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_add_to_cart_v3, LAYOUT_LAYOUTHPADDTOCARTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_stepper, LAYOUT_LAYOUTHPSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_stepper_drop_down, LAYOUT_LAYOUTHPSTEPPERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.snack_bar_hp, LAYOUT_SNACKBARHP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_add_item, LAYOUT_VIEWHPADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_ask_permission, LAYOUT_VIEWHPASKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_base_pop_up, LAYOUT_VIEWHPBASEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_bottom_pop_up, LAYOUT_VIEWHPBOTTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_cart_accept_item, LAYOUT_VIEWHPCARTACCEPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_cart_checkout, LAYOUT_VIEWHPCARTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_cart_checkout_delivery_details, LAYOUT_VIEWHPCARTCHECKOUTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_cart_remove_item, LAYOUT_VIEWHPCARTREMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_checkout_delivery_slot_row, LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_checkout_delivery_slots_pop_up, LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_delivery_charge_info_row, LAYOUT_VIEWHPDELIVERYCHARGEINFOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_delivery_charge_tooltip_row, LAYOUT_VIEWHPDELIVERYCHARGETOOLTIPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_delivery_charges_pop_up, LAYOUT_VIEWHPDELIVERYCHARGESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_delivery_slot, LAYOUT_VIEWHPDELIVERYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_delivery_slots_pop_up, LAYOUT_VIEWHPDELIVERYSLOTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_due_amount_pop_up, LAYOUT_VIEWHPDUEAMOUNTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_full_screen_pop_up, LAYOUT_VIEWHPFULLSCREENPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_media, LAYOUT_VIEWHPMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_modal_pop_up, LAYOUT_VIEWHPMODALPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_no_cart_items_found, LAYOUT_VIEWHPNOCARTITEMSFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_no_cart_items_found_v2, LAYOUT_VIEWHPNOCARTITEMSFOUNDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_no_internet, LAYOUT_VIEWHPNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_no_notification_found, LAYOUT_VIEWHPNONOTIFICATIONFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_no_orders_found, LAYOUT_VIEWHPNOORDERSFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_no_products_found, LAYOUT_VIEWHPNOPRODUCTSFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_notify_pop_up, LAYOUT_VIEWHPNOTIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_notify_t2_pop_up, LAYOUT_VIEWHPNOTIFYT2POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_nudge, LAYOUT_VIEWHPNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_order_detail_go_to_cart, LAYOUT_VIEWHPORDERDETAILGOTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_order_detail_pay_now, LAYOUT_VIEWHPORDERDETAILPAYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_order_rating_pop_up, LAYOUT_VIEWHPORDERRATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_order_status, LAYOUT_VIEWHPORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_orders_pay_now, LAYOUT_VIEWHPORDERSPAYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_payment_status, LAYOUT_VIEWHPPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_pincode_pop_up, LAYOUT_VIEWHPPINCODEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_place_order, LAYOUT_VIEWHPPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_rating, LAYOUT_VIEWHPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_retry, LAYOUT_VIEWHPRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_site_wide_message, LAYOUT_VIEWHPSITEWIDEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_status_pop_up, LAYOUT_VIEWHPSTATUSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_submit_review, LAYOUT_VIEWHPSUBMITREVIEW);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts affects only insertion work, not lookup results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_rating_item, LAYOUT_VIEWRATINGITEM);
  }

  /**
   * Handles internal numbers 1 to 50. For each number it accepts only the exact root tag of the
   * layout's default variant, the string "layout/<name>_0", and then returns a new binding built
   * from the component and the root view. The binding class is fixed per case, so a given layout
   * always yields the same binding type. A wrong tag throws IllegalArgumentException, and a number
   * with no case falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal number, not on the resource id. Each case block either returns
    // or throws, so control never falls from one case into the next.
    switch(internalId) {
      case  LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION: {
        // The literal is on the left of equals, so a tag of any type, including a non-String
        // object, simply compares false instead of throwing. A null tag cannot reach this point
        // because getDataBinder rejects it first. Here a root view tagged
        // "layout/adapter_item_credit_custom_payment_option_0" produces an
        // AdapterItemCreditCustomPaymentOptionBinding; any other tag, such as one naming a
        // different layout, is refused.
        if ("layout/adapter_item_credit_custom_payment_option_0".equals(tag)) {
          return new AdapterItemCreditCustomPaymentOptionBinding(component, view);
        }
        // Reaching this line means the resource id was recognised but the view's tag names
        // something else, for example a view inflated from another layout but passed with this
        // layout's id. The message includes the received tag so the mismatch can be seen.
        throw new IllegalArgumentException("The tag for adapter_item_credit_custom_payment_option is invalid. Received: " + tag);
      }
      // Each later case repeats the same pattern with its own tag and binding class. The only link
      // between a layout and its binding type is the constructor called in that case's return
      // line.
      case  LAYOUT_ADAPTERITEMCREDITPAYMENTOPTION: {
        if ("layout/adapter_item_credit_payment_option_0".equals(tag)) {
          return new SummaryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_credit_payment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMDELIVERYSTATUS: {
        if ("layout/adapter_item_delivery_status_0".equals(tag)) {
          return new OrderTrackingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_delivery_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOUNCEMENTVIEW: {
        if ("layout/announcement_view_0".equals(tag)) {
          return new AnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCREDITPAYVIANEFTBOTTOMSHEET: {
        if ("layout/bottom_sheet_credit_pay_via_neft_bottom_sheet_0".equals(tag)) {
          return new ShareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_credit_pay_via_neft_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCREDITPAYMENT: {
        if ("layout/bottom_sheet_credit_payment_0".equals(tag)) {
          return new PaymentSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_credit_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCREDITTRANSACTIONDETAILS: {
        if ("layout/bottom_sheet_credit_transaction_details_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_credit_transaction_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHPSWITCHOUTLET: {
        if ("layout/bottom_sheet_hp_switch_outlet_0".equals(tag)) {
          return new OutletListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_hp_switch_outlet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHPASKPERMISSION: {
        if ("layout/dialog_hp_ask_permission_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hp_ask_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPIN: {
        if ("layout/dialog_pin_0".equals(tag)) {
          return new DialogPinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCATEGORIESHOMEPOPUP: {
        if ("layout/hp_categories_home_popup_0".equals(tag)) {
          return new HpCategoriesHomePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_categories_home_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCATEGORIESMENUPOPUP: {
        if ("layout/hp_categories_menu_popup_0".equals(tag)) {
          return new HomeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_categories_menu_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_HPFULLSCREENPROGRESSDIALOG: {
        if ("layout/hp_full_screen_progress_dialog_0".equals(tag)) {
          return new SingleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_full_screen_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HPGSTCONSENTPOPUP: {
        if ("layout/hp_gst_consent_popup_0".equals(tag)) {
          return new HeaderCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_gst_consent_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_HPOTPLIMITPOPUP: {
        if ("layout/hp_otp_limit_popup_0".equals(tag)) {
          return new HpOtpLimitPopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_otp_limit_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_HPPRINTHARDINVOICECONSENTPOPUP: {
        if ("layout/hp_print_hard_invoice_consent_popup_0".equals(tag)) {
          return new HpPrintHardInvoiceConsentPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_print_hard_invoice_consent_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_HPPRINTHARDINVOICESUCCESSPOPUP: {
        if ("layout/hp_print_hard_invoice_success_popup_0".equals(tag)) {
          return new PromoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_print_hard_invoice_success_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_HPTOAST: {
        if ("layout/hp_toast_0".equals(tag)) {
          return new MediaTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_toast is invalid. Received: " + tag);
      }
      // The three add-to-cart layouts each have their own case, tag and binding class, so they are
      // not interchangeable. A view tagged for the v2 layout but passed with this first layout's
      // id fails the tag test and throws.
      case  LAYOUT_LAYOUTHPADDTOCART: {
        if ("layout/layout_hp_add_to_cart_0".equals(tag)) {
          return new QuantityCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_add_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPADDTOCARTV2: {
        if ("layout/layout_hp_add_to_cart_v2_0".equals(tag)) {
          return new QuantityStepperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_add_to_cart_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPADDTOCARTV3: {
        if ("layout/layout_hp_add_to_cart_v3_0".equals(tag)) {
          return new AddToCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_add_to_cart_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPSTEPPER: {
        if ("layout/layout_hp_stepper_0".equals(tag)) {
          return new QuantityStepperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_stepper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPSTEPPERDROPDOWN: {
        if ("layout/layout_hp_stepper_drop_down_0".equals(tag)) {
          return new DropDownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_stepper_drop_down is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARHP: {
        if ("layout/snack_bar_hp_0".equals(tag)) {
          return new LeftCloseTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for snack_bar_hp is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPADDITEM: {
        if ("layout/view_hp_add_item_0".equals(tag)) {
          return new ViewHpAddItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_add_item is invalid. Received: " + tag);
      }
      // This is case 26, separate from dialog_hp_ask_permission in case 9. It has its own tag and
      // its own binding class, so a view must be bound with the id of the layout it was actually
      // inflated from.
      case  LAYOUT_VIEWHPASKPERMISSION: {
        if ("layout/view_hp_ask_permission_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_ask_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPBASEPOPUP: {
        if ("layout/view_hp_base_pop_up_0".equals(tag)) {
          return new PromoPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_base_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPBOTTOMPOPUP: {
        if ("layout/view_hp_bottom_pop_up_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_bottom_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPCARTACCEPTITEM: {
        if ("layout/view_hp_cart_accept_item_0".equals(tag)) {
          return new ViewHpCartAcceptItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_cart_accept_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPCARTCHECKOUT: {
        if ("layout/view_hp_cart_checkout_0".equals(tag)) {
          return new CartCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_cart_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPCARTCHECKOUTDELIVERYDETAILS: {
        if ("layout/view_hp_cart_checkout_delivery_details_0".equals(tag)) {
          return new CheckoutBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_cart_checkout_delivery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPCARTREMOVEITEM: {
        if ("layout/view_hp_cart_remove_item_0".equals(tag)) {
          return new RemoveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_cart_remove_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTROW: {
        if ("layout/view_hp_checkout_delivery_slot_row_0".equals(tag)) {
          return new DeliverySlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_checkout_delivery_slot_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTSPOPUP: {
        if ("layout/view_hp_checkout_delivery_slots_pop_up_0".equals(tag)) {
          return new NudgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_checkout_delivery_slots_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPDELIVERYCHARGEINFOROW: {
        if ("layout/view_hp_delivery_charge_info_row_0".equals(tag)) {
          return new SlabChargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_delivery_charge_info_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPDELIVERYCHARGETOOLTIPROW: {
        if ("layout/view_hp_delivery_charge_tooltip_row_0".equals(tag)) {
          return new SlabChargeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_delivery_charge_tooltip_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPDELIVERYCHARGESPOPUP: {
        if ("layout/view_hp_delivery_charges_pop_up_0".equals(tag)) {
          return new ViewHpDeliveryChargesPopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_delivery_charges_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPDELIVERYSLOT: {
        if ("layout/view_hp_delivery_slot_0".equals(tag)) {
          return new ViewHpDeliverySlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_delivery_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPDELIVERYSLOTSPOPUP: {
        if ("layout/view_hp_delivery_slots_pop_up_0".equals(tag)) {
          return new DeliverySlotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_delivery_slots_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPDUEAMOUNTPOPUP: {
        if ("layout/view_hp_due_amount_pop_up_0".equals(tag)) {
          return new DueAmountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_due_amount_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPFULLSCREENPOPUP: {
        if ("layout/view_hp_full_screen_pop_up_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_full_screen_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPMEDIA: {
        if ("layout/view_hp_media_0".equals(tag)) {
          return new ViewHpMediaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_media is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPMODALPOPUP: {
        if ("layout/view_hp_modal_pop_up_0".equals(tag)) {
          return new ConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_modal_pop_up is invalid. Received: " + tag);
      }
      // The plain and v2 variants of this empty-cart layout, numbers 44 and 45, are matched by
      // different tags and build different binding classes.
      case  LAYOUT_VIEWHPNOCARTITEMSFOUND: {
        if ("layout/view_hp_no_cart_items_found_0".equals(tag)) {
          return new EmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_no_cart_items_found is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPNOCARTITEMSFOUNDV2: {
        if ("layout/view_hp_no_cart_items_found_v2_0".equals(tag)) {
          return new NoOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_no_cart_items_found_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPNOINTERNET: {
        if ("layout/view_hp_no_internet_0".equals(tag)) {
          return new NoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPNONOTIFICATIONFOUND: {
        if ("layout/view_hp_no_notification_found_0".equals(tag)) {
          return new NoNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_no_notification_found is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPNOORDERSFOUND: {
        if ("layout/view_hp_no_orders_found_0".equals(tag)) {
          return new NoOrdersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_no_orders_found is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPNOPRODUCTSFOUND: {
        if ("layout/view_hp_no_products_found_0".equals(tag)) {
          return new NoProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_no_products_found is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method holds. getDataBinder sends every number above 50 to
      // internalGetViewDataBinding1, so cases for those numbers added here would never be reached.
      case  LAYOUT_VIEWHPNOTIFYPOPUP: {
        if ("layout/view_hp_notify_pop_up_0".equals(tag)) {
          return new ViewHpNotifyPopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_notify_pop_up is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder's bucket test never sends one
    // of this class's numbers from 51 up to this method, and numbers 1 to 50 each return or throw
    // first. The null is passed straight back to the caller of getDataBinder.
    return null;
  }

  /**
   * Follows the same contract as internalGetViewDataBinding0, for internal numbers 51 to 66: an
   * exact check of the default-variant tag, a new binding on a match, IllegalArgumentException on
   * a mismatch and null for a number with no case. Splitting the cases over two methods keeps each
   * switch to at most 50 cases, and getDataBinder chooses which one runs.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is case 51, the first in this method. Its tag check and binding class are independent
      // of view_hp_notify_pop_up, case 50, which is handled in the first method.
      case  LAYOUT_VIEWHPNOTIFYT2POPUP: {
        if ("layout/view_hp_notify_t2_pop_up_0".equals(tag)) {
          return new ViewHpNotifyT2PopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_notify_t2_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPNUDGE: {
        if ("layout/view_hp_nudge_0".equals(tag)) {
          return new MediaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_nudge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPORDERDETAILGOTOCART: {
        if ("layout/view_hp_order_detail_go_to_cart_0".equals(tag)) {
          return new CartCheckoutBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_order_detail_go_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPORDERDETAILPAYNOW: {
        if ("layout/view_hp_order_detail_pay_now_0".equals(tag)) {
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_order_detail_pay_now is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPORDERRATINGPOPUP: {
        if ("layout/view_hp_order_rating_pop_up_0".equals(tag)) {
          return new OrderRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_order_rating_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPORDERSTATUS: {
        if ("layout/view_hp_order_status_0".equals(tag)) {
          return new ViewHpOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPORDERSPAYNOW: {
        if ("layout/view_hp_orders_pay_now_0".equals(tag)) {
          return new PaymentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_orders_pay_now is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPPAYMENTSTATUS: {
        if ("layout/view_hp_payment_status_0".equals(tag)) {
          return new PaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPPINCODEPOPUP: {
        if ("layout/view_hp_pincode_pop_up_0".equals(tag)) {
          return new PinCodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_pincode_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPPLACEORDER: {
        if ("layout/view_hp_place_order_0".equals(tag)) {
          return new CheckoutPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_place_order is invalid. Received: " + tag);
      }
      // view_hp_rating (61) and view_rating_item (66) are separate layouts with separate tags and
      // binding classes. Binding one with the other's id throws.
      case  LAYOUT_VIEWHPRATING: {
        if ("layout/view_hp_rating_0".equals(tag)) {
          return new RatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPRETRY: {
        if ("layout/view_hp_retry_0".equals(tag)) {
          return new RetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPSITEWIDEMESSAGE: {
        if ("layout/view_hp_site_wide_message_0".equals(tag)) {
          return new MediaTextCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_site_wide_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPSTATUSPOPUP: {
        if ("layout/view_hp_status_pop_up_0".equals(tag)) {
          return new ViewHpStatusPopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_status_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHPSUBMITREVIEW: {
        if ("layout/view_hp_submit_review_0".equals(tag)) {
          return new ViewHpSubmitReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_submit_review is invalid. Received: " + tag);
      }
      // Number 66 is the highest, so this switch has sixteen cases, 51 through 66.
      case  LAYOUT_VIEWRATINGITEM: {
        if ("layout/view_rating_item_0".equals(tag)) {
          return new RatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rating_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. For numbers 51 to 66, every case returns or
    // throws before this line.
    return null;
  }

  /**
   * Lists the mappers of other modules, so that layouts and variable ids missing from this class's
   * tables can be resolved by those mappers. Each call builds a new list holding three new
   * instances, so callers get fresh objects every time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the androidx data binding library is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next two entries are mappers from the UI library packages this module uses. They are
    // created by fully qualified name, so no import is needed for them.
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changing it does not affect later calls, which each
    // build a new list.
    return result;
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
   * not one of the 66 layouts in INTERNAL_LAYOUT_ID_LOOKUP. Returning null instead of throwing
   * lets a merged mapper move on to the mappers from collectDependencies. The steps are to
   * translate the id, require a tag, pick the bucket, and then let that bucket's switch check the
   * tag and build the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module reads back as 0 here, while the ids known to this class
    // read back as 1 to 66.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of zero or less means the layout is not handled here. In that case the tag is never
    // read, so an untagged view from another module's layout is not rejected by this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read and checked before a bucket is chosen, so both switch methods can rely on
      // a non-null tag.
      final Object tag = view.getTag();
      // A null tag gives nothing to compare with the expected layout tag, so the call fails here
      // with a RuntimeException. A tag that is present but wrong fails later with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the internal numbers by fifties: 1 gives 0 / 50 = 0, 50 gives 49 /
      // 50 = 0, 51 gives 50 / 50 = 1 and 66 gives 65 / 50 = 1. Since the numbers stop at 66, only
      // buckets 0 and 1 occur. Bucket 2 would take numbers 101 and up; it has no case here, so
      // such a number would fall through to null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Numbers 1 to 50, from LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION to
          // LAYOUT_VIEWHPNOTIFYPOPUP, are handled here.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 66, from LAYOUT_VIEWHPNOTIFYT2POPUP to LAYOUT_VIEWRATINGITEM, are
          // handled here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids unknown to this class. For a known id it is reached only if the
    // number is outside both buckets, which the constants 1 to 66 never are.
    return null;
  }

  /**
   * Maps a root view tag such as "layout/view_hp_retry_0" back to the resource id of
   * view_hp_retry, the reverse of the tag checks in the switch methods. Zero means the tag is
   * unknown, both for a null tag and for a tag missing from the table, such as one from another
   * module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, including the "layout/" prefix and the "_0" suffix. A bare
    // "view_hp_retry" finds nothing and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id from the eight entries of InnerBrLookup.
   * Any other id, whether negative or above 7, yields null rather than an exception, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no fallback name, so a null result goes back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a layout whose root is several views. It returns null for a null or empty array,
   * and otherwise checks only the first view's tag when the layout id is known. No switch follows
   * that check, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is tested before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload. An unknown id skips the tag check and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on views[1] and later are never examined.
      final Object tag = views[0].getTag();
      // For a known layout whose first view has no tag, this fails with the same RuntimeException
      // as the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids with a tagged first view, so the return value
    // alone cannot tell these cases apart.
    return null;
  }

  /**
   * Maps binding variable ids to their names and is read only by convertBrIdToString. The keys 0
   * to 7 have no gaps, and the public static field means every reader shares the same SparseArray.
   */
  public static final class InnerBrLookup {
    /**
     * The initial capacity of 8 matches the eight puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, "_all", is the data binding entry that stands for every property at once rather than
      // a single variable. Ids 1 to 7 hold variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomMargin");
      sKeys.put(2, "height");
      sKeys.put(3, "parentClipRadius");
      sKeys.put(4, "parentPaddingForStroke");
      sKeys.put(5, "parentStrokeColor");
      sKeys.put(6, "topMargin");
      sKeys.put(7, "visiblity");
    }
  }

  /**
   * Maps root view tag strings to layout resource ids and is read by getLayoutId. It covers the
   * same 66 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of by id. A layout added to
   * only one of the two tables would either bind but not resolve from its tag, or resolve from its
   * tag but not bind.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 66 is rounded up to 128
     * buckets with a resize threshold of 96, so the 66 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is the same literal that the matching case compares against. For example,
      // "layout/adapter_item_credit_custom_payment_option_0" appears both here and in the first
      // case of internalGetViewDataBinding0. The two must stay identical for the path from tag to
      // id to binding to work.
      sKeys.put("layout/adapter_item_credit_custom_payment_option_0", com.application.services.partner.R.layout.adapter_item_credit_custom_payment_option);
      sKeys.put("layout/adapter_item_credit_payment_option_0", com.application.services.partner.R.layout.adapter_item_credit_payment_option);
      sKeys.put("layout/adapter_item_delivery_status_0", com.application.services.partner.R.layout.adapter_item_delivery_status);
      sKeys.put("layout/announcement_view_0", com.application.services.partner.R.layout.announcement_view);
      sKeys.put("layout/bottom_sheet_credit_pay_via_neft_bottom_sheet_0", com.application.services.partner.R.layout.bottom_sheet_credit_pay_via_neft_bottom_sheet);
      sKeys.put("layout/bottom_sheet_credit_payment_0", com.application.services.partner.R.layout.bottom_sheet_credit_payment);
      sKeys.put("layout/bottom_sheet_credit_transaction_details_0", com.application.services.partner.R.layout.bottom_sheet_credit_transaction_details);
      sKeys.put("layout/bottom_sheet_hp_switch_outlet_0", com.application.services.partner.R.layout.bottom_sheet_hp_switch_outlet);
      sKeys.put("layout/dialog_hp_ask_permission_0", com.application.services.partner.R.layout.dialog_hp_ask_permission);
      sKeys.put("layout/dialog_pin_0", com.application.services.partner.R.layout.dialog_pin);
      sKeys.put("layout/hp_categories_home_popup_0", com.application.services.partner.R.layout.hp_categories_home_popup);
      sKeys.put("layout/hp_categories_menu_popup_0", com.application.services.partner.R.layout.hp_categories_menu_popup);
      sKeys.put("layout/hp_full_screen_progress_dialog_0", com.application.services.partner.R.layout.hp_full_screen_progress_dialog);
      sKeys.put("layout/hp_gst_consent_popup_0", com.application.services.partner.R.layout.hp_gst_consent_popup);
      sKeys.put("layout/hp_otp_limit_popup_0", com.application.services.partner.R.layout.hp_otp_limit_popup);
      sKeys.put("layout/hp_print_hard_invoice_consent_popup_0", com.application.services.partner.R.layout.hp_print_hard_invoice_consent_popup);
      sKeys.put("layout/hp_print_hard_invoice_success_popup_0", com.application.services.partner.R.layout.hp_print_hard_invoice_success_popup);
      sKeys.put("layout/hp_toast_0", com.application.services.partner.R.layout.hp_toast);
      sKeys.put("layout/layout_hp_add_to_cart_0", com.application.services.partner.R.layout.layout_hp_add_to_cart);
      sKeys.put("layout/layout_hp_add_to_cart_v2_0", com.application.services.partner.R.layout.layout_hp_add_to_cart_v2);
      sKeys.put("layout/layout_hp_add_to_cart_v3_0", com.application.services.partner.R.layout.layout_hp_add_to_cart_v3);
      sKeys.put("layout/layout_hp_stepper_0", com.application.services.partner.R.layout.layout_hp_stepper);
      sKeys.put("layout/layout_hp_stepper_drop_down_0", com.application.services.partner.R.layout.layout_hp_stepper_drop_down);
      sKeys.put("layout/snack_bar_hp_0", com.application.services.partner.R.layout.snack_bar_hp);
      sKeys.put("layout/view_hp_add_item_0", com.application.services.partner.R.layout.view_hp_add_item);
      sKeys.put("layout/view_hp_ask_permission_0", com.application.services.partner.R.layout.view_hp_ask_permission);
      sKeys.put("layout/view_hp_base_pop_up_0", com.application.services.partner.R.layout.view_hp_base_pop_up);
      sKeys.put("layout/view_hp_bottom_pop_up_0", com.application.services.partner.R.layout.view_hp_bottom_pop_up);
      sKeys.put("layout/view_hp_cart_accept_item_0", com.application.services.partner.R.layout.view_hp_cart_accept_item);
      sKeys.put("layout/view_hp_cart_checkout_0", com.application.services.partner.R.layout.view_hp_cart_checkout);
      sKeys.put("layout/view_hp_cart_checkout_delivery_details_0", com.application.services.partner.R.layout.view_hp_cart_checkout_delivery_details);
      sKeys.put("layout/view_hp_cart_remove_item_0", com.application.services.partner.R.layout.view_hp_cart_remove_item);
      sKeys.put("layout/view_hp_checkout_delivery_slot_row_0", com.application.services.partner.R.layout.view_hp_checkout_delivery_slot_row);
      sKeys.put("layout/view_hp_checkout_delivery_slots_pop_up_0", com.application.services.partner.R.layout.view_hp_checkout_delivery_slots_pop_up);
      sKeys.put("layout/view_hp_delivery_charge_info_row_0", com.application.services.partner.R.layout.view_hp_delivery_charge_info_row);
      sKeys.put("layout/view_hp_delivery_charge_tooltip_row_0", com.application.services.partner.R.layout.view_hp_delivery_charge_tooltip_row);
      sKeys.put("layout/view_hp_delivery_charges_pop_up_0", com.application.services.partner.R.layout.view_hp_delivery_charges_pop_up);
      sKeys.put("layout/view_hp_delivery_slot_0", com.application.services.partner.R.layout.view_hp_delivery_slot);
      sKeys.put("layout/view_hp_delivery_slots_pop_up_0", com.application.services.partner.R.layout.view_hp_delivery_slots_pop_up);
      sKeys.put("layout/view_hp_due_amount_pop_up_0", com.application.services.partner.R.layout.view_hp_due_amount_pop_up);
      sKeys.put("layout/view_hp_full_screen_pop_up_0", com.application.services.partner.R.layout.view_hp_full_screen_pop_up);
      sKeys.put("layout/view_hp_media_0", com.application.services.partner.R.layout.view_hp_media);
      sKeys.put("layout/view_hp_modal_pop_up_0", com.application.services.partner.R.layout.view_hp_modal_pop_up);
      sKeys.put("layout/view_hp_no_cart_items_found_0", com.application.services.partner.R.layout.view_hp_no_cart_items_found);
      sKeys.put("layout/view_hp_no_cart_items_found_v2_0", com.application.services.partner.R.layout.view_hp_no_cart_items_found_v2);
      sKeys.put("layout/view_hp_no_internet_0", com.application.services.partner.R.layout.view_hp_no_internet);
      sKeys.put("layout/view_hp_no_notification_found_0", com.application.services.partner.R.layout.view_hp_no_notification_found);
      sKeys.put("layout/view_hp_no_orders_found_0", com.application.services.partner.R.layout.view_hp_no_orders_found);
      sKeys.put("layout/view_hp_no_products_found_0", com.application.services.partner.R.layout.view_hp_no_products_found);
      sKeys.put("layout/view_hp_notify_pop_up_0", com.application.services.partner.R.layout.view_hp_notify_pop_up);
      sKeys.put("layout/view_hp_notify_t2_pop_up_0", com.application.services.partner.R.layout.view_hp_notify_t2_pop_up);
      sKeys.put("layout/view_hp_nudge_0", com.application.services.partner.R.layout.view_hp_nudge);
      sKeys.put("layout/view_hp_order_detail_go_to_cart_0", com.application.services.partner.R.layout.view_hp_order_detail_go_to_cart);
      sKeys.put("layout/view_hp_order_detail_pay_now_0", com.application.services.partner.R.layout.view_hp_order_detail_pay_now);
      sKeys.put("layout/view_hp_order_rating_pop_up_0", com.application.services.partner.R.layout.view_hp_order_rating_pop_up);
      sKeys.put("layout/view_hp_order_status_0", com.application.services.partner.R.layout.view_hp_order_status);
      sKeys.put("layout/view_hp_orders_pay_now_0", com.application.services.partner.R.layout.view_hp_orders_pay_now);
      sKeys.put("layout/view_hp_payment_status_0", com.application.services.partner.R.layout.view_hp_payment_status);
      sKeys.put("layout/view_hp_pincode_pop_up_0", com.application.services.partner.R.layout.view_hp_pincode_pop_up);
      sKeys.put("layout/view_hp_place_order_0", com.application.services.partner.R.layout.view_hp_place_order);
      sKeys.put("layout/view_hp_rating_0", com.application.services.partner.R.layout.view_hp_rating);
      sKeys.put("layout/view_hp_retry_0", com.application.services.partner.R.layout.view_hp_retry);
      sKeys.put("layout/view_hp_site_wide_message_0", com.application.services.partner.R.layout.view_hp_site_wide_message);
      sKeys.put("layout/view_hp_status_pop_up_0", com.application.services.partner.R.layout.view_hp_status_pop_up);
      sKeys.put("layout/view_hp_submit_review_0", com.application.services.partner.R.layout.view_hp_submit_review);
      sKeys.put("layout/view_rating_item_0", com.application.services.partner.R.layout.view_rating_item);
    }
  }
}
