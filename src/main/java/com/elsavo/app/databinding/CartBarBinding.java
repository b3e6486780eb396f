package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.card.MaterialCardView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the layout bound by SearchToolbarBinding, one field per view with an id (named after the id), in the
 * order that SearchToolbarBinding passes them.
 */
public abstract class CartBarBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView backHiv;
    @NonNull
    public final HPIconTextView cartCountHitv;
    @NonNull
    public final MaterialCardView cartCountMcv;
    @NonNull
    public final HPImageView cartIconHpiv;
    @NonNull
    public final MaterialCardView cartMcv;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZIconFontTextView searchHiv;
    @NonNull
    public final MaterialCardView searchMcv;
    @NonNull
    public final ZTextView tvTitle;

    public CartBarBinding(Object _bindingComponent, View _root, HPImageView backHiv, HPIconTextView cartCountHitv, MaterialCardView cartCountMcv, HPImageView cartIconHpiv, MaterialCardView cartMcv, ConstraintLayout rootLayout, ZIconFontTextView searchHiv, MaterialCardView searchMcv, ZTextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.backHiv = backHiv;
        this.cartCountHitv = cartCountHitv;
        this.cartCountMcv = cartCountMcv;
        this.cartIconHpiv = cartIconHpiv;
        this.cartMcv = cartMcv;
        this.rootLayout = rootLayout;
        this.searchHiv = searchHiv;
        this.searchMcv = searchMcv;
        this.tvTitle = tvTitle;
    }

    // The quick links screen names the cart views by their role; each getter returns that field.

    /** The cart icon (cart_icon_hpiv). */
    public HPImageView getCartIcon() {
        return cartIconHpiv;
    }

    /** The cart count text (cart_count_hitv). */
    public HPIconTextView getCartCountText() {
        return cartCountHitv;
    }

    /** The cart count badge (cart_count_mcv). */
    public MaterialCardView getCartCountCard() {
        return cartCountMcv;
    }

    /** The cart button (cart_mcv). */
    public MaterialCardView getCartCard() {
        return cartMcv;
    }
}
