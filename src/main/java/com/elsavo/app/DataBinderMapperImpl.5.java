package com.elsavo.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductBinding;
import com.elsavo.app.databinding.OrderDetailBinding;
import com.elsavo.app.databinding.OrderCardBinding;
import com.elsavo.app.databinding.OrderNotesBinding;
import com.elsavo.app.databinding.SeeAllBinding;
import com.elsavo.app.databinding.OrderNumberCopyBinding;
import com.elsavo.app.databinding.WhatsappUpdateSettingsBinding;
import com.elsavo.app.databinding.UserCardBinding;
import com.elsavo.app.databinding.ProductItemBinding2;
import com.elsavo.app.databinding.AdapterItemHpOrderRatingBinding;
import com.elsavo.app.databinding.AdapterItemHpProductImageBinding;
import com.elsavo.app.databinding.ProductsShimmerBinding;
import com.elsavo.app.databinding.OrderItemProductBinding;
import com.elsavo.app.databinding.RequestProductCardBinding;
import com.elsavo.app.databinding.ImageTextBannerBinding;
import com.elsavo.app.databinding.ProductCardBindingImpl;
import com.elsavo.app.databinding.StaticTextBindingImpl;
import com.elsavo.app.databinding.ToolbarHeaderBindingImpl;
import com.elsavo.app.databinding.ShimmerPlaceholderBindingImpl;
import com.elsavo.app.databinding.SeparatorBindingImpl;
import com.elsavo.app.databinding.ImageUploadBindingImpl;
import com.elsavo.app.databinding.FiltersBinding;
import com.elsavo.app.databinding.FloorCardBindingImpl;
import com.elsavo.app.databinding.ProductListingItemBinding;
import com.elsavo.app.databinding.TitleSubtitleTncBinding;
import com.elsavo.app.databinding.OrderItemSelectBinding;
import com.elsavo.app.databinding.MediaRowBinding3;
import com.elsavo.app.databinding.CashbackBinding;
import com.elsavo.app.databinding.RefundItemBinding;
import com.elsavo.app.databinding.StaticTextBinding2;
import com.elsavo.app.databinding.BannerBinding;
import com.elsavo.app.databinding.ImageTextBinding3;
import com.elsavo.app.databinding.PayOptionBinding;
import com.elsavo.app.databinding.IssueItemBinding;
import com.elsavo.app.databinding.GstDetailsBinding2;
import com.elsavo.app.databinding.NotificationSettingsBinding;
import com.elsavo.app.databinding.RatingCardBinding;
import com.elsavo.app.databinding.IconTextBinding3;
import com.elsavo.app.databinding.PromoDialogBinding;
import com.elsavo.app.databinding.ProgressMediaCardBinding;
import com.elsavo.app.databinding.PriceTooltipBinding;
import com.elsavo.app.databinding.OrderSummaryBinding;
import com.elsavo.app.databinding.ProgressSheetBinding;
import com.elsavo.app.databinding.BulkOffProductCardBinding;
import com.elsavo.app.databinding.OrderHeaderBinding;
import com.elsavo.app.databinding.RefundIssueItemBinding;
import com.elsavo.app.databinding.ProductsProgressBinding;
import com.elsavo.app.databinding.OffersCardBinding;
import com.elsavo.app.databinding.RatingCardBinding2;
import com.elsavo.app.databinding.StepItemBindingImpl;

