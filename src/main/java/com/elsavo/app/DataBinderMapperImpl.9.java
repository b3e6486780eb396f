package com.elsavo.app;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.PromoCardBinding;
import com.elsavo.app.databinding.SingleIconBinding;
import com.elsavo.app.databinding.AppModeToolbarBinding;
import com.elsavo.app.databinding.OfferBinding2;
import com.elsavo.app.databinding.WalletBalanceBinding;
import com.elsavo.app.databinding.IconTextBinding5;
import com.elsavo.app.databinding.UnderlinedTextBinding;
import com.elsavo.app.databinding.DownloadInfoBinding;
import com.elsavo.app.databinding.KeyValueBinding;
import com.elsavo.app.databinding.OrderTicketBinding;
import com.elsavo.app.databinding.MessageBinding;
import com.elsavo.app.databinding.MenuItemBinding;
import com.elsavo.app.databinding.StaticTextBindingImpl;
import com.elsavo.app.databinding.MenuItemHeaderBinding;
import com.elsavo.app.databinding.ProductItemBindingImpl;
import com.elsavo.app.databinding.MenuPlusItemBinding;
import com.elsavo.app.databinding.ImageTextBinding2;
import com.elsavo.app.databinding.PaymentOptionsBinding2;
import com.elsavo.app.databinding.MenuItemBinding2;
import com.elsavo.app.databinding.CategoryProductsBinding;
import com.elsavo.app.databinding.CreditDetailsBinding;
import com.elsavo.app.databinding.SectionListBinding;
import com.elsavo.app.databinding.StaticTextBinding2;
import com.elsavo.app.databinding.ViewHpDeliveryProductsPopupBinding;
import com.elsavo.app.databinding.ProductPriceBinding;
import com.elsavo.app.databinding.ViewHpNoCartItemsFoundV2Binding;
import com.elsavo.app.databinding.ImageTextBinding3;
import com.elsavo.app.databinding.CartClearBinding;
import com.elsavo.app.databinding.OfferBinding;
import com.elsavo.app.databinding.ProductItemBinding3;
import com.elsavo.app.databinding.SearchToolbarBinding;
import com.elsavo.app.databinding.OrderStatusBinding2;
import com.elsavo.app.databinding.ServiceableTagBinding;
import com.elsavo.app.databinding.ImageTitleCardBinding;
import com.elsavo.app.databinding.GstDetailsBinding3;
import com.elsavo.app.databinding.ViewTabBinding;
import com.elsavo.app.databinding.DeliveryChargeTooltipBinding;
import com.elsavo.app.databinding.SearchBarBindingImpl;
import com.elsavo.app.databinding.DialogBinding;
import com.elsavo.app.databinding.ToolbarBindingImpl2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maps layout ids to ViewDataBinding classes for this module's layouts. Layouts it does not handle
 * are delegated to the mappers returned by collectDependencies. Both getDataBinder overloads take
 * the app's layout id, convert it through INTERNAL_LAYOUT_ID_LOOKUP to a local id, and only then
 * check the view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles local ids 351 to 385, the last block of the 50-id split in getDataBinder. Any other
     * id falls through to null. layoutId here is the local id from INTERNAL_LAYOUT_ID_LOOKUP, not
     * the app's layout id.
     */
    private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case accepts exactly one tag, "layout/<layout name>_0". A view carrying another
        // layout's tag gets an IllegalArgumentException rather than a binding of the wrong class.
        switch (layoutId) {
            case 351:
                {
                    // The tag is compared by equals on the string, so any non-string tag fails the
                    // check and takes the throw path.
                    if ("layout/rv_item_hp_cart_expandable_category_0".equals(tag)) {
                        return  new CategoryProductsBinding(component, view);
                    }
                    // This is reached only when the tag is non-null, because getDataBinder rejects
                    // a null tag before dispatching here. The message contains the layout name and
                    // the tag that was received.
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for rv_item_hp_cart_expandable_category is invalid. Received: ", tag));
                }
            case 352:
                {
                    if ("layout/rv_item_hp_cart_product_0".equals(tag)) {
                        return  new ProductPriceBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for rv_item_hp_cart_product is invalid. Received: ", tag));
                }
            case 353:
                {
                    if ("layout/rv_item_hp_cart_product_checkbox_0".equals(tag)) {
                        return  new ProductItemBinding3(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for rv_item_hp_cart_product_checkbox is invalid. Received: ", tag));
                }
            case 354:
                {
                    if ("layout/serviceable_tab_item_0".equals(tag)) {
                        return  new ServiceableTagBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for serviceable_tab_item is invalid. Received: ", tag));
                }
            case 355:
                {
                    if ("layout/tab_item_0".equals(tag)) {
                        return  new ViewTabBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for tab_item is invalid. Received: ", tag));
                }
            case 356:
                {
                    if ("layout/universal_bottom_sheet_0".equals(tag)) {
                        return  new DialogBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for universal_bottom_sheet is invalid. Received: ", tag));
                }
            case 357:
                {
                    if ("layout/universal_popup_0".equals(tag)) {
                        return  new PromoCardBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for universal_popup is invalid. Received: ", tag));
                }
            case 358:
                {
                    if ("layout/view_bulk_offer_item_0".equals(tag)) {
                        return  new SingleIconBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_bulk_offer_item is invalid. Received: ", tag));
                }
            case 359:
                {
                    if ("layout/view_bulk_offer_item_v2_0".equals(tag)) {
                        return  new OfferBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_bulk_offer_item_v2 is invalid. Received: ", tag));
                }
            case 360:
                {
                    if ("layout/view_contact_us_item_0".equals(tag)) {
                        return  new IconTextBinding5(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_contact_us_item is invalid. Received: ", tag));
                }
            case 361:
                {
                    if ("layout/view_credit_transaction_detail_item_0".equals(tag)) {
                        return  new DownloadInfoBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_credit_transaction_detail_item is invalid. Received: ", tag));
                }
            case 362:
                {
                    if ("layout/view_credit_transaction_message_detail_item_0".equals(tag)) {
                        return  new MessageBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_credit_transaction_message_detail_item is invalid. Received: ", tag));
                }
            case 363:
                {
                    if ("layout/view_delivery_product_0".equals(tag)) {
                        return  new ProductItemBindingImpl(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_delivery_product is invalid. Received: ", tag));
                }
            case 364:
                {
                    if ("layout/view_hp_checkout_item_0".equals(tag)) {
                        return  new PaymentOptionsBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_checkout_item is invalid. Received: ", tag));
                }
            case 365:
                {
                    if ("layout/view_hp_credit_management_0".equals(tag)) {
                        return  new CreditDetailsBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_credit_management is invalid. Received: ", tag));
                }
            case 366:
                {
                    if ("layout/view_hp_delivery_products_popup_0".equals(tag)) {
                        return  new ViewHpDeliveryProductsPopupBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_delivery_products_popup is invalid. Received: ", tag));
                }
            case 367:
                {
                    if ("layout/view_hp_empty_cart_0".equals(tag)) {
                        return  new CartClearBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_empty_cart is invalid. Received: ", tag));
                }
            case 368:
                {
                    if ("layout/view_hp_ql_collapsed_toolbar_0".equals(tag)) {
                        return  new SearchToolbarBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_ql_collapsed_toolbar is invalid. Received: ", tag));
                }
            case 369:
                {
                    if ("layout/view_hp_ql_expanded_toolbar_0".equals(tag)) {
                        return  new ImageTitleCardBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_ql_expanded_toolbar is invalid. Received: ", tag));
                }
            case 370:
                {
                    if ("layout/view_hp_search_bar_0".equals(tag)) {
                        return  new SearchBarBindingImpl(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_search_bar is invalid. Received: ", tag));
                }
            case 371:
                {
                    if ("layout/view_hp_toolbar_0".equals(tag)) {
                        return  new ToolbarBindingImpl2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_toolbar is invalid. Received: ", tag));
                }
            case 372:
                {
                    if ("layout/view_hp_toolbar_v2_0".equals(tag)) {
                        return  new AppModeToolbarBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_toolbar_v2 is invalid. Received: ", tag));
                }
            case 373:
                {
                    if ("layout/view_hp_wallet_management_0".equals(tag)) {
                        return  new WalletBalanceBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_hp_wallet_management is invalid. Received: ", tag));
                }
            case 374:
                {
                    if ("layout/view_icon_text_view_with_underline_0".equals(tag)) {
                        return  new UnderlinedTextBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_icon_text_view_with_underline is invalid. Received: ", tag));
                }
            case 375:
                {
                    if ("layout/view_item_tooltip_list_item_0".equals(tag)) {
                        return  new KeyValueBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_item_tooltip_list_item is invalid. Received: ", tag));
                }
            case 376:
                {
                    if ("layout/view_menu_item_0".equals(tag)) {
                        return  new MenuItemBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_menu_item is invalid. Received: ", tag));
                }
            case 377:
                {
                    if ("layout/view_menu_item_debug_app_info_0".equals(tag)) {
                        return  new MenuItemHeaderBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_menu_item_debug_app_info is invalid. Received: ", tag));
                }
            case 378:
                {
                    if ("layout/view_menu_item_header_0".equals(tag)) {
                        return  new MenuPlusItemBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_menu_item_header is invalid. Received: ", tag));
                }
            case 379:
                {
                    if ("layout/view_menu_item_logout_0".equals(tag)) {
                        return  new MenuItemBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_menu_item_logout is invalid. Received: ", tag));
                }
            case 380:
                {
                    if ("layout/view_menu_section_0".equals(tag)) {
                        return  new SectionListBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_menu_section is invalid. Received: ", tag));
                }
            case 381:
                {
                    if ("layout/view_menu_separator_0".equals(tag)) {
                        return  new ViewHpNoCartItemsFoundV2Binding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_menu_separator is invalid. Received: ", tag));
                }
            case 382:
                {
                    if ("layout/view_offer_item_0".equals(tag)) {
                        return  new OfferBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_offer_item is invalid. Received: ", tag));
                }
            case 383:
                {
                    if ("layout/view_order_delivery_status_aero_bar_0".equals(tag)) {
                        return  new OrderStatusBinding2(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_order_delivery_status_aero_bar is invalid. Received: ", tag));
                }
            case 384:
                {
                    if ("layout/view_outlet_document_item_0".equals(tag)) {
                        return  new GstDetailsBinding3(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_outlet_document_item is invalid. Received: ", tag));
                }
            case 385:
                {
                    if ("layout/view_tooltip_delivery_charge_slots_0".equals(tag)) {
                        return  new DeliveryChargeTooltipBinding(component, view);
                    }
                    throw  new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for view_tooltip_delivery_charge_slots is invalid. Received: ", tag));
                }
        }
        // Reached only for a local id outside 351 to 385. Callers treat null as "no binding for
        // this layout".
        return null;
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        // The initial capacity 7 matches the seven mappers added below. A new dependency module
        // needs its own add here, or its layouts will not be bound.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
        result.add(new com.elsavo.payments.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String  convertBrIdToString(int id) {
        // Converts a variable id back to its name through VariableNameLookup.variableNames.
        return VariableNameLookup.variableNames.get(id);
    }

    /**
     * Maps the app's layout ids to local ids 1 to 385, and the capacity equals that largest local
     * id. SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "not a layout
     * of this module". Local ids must stay above 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(385);

    /**
     * Binds a layout with a single root view. It returns null for layouts this mapper does not
     * know, and throws when the root tag is missing or belongs to another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id yields 0 and skips the tag check entirely, so views of other
        // modules never need a tag here.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this module. A null tag is a
            // hard failure, not a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Layouts are handled by helper methods in blocks of 50 ids each.
            switch((localizedLayoutId - 1) / 50) {
                // The block index is (localId - 1) / 50, so each helper handles 50 ids. For
                // example, local id 351 gives 350 / 50 = 7 and goes to
                // internalGetViewDataBinding7, while 350 gives 6. Ids 1 to 50 give 0. The -1 keeps
                // id 50 in block 0 instead of starting block 1. Adding a helper for ids past 400
                // requires a new case.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                case 4: {
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
                case 5: {
                    return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
                }
                case 6: {
                    return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
                }
                case 7: {
                    return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Unknown layout ids end here, as do any local ids whose block has no case.
        return null;
    }

    /**
     * Returns the app's layout id for a tag such as "layout/<name>_0", or 0 for a null or unknown
     * tag. The null check comes first, so the lookup never sees a null key.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The lookup result is boxed. Checking it against null before unboxing avoids a
        // NullPointerException for tags that are not in the map.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Binds a layout that has several root views. A null or empty array returns null before any
     * lookup, so views[0] below is always present.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This uses the same 0-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read and checked. The other roots in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Only these five local ids have multi-root bindings, and they are switched on
            // directly rather than split into blocks. Any other known id returns null here even
            // though the single-view overload may bind it.
            switch(localizedLayoutId) {
                case 138: {
                    if("layout/adapter_item_hp_delivery_product_0".equals(tag)) {
                        return new ImageTextBinding2(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_delivery_product is invalid. Received: ", tag));
                }
                case 168: {
                    if("layout/adapter_item_hp_notification_0".equals(tag)) {
                        return new ImageTextBinding3(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_notification is invalid. Received: ", tag));
                }
                case 177: {
                    if("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
                        return new StaticTextBindingImpl(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_ordered_item_category is invalid. Received: ", tag));
                }
                case 193: {
                    if("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
                        return new StaticTextBinding2(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: ", tag));
                }
                case 242: {
                    if("layout/adapter_order_history_item_0".equals(tag)) {
                        return new OrderTicketBinding(component, views);
                    }
                    throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.g("The tag for adapter_order_history_item is invalid. Received: ", tag));
                }
            }
        }
        // Returns null for layouts outside this module and for this module's single-root layouts.
        return null;
    }

    public static final class LayoutIdLookup {

        /**
         * Holds tag strings of the form "layout/<name>_0", each mapped to a layout id, and
         * getLayoutId reads it. The 385 is an initial capacity, not a size limit.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(385);
    }
}
