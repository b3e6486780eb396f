package com.elsavo.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.FragmentHpWalletBindingImpl;
import com.elsavo.app.databinding.FragmentHpSchedulePaymentBinding;
import com.elsavo.app.databinding.HpDeliveryProductsPopupBinding;
import com.elsavo.app.databinding.PopupHpCartProductCheckBinding;
import com.elsavo.app.databinding.LinearToolbarBinding;
import com.elsavo.app.databinding.RefundOrderStatusBinding;
import com.elsavo.app.databinding.FragmentHpSemiServiceableBinding;
import com.elsavo.app.databinding.PopupHpCodInfoBinding;
import com.elsavo.app.databinding.TermsContentBinding;
import com.elsavo.app.databinding.OrderDetailsRedirectionBinding;
import com.elsavo.app.databinding.FragmentHpServiceableBinding;
import com.elsavo.app.databinding.PopupHpNpsBinding;
import com.elsavo.app.databinding.LayoutChangePhoneNumberBinding;
import com.elsavo.app.databinding.LayoutOrderDetailsRefundSummaryBinding;
import com.elsavo.app.databinding.FragmentHpSimilarProductsBinding;
import com.elsavo.app.databinding.BillSummaryBinding;
import com.elsavo.app.databinding.ItemLabelIconBinding;
import com.elsavo.app.databinding.OutletDetailsBinding;
import com.elsavo.app.databinding.TabsBinding;
import com.elsavo.app.databinding.RefundDetailsBinding;
import com.elsavo.app.databinding.CarouselBinding2;
import com.elsavo.app.databinding.UserInfoHeaderBinding;
import com.elsavo.app.databinding.ContactUsBindingImpl;
import com.elsavo.app.databinding.PopupBannerBindingImpl;
import com.elsavo.app.databinding.RatingItemBinding;
import com.elsavo.app.databinding.ContactFormBinding;
import com.elsavo.app.databinding.AddressFormBinding2;
import com.elsavo.app.databinding.WebPageBinding2;
import com.elsavo.app.databinding.RatingItemBinding2;
import com.elsavo.app.databinding.RuleItemBinding;
import com.elsavo.app.databinding.OutletDetailsBinding2;
import com.elsavo.app.databinding.PromoBannerBinding2;
import com.elsavo.app.databinding.AmountModeBinding;
import com.elsavo.app.databinding.RefundRowBinding;
import com.elsavo.app.databinding.TermsBinding;
import com.elsavo.app.databinding.ModeAmountBinding;
import com.elsavo.app.databinding.PromoBannerBinding3;
import com.elsavo.app.databinding.ProductDetailsBinding3;
import com.elsavo.app.databinding.TransactionItemBinding;
import com.elsavo.app.databinding.BottomSheetCtaBinding;
import com.elsavo.app.databinding.NavigationListBinding;
import com.elsavo.app.databinding.OrderProgressBinding;
import com.elsavo.app.databinding.OrderDetailsBinding4;
import com.elsavo.app.databinding.OtpBottomSheetBinding;
import com.elsavo.app.databinding.CategoryItemBinding2;
import com.elsavo.app.databinding.SerialNoteBinding;
import com.elsavo.app.databinding.ResetPasswordBinding;
import com.elsavo.app.databinding.SingleFrameBinding3;
import com.elsavo.app.databinding.PromoBannerBinding4;
import com.elsavo.app.databinding.OrderStatusBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resolves one binding for a numeric layout key in the range 301 to 350 and checks it against
   * the root view's tag. The key picks the case, and the tag must then confirm it. A known key
   * with a different tag throws rather than falling through, so a view inflated from another
   * layout, or from another variant of the same layout, fails at creation instead of being bound
   * with the wrong field layout.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Keys run consecutively from 301 to 350, 50 cases in all, in the alphabetical order of the
    // layout names, from fragment_hp_report_issues_summary up to popup_location_address. Adding,
    // removing or renaming a layout shifts that order, so the keys and the tag strings must change
    // together, never one without the other.
    switch(localizedLayoutId) {
      // Each case pairs one key, one tag string and one binding class. The class name need not
      // echo the layout name, so when moving a case keep all three together rather than matching
      // them by name.
      case  301: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException. The comparison is exact and
        // case-sensitive. The tag has the form layout/, then the layout name, then _0, which marks
        // the root of that layout; a tag with any other suffix is rejected the same way.
        if ("layout/fragment_hp_report_issues_summary_0".equals(tag)) {
          return new OrderDetailsBinding4(component, view);
        }
        // The message names the expected layout and appends whatever tag arrived, including a null
        // one. Callers see IllegalArgumentException here, never a null result, once the key has
        // matched.
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_report_issues_summary is invalid. Received: ", tag));
      }
      case  302: {
        if ("layout/fragment_hp_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_reset_password is invalid. Received: ", tag));
      }
      case  303: {
        if ("layout/fragment_hp_schedule_payment_0".equals(tag)) {
          return new FragmentHpSchedulePaymentBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_schedule_payment is invalid. Received: ", tag));
      }
      case  304: {
        if ("layout/fragment_hp_semi_serviceable_0".equals(tag)) {
          return new FragmentHpSemiServiceableBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_semi_serviceable is invalid. Received: ", tag));
      }
      case  305: {
        if ("layout/fragment_hp_serviceable_0".equals(tag)) {
          return new FragmentHpServiceableBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_serviceable is invalid. Received: ", tag));
      }
      case  306: {
        if ("layout/fragment_hp_similar_products_0".equals(tag)) {
          return new FragmentHpSimilarProductsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_similar_products is invalid. Received: ", tag));
      }
      case  307: {
        if ("layout/fragment_hp_tabs_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_tabs is invalid. Received: ", tag));
      }
      case  308: {
        // This layout maps to ContactUsBindingImpl, and that pairing is what the mapping depends
        // on. Renaming either the layout or the class means editing this case, not inferring the
        // class from the layout name.
        if ("layout/fragment_hp_un_serviceable_0".equals(tag)) {
          return new ContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_un_serviceable is invalid. Received: ", tag));
      }
      case  309: {
        if ("layout/fragment_hp_wallet_0".equals(tag)) {
          // Some cases build an Impl class and others a plain binding class. Each constructor
          // takes the same two arguments, so the return type stays ViewDataBinding whichever is
          // built.
          return new FragmentHpWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_wallet is invalid. Received: ", tag));
      }
      case  310: {
        if ("layout/fragment_hp_web_page_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_hp_web_page is invalid. Received: ", tag));
      }
      case  311: {
        if ("layout/fragment_merchant_promotion_0".equals(tag)) {
          return new PromoBannerBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_merchant_promotion is invalid. Received: ", tag));
      }
      case  312: {
        if ("layout/fragment_merchant_tc_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_merchant_tc is invalid. Received: ", tag));
      }
      case  313: {
        // The _v2 layout has its own key and its own tag string. A view inflated from the
        // unsuffixed product details layout carries a different tag and is not accepted by this
        // case.
        if ("layout/fragment_product_details_v2_0".equals(tag)) {
          return new ProductDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_product_details_v2 is invalid. Received: ", tag));
      }
      case  314: {
        if ("layout/fragment_side_nav_0".equals(tag)) {
          return new NavigationListBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for fragment_side_nav is invalid. Received: ", tag));
      }
      case  315: {
        if ("layout/hp_categories_list_popup_window_item_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for hp_categories_list_popup_window_item is invalid. Received: ", tag));
      }
      case  316: {
        if ("layout/hp_date_picker_popup_0".equals(tag)) {
          return new SingleFrameBinding3(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for hp_date_picker_popup is invalid. Received: ", tag));
      }
      case  317: {
        if ("layout/hp_delivery_products_popup_0".equals(tag)) {
          return new HpDeliveryProductsPopupBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for hp_delivery_products_popup is invalid. Received: ", tag));
      }
      case  318: {
        // intro_tab_item is bound with LinearToolbarBinding. The pairing holds only while that
        // class still matches the views and variables declared in this layout.
        if ("layout/intro_tab_item_0".equals(tag)) {
          return new LinearToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for intro_tab_item is invalid. Received: ", tag));
      }
      case  319: {
        if ("layout/item_merchant_tc_info_0".equals(tag)) {
          return new TermsContentBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for item_merchant_tc_info is invalid. Received: ", tag));
      }
      case  320: {
        if ("layout/layout_change_phone_number_0".equals(tag)) {
          return new LayoutChangePhoneNumberBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_change_phone_number is invalid. Received: ", tag));
      }
      case  321: {
        if ("layout/layout_checkout_header_options_0".equals(tag)) {
          return new ItemLabelIconBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_checkout_header_options is invalid. Received: ", tag));
      }
      case  322: {
        if ("layout/layout_hp_carousel_0".equals(tag)) {
          return new CarouselBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_hp_carousel is invalid. Received: ", tag));
      }
      case  323: {
        if ("layout/layout_hp_nps_0".equals(tag)) {
          return new RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_hp_nps is invalid. Received: ", tag));
      }
      case  324: {
        if ("layout/layout_hp_nps_item_0".equals(tag)) {
          return new RatingItemBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_hp_nps_item is invalid. Received: ", tag));
      }
      case  325: {
        if ("layout/layout_item_payment_details_0".equals(tag)) {
          return new AmountModeBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_item_payment_details is invalid. Received: ", tag));
      }
      case  326: {
        if ("layout/layout_item_payment_total_details_0".equals(tag)) {
          return new ModeAmountBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_item_payment_total_details is invalid. Received: ", tag));
      }
      case  327: {
        if ("layout/layout_item_refund_details_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_item_refund_details is invalid. Received: ", tag));
      }
      case  328: {
        if ("layout/layout_item_refund_steps_0".equals(tag)) {
          return new OrderProgressBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_item_refund_steps is invalid. Received: ", tag));
      }
      case  329: {
        if ("layout/layout_note_onboarding_0".equals(tag)) {
          return new SerialNoteBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_note_onboarding is invalid. Received: ", tag));
      }
      case  330: {
        // This key and the next differ only by the _v2 in the tag, and each maps to a separate
        // binding class. Swapping the tag strings between them would bind each view with the other
        // layout's class.
        if ("layout/layout_order_details_order_status_0".equals(tag)) {
          return new OrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_order_details_order_status is invalid. Received: ", tag));
      }
      case  331: {
        if ("layout/layout_order_details_order_status_v2_0".equals(tag)) {
          return new RefundOrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_order_details_order_status_v2 is invalid. Received: ", tag));
      }
      case  332: {
        if ("layout/layout_order_details_redirection_tag_0".equals(tag)) {
          return new OrderDetailsRedirectionBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_order_details_redirection_tag is invalid. Received: ", tag));
      }
      case  333: {
        if ("layout/layout_order_details_refund_summary_0".equals(tag)) {
          return new LayoutOrderDetailsRefundSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_order_details_refund_summary is invalid. Received: ", tag));
      }
      case  334: {
        if ("layout/layout_outlet_item_0".equals(tag)) {
          return new OutletDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_outlet_item is invalid. Received: ", tag));
      }
      case  335: {
        if ("layout/layout_outlet_item_contact_0".equals(tag)) {
          return new UserInfoHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_outlet_item_contact is invalid. Received: ", tag));
      }
      case  336: {
        if ("layout/layout_outlet_item_contact_edit_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_outlet_item_contact_edit is invalid. Received: ", tag));
      }
      case  337: {
        if ("layout/layout_password_rule_0".equals(tag)) {
          return new RuleItemBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_password_rule is invalid. Received: ", tag));
      }
      case  338: {
        if ("layout/layout_profile_outlets_0".equals(tag)) {
          return new OutletDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_profile_outlets is invalid. Received: ", tag));
      }
      case  339: {
        if ("layout/layout_refund_item_0".equals(tag)) {
          return new RefundRowBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for layout_refund_item is invalid. Received: ", tag));
      }
      case  340: {
        // The pop_up_ prefix sorts before popup_, which is why keys 340 to 342 come ahead of 343.
        // Keep that ordering in mind if the keys are ever regenerated or renumbered.
        if ("layout/pop_up_hp_confirmation_0".equals(tag)) {
          return new PromoBannerBinding3(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for pop_up_hp_confirmation is invalid. Received: ", tag));
      }
      case  341: {
        if ("layout/pop_up_hp_report_issues_exit_0".equals(tag)) {
          return new BottomSheetCtaBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for pop_up_hp_report_issues_exit is invalid. Received: ", tag));
      }
      case  342: {
        if ("layout/pop_up_hp_verify_otp_0".equals(tag)) {
          return new OtpBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for pop_up_hp_verify_otp is invalid. Received: ", tag));
      }
      case  343: {
        if ("layout/popup_hp_app_mode_0".equals(tag)) {
          return new PromoBannerBinding4(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_app_mode is invalid. Received: ", tag));
      }
      case  344: {
        if ("layout/popup_hp_cart_product_check_0".equals(tag)) {
          return new PopupHpCartProductCheckBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_cart_product_check is invalid. Received: ", tag));
      }
      case  345: {
        if ("layout/popup_hp_cod_info_0".equals(tag)) {
          return new PopupHpCodInfoBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_cod_info is invalid. Received: ", tag));
      }
      case  346: {
        if ("layout/popup_hp_nps_0".equals(tag)) {
          return new PopupHpNpsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_nps is invalid. Received: ", tag));
      }
      case  347: {
        if ("layout/popup_hp_payment_details_0".equals(tag)) {
          return new BillSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_payment_details is invalid. Received: ", tag));
      }
      case  348: {
        if ("layout/popup_hp_refund_details_0".equals(tag)) {
          return new RefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_refund_details is invalid. Received: ", tag));
      }
      case  349: {
        if ("layout/popup_hp_report_issues_ticket_raised_success_0".equals(tag)) {
          return new PopupBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_hp_report_issues_ticket_raised_success is invalid. Received: ", tag));
      }
      case  350: {
        if ("layout/popup_location_address_0".equals(tag)) {
          return new AddressFormBinding2(component, view);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for popup_location_address is invalid. Received: ", tag));
      }
    }
    // Reached only for keys outside 301 to 350. A null here means this method does not own the
    // key, unlike the throws above, which mean it owns the key but the tag did not match.
    return null;
  }

}
