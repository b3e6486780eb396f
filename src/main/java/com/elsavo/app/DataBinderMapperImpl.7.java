package com.elsavo.app;
import android.view.View;

import android.support.v4.media.a_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.BottomSheetRefundDetailsBinding;
import com.elsavo.app.databinding.FragmentCreditTermsAndConditionsBinding;
import com.elsavo.app.databinding.FragmentHpIntroBinding;
import com.elsavo.app.databinding.FragmentHpPasswordBinding;
import com.elsavo.app.databinding.BottomSheetBinding;
import com.elsavo.app.databinding.ZoomImageBinding2;
import com.elsavo.app.databinding.FragmentHpIssueTicketDetailsBinding;
import com.elsavo.app.databinding.FragmentHpPaymentFailedPopupBinding;
import com.elsavo.app.databinding.TimePickerSheetBinding2;
import com.elsavo.app.databinding.FragmentHpAccountBinding;
import com.elsavo.app.databinding.FragmentHpItemScheduleBinding;
import com.elsavo.app.databinding.FragmentHpProductBigImageBinding;
import com.elsavo.app.databinding.BottomSheetTptPopupBinding2;
import com.elsavo.app.databinding.FragmentHpBaseFullScreenDialogBinding;
import com.elsavo.app.databinding.FragmentHpItemsListingScheduleBinding;
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding;
import com.elsavo.app.databinding.MediaCardBinding;
import com.elsavo.app.databinding.ChangePasswordBinding;
import com.elsavo.app.databinding.NpsFeedbackBinding;
import com.elsavo.app.databinding.ProductVideoBinding;
import com.elsavo.app.databinding.BottomSheetBinding3;
import com.elsavo.app.databinding.ToolbarTransactionsBinding;
import com.elsavo.app.databinding.BackDataListBinding;
import com.elsavo.app.databinding.SearchFeedbackBindingImpl;
import com.elsavo.app.databinding.SearchBarBinding;
import com.elsavo.app.databinding.PaymentOptionsBinding;
import com.elsavo.app.databinding.OrderDetailsBinding2;
import com.elsavo.app.databinding.AccountSettingsBinding;
import com.elsavo.app.databinding.DocumentTypeBinding;
import com.elsavo.app.databinding.CancelReasonsBinding;
import com.elsavo.app.databinding.ChatDetailsBinding;
import com.elsavo.app.databinding.CreditVerificationBinding;
import com.elsavo.app.databinding.MediaContentBinding;
import com.elsavo.app.databinding.StatusSheetBinding;
import com.elsavo.app.databinding.RefundRulesBinding;
import com.elsavo.app.databinding.SectionsScreenBinding;
import com.elsavo.app.databinding.ImagePickerPopupBinding;
import com.elsavo.app.databinding.OutletProfileBinding;
import com.elsavo.app.databinding.ItemsConfigBinding;
import com.elsavo.app.databinding.RulesProductsBinding;
import com.elsavo.app.databinding.CreditVerificationBinding2;
import com.elsavo.app.databinding.AccountDetailsBinding;
import com.elsavo.app.databinding.OrderDetailsBinding3;
import com.elsavo.app.databinding.RefundItemSheetBinding;
import com.elsavo.app.databinding.CreditOnboardingBinding;
import com.elsavo.app.databinding.ProductListingBinding;
import com.elsavo.app.databinding.OrdersFragmentBinding;
import com.elsavo.app.databinding.CreditPlansBinding;
import com.elsavo.app.databinding.ToolbarContainerBinding;
import com.elsavo.app.databinding.ItemListBinding;

