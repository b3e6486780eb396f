package com.elsavo.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.ActivityCreditNoteDetailsV2Binding;
import com.elsavo.app.databinding.ActivityHpFaqBinding;
import com.elsavo.app.databinding.ActivityHpFssaiDetailsBinding;
import com.elsavo.app.databinding.ActivityHpOrderListingV3Binding;
import com.elsavo.app.databinding.ActivityHpOrderSchedulingBinding2;
import com.elsavo.app.databinding.ActivityHpProductRequestBinding;
import com.elsavo.app.databinding.AddressSearchBinding;
import com.elsavo.app.databinding.CartBinding;
import com.elsavo.app.databinding.CartBinding2;
import com.elsavo.app.databinding.CartFragmentBinding2;
import com.elsavo.app.databinding.CartItemBinding2;
import com.elsavo.app.databinding.CartPageBinding;
import com.elsavo.app.databinding.CreditLedgerBinding;
import com.elsavo.app.databinding.DebugSettingsBinding;
import com.elsavo.app.databinding.FragmentCartBinding;
import com.elsavo.app.databinding.FragmentContainerBinding;
import com.elsavo.app.databinding.FragmentContainerBinding3;
import com.elsavo.app.databinding.FragmentContainerBinding7;
import com.elsavo.app.databinding.FragmentContainerBinding8;
import com.elsavo.app.databinding.FragmentLottieErrorBinding;
import com.elsavo.app.databinding.FragmentPhoneLoginBinding;
import com.elsavo.app.databinding.FragmentStepsHeaderBinding;
import com.elsavo.app.databinding.FrameLayoutBinding;
import com.elsavo.app.databinding.FullVideoBinding;
import com.elsavo.app.databinding.HeaderCtaBindingImpl;
import com.elsavo.app.databinding.ImageListToolbarBinding;
import com.elsavo.app.databinding.ImageSheetBindingImpl;
import com.elsavo.app.databinding.LocationPickerBinding;
import com.elsavo.app.databinding.MainContainerBinding;
import com.elsavo.app.databinding.NotificationSettingsBinding2;
import com.elsavo.app.databinding.NotificationsFragmentBinding;
import com.elsavo.app.databinding.OutletDetailsBindingImpl;
import com.elsavo.app.databinding.PaymentStatusBinding2;
import com.elsavo.app.databinding.PaymentStatusBinding3;
import com.elsavo.app.databinding.PaymentSummaryBinding;
import com.elsavo.app.databinding.PlaceOrderSheetBinding;
import com.elsavo.app.databinding.PlusListBinding;
import com.elsavo.app.databinding.ProfileFormBinding;
import com.elsavo.app.databinding.ProfileSetupBinding;
import com.elsavo.app.databinding.PromoBannerBinding;
import com.elsavo.app.databinding.RadioButtonBinding;
import com.elsavo.app.databinding.ReceiptSlipBinding;
import com.elsavo.app.databinding.ReferralBindingImpl;
import com.elsavo.app.databinding.SearchProductsBinding;
import com.elsavo.app.databinding.SearchProductsBinding2;
import com.elsavo.app.databinding.SingleFragmentBinding;
import com.elsavo.app.databinding.SingleFragmentBinding2;
import com.elsavo.app.databinding.SingleFrameBinding;
import com.elsavo.app.databinding.SingleFrameBinding2;
import com.elsavo.app.databinding.ToolbarBindingImpl;

