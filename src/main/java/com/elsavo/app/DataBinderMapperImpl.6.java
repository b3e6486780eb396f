package com.elsavo.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTabBinding;
import com.elsavo.app.databinding.AdapterItemHpUploadDetailsBinding;
import com.elsavo.app.databinding.AdapterItemSpaceBinding;
import com.elsavo.app.databinding.TabsHeaderBinding;
import com.elsavo.app.databinding.FilterChipBinding;
import com.elsavo.app.databinding.ItemImageNameBinding;
import com.elsavo.app.databinding.BottomSheetBinding2;
import com.elsavo.app.databinding.FrequencyTagBinding;
import com.elsavo.app.databinding.TwoTextRowBinding;
import com.elsavo.app.databinding.AdapterItemHpReviewsBinding;
import com.elsavo.app.databinding.MediaTextCardBinding;
import com.elsavo.app.databinding.CreditBalanceBinding;
import com.elsavo.app.databinding.AdapterItemUniversalListPopupItemBinding;
import com.elsavo.app.databinding.LockedHeaderBinding;
import com.elsavo.app.databinding.DividerRowBinding;
import com.elsavo.app.databinding.AddressCardBinding;
import com.elsavo.app.databinding.OrderTicketBinding;
import com.elsavo.app.databinding.DividerBindingImpl;
import com.elsavo.app.databinding.SectionsListBinding;
import com.elsavo.app.databinding.SavingMediaBinding;
import com.elsavo.app.databinding.OrderDetailsBinding;
import com.elsavo.app.databinding.RewardsBindingImpl;
import com.elsavo.app.databinding.PlanCardBinding;
import com.elsavo.app.databinding.OrderDeliveryBinding;
import com.elsavo.app.databinding.ShimmerPlaceholderBinding2;
import com.elsavo.app.databinding.AddToCartItemBinding2;
import com.elsavo.app.databinding.ShimmerCategoryBinding;
import com.elsavo.app.databinding.DeliveryShareBinding;
import com.elsavo.app.databinding.DeliveryNudgeBottomSheetBinding;
import com.elsavo.app.databinding.CardIconBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatItemBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessHelpBinding;
import com.elsavo.app.databinding.SearchFilterBinding;
import com.elsavo.app.databinding.SuggestionListBinding;
import com.elsavo.app.databinding.LocationCardBinding;
import com.elsavo.app.databinding.CategoryHeaderBinding;
import com.elsavo.app.databinding.TagHeadingBinding;
import com.elsavo.app.databinding.DataSheetBinding;
import com.elsavo.app.databinding.CardProceedBindingImpl;
import com.elsavo.app.databinding.MediaCtaBindingImpl;
import com.elsavo.app.databinding.TagHeadingBindingImpl;
import com.elsavo.app.databinding.PlaceOrderSheetBindingImpl;
import com.elsavo.app.databinding.ImageNameCardBinding;
import com.elsavo.app.databinding.FilterTextBinding;
import com.elsavo.app.databinding.RadioCommentBinding;
import com.elsavo.app.databinding.BottomSheetCtaBinding2;
import com.elsavo.app.databinding.RailBindingImpl;
import com.elsavo.app.databinding.TabsBindingImpl;
import com.elsavo.app.databinding.ShimmerBindingImpl;
import com.elsavo.app.databinding.OptionsSheetBinding;