/**
 * Maps layout ids and root view tags to binding classes for one block of layouts. A binding
 * class's name often does not match its layout. For example, bottom_sheet_zpl_otp is bound by
 * SearchBarBinding. Read each pairing from its case and never infer it from names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for internal ids 251 to 300. The tag must be exactly "layout/<layout
     * name>_0" for that id's layout, or an IllegalArgumentException is thrown. Any id outside the
     * range returns null instead of throwing. component and view are passed unchanged to the
     * chosen binding's constructor.
     */
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Every case either returns or throws, so control never falls from one case into the next.
        // The order of the cases therefore has no effect on the result.
        switch(internalId) {
                // The ids run from 251 to 300 with no gaps, covering fifty layouts. They follow
                // alphabetical order of layout name, from bottom_sheet_refund_details to
                // fragment_hp_report_issues_item.
                case  251: {
                // The literal is the receiver of equals, so a null tag compares false and cannot
                // raise a NullPointerException. A null tag reaches the IllegalArgumentException
                // below like any other mismatch.
                if ("layout/bottom_sheet_refund_details_0".equals(tag)) {
                    return new BottomSheetRefundDetailsBinding(component, view);
                }
                // The message includes both the expected layout name and the tag that was
                // received. A mismatch can therefore be traced from the failure alone.
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_refund_details is invalid. Received: ", tag));
            }
                case  252: {
                if ("layout/bottom_sheet_slot_error_0".equals(tag)) {
                    // bottom_sheet_slot_error is bound by BottomSheetBinding. Nothing in that
                    // class name points to this layout.
                    return new BottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_slot_error is invalid. Received: ", tag));
            }
                case  253: {
                if ("layout/bottom_sheet_time_picker_0".equals(tag)) {
                    return new TimePickerSheetBinding2(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_time_picker is invalid. Received: ", tag));
            }
                case  254: {
                if ("layout/bottom_sheet_tpt_popup_0".equals(tag)) {
                    return new BottomSheetTptPopupBinding2(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_tpt_popup is invalid. Received: ", tag));
            }
                case  255: {
                if ("layout/bottom_sheet_universal_list_popup_0".equals(tag)) {
                    // bottom_sheet_universal_list_popup is bound by MediaCardBinding. The
                    // neighbouring universal widget popup uses BottomSheetBinding3, and the two
                    // classes are different types.
                    return new MediaCardBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_universal_list_popup is invalid. Received: ", tag));
            }
                case  256: {
                if ("layout/bottom_sheet_universal_widget_popup_0".equals(tag)) {
                    return new BottomSheetBinding3(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_universal_widget_popup is invalid. Received: ", tag));
            }
                case  257: {
                if ("layout/bottom_sheet_zpl_otp_0".equals(tag)) {
                    // bottom_sheet_zpl_otp is bound by SearchBarBinding.
                    return new SearchBarBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for bottom_sheet_zpl_otp is invalid. Received: ", tag));
            }
                case  258: {
                if ("layout/dialog_download_statement_0".equals(tag)) {
                    return new DocumentTypeBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for dialog_download_statement is invalid. Received: ", tag));
            }
                case  259: {
                if ("layout/dialog_fragment_hp_success_popup_with_background_lottie_0".equals(tag)) {
                    return new MediaContentBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for dialog_fragment_hp_success_popup_with_background_lottie is invalid. Received: ", tag));
            }
                case  260: {
                if ("layout/dialog_hp_media_picker_0".equals(tag)) {
                    return new ImagePickerPopupBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for dialog_hp_media_picker is invalid. Received: ", tag));
            }
                // fragment_credit_activation is bound by CreditVerificationBinding2. The similarly
                // named CreditVerificationBinding belongs to the unrelated
                // fragment_hp_profile_name under id 297.
                case  261: {
                if ("layout/fragment_credit_activation_0".equals(tag)) {
                    return new CreditVerificationBinding2(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_credit_activation is invalid. Received: ", tag));
            }
                case  262: {
                if ("layout/fragment_credit_onboard_0".equals(tag)) {
                    return new CreditOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_credit_onboard is invalid. Received: ", tag));
            }
                case  263: {
                if ("layout/fragment_credit_plans_0".equals(tag)) {
                    return new CreditPlansBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_credit_plans is invalid. Received: ", tag));
            }
                case  264: {
                if ("layout/fragment_credit_terms_and_conditions_0".equals(tag)) {
                    return new FragmentCreditTermsAndConditionsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_credit_terms_and_conditions is invalid. Received: ", tag));
            }
                case  265: {
                if ("layout/fragment_dialog_full_image_0".equals(tag)) {
                    return new ZoomImageBinding2(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_dialog_full_image is invalid. Received: ", tag));
            }
                case  266: {
                if ("layout/fragment_hp_account_0".equals(tag)) {
                    return new FragmentHpAccountBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_account is invalid. Received: ", tag));
            }
                case  267: {
                if ("layout/fragment_hp_base_full_screen_dialog_0".equals(tag)) {
                    return new FragmentHpBaseFullScreenDialogBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_base_full_screen_dialog is invalid. Received: ", tag));
            }
                case  268: {
                if ("layout/fragment_hp_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_change_password is invalid. Received: ", tag));
            }
                // fragment_hp_credit is bound by ToolbarTransactionsBinding. The next layout,
                // fragment_hp_credit_payment, uses PaymentOptionsBinding.
                case  269: {
                if ("layout/fragment_hp_credit_0".equals(tag)) {
                    return new ToolbarTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_credit is invalid. Received: ", tag));
            }
                case  270: {
                if ("layout/fragment_hp_credit_payment_0".equals(tag)) {
                    return new PaymentOptionsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_credit_payment is invalid. Received: ", tag));
            }
                case  271: {
                if ("layout/fragment_hp_delete_account_0".equals(tag)) {
                    return new CancelReasonsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_delete_account is invalid. Received: ", tag));
            }
                case  272: {
                if ("layout/fragment_hp_deleted_account_0".equals(tag)) {
                    return new StatusSheetBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_deleted_account is invalid. Received: ", tag));
            }
                case  273: {
                if ("layout/fragment_hp_edit_outlet_0".equals(tag)) {
                    return new OutletProfileBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_edit_outlet is invalid. Received: ", tag));
            }
                case  274: {
                if ("layout/fragment_hp_edit_profile_0".equals(tag)) {
                    return new AccountDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_edit_profile is invalid. Received: ", tag));
            }
                case  275: {
                if ("layout/fragment_hp_generic_listing_0".equals(tag)) {
                    return new ProductListingBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_generic_listing is invalid. Received: ", tag));
            }
                // fragment_hp_home is bound by ToolbarContainerBinding.
                case  276: {
                if ("layout/fragment_hp_home_0".equals(tag)) {
                    return new ToolbarContainerBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_home is invalid. Received: ", tag));
            }
                case  277: {
                if ("layout/fragment_hp_intro_0".equals(tag)) {
                    return new FragmentHpIntroBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_intro is invalid. Received: ", tag));
            }
                case  278: {
                if ("layout/fragment_hp_issue_ticket_details_0".equals(tag)) {
                    return new FragmentHpIssueTicketDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_issue_ticket_details is invalid. Received: ", tag));
            }
                case  279: {
                if ("layout/fragment_hp_item_schedule_0".equals(tag)) {
                    return new FragmentHpItemScheduleBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_item_schedule is invalid. Received: ", tag));
            }
                case  280: {
                if ("layout/fragment_hp_items_listing_schedule_0".equals(tag)) {
                    return new FragmentHpItemsListingScheduleBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_items_listing_schedule is invalid. Received: ", tag));
            }
                case  281: {
                if ("layout/fragment_hp_nps_0".equals(tag)) {
                    return new NpsFeedbackBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_nps is invalid. Received: ", tag));
            }
                case  282: {
                if ("layout/fragment_hp_offers_0".equals(tag)) {
                    return new BackDataListBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_offers is invalid. Received: ", tag));
            }
                // The order details layouts use several unrelated classes.
                // fragment_hp_order_details uses OrderDetailsBinding2, and its delivery, issues
                // and items layouts use ChatDetailsBinding, RefundRulesBinding and
                // ItemsConfigBinding. The summary layout uses OrderDetailsBinding3.
                case  283: {
                if ("layout/fragment_hp_order_details_0".equals(tag)) {
                    return new OrderDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_details is invalid. Received: ", tag));
            }
                case  284: {
                if ("layout/fragment_hp_order_details_delivery_0".equals(tag)) {
                    return new ChatDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_details_delivery is invalid. Received: ", tag));
            }
                case  285: {
                if ("layout/fragment_hp_order_details_issues_0".equals(tag)) {
                    return new RefundRulesBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_details_issues is invalid. Received: ", tag));
            }
                case  286: {
                if ("layout/fragment_hp_order_details_items_0".equals(tag)) {
                    return new ItemsConfigBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_details_items is invalid. Received: ", tag));
            }
                case  287: {
                if ("layout/fragment_hp_order_details_summary_0".equals(tag)) {
                    return new OrderDetailsBinding3(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_details_summary is invalid. Received: ", tag));
            }
                case  288: {
                if ("layout/fragment_hp_order_listing_0".equals(tag)) {
                    return new OrdersFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_listing is invalid. Received: ", tag));
            }
                // fragment_hp_product_image is bound by ProductVideoBinding.
                case  289: {
                if ("layout/fragment_hp_order_scheduling_settings_0".equals(tag)) {
                    return new ItemListBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_order_scheduling_settings is invalid. Received: ", tag));
            }
                case  290: {
                if ("layout/fragment_hp_password_0".equals(tag)) {
                    return new FragmentHpPasswordBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_password is invalid. Received: ", tag));
            }
                case  291: {
                if ("layout/fragment_hp_payment_failed_popup_0".equals(tag)) {
                    return new FragmentHpPaymentFailedPopupBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_payment_failed_popup is invalid. Received: ", tag));
            }
                case  292: {
                if ("layout/fragment_hp_product_big_image_0".equals(tag)) {
                    return new FragmentHpProductBigImageBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_product_big_image is invalid. Received: ", tag));
            }
                case  293: {
                if ("layout/fragment_hp_product_details_0".equals(tag)) {
                    return new FragmentHpProductDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_product_details is invalid. Received: ", tag));
            }
                case  294: {
                if ("layout/fragment_hp_product_image_0".equals(tag)) {
                    return new ProductVideoBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_product_image is invalid. Received: ", tag));
            }
                case  295: {
                if ("layout/fragment_hp_product_request_0".equals(tag)) {
                    return new SearchFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_product_request is invalid. Received: ", tag));
            }
                // fragment_hp_profile is bound by AccountSettingsBinding. fragment_hp_edit_profile
                // under id 274 uses AccountDetailsBinding.
                case  296: {
                if ("layout/fragment_hp_profile_0".equals(tag)) {
                    return new AccountSettingsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_profile is invalid. Received: ", tag));
            }
                // CreditVerificationBinding here binds fragment_hp_profile_name, not a credit
                // layout.
                case  297: {
                if ("layout/fragment_hp_profile_name_0".equals(tag)) {
                    return new CreditVerificationBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_profile_name is invalid. Received: ", tag));
            }
                case  298: {
                if ("layout/fragment_hp_ql_detail_0".equals(tag)) {
                    return new SectionsScreenBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_ql_detail is invalid. Received: ", tag));
            }
                case  299: {
                if ("layout/fragment_hp_report_issues_0".equals(tag)) {
                    return new RulesProductsBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_report_issues is invalid. Received: ", tag));
            }
                case  300: {
                if ("layout/fragment_hp_report_issues_item_0".equals(tag)) {
                    return new RefundItemSheetBinding(component, view);
                }
                throw new IllegalArgumentException(a_2.g("The tag for fragment_hp_report_issues_item is invalid. Received: ", tag));
            }
        }
        // Reached only when internalId is outside 251 to 300, because every case inside the range
        // returns or throws. A null result therefore signals an id this method does not cover,
        // never a wrong tag.
        return null;
    }
}