/**
 * Turns a layout's numeric id into the binding class for that layout. Ids 1 to 50 are each tied to
 * one expected tag and one binding class. The pairing is fixed by this switch and not by any
 * naming rule, so look up a layout's binding here rather than inferring it from the names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps an internal layout id to its binding, after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 1 through 50 have a case. Any other id, including 0 and negative values, matches
    // nothing and reaches the null return at the end. Every case either returns or throws, so
    // control never falls through from one case into the next.
    switch(internalId) {
      // Every case follows the same three steps: compare the view's tag with one literal, build
      // the binding on a match, and otherwise throw. To add a layout, give it an id no other case
      // uses, and keep the tag literal and the layout name in the message in step.
      case 1: {
        // The call is made on the literal with the tag as the argument, so a null tag does not
        // raise a NullPointerException here. It compares false and ends in the
        // IllegalArgumentException below. The match is exact. A different folder prefix or a
        // different trailing number, such as "layout/activity_change_account_row_1", does not
        // match and also throws.
        if ("layout/activity_change_account_row_0".equals(tag)) {
          // The binding constructor runs only after the tag check passes. So it always receives a
          // view whose tag names this exact layout, and a view from some other layout is rejected
          // before any binding is built for it.
          return new RadioButtonBinding(component, view);
        }
        // The message quotes the received tag as it is. String concatenation turns a null tag into
        // the text "null", so the message ends "Received: null" in that case.
        throw new IllegalArgumentException("The tag for activity_change_account_row is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_credit_management_active_credit_row_0".equals(tag)) {
          return new CreditLedgerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_active_credit_row is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_credit_note_details_v2_0".equals(tag)) {
          return new ActivityCreditNoteDetailsV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_note_details_v2 is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_credit_onboard_0".equals(tag)) {
          return new FragmentContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_onboard is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_current_location_check_0".equals(tag)) {
          return new HeaderCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_location_check is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_hp_account_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_account is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_hp_cart_error_v2_0".equals(tag)) {
          return new CartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_error_v2 is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_hp_cart_v2_0".equals(tag)) {
          // Each tag is accepted by only one id. For example, id 8 with tag
          // "layout/activity_hp_cart_v2_0" returns a CartBinding. Id 8 with
          // "layout/activity_hp_cart_v3_0" throws, even though that same tag is valid for id 9.
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v2 is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_hp_cart_v3_0".equals(tag)) {
          // This case shares its prefix with cases 8 and 10 and differs from them only in the "v3"
          // part of the literal. Editing the suffix of any one of these three can make it accept a
          // tag meant for a neighbouring id.
          return new FragmentCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v3 is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_hp_cart_v4_0".equals(tag)) {
          return new CartPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v4 is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_hp_checkout_delivery_details_0".equals(tag)) {
          return new CartFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_delivery_details is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_hp_checkout_payment_0".equals(tag)) {
          return new CartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_payment is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_hp_city_search_v2_0".equals(tag)) {
          return new SearchProductsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_city_search_v2 is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_hp_debug_0".equals(tag)) {
          return new DebugSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_debug is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_hp_faq_0".equals(tag)) {
          return new ActivityHpFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_faq is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_hp_fssai_details_0".equals(tag)) {
          return new ActivityHpFssaiDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_fssai_details is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_hp_full_page_express_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_full_page_express is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_hp_full_screen_video_0".equals(tag)) {
          return new FullVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_full_screen_video is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_hp_gst_details_0".equals(tag)) {
          return new OutletDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_gst_details is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_hp_home_0".equals(tag)) {
          return new SingleFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_home is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_hp_listing_v2_0".equals(tag)) {
          return new FragmentContainerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_listing_v2 is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_hp_login_v2_0".equals(tag)) {
          return new FragmentPhoneLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_login_v2 is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_hp_map_location_0".equals(tag)) {
          return new LocationPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_map_location is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_hp_notification_0".equals(tag)) {
          return new NotificationsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_hp_notification_setting_0".equals(tag)) {
          return new NotificationSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification_setting is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_hp_offers_0".equals(tag)) {
          return new SingleFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_offers is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_hp_order_details_v3_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_details_v3 is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_hp_order_listing_v3_0".equals(tag)) {
          return new ActivityHpOrderListingV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_listing_v3 is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_hp_order_scheduling_0".equals(tag)) {
          return new ActivityHpOrderSchedulingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_scheduling is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_hp_order_scheduling_settings_0".equals(tag)) {
          return new MainContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_scheduling_settings is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_hp_pan_details_0".equals(tag)) {
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_pan_details is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_hp_parchi_cart_0".equals(tag)) {
          return new ImageSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_cart is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_hp_parchi_image_0".equals(tag)) {
          return new ImageListToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_image is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_hp_parchi_landing_0".equals(tag)) {
          return new ReceiptSlipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_landing is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_hp_parchi_loader_0".equals(tag)) {
          return new FragmentLottieErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_parchi_loader is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_hp_password_0".equals(tag)) {
          return new FragmentContainerBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_password is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_hp_payment_0".equals(tag)) {
          return new PlaceOrderSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_hp_payment_status_v2_0".equals(tag)) {
          return new PaymentStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_status_v2 is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_hp_payment_v2_0".equals(tag)) {
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_v2 is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_hp_plus_landing_0".equals(tag)) {
          return new PlusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_plus_landing is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_hp_product_details_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_details is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_hp_product_request_0".equals(tag)) {
          return new ActivityHpProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_request is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_hp_profile_0".equals(tag)) {
          return new SingleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_profile is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_hp_ql_detail_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_ql_detail is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_hp_referral_v2_0".equals(tag)) {
          return new ReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_referral_v2 is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_hp_refund_details_v2_0".equals(tag)) {
          return new PaymentStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_refund_details_v2 is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_hp_rest_personal_details_0".equals(tag)) {
          return new ProfileSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_rest_personal_details is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_hp_rest_setup_0".equals(tag)) {
          return new FragmentStepsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_rest_setup is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_hp_search_location_0".equals(tag)) {
          return new AddressSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_location is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_hp_search_suggestions_v2_0".equals(tag)) {
          return new SearchProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_suggestions_v2 is invalid. Received: " + tag);
      }
    }
    // This line is reached only when the id has no case. An unknown id yields null rather than an
    // exception. A known id with a wrong tag always throws instead. Callers must therefore treat
    // null as meaning no binding exists for this id, which is different from a bad tag.
    return null;
  }

}