/**
 * Maps a layout id and the tag on its inflated root view to the binding class for that layout.
 * This class only covers ids 201 through 250. The binding class each layout gets is fixed by its
 * case here, not derived from the layout name. So a name like adapter_item_hp_reward yielding
 * LockedHeaderBinding has to stay as written unless the binding class changes too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 201..250 after checking the root view's tag.
    private final ViewDataBinding
    internalGetViewDataBinding4(DataBindingComponent component, View view, int localizedLayoutId,
            Object tag) {
        // Each case pairs one id with exactly one expected tag and one binding class. Adding or
        // moving a layout means updating all three together. An id outside 201..250 matches no
        // case and falls through to the null return below.
        switch(localizedLayoutId) {
                case 201: {
                    // The literal sits on the left of equals, so a null tag never throws a
                    // NullPointerException here. It simply fails the match and reaches the throw,
                    // with "Received: null" in the message. The comparison is exact, so a tag is
                    // never accepted because it starts like another one.
                    if ("layout/adapter_item_hp_reviews_0".equals(tag)) {
                        return new AdapterItemHpReviewsBinding(component, view);
                    }
                    // A view whose tag does not belong to this id is rejected rather than bound
                    // with the wrong class. For example, id 201 with tag
                    // "layout/adapter_item_space_0" throws, even though that tag is valid for id
                    // 238. Putting the received tag in the message shows which layout actually
                    // reached this id.
                    throw new IllegalArgumentException("The tag for adapter_item_hp_reviews is invalid. Received: " + tag);
                }
                case 202: {
                    if ("layout/adapter_item_hp_reward_0".equals(tag)) {
                        return new LockedHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_reward is invalid. Received: " + tag);
                }
                case 203: {
                    if ("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
                        // The reward and reward_v2 layouts are separate ids with separate binding
                        // classes. A root tagged for one is never accepted under the other's id.
                        return new DividerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_reward_v2 is invalid. Received: " + tag);
                }
                case 204: {
                    if ("layout/adapter_item_hp_rewards_0".equals(tag)) {
                        return new RewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_rewards is invalid. Received: " + tag);
                }
                case 205: {
                    if ("layout/adapter_item_hp_sampling_0".equals(tag)) {
                        return new AddToCartItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_sampling is invalid. Received: " + tag);
                }
                case 206: {
                    if ("layout/adapter_item_hp_search_cta_0".equals(tag)) {
                        return new CardIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_cta is invalid. Received: " + tag);
                }
                case 207: {
                    if ("layout/adapter_item_hp_search_header_0".equals(tag)) {
                        return new SuggestionListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_header is invalid. Received: " + tag);
                }
                case 208: {
                    if ("layout/adapter_item_hp_search_location_0".equals(tag)) {
                        return new LocationCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_location is invalid. Received: " + tag);
                }
                case 209: {
                    if ("layout/adapter_item_hp_search_product_0".equals(tag)) {
                        return new CardProceedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_product is invalid. Received: " + tag);
                }
                case 210: {
                    if ("layout/adapter_item_hp_search_rail_0".equals(tag)) {
                        return new ImageNameCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_rail is invalid. Received: " + tag);
                }
                case 211: {
                    if ("layout/adapter_item_hp_search_rails_0".equals(tag)) {
                        // Tags for adapter_item_hp_search_rail and adapter_item_hp_search_rails
                        // differ only by the final "s" before "_0". Because equals is exact, each
                        // id accepts only its own tag. Swapping the two literals would send rail
                        // views to RailBindingImpl and rails views to ImageNameCardBinding.
                        return new RailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_rails is invalid. Received: " + tag);
                }
                case 212: {
                    if ("layout/adapter_item_hp_search_tab_0".equals(tag)) {
                        return new AdapterItemHpSearchTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_tab is invalid. Received: " + tag);
                }
                case 213: {
                    if ("layout/adapter_item_hp_search_tabs_0".equals(tag)) {
                        // The same one-letter split as rail/rails applies here. The tab and tabs
                        // layouts are distinct ids, tags and binding classes, so these cases must
                        // be kept paired.
                        return new TabsHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_tabs is invalid. Received: " + tag);
                }
                case 214: {
                    if ("layout/adapter_item_hp_search_top_card_0".equals(tag)) {
                        return new BottomSheetBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_search_top_card is invalid. Received: " + tag);
                }
                case 215: {
                    if ("layout/adapter_item_hp_section_0".equals(tag)) {
                        return new MediaTextCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_section is invalid. Received: " + tag);
                }
                case 216: {
                    if ("layout/adapter_item_hp_section_header_item_0".equals(tag)) {
                        return new DividerRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_section_header_item is invalid. Received: " + tag);
                }
                case 217: {
                    if ("layout/adapter_item_hp_sections_0".equals(tag)) {
                        return new SectionsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_sections is invalid. Received: " + tag);
                }
                case 218: {
                    if ("layout/adapter_item_hp_select_credit_plan_0".equals(tag)) {
                        return new PlanCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_select_credit_plan is invalid. Received: " + tag);
                }
                case 219: {
                    if ("layout/adapter_item_hp_shop_cat_0".equals(tag)) {
                        return new ShimmerCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat is invalid. Received: " + tag);
                }
                case 220: {
                    if ("layout/adapter_item_hp_shop_cat_item_0".equals(tag)) {
                        // The shop_cat, shop_cat_item and shop_cat_row layouts share a prefix but
                        // map to three different binding classes. A shared prefix never lets one
                        // tag pass for another.
                        return new AdapterItemHpShopCatItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_item is invalid. Received: " + tag);
                }
                case 221: {
                    if ("layout/adapter_item_hp_shop_cat_row_0".equals(tag)) {
                        return new CategoryHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_row is invalid. Received: " + tag);
                }
                case 222: {
                    if ("layout/adapter_item_hp_site_wide_message_0".equals(tag)) {
                        return new MediaCtaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_site_wide_message is invalid. Received: " + tag);
                }
                case 223: {
                    if ("layout/adapter_item_hp_soa_filter_0".equals(tag)) {
                        return new FilterTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_soa_filter is invalid. Received: " + tag);
                }
                case 224: {
                    if ("layout/adapter_item_hp_tabbed_horizontal_products_0".equals(tag)) {
                        return new TabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_tabbed_horizontal_products is invalid. Received: " + tag);
                }
                case 225: {
                    if ("layout/adapter_item_hp_upload_details_0".equals(tag)) {
                        return new AdapterItemHpUploadDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_upload_details is invalid. Received: " + tag);
                }
                case 226: {
                    if ("layout/adapter_item_hp_wallet_filter_0".equals(tag)) {
                        return new FilterChipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_filter is invalid. Received: " + tag);
                }
                case 227: {
                    if ("layout/adapter_item_hp_wallet_freq_amount_0".equals(tag)) {
                        return new FrequencyTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_freq_amount is invalid. Received: " + tag);
                }
                case 228: {
                    if ("layout/adapter_item_hp_wallet_v2_0".equals(tag)) {
                        return new CreditBalanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_v2 is invalid. Received: " + tag);
                }
                case 229: {
                    if ("layout/adapter_item_hp_zpl_otp_0".equals(tag)) {
                        return new AddressCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_hp_zpl_otp is invalid. Received: " + tag);
                }
                case 230: {
                    if ("layout/adapter_item_order_success_anim_0".equals(tag)) {
                        return new SavingMediaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_anim is invalid. Received: " + tag);
                }
                case 231: {
                    if ("layout/adapter_item_order_success_delivery_item_0".equals(tag)) {
                        return new OrderDeliveryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_delivery_item is invalid. Received: " + tag);
                }
                case 232: {
                    if ("layout/adapter_item_order_success_header_0".equals(tag)) {
                        return new DeliveryShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_header is invalid. Received: " + tag);
                }
                case 233: {
                    if ("layout/adapter_item_order_success_help_0".equals(tag)) {
                        return new AdapterItemOrderSuccessHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_order_success_help is invalid. Received: " + tag);
                }
                case 234: {
                    if ("layout/adapter_item_outlet_item_view_0".equals(tag)) {
                        // TagHeadingBinding and TagHeadingBindingImpl are two separate imported
                        // classes. Each belongs to its own layout, so the item_view and
                        // result_item_view cases must not be merged or swapped.
                        return new TagHeadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_outlet_item_view is invalid. Received: " + tag);
                }
                case 235: {
                    if ("layout/adapter_item_outlet_result_item_view_0".equals(tag)) {
                        return new TagHeadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_outlet_result_item_view is invalid. Received: " + tag);
                }
                case 236: {
                    if ("layout/adapter_item_reason_0".equals(tag)) {
                        return new RadioCommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_reason is invalid. Received: " + tag);
                }
                case 237: {
                    if ("layout/adapter_item_search_suggestion_0".equals(tag)) {
                        return new ShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_search_suggestion is invalid. Received: " + tag);
                }
                case 238: {
                    if ("layout/adapter_item_space_0".equals(tag)) {
                        return new AdapterItemSpaceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_space is invalid. Received: " + tag);
                }
                case 239: {
                    if ("layout/adapter_item_tab_0".equals(tag)) {
                        return new ItemImageNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_tab is invalid. Received: " + tag);
                }
                case 240: {
                    if ("layout/adapter_item_tpt_list_popup_item_0".equals(tag)) {
                        return new TwoTextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_tpt_list_popup_item is invalid. Received: " + tag);
                }
                case 241: {
                    if ("layout/adapter_item_universal_list_popup_item_0".equals(tag)) {
                        return new AdapterItemUniversalListPopupItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_universal_list_popup_item is invalid. Received: " + tag);
                }
                case 242: {
                    if ("layout/adapter_order_history_item_0".equals(tag)) {
                        // This is the only case in the range that passes the root view wrapped in
                        // a one-element View array instead of the view itself. That matches the
                        // OrderTicketBinding constructor used here. The array holds only this
                        // single root.
                        return new OrderTicketBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for adapter_order_history_item is invalid. Received: " + tag);
                }
                case 243: {
                    if ("layout/adapter_placed_order_header_item_0".equals(tag)) {
                        return new OrderDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_placed_order_header_item is invalid. Received: " + tag);
                }
                case 244: {
                    if ("layout/adapter_shimmer_0".equals(tag)) {
                        return new ShimmerPlaceholderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_shimmer is invalid. Received: " + tag);
                }
                case 245: {
                    if ("layout/bottom_sheet_change_delivery_slot_0".equals(tag)) {
                        return new DeliveryNudgeBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_change_delivery_slot is invalid. Received: " + tag);
                }
                case 246: {
                    if ("layout/bottom_sheet_filter_options_0".equals(tag)) {
                        return new SearchFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_filter_options is invalid. Received: " + tag);
                }
                case 247: {
                    if ("layout/bottom_sheet_hp_choose_doc_0".equals(tag)) {
                        return new DataSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_hp_choose_doc is invalid. Received: " + tag);
                }
                case 248: {
                    if ("layout/bottom_sheet_hp_plus_0".equals(tag)) {
                        // The bottom_sheet_hp_* layouts use the same tag check as the adapter
                        // items. A sheet inflated from a different layout fails here rather than
                        // being bound as this class.
                        return new PlaceOrderSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_hp_plus is invalid. Received: " + tag);
                }
                case 249: {
                    if ("layout/bottom_sheet_hp_shop_image_0".equals(tag)) {
                        return new BottomSheetCtaBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_hp_shop_image is invalid. Received: " + tag);
                }
                case 250: {
                    if ("layout/bottom_sheet_reasons_0".equals(tag)) {
                        return new OptionsSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_reasons is invalid. Received: " + tag);
                }
        }
        // Reached only when the id is outside 201..250, since every case in range either returns a
        // binding or throws. Callers must treat null as "this id is not handled here", not as a
        // failed tag check.
        return null;
    }

}