/**
 * Maps a layout index plus the root view's tag to the ViewDataBinding that binds that layout. Each
 * case accepts exactly one tag string and builds exactly one binding class, so adding, removing or
 * renumbering a layout means editing the matching case here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Covers only layout indexes 151 to 200. For any other index it returns null, and for an index
     * in range with a non-matching tag it throws. The view is handed unchanged to the binding
     * constructor, together with the component, which may be null when no DataBindingComponent is
     * in use.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next one. Adding
        // a case without a return or throw would let control run into the following layout's
        // check.
        switch (localizedLayoutId) {
            // The case number and the tag text must name the same layout. For example, index 151
            // accepts only "layout/adapter_item_hp_filters_rail_0". If a layout index changes but
            // the string does not, valid views of that layout start throwing here.
            case 151: {
                // The check calls equals on the literal, not on the tag. A null or non-String tag
                // therefore compares false and reaches the exception instead of causing a
                // NullPointerException. The "layout/..._0" form is the tag data binding writes on
                // the root of a layout it handles. A view inflated some other way, or a tag
                // changed later, fails this check.
                if ("layout/adapter_item_hp_filters_rail_0".equals(tag)) {
                    return new FiltersBinding(component, view);
                }
                // A mismatched tag is treated as an error rather than reported as null. This keeps
                // a view from being bound with the wrong generated class. The message includes the
                // tag that was received so the offending view can be traced. A null tag shows up
                // as "null".
                throw new IllegalArgumentException("The tag for adapter_item_hp_filters_rail is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/adapter_item_hp_floor_location_0".equals(tag)) {
                    return new FloorCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_floor_location is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
                    return new MediaRowBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type1 is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/adapter_item_hp_generic_banner_type2_0".equals(tag)) {
                    return new BannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type2 is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/adapter_item_hp_gst_details_0".equals(tag)) {
                    return new GstDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_gst_details is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/adapter_item_hp_home_banner_type1_0".equals(tag)) {
                    return new PromoDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type1 is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/adapter_item_hp_home_banner_type2_0".equals(tag)) {
                    return new ProgressSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type2 is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/adapter_item_hp_home_rail_sampling_0".equals(tag)) {
                    return new ProductsProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_home_rail_sampling is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/adapter_item_hp_horizontal_product_0".equals(tag)) {
                    return new AdapterItemHpHorizontalProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/adapter_item_hp_horizontal_product_see_all_0".equals(tag)) {
                    return new SeeAllBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_see_all is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/adapter_item_hp_horizontal_product_v2_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_v2 is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/adapter_item_hp_horizontal_products_0".equals(tag)) {
                    return new ProductsShimmerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_products is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/adapter_item_hp_image_text_banner_0".equals(tag)) {
                    return new ImageTextBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_image_text_banner is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/adapter_item_hp_listing_product_0".equals(tag)) {
                    return new ProductCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/adapter_item_hp_listing_product_shimmer_0".equals(tag)) {
                    return new ShimmerPlaceholderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_shimmer is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/adapter_item_hp_listing_product_v2_0".equals(tag)) {
                    return new ProductListingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_v2 is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/adapter_item_hp_loyalty_0".equals(tag)) {
                    return new CashbackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_loyalty is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/adapter_item_hp_notification_0".equals(tag)) {
                    // This binding's constructor takes an array of root views, so the single view
                    // is wrapped in a one-element array. Passing the bare view would not match
                    // that constructor.
                    return new ImageTextBinding3(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_notification is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/adapter_item_hp_notification_setting_0".equals(tag)) {
                    return new NotificationSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_notification_setting is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/adapter_item_hp_offer_0".equals(tag)) {
                    return new ProgressMediaCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_offer is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/adapter_item_hp_offer_product_0".equals(tag)) {
                    return new BulkOffProductCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_offer_product is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/adapter_item_hp_offers_0".equals(tag)) {
                    return new OffersCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_offers is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/adapter_item_hp_order_detail_payment_status_0".equals(tag)) {
                    return new OrderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_order_detail_payment_status is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/adapter_item_hp_order_number_pay_status_0".equals(tag)) {
                    return new OrderNumberCopyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_order_number_pay_status is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/adapter_item_hp_order_rating_0".equals(tag)) {
                    return new AdapterItemHpOrderRatingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_order_rating is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/adapter_item_hp_ordered_item_0".equals(tag)) {
                    return new OrderItemProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
                    // Like the notification case, this constructor takes a View array, and the
                    // single root view is wrapped to match it.
                    return new StaticTextBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/adapter_item_hp_ordered_item_category_separator_0".equals(tag)) {
                    return new SeparatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category_separator is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/adapter_item_hp_ordered_item_header_0".equals(tag)) {
                    return new TitleSubtitleTncBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_header is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/adapter_item_hp_ordered_item_refund_0".equals(tag)) {
                    return new RefundItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_refund is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/adapter_item_hp_pay_options_0".equals(tag)) {
                    return new PayOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_pay_options is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/adapter_item_hp_pay_status_rating_0".equals(tag)) {
                    return new RatingCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_pay_status_rating is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/adapter_item_hp_payment_details_item_0".equals(tag)) {
                    return new PriceTooltipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_payment_details_item is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/adapter_item_hp_payment_due_amount_0".equals(tag)) {
                    return new OrderHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_payment_due_amount is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/adapter_item_hp_payment_failed_0".equals(tag)) {
                    return new RatingCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_payment_failed is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/adapter_item_hp_previous_order_0".equals(tag)) {
                    return new OrderCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_previous_order is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/adapter_item_hp_print_hard_invoice_status_0".equals(tag)) {
                    return new WhatsappUpdateSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_print_hard_invoice_status is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/adapter_item_hp_product_image_0".equals(tag)) {
                    return new AdapterItemHpProductImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_product_image is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/adapter_item_hp_product_request_0".equals(tag)) {
                    return new RequestProductCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_product_request is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/adapter_item_hp_regular_buys_header_0".equals(tag)) {
                    return new ToolbarHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_regular_buys_header is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/adapter_item_hp_report_issues_image_0".equals(tag)) {
                    return new ImageUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_image is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/adapter_item_hp_report_issues_item_0".equals(tag)) {
                    return new OrderItemSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_item is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
                    // This is the third case in this range whose binding is built from a
                    // one-element View array rather than a single view. Any change to the
                    // constructor's shape has to be mirrored here.
                    return new StaticTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/adapter_item_hp_report_issues_summary_item_0".equals(tag)) {
                    return new IssueItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_item is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/adapter_item_hp_report_issues_summary_note_0".equals(tag)) {
                    return new IconTextBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_note is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/adapter_item_hp_report_issues_ticket_item_0".equals(tag)) {
                    return new OrderSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_item is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/adapter_item_hp_report_issues_ticket_product_0".equals(tag)) {
                    return new RefundIssueItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_product is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/adapter_item_hp_rest_setup_0".equals(tag)) {
                    return new StepItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_rest_setup is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/adapter_item_hp_rest_setup_note_0".equals(tag)) {
                    return new OrderNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_rest_setup_note is invalid. Received: " + tag);
            }
            // Index 200 is the top of the range this method handles. A layout numbered above it
            // must be placed in a method that switches on that range, otherwise it falls to the
            // null return.
            case 200: {
                if ("layout/adapter_item_hp_review_0".equals(tag)) {
                    return new UserCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_item_hp_review is invalid. Received: " + tag);
            }
        }
        // Reached only when the index is outside 151 to 200. Every in-range index returns a
        // binding or throws. Callers must therefore handle null as "not handled by this method"
        // rather than as a bad tag.
        return null;
    }

}
