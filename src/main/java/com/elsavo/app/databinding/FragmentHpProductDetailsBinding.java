/*
 * Binds the product details screen. It covers a toolbar with back, search and a cart count, and a
 * scroll view holding an image pager and a thumbnail list. It also covers the product name,
 * prices, offers, an add-to-cart control, a description web view and a configuration list. The
 * static inflate method inflates the layout with the default binding component. The public
 * constructor collects every id-mapped view in one pass and hands views to the parent in the
 * parent's parameter order. With no variables or expressions, the only moving part after
 * construction is the dirty flag shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.elsavo.app.databinding;

import android.view.View;

public final class FragmentHpProductDetailsBinding extends ProductDetailsBinding2{

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry maps a layout id to a slot in the array that mapBindings fills. The slots run
        // without gaps from 1 to 65, with 0 reserved for the root, so this table and the size 66
        // in the constructor must change together. Giving two ids the same slot number would leave
        // only one of the two views in that entry.
        sViewsWithIds.put(com.application.services.partner.R.id.toolbar_cl, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.back_hiv, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.search_mcv, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.search_hiv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.cart_mcv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.cart_icon_hpiv, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.cart_count_mcv, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.cart_count_hitv, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.product_detail_nsv, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.product_images_vp, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.discount_offer_cl, 11);
        sViewsWithIds.put(com.application.services.partner.R.id.discount_offer_hitv, 12);
        sViewsWithIds.put(com.application.services.partner.R.id.images_cl, 13);
        sViewsWithIds.put(com.application.services.partner.R.id.images_rv, 14);
        sViewsWithIds.put(com.application.services.partner.R.id.left_space, 15);
        sViewsWithIds.put(com.application.services.partner.R.id.right_space, 16);
        sViewsWithIds.put(com.application.services.partner.R.id.product_cl, 17);
        sViewsWithIds.put(com.application.services.partner.R.id.content_mcv, 18);
        sViewsWithIds.put(com.application.services.partner.R.id.ctl_round_corners, 19);
        sViewsWithIds.put(com.application.services.partner.R.id.tag_top_space, 20);
        sViewsWithIds.put(com.application.services.partner.R.id.left_tag_cl, 21);
        sViewsWithIds.put(com.application.services.partner.R.id.left_tag_hitv, 22);
        sViewsWithIds.put(com.application.services.partner.R.id.text_flipper_vf, 23);
        sViewsWithIds.put(com.application.services.partner.R.id.product_name_htv, 24);
        sViewsWithIds.put(com.application.services.partner.R.id.add_to_my_list_mcv, 25);
        sViewsWithIds.put(com.application.services.partner.R.id.add_to_my_list_hpmv, 26);
        sViewsWithIds.put(com.application.services.partner.R.id.mcv_top_view, 27);
        sViewsWithIds.put(com.application.services.partner.R.id.delivery_description_hitv, 28);
        sViewsWithIds.put(com.application.services.partner.R.id.reference_view, 29);
        sViewsWithIds.put(com.application.services.partner.R.id.mcv_bottom_view, 30);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_description_hitv, 31);
        sViewsWithIds.put(com.application.services.partner.R.id.middle_card_mcv, 32);
        sViewsWithIds.put(com.application.services.partner.R.id.content_card, 33);
        sViewsWithIds.put(com.application.services.partner.R.id.new_unit_price_htv, 34);
        sViewsWithIds.put(com.application.services.partner.R.id.old_unit_price_htv, 35);
        sViewsWithIds.put(com.application.services.partner.R.id.order_scheduling_hitv, 36);
        sViewsWithIds.put(com.application.services.partner.R.id.price_subheading_hitv, 37);
        sViewsWithIds.put(com.application.services.partner.R.id.side_view_barrier, 38);
        sViewsWithIds.put(com.application.services.partner.R.id.add_to_cart_view, 39);
        sViewsWithIds.put(com.application.services.partner.R.id.moq_hitv, 40);
        sViewsWithIds.put(com.application.services.partner.R.id.view_similar_cl, 41);
        sViewsWithIds.put(com.application.services.partner.R.id.view_similar_hitv, 42);
        sViewsWithIds.put(com.application.services.partner.R.id.launching_soon_cl, 43);
        sViewsWithIds.put(com.application.services.partner.R.id.launching_soon_hitv, 44);
        sViewsWithIds.put(com.application.services.partner.R.id.padding_view_subprice, 45);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_container, 46);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_hitv, 47);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_cta_hitv, 48);
        sViewsWithIds.put(com.application.services.partner.R.id.separator_view, 49);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_hitv_2, 50);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_cta_hitv_2, 51);
        sViewsWithIds.put(com.application.services.partner.R.id.super_saver_offer_tag_hitv, 52);
        sViewsWithIds.put(com.application.services.partner.R.id.super_saver_offer_llc, 53);
        sViewsWithIds.put(com.application.services.partner.R.id.super_saver_offer_hitv, 54);
        sViewsWithIds.put(com.application.services.partner.R.id.super_saver_offer_cta_hitv, 55);
        sViewsWithIds.put(com.application.services.partner.R.id.bottom_space, 56);
        sViewsWithIds.put(com.application.services.partner.R.id.padding_view, 57);
        sViewsWithIds.put(com.application.services.partner.R.id.qty_value_htv, 58);
        sViewsWithIds.put(com.application.services.partner.R.id.offer_exclusion_text_hitv, 59);
        sViewsWithIds.put(com.application.services.partner.R.id.product_description_cl, 60);
        sViewsWithIds.put(com.application.services.partner.R.id.product_header_hitv, 61);
        sViewsWithIds.put(com.application.services.partner.R.id.product_description_hitv, 62);
        sViewsWithIds.put(com.application.services.partner.R.id.product_description_web_view, 63);
        sViewsWithIds.put(com.application.services.partner.R.id.separator3, 64);
        sViewsWithIds.put(com.application.services.partner.R.id.config_rv, 65);
    }

    /**
     * Inflates fragment_hp_product_details and binds it with the default binding component.
     */
    public static FragmentHpProductDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflation goes through ViewDataBinding.inflateInternal with DataBindingUtil's default
        // component, and the generic result is cast to this class on return. A non-null root with
        // attachToRoot false only lends layout parameters, while true also adds the inflated tree
        // to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_product_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public FragmentHpProductDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // This builds the binding from an already inflated root. mapBindings walks the tree under
        // root and puts each view whose id is in sViewsWithIds into its slot, so cart_count_hitv
        // lands in bindings[8] and config_rv in bindings[65]. An id absent from the tree leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, null, sViewsWithIds));
    }
    private FragmentHpProductDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions follow the parent constructor, not slot numbers: the first argument
        // is slot 39, the add-to-cart view, and the last is slot 42. Each cast has to match the
        // class used in the layout, or construction throws ClassCastException, while a null slot
        // is passed as null. Many arguments share a type such as HPIconTextView or
        // MaterialCardView. Swapping two of them still compiles and runs but binds the wrong views
        // to the parent's fields.
        super(bindingComponent, root
            , (com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2) bindings[39]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[28]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[40]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[48]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[51]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[59]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[47]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[50]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[35]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[36]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.webkit.WebView) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[61]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[24]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[58]
            , (android.view.View) bindings[29]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[49]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[55]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[53]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[52]
            , (android.widget.ViewFlipper) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[42]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // setRootTag stores this binding on root, which is how DataBindingUtil.getBinding finds it
        // later. The root's plain tag was cleared just above, after mapBindings had used it to
        // spot the root.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which Java runs once super returns.
        // This call then sets it to 1 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. The lock keeps the write ordered with
                // hasPendingBindings and executeBindings, which synchronize on the same object.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind is scheduled without this binding's
        // monitor held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value and the 1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variable id and keeps nothing. Since no field holds variables,
        // setting one never triggers a rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: views stay as the layout inflated them, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
