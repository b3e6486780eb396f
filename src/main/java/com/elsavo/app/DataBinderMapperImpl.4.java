package com.elsavo.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AdapterItemCheckoutDeliveryItemBinding;
import com.elsavo.app.databinding.DetailIconBindingImpl;
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerItemBinding;
import com.elsavo.app.databinding.HeaderLineBinding;
import com.elsavo.app.databinding.PlusPackageBinding;
import com.elsavo.app.databinding.PaymentItemBinding;
import com.elsavo.app.databinding.TitleSubtitleBinding;
import com.elsavo.app.databinding.ProductItemBinding;
import com.elsavo.app.databinding.FssaiRadioBinding;
import com.elsavo.app.databinding.OutletEditBinding;
import com.elsavo.app.databinding.FilterShimmerBinding;
import com.elsavo.app.databinding.AdapterItemCheckoutPaymentHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpAdBannerBinding;
import com.elsavo.app.databinding.CommentInputBinding;
import com.elsavo.app.databinding.CategoryImageBinding;
import com.elsavo.app.databinding.CreditLimitCardBinding;
import com.elsavo.app.databinding.CtaPanelBinding;
import com.elsavo.app.databinding.CtaBinding;
import com.elsavo.app.databinding.TextSeparatorBinding;
import com.elsavo.app.databinding.ItemTitleValueBindingImpl;
import com.elsavo.app.databinding.AppUpdateDialogBindingImpl;
import com.elsavo.app.databinding.NudgeInfoBinding;
import com.elsavo.app.databinding.ImageNameIndicatorBinding;
import com.elsavo.app.databinding.CtaBindingImpl;
import com.elsavo.app.databinding.BrandBindingImpl;
import com.elsavo.app.databinding.ImageTextBinding2;
import com.elsavo.app.databinding.PaginationControlBinding;
import com.elsavo.app.databinding.BrandsSectionBinding;
import com.elsavo.app.databinding.TextItemBinding;
import com.elsavo.app.databinding.IconCtaCardBinding;
import com.elsavo.app.databinding.ImageHeadingCardBinding;
import com.elsavo.app.databinding.AdapterItemHpDeliveryReasonsBinding;
import com.elsavo.app.databinding.ItemIconHeadingBinding;
import com.elsavo.app.databinding.ItemBannerBinding;
import com.elsavo.app.databinding.EmptyStateBinding2;
import com.elsavo.app.databinding.BannerBinding2;
import com.elsavo.app.databinding.TimeSlotDeliveryBinding;
import com.elsavo.app.databinding.ProductCardBinding4;
import com.elsavo.app.databinding.MediaProgressCardBindingImpl;
import com.elsavo.app.databinding.BannerHeadingBindingImpl;
import com.elsavo.app.databinding.FilterChipBinding2;
import com.elsavo.app.databinding.ProductListingItemBinding2;
import com.elsavo.app.databinding.OffersListBinding;
import com.elsavo.app.databinding.TextHolderBinding;
import com.elsavo.app.databinding.QuestionCardBinding;
import com.elsavo.app.databinding.OptionItemBinding;
import com.elsavo.app.databinding.NudgeHeaderBindingImpl;
import com.elsavo.app.databinding.SuccessBindingImpl;
import com.elsavo.app.databinding.TickersBindingImpl;
import com.elsavo.app.databinding.ContactUsBinding;

