/*
 * Abstract binding that holds a TextInputEditText, a button, two images, a LinearLayoutCompat,
 * several text views, an avatar, an HPPlaceOrderView and a RecyclerView. It also holds a Wallet
 * variable, mWallet, which implementations set through setWallet. The constructor only stores
 * views and observes no fields. getAmountEditText and getBackHiv return existing fields under
 * names taken from layout ids.
 */
package com.elsavo.app.databinding;

public abstract class WalletBinding extends androidx.databinding.ViewDataBinding {
  public final com.elsavo.app.hpuikit.atom.HPButton button;
  public final android.view.View divider;
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView avatar;
  public final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrder;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView icon;
  public final androidx.appcompat.widget.LinearLayoutCompat layout;
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;
  public final com.elsavo.app.hpuikit.atom.HPImageView imageOne;
  public final com.elsavo.app.hpuikit.atom.HPImageView imageTwo;
  public final com.elsavo.app.hpuikit.atom.HPTextView textOne;
  public final com.elsavo.app.hpuikit.atom.HPTextView textTwo;
  public final com.zomato.ui.atomiclib.atom.ZTextView title;
  public final com.zomato.ui.atomiclib.atom.ZTextView amount;
  public final androidx.recyclerview.widget.RecyclerView recycler;
  public final com.google.android.material.textfield.TextInputEditText input;
  /**
   * Public and non-final; nothing in this class writes it, so its value depends on setWallet's
   * implementation.
   */
  public com.elsavo.app.v2.beans.Wallet mWallet;
  public WalletBinding(Object rootBindable, android.view.View rootRoot, com.google.android.material.textfield.TextInputEditText input,
      com.elsavo.app.hpuikit.atom.HPButton button,
      com.elsavo.app.hpuikit.atom.HPImageView imageOne,
      com.elsavo.app.hpuikit.atom.HPImageView imageTwo,
      androidx.appcompat.widget.LinearLayoutCompat layout,
      com.zomato.ui.atomiclib.atom.ZTextView title, android.view.View divider,
      com.zomato.ui.atomiclib.atom.ZRoundedImageView avatar,
      com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrder,
      androidx.recyclerview.widget.RecyclerView recycler,
      com.elsavo.app.hpuikit.atom.HPIconTextView icon,
      com.zomato.ui.atomiclib.atom.ZTextView subtitle,
      com.elsavo.app.hpuikit.atom.HPTextView textOne,
      com.elsavo.app.hpuikit.atom.HPTextView textTwo,
      com.zomato.ui.atomiclib.atom.ZTextView amount) {
    // Zero observed fields, so changes inside a Wallet object are not tracked by anything in this
    // class.
    super(rootBindable, rootRoot, 0);
    // Same-typed parameters, such as imageOne and imageTwo or textOne and textTwo, are told apart
    // only by position, so a swap compiles without error.
    this.input = input;
    this.button = button;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layout = layout;
    this.title = title;
    this.divider = divider;
    this.avatar = avatar;
    this.placeOrder = placeOrder;
    this.recycler = recycler;
    this.icon = icon;
    this.subtitle = subtitle;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.amount = amount;
  }
  /**
   * The annotation allows null, so implementations have to handle a missing wallet.
   */
  public abstract void setWallet(@androidx.annotation.Nullable com.elsavo.app.v2.beans.Wallet wallet);

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The amountEditText view. */
    public com.google.android.material.textfield.TextInputEditText getAmountEditText() {
        // Returns the input field itself, so text read here is the live content of that view.
        return input;
    }

    /** The backHiv view. */
    public com.elsavo.app.hpuikit.atom.HPImageView getBackHiv() {
        // Same object as imageOne, the first HPImageView parameter.
        return imageOne;
    }
}
