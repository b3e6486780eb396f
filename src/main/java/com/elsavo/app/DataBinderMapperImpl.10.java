package com.elsavo.app;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import com.application.services.partner.R;
import java.util.HashMap;

// Two nested lookup tables: binding variable ids to their names, and layout resource
// names to their ids.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each binding variable id to its name. The names rise in character-code order as the ids
     * rise, and the ids run without gaps from 0 to 27.
     */
    public static final class VariableNameLookup {
        /**
         * 28 is the exact number of entries below, ids 0 through 27. It is only a starting
         * capacity, so SparseArray grows if more names are added.
         */
        public static final SparseArray<String> variableNames = new SparseArray<>(28);

        static {
            // Id 0 is "_all", the id data binding uses for a change to every property. It comes
            // first because the underscore sorts before any lowercase letter. Named variables
            // start at 1.
            variableNames.put(0, "_all");
            variableNames.put(1, "actionItemListener");
            variableNames.put(2, "actionText");
            variableNames.put(3, "actionTextVisibility");
            variableNames.put(4, "activity");
            variableNames.put(5, "bottomMargin");
            variableNames.put(6, "context");
            variableNames.put(7, "countryId");
            variableNames.put(8, "height");
            variableNames.put(9, "imageUrl");
            variableNames.put(10, "model");
            variableNames.put(11, "onActionClickListener");
            variableNames.put(12, "parentClipRadius");
            variableNames.put(13, "parentPaddingForStroke");
            variableNames.put(14, "parentStrokeColor");
            variableNames.put(15, "position");
            variableNames.put(16, "refund");
            variableNames.put(17, "showImageView");
            variableNames.put(18, "showSeparator");
            variableNames.put(19, "sidePadding");
            variableNames.put(20, "subTitle");
            variableNames.put(21, "subTitleVisibility");
            variableNames.put(22, "title");
            variableNames.put(23, "topMargin");
            // "viewModel" and "viewmodel" are two separate names with two ids, 24 and 25. Lookups
            // are case-sensitive, so a name spelled one way never matches the other. The capital M
            // sorts before lowercase m, which is why "viewModel" takes the lower id.
            variableNames.put(24, "viewModel");
            variableNames.put(25, "viewmodel");
            variableNames.put(26, "visiblity");
            variableNames.put(27, "wallet");
        }
    }

    /**
     * Maps layout keys of the form "layout/" + resource name + "_0" to that layout's resource id.
     * For example, "layout/activity_splash_0" maps to R.layout.activity_splash. Java runs the
     * static block exactly once, when the class is first used, and no thread can read KEYS before
     * that block finishes. A key not registered here gives null from KEYS.get.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * 385 is the exact number of keys put below: 192 paired calls of two keys each give 384,
         * plus the one direct put at the end. HashMap treats the number only as a capacity hint
         * and grows past it, so adding layouts needs no change here for lookups to work.
         */
        public static final HashMap<String, Integer> KEYS = new HashMap<>(385);

        // Each helper call registers two layout keys with their resource ids.
        static {
            // The arguments at every call come in this order: first resource id, the map, the
            // first key, second resource id, the second key. Each key spells the name of the
            // R.layout field it travels with. For example, R.layout.activity_change_account_row
            // goes with "layout/activity_change_account_row_0". Swapping an id and a key between
            // the two halves would send a lookup to the wrong layout.
            android.support.v4.media.b_2.z(R.layout.activity_change_account_row, KEYS,
                    "layout/activity_change_account_row_0", R.layout.activity_credit_management_active_credit_row,
                    "layout/activity_credit_management_active_credit_row_0");
            android.support.v4.media.b_2.z(R.layout.activity_credit_note_details_v2, KEYS,
                    "layout/activity_credit_note_details_v2_0", R.layout.activity_credit_onboard,
                    "layout/activity_credit_onboard_0");
            android.support.v4.media.b_2.z(R.layout.activity_current_location_check, KEYS,
                    "layout/activity_current_location_check_0", R.layout.activity_hp_account,
                    "layout/activity_hp_account_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_cart_error_v2, KEYS, "layout/activity_hp_cart_error_v2_0",
                    R.layout.activity_hp_cart_v2, "layout/activity_hp_cart_v2_0");
            // The cart layouts v2, v3 and v4 each have their own resource id and their own key, so
            // none of these entries replaces another.
            android.support.v4.media.b_2.z(R.layout.activity_hp_cart_v3, KEYS, "layout/activity_hp_cart_v3_0",
                    R.layout.activity_hp_cart_v4, "layout/activity_hp_cart_v4_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_checkout_delivery_details, KEYS,
                    "layout/activity_hp_checkout_delivery_details_0", R.layout.activity_hp_checkout_payment,
                    "layout/activity_hp_checkout_payment_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_city_search_v2, KEYS,
                    "layout/activity_hp_city_search_v2_0", R.layout.activity_hp_debug, "layout/activity_hp_debug_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_faq, KEYS, "layout/activity_hp_faq_0",
                    R.layout.activity_hp_fssai_details, "layout/activity_hp_fssai_details_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_full_page_express, KEYS,
                    "layout/activity_hp_full_page_express_0", R.layout.activity_hp_full_screen_video,
                    "layout/activity_hp_full_screen_video_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_gst_details, KEYS, "layout/activity_hp_gst_details_0",
                    R.layout.activity_hp_home, "layout/activity_hp_home_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_listing_v2, KEYS, "layout/activity_hp_listing_v2_0",
                    R.layout.activity_hp_login_v2, "layout/activity_hp_login_v2_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_map_location, KEYS, "layout/activity_hp_map_location_0",
                    R.layout.activity_hp_notification, "layout/activity_hp_notification_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_notification_setting, KEYS,
                    "layout/activity_hp_notification_setting_0", R.layout.activity_hp_offers,
                    "layout/activity_hp_offers_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_order_details_v3, KEYS,
                    "layout/activity_hp_order_details_v3_0", R.layout.activity_hp_order_listing_v3,
                    "layout/activity_hp_order_listing_v3_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_order_scheduling, KEYS,
                    "layout/activity_hp_order_scheduling_0", R.layout.activity_hp_order_scheduling_settings,
                    "layout/activity_hp_order_scheduling_settings_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_pan_details, KEYS, "layout/activity_hp_pan_details_0",
                    R.layout.activity_hp_parchi_cart, "layout/activity_hp_parchi_cart_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_parchi_image, KEYS, "layout/activity_hp_parchi_image_0",
                    R.layout.activity_hp_parchi_landing, "layout/activity_hp_parchi_landing_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_parchi_loader, KEYS, "layout/activity_hp_parchi_loader_0",
                    R.layout.activity_hp_password, "layout/activity_hp_password_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_payment, KEYS, "layout/activity_hp_payment_0",
                    R.layout.activity_hp_payment_status_v2, "layout/activity_hp_payment_status_v2_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_payment_v2, KEYS, "layout/activity_hp_payment_v2_0",
                    R.layout.activity_hp_plus_landing, "layout/activity_hp_plus_landing_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_product_details, KEYS,
                    "layout/activity_hp_product_details_0", R.layout.activity_hp_product_request,
                    "layout/activity_hp_product_request_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_profile, KEYS, "layout/activity_hp_profile_0",
                    R.layout.activity_hp_ql_detail, "layout/activity_hp_ql_detail_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_referral_v2, KEYS, "layout/activity_hp_referral_v2_0",
                    R.layout.activity_hp_refund_details_v2, "layout/activity_hp_refund_details_v2_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_rest_personal_details, KEYS,
                    "layout/activity_hp_rest_personal_details_0", R.layout.activity_hp_rest_setup,
                    "layout/activity_hp_rest_setup_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_search_location, KEYS,
                    "layout/activity_hp_search_location_0", R.layout.activity_hp_search_suggestions_v2,
                    "layout/activity_hp_search_suggestions_v2_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_soa_download, KEYS, "layout/activity_hp_soa_download_0",
                    R.layout.activity_hp_upload_details, "layout/activity_hp_upload_details_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_wallet, KEYS, "layout/activity_hp_wallet_0",
                    R.layout.activity_hp_wallet_detail, "layout/activity_hp_wallet_detail_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_web_page, KEYS, "layout/activity_hp_web_page_0",
                    R.layout.activity_hp_web_page_v2, "layout/activity_hp_web_page_v2_0");
            android.support.v4.media.b_2.z(R.layout.activity_hp_zpl_device, KEYS, "layout/activity_hp_zpl_device_0",
                    R.layout.activity_hpcredit, "layout/activity_hpcredit_0");
            android.support.v4.media.b_2.z(R.layout.activity_hpcredit_payment, KEYS, "layout/activity_hpcredit_payment_0",
                    R.layout.activity_nps, "layout/activity_nps_0");
            android.support.v4.media.b_2.z(R.layout.activity_rating_v2, KEYS, "layout/activity_rating_v2_0",
                    R.layout.activity_referral, "layout/activity_referral_0");
            android.support.v4.media.b_2.z(R.layout.activity_rupifi_web_view, KEYS, "layout/activity_rupifi_web_view_0",
                    R.layout.activity_splash, "layout/activity_splash_0");
            android.support.v4.media.b_2.z(R.layout.activity_tnc, KEYS, "layout/activity_tnc_0",
                    R.layout.activity_wallet_v2, "layout/activity_wallet_v2_0");
            android.support.v4.media.b_2.z(R.layout.adaper_item_hp_banner, KEYS, "layout/adaper_item_hp_banner_0",
                    R.layout.adaper_item_hp_banners, "layout/adaper_item_hp_banners_0");
            android.support.v4.media.b_2.z(R.layout.adaper_item_hp_categories, KEYS, "layout/adaper_item_hp_categories_0",
                    R.layout.adaper_item_hp_category, "layout/adaper_item_hp_category_0");
            android.support.v4.media.b_2.z(R.layout.adaper_item_hp_exigency_banner, KEYS,
                    "layout/adaper_item_hp_exigency_banner_0", R.layout.adaper_item_hp_media_banner,
                    "layout/adaper_item_hp_media_banner_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_accordion_2, KEYS,
                    "layout/adapter_hp_item_accordion_2_0", R.layout.adapter_hp_item_add_images,
                    "layout/adapter_hp_item_add_images_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_checkbox_stepper_1, KEYS,
                    "layout/adapter_hp_item_checkbox_stepper_1_0", R.layout.adapter_hp_item_comment_box,
                    "layout/adapter_hp_item_comment_box_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_delete_account, KEYS,
                    "layout/adapter_hp_item_delete_account_0", R.layout.adapter_hp_item_delete_info_account,
                    "layout/adapter_hp_item_delete_info_account_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_flipper, KEYS, "layout/adapter_hp_item_flipper_0",
                    R.layout.adapter_hp_item_header_list_1, "layout/adapter_hp_item_header_list_1_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_header_text_1, KEYS,
                    "layout/adapter_hp_item_header_text_1_0", R.layout.adapter_hp_item_html_text,
                    "layout/adapter_hp_item_html_text_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_image, KEYS, "layout/adapter_hp_item_image_0",
                    R.layout.adapter_hp_item_image_upload, "layout/adapter_hp_item_image_upload_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_prev_orders, KEYS,
                    "layout/adapter_hp_item_prev_orders_0", R.layout.adapter_hp_item_product_1,
                    "layout/adapter_hp_item_product_1_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_product_2, KEYS, "layout/adapter_hp_item_product_2_0",
                    R.layout.adapter_hp_item_progess_1, "layout/adapter_hp_item_progess_1_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_rail_text_image_1, KEYS,
                    "layout/adapter_hp_item_rail_text_image_1_0", R.layout.adapter_hp_item_rating_star,
                    "layout/adapter_hp_item_rating_star_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_text, KEYS, "layout/adapter_hp_item_text_0",
                    R.layout.adapter_hp_item_text_2, "layout/adapter_hp_item_text_2_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_text_image_1, KEYS,
                    "layout/adapter_hp_item_text_image_1_0", R.layout.adapter_hp_item_text_image_2,
                    "layout/adapter_hp_item_text_image_2_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_item_text_image_3, KEYS,
                    "layout/adapter_hp_item_text_image_3_0", R.layout.adapter_hp_item_text_image_4,
                    "layout/adapter_hp_item_text_image_4_0");
            android.support.v4.media.b_2.z(R.layout.adapter_hp_product_card_shimmer, KEYS,
                    "layout/adapter_hp_product_card_shimmer_0", R.layout.adapter_item_account_view,
                    "layout/adapter_item_account_view_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_aero_bar, KEYS, "layout/adapter_item_aero_bar_0",
                    R.layout.adapter_item_announcement, "layout/adapter_item_announcement_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_bg, KEYS, "layout/adapter_item_bg_0",
                    R.layout.adapter_item_cart_offer, "layout/adapter_item_cart_offer_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_cart_offers, KEYS, "layout/adapter_item_cart_offers_0",
                    R.layout.adapter_item_checkout_delivery_header, "layout/adapter_item_checkout_delivery_header_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_checkout_delivery_item, KEYS,
                    "layout/adapter_item_checkout_delivery_item_0", R.layout.adapter_item_checkout_delivery_package,
                    "layout/adapter_item_checkout_delivery_package_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_checkout_delivery_product, KEYS,
                    "layout/adapter_item_checkout_delivery_product_0", R.layout.adapter_item_checkout_payment_header,
                    "layout/adapter_item_checkout_payment_header_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_credit_header, KEYS,
                    "layout/adapter_item_credit_header_0", R.layout.adapter_item_credit_neft_detail,
                    "layout/adapter_item_credit_neft_detail_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_credit_no_transactions, KEYS,
                    "layout/adapter_item_credit_no_transactions_0", R.layout.adapter_item_credit_period,
                    "layout/adapter_item_credit_period_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_credit_tpt, KEYS, "layout/adapter_item_credit_tpt_0",
                    R.layout.adapter_item_credit_transaction, "layout/adapter_item_credit_transaction_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_delivery_slot, KEYS,
                    "layout/adapter_item_delivery_slot_0", R.layout.adapter_item_filter_capsule,
                    "layout/adapter_item_filter_capsule_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_filter_option, KEYS,
                    "layout/adapter_item_filter_option_0", R.layout.adapter_item_fp_faq_footer,
                    "layout/adapter_item_fp_faq_footer_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_fp_faq_header, KEYS,
                    "layout/adapter_item_fp_faq_header_0", R.layout.adapter_item_fssai_list_popup_item,
                    "layout/adapter_item_fssai_list_popup_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_ad_banner, KEYS, "layout/adapter_item_hp_ad_banner_0",
                    R.layout.adapter_item_hp_app_mode_banner, "layout/adapter_item_hp_app_mode_banner_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_app_update, KEYS,
                    "layout/adapter_item_hp_app_update_0", R.layout.adapter_item_hp_brand,
                    "layout/adapter_item_hp_brand_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_brands_container, KEYS,
                    "layout/adapter_item_hp_brands_container_0", R.layout.adapter_item_hp_carousal_banner,
                    "layout/adapter_item_hp_carousal_banner_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_carousal_banners, KEYS,
                    "layout/adapter_item_hp_carousal_banners_0", R.layout.adapter_item_hp_cart_error_item,
                    "layout/adapter_item_hp_cart_error_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_cart_error_item_v2, KEYS,
                    "layout/adapter_item_hp_cart_error_item_v2_0", R.layout.adapter_item_hp_cart_item_category,
                    "layout/adapter_item_hp_cart_item_category_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_cart_rail_sampling, KEYS,
                    "layout/adapter_item_hp_cart_rail_sampling_0", R.layout.adapter_item_hp_checkout_cod_popup,
                    "layout/adapter_item_hp_checkout_cod_popup_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_checkout_payment_item, KEYS,
                    "layout/adapter_item_hp_checkout_payment_item_0", R.layout.adapter_item_hp_choose_outlets,
                    "layout/adapter_item_hp_choose_outlets_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_comment, KEYS, "layout/adapter_item_hp_comment_0",
                    R.layout.adapter_item_hp_cta, "layout/adapter_item_hp_cta_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_delivery_info, KEYS,
                    "layout/adapter_item_hp_delivery_info_0", R.layout.adapter_item_hp_delivery_product,
                    "layout/adapter_item_hp_delivery_product_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_delivery_reason, KEYS,
                    "layout/adapter_item_hp_delivery_reason_0", R.layout.adapter_item_hp_delivery_reasons,
                    "layout/adapter_item_hp_delivery_reasons_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_dismiss_banner, KEYS,
                    "layout/adapter_item_hp_dismiss_banner_0", R.layout.adapter_item_hp_dynamic_banner,
                    "layout/adapter_item_hp_dynamic_banner_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_faq, KEYS, "layout/adapter_item_hp_faq_0",
                    R.layout.adapter_item_hp_feature_ticker, "layout/adapter_item_hp_feature_ticker_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_feature_ticker_item, KEYS,
                    "layout/adapter_item_hp_feature_ticker_item_0", R.layout.adapter_item_hp_filter,
                    "layout/adapter_item_hp_filter_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_filter_categories, KEYS,
                    "layout/adapter_item_hp_filter_categories_0", R.layout.adapter_item_hp_filter_category,
                    "layout/adapter_item_hp_filter_category_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_filter_order, KEYS,
                    "layout/adapter_item_hp_filter_order_0", R.layout.adapter_item_hp_filter_sub_category_v2,
                    "layout/adapter_item_hp_filter_sub_category_v2_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_filters_rail, KEYS,
                    "layout/adapter_item_hp_filters_rail_0", R.layout.adapter_item_hp_floor_location,
                    "layout/adapter_item_hp_floor_location_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_generic_banner_type1, KEYS,
                    "layout/adapter_item_hp_generic_banner_type1_0", R.layout.adapter_item_hp_generic_banner_type2,
                    "layout/adapter_item_hp_generic_banner_type2_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_gst_details, KEYS,
                    "layout/adapter_item_hp_gst_details_0", R.layout.adapter_item_hp_home_banner_type1,
                    "layout/adapter_item_hp_home_banner_type1_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_home_banner_type2, KEYS,
                    "layout/adapter_item_hp_home_banner_type2_0", R.layout.adapter_item_hp_home_rail_sampling,
                    "layout/adapter_item_hp_home_rail_sampling_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_horizontal_product, KEYS,
                    "layout/adapter_item_hp_horizontal_product_0", R.layout.adapter_item_hp_horizontal_product_see_all,
                    "layout/adapter_item_hp_horizontal_product_see_all_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_horizontal_product_v2, KEYS,
                    "layout/adapter_item_hp_horizontal_product_v2_0", R.layout.adapter_item_hp_horizontal_products,
                    "layout/adapter_item_hp_horizontal_products_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_image_text_banner, KEYS,
                    "layout/adapter_item_hp_image_text_banner_0", R.layout.adapter_item_hp_listing_product,
                    "layout/adapter_item_hp_listing_product_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_listing_product_shimmer, KEYS,
                    "layout/adapter_item_hp_listing_product_shimmer_0", R.layout.adapter_item_hp_listing_product_v2,
                    "layout/adapter_item_hp_listing_product_v2_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_loyalty, KEYS, "layout/adapter_item_hp_loyalty_0",
                    R.layout.adapter_item_hp_notification, "layout/adapter_item_hp_notification_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_notification_setting, KEYS,
                    "layout/adapter_item_hp_notification_setting_0", R.layout.adapter_item_hp_offer,
                    "layout/adapter_item_hp_offer_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_offer_product, KEYS,
                    "layout/adapter_item_hp_offer_product_0", R.layout.adapter_item_hp_offers,
                    "layout/adapter_item_hp_offers_0");
            // This call and the few like it wrap onto four lines only because the names are long.
            // Each still registers exactly two keys in the same argument order.
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_order_detail_payment_status, KEYS,
                    "layout/adapter_item_hp_order_detail_payment_status_0",
                    R.layout.adapter_item_hp_order_number_pay_status,
                    "layout/adapter_item_hp_order_number_pay_status_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_order_rating, KEYS,
                    "layout/adapter_item_hp_order_rating_0", R.layout.adapter_item_hp_ordered_item,
                    "layout/adapter_item_hp_ordered_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_ordered_item_category, KEYS,
                    "layout/adapter_item_hp_ordered_item_category_0",
                    R.layout.adapter_item_hp_ordered_item_category_separator,
                    "layout/adapter_item_hp_ordered_item_category_separator_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_ordered_item_header, KEYS,
                    "layout/adapter_item_hp_ordered_item_header_0", R.layout.adapter_item_hp_ordered_item_refund,
                    "layout/adapter_item_hp_ordered_item_refund_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_pay_options, KEYS,
                    "layout/adapter_item_hp_pay_options_0", R.layout.adapter_item_hp_pay_status_rating,
                    "layout/adapter_item_hp_pay_status_rating_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_payment_details_item, KEYS,
                    "layout/adapter_item_hp_payment_details_item_0", R.layout.adapter_item_hp_payment_due_amount,
                    "layout/adapter_item_hp_payment_due_amount_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_payment_failed, KEYS,
                    "layout/adapter_item_hp_payment_failed_0", R.layout.adapter_item_hp_previous_order,
                    "layout/adapter_item_hp_previous_order_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_print_hard_invoice_status, KEYS,
                    "layout/adapter_item_hp_print_hard_invoice_status_0", R.layout.adapter_item_hp_product_image,
                    "layout/adapter_item_hp_product_image_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_product_request, KEYS,
                    "layout/adapter_item_hp_product_request_0", R.layout.adapter_item_hp_regular_buys_header,
                    "layout/adapter_item_hp_regular_buys_header_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_report_issues_image, KEYS,
                    "layout/adapter_item_hp_report_issues_image_0", R.layout.adapter_item_hp_report_issues_item,
                    "layout/adapter_item_hp_report_issues_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_report_issues_rule_item, KEYS,
                    "layout/adapter_item_hp_report_issues_rule_item_0",
                    R.layout.adapter_item_hp_report_issues_summary_item,
                    "layout/adapter_item_hp_report_issues_summary_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_report_issues_summary_note, KEYS,
                    "layout/adapter_item_hp_report_issues_summary_note_0",
                    R.layout.adapter_item_hp_report_issues_ticket_item,
                    "layout/adapter_item_hp_report_issues_ticket_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_report_issues_ticket_product, KEYS,
                    "layout/adapter_item_hp_report_issues_ticket_product_0", R.layout.adapter_item_hp_rest_setup,
                    "layout/adapter_item_hp_rest_setup_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_rest_setup_note, KEYS,
                    "layout/adapter_item_hp_rest_setup_note_0", R.layout.adapter_item_hp_review,
                    "layout/adapter_item_hp_review_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_reviews, KEYS, "layout/adapter_item_hp_reviews_0",
                    R.layout.adapter_item_hp_reward, "layout/adapter_item_hp_reward_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_reward_v2, KEYS, "layout/adapter_item_hp_reward_v2_0",
                    R.layout.adapter_item_hp_rewards, "layout/adapter_item_hp_rewards_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_sampling, KEYS, "layout/adapter_item_hp_sampling_0",
                    R.layout.adapter_item_hp_search_cta, "layout/adapter_item_hp_search_cta_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_search_header, KEYS,
                    "layout/adapter_item_hp_search_header_0", R.layout.adapter_item_hp_search_location,
                    "layout/adapter_item_hp_search_location_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_search_product, KEYS,
                    "layout/adapter_item_hp_search_product_0", R.layout.adapter_item_hp_search_rail,
                    "layout/adapter_item_hp_search_rail_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_search_rails, KEYS,
                    "layout/adapter_item_hp_search_rails_0", R.layout.adapter_item_hp_search_tab,
                    "layout/adapter_item_hp_search_tab_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_search_tabs, KEYS,
                    "layout/adapter_item_hp_search_tabs_0", R.layout.adapter_item_hp_search_top_card,
                    "layout/adapter_item_hp_search_top_card_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_section, KEYS, "layout/adapter_item_hp_section_0",
                    R.layout.adapter_item_hp_section_header_item, "layout/adapter_item_hp_section_header_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_sections, KEYS, "layout/adapter_item_hp_sections_0",
                    R.layout.adapter_item_hp_select_credit_plan, "layout/adapter_item_hp_select_credit_plan_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_shop_cat, KEYS, "layout/adapter_item_hp_shop_cat_0",
                    R.layout.adapter_item_hp_shop_cat_item, "layout/adapter_item_hp_shop_cat_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_shop_cat_row, KEYS,
                    "layout/adapter_item_hp_shop_cat_row_0", R.layout.adapter_item_hp_site_wide_message,
                    "layout/adapter_item_hp_site_wide_message_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_soa_filter, KEYS,
                    "layout/adapter_item_hp_soa_filter_0", R.layout.adapter_item_hp_tabbed_horizontal_products,
                    "layout/adapter_item_hp_tabbed_horizontal_products_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_upload_details, KEYS,
                    "layout/adapter_item_hp_upload_details_0", R.layout.adapter_item_hp_wallet_filter,
                    "layout/adapter_item_hp_wallet_filter_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_wallet_freq_amount, KEYS,
                    "layout/adapter_item_hp_wallet_freq_amount_0", R.layout.adapter_item_hp_wallet_v2,
                    "layout/adapter_item_hp_wallet_v2_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_hp_zpl_otp, KEYS, "layout/adapter_item_hp_zpl_otp_0",
                    R.layout.adapter_item_order_success_anim, "layout/adapter_item_order_success_anim_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_order_success_delivery_item, KEYS,
                    "layout/adapter_item_order_success_delivery_item_0", R.layout.adapter_item_order_success_header,
                    "layout/adapter_item_order_success_header_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_order_success_help, KEYS,
                    "layout/adapter_item_order_success_help_0", R.layout.adapter_item_outlet_item_view,
                    "layout/adapter_item_outlet_item_view_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_outlet_result_item_view, KEYS,
                    "layout/adapter_item_outlet_result_item_view_0", R.layout.adapter_item_reason,
                    "layout/adapter_item_reason_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_search_suggestion, KEYS,
                    "layout/adapter_item_search_suggestion_0", R.layout.adapter_item_space,
                    "layout/adapter_item_space_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_tab, KEYS, "layout/adapter_item_tab_0",
                    R.layout.adapter_item_tpt_list_popup_item, "layout/adapter_item_tpt_list_popup_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_item_universal_list_popup_item, KEYS,
                    "layout/adapter_item_universal_list_popup_item_0", R.layout.adapter_order_history_item,
                    "layout/adapter_order_history_item_0");
            android.support.v4.media.b_2.z(R.layout.adapter_placed_order_header_item, KEYS,
                    "layout/adapter_placed_order_header_item_0", R.layout.adapter_shimmer, "layout/adapter_shimmer_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_change_delivery_slot, KEYS,
                    "layout/bottom_sheet_change_delivery_slot_0", R.layout.bottom_sheet_filter_options,
                    "layout/bottom_sheet_filter_options_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_hp_choose_doc, KEYS,
                    "layout/bottom_sheet_hp_choose_doc_0", R.layout.bottom_sheet_hp_plus,
                    "layout/bottom_sheet_hp_plus_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_hp_shop_image, KEYS,
                    "layout/bottom_sheet_hp_shop_image_0", R.layout.bottom_sheet_reasons,
                    "layout/bottom_sheet_reasons_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_refund_details, KEYS,
                    "layout/bottom_sheet_refund_details_0", R.layout.bottom_sheet_slot_error,
                    "layout/bottom_sheet_slot_error_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_time_picker, KEYS, "layout/bottom_sheet_time_picker_0",
                    R.layout.bottom_sheet_tpt_popup, "layout/bottom_sheet_tpt_popup_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_universal_list_popup, KEYS,
                    "layout/bottom_sheet_universal_list_popup_0", R.layout.bottom_sheet_universal_widget_popup,
                    "layout/bottom_sheet_universal_widget_popup_0");
            android.support.v4.media.b_2.z(R.layout.bottom_sheet_zpl_otp, KEYS, "layout/bottom_sheet_zpl_otp_0",
                    R.layout.dialog_download_statement, "layout/dialog_download_statement_0");
            android.support.v4.media.b_2.z(R.layout.dialog_fragment_hp_success_popup_with_background_lottie, KEYS,
                    "layout/dialog_fragment_hp_success_popup_with_background_lottie_0", R.layout.dialog_hp_media_picker,
                    "layout/dialog_hp_media_picker_0");
            android.support.v4.media.b_2.z(R.layout.fragment_credit_activation, KEYS,
                    "layout/fragment_credit_activation_0", R.layout.fragment_credit_onboard,
                    "layout/fragment_credit_onboard_0");
            android.support.v4.media.b_2.z(R.layout.fragment_credit_plans, KEYS, "layout/fragment_credit_plans_0",
                    R.layout.fragment_credit_terms_and_conditions, "layout/fragment_credit_terms_and_conditions_0");
            android.support.v4.media.b_2.z(R.layout.fragment_dialog_full_image, KEYS,
                    "layout/fragment_dialog_full_image_0", R.layout.fragment_hp_account, "layout/fragment_hp_account_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_base_full_screen_dialog, KEYS,
                    "layout/fragment_hp_base_full_screen_dialog_0", R.layout.fragment_hp_change_password,
                    "layout/fragment_hp_change_password_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_credit, KEYS, "layout/fragment_hp_credit_0",
                    R.layout.fragment_hp_credit_payment, "layout/fragment_hp_credit_payment_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_delete_account, KEYS,
                    "layout/fragment_hp_delete_account_0", R.layout.fragment_hp_deleted_account,
                    "layout/fragment_hp_deleted_account_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_edit_outlet, KEYS, "layout/fragment_hp_edit_outlet_0",
                    R.layout.fragment_hp_edit_profile, "layout/fragment_hp_edit_profile_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_generic_listing, KEYS,
                    "layout/fragment_hp_generic_listing_0", R.layout.fragment_hp_home, "layout/fragment_hp_home_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_intro, KEYS, "layout/fragment_hp_intro_0",
                    R.layout.fragment_hp_issue_ticket_details, "layout/fragment_hp_issue_ticket_details_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_item_schedule, KEYS, "layout/fragment_hp_item_schedule_0",
                    R.layout.fragment_hp_items_listing_schedule, "layout/fragment_hp_items_listing_schedule_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_nps, KEYS, "layout/fragment_hp_nps_0",
                    R.layout.fragment_hp_offers, "layout/fragment_hp_offers_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_order_details, KEYS, "layout/fragment_hp_order_details_0",
                    R.layout.fragment_hp_order_details_delivery, "layout/fragment_hp_order_details_delivery_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_order_details_issues, KEYS,
                    "layout/fragment_hp_order_details_issues_0", R.layout.fragment_hp_order_details_items,
                    "layout/fragment_hp_order_details_items_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_order_details_summary, KEYS,
                    "layout/fragment_hp_order_details_summary_0", R.layout.fragment_hp_order_listing,
                    "layout/fragment_hp_order_listing_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_order_scheduling_settings, KEYS,
                    "layout/fragment_hp_order_scheduling_settings_0", R.layout.fragment_hp_password,
                    "layout/fragment_hp_password_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_payment_failed_popup, KEYS,
                    "layout/fragment_hp_payment_failed_popup_0", R.layout.fragment_hp_product_big_image,
                    "layout/fragment_hp_product_big_image_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_product_details, KEYS,
                    "layout/fragment_hp_product_details_0", R.layout.fragment_hp_product_image,
                    "layout/fragment_hp_product_image_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_product_request, KEYS,
                    "layout/fragment_hp_product_request_0", R.layout.fragment_hp_profile,
                    "layout/fragment_hp_profile_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_profile_name, KEYS, "layout/fragment_hp_profile_name_0",
                    R.layout.fragment_hp_ql_detail, "layout/fragment_hp_ql_detail_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_report_issues, KEYS, "layout/fragment_hp_report_issues_0",
                    R.layout.fragment_hp_report_issues_item, "layout/fragment_hp_report_issues_item_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_report_issues_summary, KEYS,
                    "layout/fragment_hp_report_issues_summary_0", R.layout.fragment_hp_reset_password,
                    "layout/fragment_hp_reset_password_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_schedule_payment, KEYS,
                    "layout/fragment_hp_schedule_payment_0", R.layout.fragment_hp_semi_serviceable,
                    "layout/fragment_hp_semi_serviceable_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_serviceable, KEYS, "layout/fragment_hp_serviceable_0",
                    R.layout.fragment_hp_similar_products, "layout/fragment_hp_similar_products_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_tabs, KEYS, "layout/fragment_hp_tabs_0",
                    R.layout.fragment_hp_un_serviceable, "layout/fragment_hp_un_serviceable_0");
            android.support.v4.media.b_2.z(R.layout.fragment_hp_wallet, KEYS, "layout/fragment_hp_wallet_0",
                    R.layout.fragment_hp_web_page, "layout/fragment_hp_web_page_0");
            android.support.v4.media.b_2.z(R.layout.fragment_merchant_promotion, KEYS,
                    "layout/fragment_merchant_promotion_0", R.layout.fragment_merchant_tc,
                    "layout/fragment_merchant_tc_0");
            android.support.v4.media.b_2.z(R.layout.fragment_product_details_v2, KEYS,
                    "layout/fragment_product_details_v2_0", R.layout.fragment_side_nav, "layout/fragment_side_nav_0");
            android.support.v4.media.b_2.z(R.layout.hp_categories_list_popup_window_item, KEYS,
                    "layout/hp_categories_list_popup_window_item_0", R.layout.hp_date_picker_popup,
                    "layout/hp_date_picker_popup_0");
            android.support.v4.media.b_2.z(R.layout.hp_delivery_products_popup, KEYS,
                    "layout/hp_delivery_products_popup_0", R.layout.intro_tab_item, "layout/intro_tab_item_0");
            android.support.v4.media.b_2.z(R.layout.item_merchant_tc_info, KEYS, "layout/item_merchant_tc_info_0",
                    R.layout.layout_change_phone_number, "layout/layout_change_phone_number_0");
            android.support.v4.media.b_2.z(R.layout.layout_checkout_header_options, KEYS,
                    "layout/layout_checkout_header_options_0", R.layout.layout_hp_carousel,
                    "layout/layout_hp_carousel_0");
            android.support.v4.media.b_2.z(R.layout.layout_hp_nps, KEYS, "layout/layout_hp_nps_0",
                    R.layout.layout_hp_nps_item, "layout/layout_hp_nps_item_0");
            android.support.v4.media.b_2.z(R.layout.layout_item_payment_details, KEYS,
                    "layout/layout_item_payment_details_0", R.layout.layout_item_payment_total_details,
                    "layout/layout_item_payment_total_details_0");
            android.support.v4.media.b_2.z(R.layout.layout_item_refund_details, KEYS,
                    "layout/layout_item_refund_details_0", R.layout.layout_item_refund_steps,
                    "layout/layout_item_refund_steps_0");
            android.support.v4.media.b_2.z(R.layout.layout_note_onboarding, KEYS, "layout/layout_note_onboarding_0",
                    R.layout.layout_order_details_order_status, "layout/layout_order_details_order_status_0");
            android.support.v4.media.b_2.z(R.layout.layout_order_details_order_status_v2, KEYS,
                    "layout/layout_order_details_order_status_v2_0", R.layout.layout_order_details_redirection_tag,
                    "layout/layout_order_details_redirection_tag_0");
            android.support.v4.media.b_2.z(R.layout.layout_order_details_refund_summary, KEYS,
                    "layout/layout_order_details_refund_summary_0", R.layout.layout_outlet_item,
                    "layout/layout_outlet_item_0");
            android.support.v4.media.b_2.z(R.layout.layout_outlet_item_contact, KEYS,
                    "layout/layout_outlet_item_contact_0", R.layout.layout_outlet_item_contact_edit,
                    "layout/layout_outlet_item_contact_edit_0");
            android.support.v4.media.b_2.z(R.layout.layout_password_rule, KEYS, "layout/layout_password_rule_0",
                    R.layout.layout_profile_outlets, "layout/layout_profile_outlets_0");
            android.support.v4.media.b_2.z(R.layout.layout_refund_item, KEYS, "layout/layout_refund_item_0",
                    R.layout.pop_up_hp_confirmation, "layout/pop_up_hp_confirmation_0");
            android.support.v4.media.b_2.z(R.layout.pop_up_hp_report_issues_exit, KEYS,
                    "layout/pop_up_hp_report_issues_exit_0", R.layout.pop_up_hp_verify_otp,
                    "layout/pop_up_hp_verify_otp_0");
            android.support.v4.media.b_2.z(R.layout.popup_hp_app_mode, KEYS, "layout/popup_hp_app_mode_0",
                    R.layout.popup_hp_cart_product_check, "layout/popup_hp_cart_product_check_0");
            android.support.v4.media.b_2.z(R.layout.popup_hp_cod_info, KEYS, "layout/popup_hp_cod_info_0",
                    R.layout.popup_hp_nps, "layout/popup_hp_nps_0");
            android.support.v4.media.b_2.z(R.layout.popup_hp_payment_details, KEYS, "layout/popup_hp_payment_details_0",
                    R.layout.popup_hp_refund_details, "layout/popup_hp_refund_details_0");
            android.support.v4.media.b_2.z(R.layout.popup_hp_report_issues_ticket_raised_success, KEYS,
                    "layout/popup_hp_report_issues_ticket_raised_success_0", R.layout.popup_location_address,
                    "layout/popup_location_address_0");
            android.support.v4.media.b_2.z(R.layout.rv_item_hp_cart_expandable_category, KEYS,
                    "layout/rv_item_hp_cart_expandable_category_0", R.layout.rv_item_hp_cart_product,
                    "layout/rv_item_hp_cart_product_0");
            android.support.v4.media.b_2.z(R.layout.rv_item_hp_cart_product_checkbox, KEYS,
                    "layout/rv_item_hp_cart_product_checkbox_0", R.layout.serviceable_tab_item,
                    "layout/serviceable_tab_item_0");
            android.support.v4.media.b_2.z(R.layout.tab_item, KEYS, "layout/tab_item_0", R.layout.universal_bottom_sheet,
                    "layout/universal_bottom_sheet_0");
            android.support.v4.media.b_2.z(R.layout.universal_popup, KEYS, "layout/universal_popup_0",
                    R.layout.view_bulk_offer_item, "layout/view_bulk_offer_item_0");
            android.support.v4.media.b_2.z(R.layout.view_bulk_offer_item_v2, KEYS, "layout/view_bulk_offer_item_v2_0",
                    R.layout.view_contact_us_item, "layout/view_contact_us_item_0");
            android.support.v4.media.b_2.z(R.layout.view_credit_transaction_detail_item, KEYS,
                    "layout/view_credit_transaction_detail_item_0",
                    R.layout.view_credit_transaction_message_detail_item,
                    "layout/view_credit_transaction_message_detail_item_0");
            android.support.v4.media.b_2.z(R.layout.view_delivery_product, KEYS, "layout/view_delivery_product_0",
                    R.layout.view_hp_checkout_item, "layout/view_hp_checkout_item_0");
            android.support.v4.media.b_2.z(R.layout.view_hp_credit_management, KEYS, "layout/view_hp_credit_management_0",
                    R.layout.view_hp_delivery_products_popup, "layout/view_hp_delivery_products_popup_0");
            android.support.v4.media.b_2.z(R.layout.view_hp_empty_cart, KEYS, "layout/view_hp_empty_cart_0",
                    R.layout.view_hp_ql_collapsed_toolbar, "layout/view_hp_ql_collapsed_toolbar_0");
            android.support.v4.media.b_2.z(R.layout.view_hp_ql_expanded_toolbar, KEYS,
                    "layout/view_hp_ql_expanded_toolbar_0", R.layout.view_hp_search_bar, "layout/view_hp_search_bar_0");
            android.support.v4.media.b_2.z(R.layout.view_hp_toolbar, KEYS, "layout/view_hp_toolbar_0",
                    R.layout.view_hp_toolbar_v2, "layout/view_hp_toolbar_v2_0");
            android.support.v4.media.b_2.z(R.layout.view_hp_wallet_management, KEYS, "layout/view_hp_wallet_management_0",
                    R.layout.view_icon_text_view_with_underline, "layout/view_icon_text_view_with_underline_0");
            android.support.v4.media.b_2.z(R.layout.view_item_tooltip_list_item, KEYS,
                    "layout/view_item_tooltip_list_item_0", R.layout.view_menu_item, "layout/view_menu_item_0");
            android.support.v4.media.b_2.z(R.layout.view_menu_item_debug_app_info, KEYS,
                    "layout/view_menu_item_debug_app_info_0", R.layout.view_menu_item_header,
                    "layout/view_menu_item_header_0");
            android.support.v4.media.b_2.z(R.layout.view_menu_item_logout, KEYS, "layout/view_menu_item_logout_0",
                    R.layout.view_menu_section, "layout/view_menu_section_0");
            android.support.v4.media.b_2.z(R.layout.view_menu_separator, KEYS, "layout/view_menu_separator_0",
                    R.layout.view_offer_item, "layout/view_offer_item_0");
            android.support.v4.media.b_2.z(R.layout.view_order_delivery_status_aero_bar, KEYS,
                    "layout/view_order_delivery_status_aero_bar_0", R.layout.view_outlet_document_item,
                    "layout/view_outlet_document_item_0");
            // This single put covers the 385th key, left over after the 384 keys registered two at
            // a time. It sorts last alphabetically, so it closes the list. A layout added after it
            // could join it in a paired call, or go in with another direct put.
            KEYS.put("layout/view_tooltip_delivery_charge_slots_0", R.layout.view_tooltip_delivery_charge_slots);
        }
    }
}