/**
 * Each case ties together three things: a layout id, the tag string that layout's root view
 * carries, and the binding class built for it. The class names don't follow the layout names, so
 * you can't check a mapping by comparing names. Only the id, the tag and the constructor call in
 * each case define it. Moving a layout to a different id means changing the case label here. The
 * tag and the class stay the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 101-150 after checking the root view's tag.
    private final ViewDataBinding internalGetViewDataBinding2(androidx.databinding.DataBindingComponent component, View view, int layoutId, Object obj) {
        // The cases cover 101 through 150 with no gaps, one layout per id. Giving the same id to
        // two layouts would be a compile error in this switch. A layout left out of this range
        // would fall through to the default and come back as null.
        switch (layoutId) {
            case 101:
                // The tag on the root view must equal this exact string, including the "layout/"
                // prefix and the trailing "_0". If obj is null, equals returns false, so an
                // untagged view goes to the throw below. It is never built into a binding. This
                // check keeps the binding from being built over a view tree from a different
                // layout than the one the id names.
                if ("layout/adapter_item_bg_0".equals(obj)) {
                    return new EmptyStateBinding2(component, view);
                }
                // The message repeats the layout name from the tag check and appends whatever tag
                // was received, so a mismatch can be traced to the view that was passed. When a
                // layout is renamed, update both this message and the string above it. Otherwise
                // the error text names the wrong layout.
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_bg is invalid. Received: ", obj));
            case 102:
                if ("layout/adapter_item_cart_offer_0".equals(obj)) {
                    return new MediaProgressCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_cart_offer is invalid. Received: ", obj));
            case 103:
                if ("layout/adapter_item_cart_offers_0".equals(obj)) {
                    return new OffersListBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_cart_offers is invalid. Received: ", obj));
            case 104:
                if ("layout/adapter_item_checkout_delivery_header_0".equals(obj)) {
                    return new NudgeHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_checkout_delivery_header is invalid. Received: ", obj));
            case 105:
                if ("layout/adapter_item_checkout_delivery_item_0".equals(obj)) {
                    return new AdapterItemCheckoutDeliveryItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_checkout_delivery_item is invalid. Received: ", obj));
            case 106:
                if ("layout/adapter_item_checkout_delivery_package_0".equals(obj)) {
                    return new PlusPackageBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_checkout_delivery_package is invalid. Received: ", obj));
            case 107:
                if ("layout/adapter_item_checkout_delivery_product_0".equals(obj)) {
                    return new ProductItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_checkout_delivery_product is invalid. Received: ", obj));
            case 108:
                if ("layout/adapter_item_checkout_payment_header_0".equals(obj)) {
                    return new AdapterItemCheckoutPaymentHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_checkout_payment_header is invalid. Received: ", obj));
            case 109:
                if ("layout/adapter_item_credit_header_0".equals(obj)) {
                    return new CreditLimitCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_credit_header is invalid. Received: ", obj));
            case 110:
                if ("layout/adapter_item_credit_neft_detail_0".equals(obj)) {
                    // ItemTitleValueBindingImpl is built only when the tag matches
                    // adapter_item_credit_neft_detail. Any other tag throws, even if the view tree
                    // has a similar shape.
                    return new ItemTitleValueBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_credit_neft_detail is invalid. Received: ", obj));
            case 111:
                if ("layout/adapter_item_credit_no_transactions_0".equals(obj)) {
                    return new CtaBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_credit_no_transactions is invalid. Received: ", obj));
            case 112:
                if ("layout/adapter_item_credit_period_0".equals(obj)) {
                    return new PaginationControlBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_credit_period is invalid. Received: ", obj));
            case 113:
                if ("layout/adapter_item_credit_tpt_0".equals(obj)) {
                    return new IconCtaCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_credit_tpt is invalid. Received: ", obj));
            // This case and the next are separate layouts, adapter_item_hp_cart_error_item and its
            // _v2 form. Each has its own tag and its own binding class. A view inflated from one
            // fails the tag check of the other and throws.
            case 114:
                // The "_v2" is part of the layout name itself. The trailing "_0" in the tag string
                // still follows it, as in every other case.
                if ("layout/adapter_item_credit_transaction_0".equals(obj)) {
                    return new ItemIconHeadingBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_credit_transaction is invalid. Received: ", obj));
            case 115:
                if ("layout/adapter_item_delivery_slot_0".equals(obj)) {
                    return new TimeSlotDeliveryBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_delivery_slot is invalid. Received: ", obj));
            // This layout's binding is built from the root wrapped in a View array, as shown
            // below. Both this id and the array form have to stay as they are for this layout.
            case 116:
                if ("layout/adapter_item_filter_capsule_0".equals(obj)) {
                    return new FilterChipBinding2(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_filter_capsule is invalid. Received: ", obj));
            case 117:
                // This case and case 145 are separate ids with separate classes:
                // TickersBindingImpl and AdapterItemHpFeatureTickerItemBinding. A root tagged with
                // the ticker item layout fails this case's check.
                if ("layout/adapter_item_filter_option_0".equals(obj)) {
                    return new OptionItemBinding(component, view);
                }
                // FilterShimmerBinding is built for adapter_item_hp_filter_categories. Case 148
                // handles the singular adapter_item_hp_filter_category. Because the tags are
                // compared exactly, the two never match each other.
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_filter_option is invalid. Received: ", obj));
            case 118:
                if ("layout/adapter_item_fp_faq_footer_0".equals(obj)) {
                    // This is the last id this method maps. Id 151 or higher reaches the default
                    // branch and returns null.
                    return new ContactUsBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_fp_faq_footer is invalid. Received: ", obj));
            case 119:
                if ("layout/adapter_item_fp_faq_header_0".equals(obj)) {
                    return new HeaderLineBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_fp_faq_header is invalid. Received: ", obj));
            case 120:
                if ("layout/adapter_item_fssai_list_popup_item_0".equals(obj)) {
                    return new FssaiRadioBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_fssai_list_popup_item is invalid. Received: ", obj));
            case 121:
                if ("layout/adapter_item_hp_ad_banner_0".equals(obj)) {
                    return new AdapterItemHpAdBannerBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_ad_banner is invalid. Received: ", obj));
            case 122:
                if ("layout/adapter_item_hp_app_mode_banner_0".equals(obj)) {
                    return new CtaPanelBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_app_mode_banner is invalid. Received: ", obj));
            case 123:
                if ("layout/adapter_item_hp_app_update_0".equals(obj)) {
                    return new AppUpdateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_app_update is invalid. Received: ", obj));
            case 124:
                if ("layout/adapter_item_hp_brand_0".equals(obj)) {
                    return new BrandBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_brand is invalid. Received: ", obj));
            case 125:
                if ("layout/adapter_item_hp_brands_container_0".equals(obj)) {
                    return new BrandsSectionBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_brands_container is invalid. Received: ", obj));
            case 126:
                if ("layout/adapter_item_hp_carousal_banner_0".equals(obj)) {
                    return new ImageHeadingCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_carousal_banner is invalid. Received: ", obj));
            case 127:
                if ("layout/adapter_item_hp_carousal_banners_0".equals(obj)) {
                    return new ItemBannerBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_carousal_banners is invalid. Received: ", obj));
            case 128:
                if ("layout/adapter_item_hp_cart_error_item_0".equals(obj)) {
                    return new ProductCardBinding4(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_cart_error_item is invalid. Received: ", obj));
            case 129:
                if ("layout/adapter_item_hp_cart_error_item_v2_0".equals(obj)) {
                    return new ProductListingItemBinding2(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_cart_error_item_v2 is invalid. Received: ", obj));
            case 130:
                if ("layout/adapter_item_hp_cart_item_category_0".equals(obj)) {
                    return new TextHolderBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_cart_item_category is invalid. Received: ", obj));
            case 131:
                if ("layout/adapter_item_hp_cart_rail_sampling_0".equals(obj)) {
                    return new SuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_cart_rail_sampling is invalid. Received: ", obj));
            case 132:
                if ("layout/adapter_item_hp_checkout_cod_popup_0".equals(obj)) {
                    return new DetailIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_checkout_cod_popup is invalid. Received: ", obj));
            case 133:
                if ("layout/adapter_item_hp_checkout_payment_item_0".equals(obj)) {
                    return new PaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_checkout_payment_item is invalid. Received: ", obj));
            case 134:
                if ("layout/adapter_item_hp_choose_outlets_0".equals(obj)) {
                    return new OutletEditBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_choose_outlets is invalid. Received: ", obj));
            case 135:
                if ("layout/adapter_item_hp_comment_0".equals(obj)) {
                    return new CommentInputBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_comment is invalid. Received: ", obj));
            case 136:
                if ("layout/adapter_item_hp_cta_0".equals(obj)) {
                    return new CtaBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_cta is invalid. Received: ", obj));
            case 137:
                if ("layout/adapter_item_hp_delivery_info_0".equals(obj)) {
                    return new NudgeInfoBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_delivery_info is invalid. Received: ", obj));
            case 138:
                if ("layout/adapter_item_hp_delivery_product_0".equals(obj)) {
                    // This is the only case in this range that wraps the root view in a
                    // one-element array and passes it to the binding constructor. Every other case
                    // here passes the bare view. Keep the array form if this case is edited, and
                    // don't copy it into the other cases, because each binding's constructor
                    // decides which form it accepts.
                    return new ImageTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_delivery_product is invalid. Received: ", obj));
            case 139:
                if ("layout/adapter_item_hp_delivery_reason_0".equals(obj)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_delivery_reason is invalid. Received: ", obj));
            case 140:
                if ("layout/adapter_item_hp_delivery_reasons_0".equals(obj)) {
                    return new AdapterItemHpDeliveryReasonsBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_delivery_reasons is invalid. Received: ", obj));
            case 141:
                if ("layout/adapter_item_hp_dismiss_banner_0".equals(obj)) {
                    return new BannerBinding2(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_dismiss_banner is invalid. Received: ", obj));
            case 142:
                if ("layout/adapter_item_hp_dynamic_banner_0".equals(obj)) {
                    return new BannerHeadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_dynamic_banner is invalid. Received: ", obj));
            case 143:
                if ("layout/adapter_item_hp_faq_0".equals(obj)) {
                    return new QuestionCardBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_faq is invalid. Received: ", obj));
            case 144:
                if ("layout/adapter_item_hp_feature_ticker_0".equals(obj)) {
                    return new TickersBindingImpl(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_feature_ticker is invalid. Received: ", obj));
            case 145:
                if ("layout/adapter_item_hp_feature_ticker_item_0".equals(obj)) {
                    return new AdapterItemHpFeatureTickerItemBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_feature_ticker_item is invalid. Received: ", obj));
            case 146:
                if ("layout/adapter_item_hp_filter_0".equals(obj)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_filter is invalid. Received: ", obj));
            case 147:
                if ("layout/adapter_item_hp_filter_categories_0".equals(obj)) {
                    return new FilterShimmerBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_filter_categories is invalid. Received: ", obj));
            case 148:
                if ("layout/adapter_item_hp_filter_category_0".equals(obj)) {
                    return new CategoryImageBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_filter_category is invalid. Received: ", obj));
            case 149:
                if ("layout/adapter_item_hp_filter_order_0".equals(obj)) {
                    return new TextSeparatorBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_filter_order is invalid. Received: ", obj));
            case 150:
                if ("layout/adapter_item_hp_filter_sub_category_v2_0".equals(obj)) {
                    return new ImageNameIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_filter_sub_category_v2 is invalid. Received: ", obj));
            // Ids outside 101 to 150 return null rather than throwing. A null means this method
            // has no mapping for the id. An unknown id is never treated as an error here. Only a
            // known id with a mismatched tag throws.
            default:
                return null;
        }
    }
}
