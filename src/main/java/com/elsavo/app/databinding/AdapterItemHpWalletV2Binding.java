/*
 * Holds the views of a wallet list item as final fields and inflates the adapter_item_hp_wallet_v2
 * layout into a binding of this type. A set of getters returns some of these same fields under
 * other names, so one view can be reached two ways.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AdapterItemHpWalletV2Binding extends ViewDataBinding {
  public final HPImageView image;
  
  public final HPIconTextView iconOne;
  
  public final HPIconTextView iconTwo;
  
  public final ConstraintLayout itemMain;
  
  public final CardView layoutIcon;
  
  public final CardView layoutSubscribe;
  
  public final HPTextView newprice;
  
  public final HPTextView oldPrice;
  
  public final HPTextView reviewType;
  
  public final HPTextView subtag;
  
  public final HPTextView subtitle;
  
  public final HPTextView subtitle2;
  
  public final HPTextView tag;
  
  public final HPTextView title;
  
  public AdapterItemHpWalletV2Binding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, CardView paramCardView1, CardView paramCardView2, HPImageView paramHPImageView, HPTextView paramHPTextView1, HPTextView paramHPTextView2, HPTextView paramHPTextView3, HPTextView paramHPTextView4, HPIconTextView paramHPIconTextView1, HPIconTextView paramHPIconTextView2, HPTextView paramHPTextView5, HPTextView paramHPTextView6, HPTextView paramHPTextView7, HPTextView paramHPTextView8) {
    // Zero observable fields, so no data change makes this base rebind. The arguments come as the
    // three containers, then the image, then texts mixed with icon texts, not in field declaration
    // order, so match callers by position and type.
    super(paramObject, paramView, 0);
    this.itemMain = paramConstraintLayout;
    this.layoutIcon = paramCardView1;
    this.layoutSubscribe = paramCardView2;
    this.image = paramHPImageView;
    this.title = paramHPTextView1;
    this.newprice = paramHPTextView2;
    this.oldPrice = paramHPTextView3;
    this.subtitle = paramHPTextView4;
    this.iconOne = paramHPIconTextView1;
    this.iconTwo = paramHPIconTextView2;
    this.reviewType = paramHPTextView5;
    this.subtag = paramHPTextView6;
    this.tag = paramHPTextView7;
    this.subtitle2 = paramHPTextView8;
  }

    /**
     * Inflates adapter_item_hp_wallet_v2 and binds it with the default binding component.
     */
    public static AdapterItemHpWalletV2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding made for it. It uses DataBindingUtil's default component,
        // which is null unless one has been set.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_wallet_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The cvUsedAmount view. */
    public CardView getCvUsedAmount() {
        // Each getter and its field are one view, so a change to layoutSubscribe also shows
        // through getCvUsedAmount. The same holds for iconOne, iconTwo and subtitle2 below.
        return layoutSubscribe;
    }

    /** The tvExpiry view. */
    public HPIconTextView getTvExpiry() {
        return iconOne;
    }

    /** The tvOrderDetails view. */
    public HPIconTextView getTvOrderDetails() {
        return iconTwo;
    }

    /** The tvUsedAmount view. */
    public HPTextView getTvUsedAmount() {
        return subtitle2;
    }
}
