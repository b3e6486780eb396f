/*
 * Holds the views of the fragment_hp_wallet layout as final fields, plus three layout variables: a
 * fragment, a refund and a wallet. A concrete subclass supplies the views through the constructor
 * and implements the three abstract setters, and the static inflate method creates that subclass
 * from the layout. The variable fields are public and non-final, so code can assign them directly
 * without going through a setter.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.v2.beans.Refund;
import com.elsavo.app.v2.beans.Wallet;
import com.elsavo.app.v2.wallet.HPWalletFragment;

public abstract class WalletFragmentBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // Set in the static block, so it is not a compile-time constant and is read at run time rather
    // than inlined as 0.
    DEFAULT_VALUE = 0;
  }

  public WalletFragmentBinding(Object _bindingComponent,
      View _root, AppBarLayout appBar,
      HPImageView backImage, ConstraintLayout headerLayout, HPIconTextView infoIcon,
      MaterialCardView balanceCard, MaterialCardView historyCard, HPTextView balanceLabel,
      HPImageView settingsIcon, RecyclerView balanceList, RecyclerView historyList,
      SwitchCompat historySwitch, HPTextView amountLabel, HPTextView creditedLabel,
      HPTextView transferredLabel, HPTextView debitedLabel, HPTextView balanceAmount,
      TextView transferredText, HPTextView debitedText, HPTextView creditedLargeText) {
    // The 0 passes no observable local fields to ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.infoIcon = infoIcon;
    this.balanceCard = balanceCard;
    this.historyCard = historyCard;
    this.balanceLabel = balanceLabel;
    this.settingsIcon = settingsIcon;
    this.balanceList = balanceList;
    this.historyList = historyList;
    this.historySwitch = historySwitch;
    this.amountLabel = amountLabel;
    this.creditedLabel = creditedLabel;
    this.transferredLabel = transferredLabel;
    this.debitedLabel = debitedLabel;
    this.balanceAmount = balanceAmount;
    this.transferredText = transferredText;
    this.debitedText = debitedText;
    this.creditedLargeText = creditedLargeText;
  }

  /**
   * Writing this field directly skips setWalletFragment, so whatever that setter does on
   * assignment does not happen.
   */
  public HPWalletFragment mWalletFragment;

  public Refund mRefund;

  public Wallet mWallet;

  public final AppBarLayout appBar;

  public final HPImageView backImage;

  public final ConstraintLayout headerLayout;

  public final HPIconTextView infoIcon;

  public final MaterialCardView balanceCard;

  public final MaterialCardView historyCard;

  public final HPTextView balanceLabel;

  public final HPImageView settingsIcon;

  public final RecyclerView balanceList;

  public final RecyclerView historyList;

  public final SwitchCompat historySwitch;

  public final HPTextView amountLabel;

  public final HPTextView creditedLabel;

  public final HPTextView transferredLabel;

  public final HPTextView debitedLabel;

  public final HPTextView balanceAmount;

  /**
   * A plain TextView, unlike the HPTextView fields around it, so code typed to HPTextView cannot
   * take it.
   */
  public final TextView transferredText;

  public final HPTextView debitedText;

  public final HPTextView creditedLargeText;

  /**
   * Abstract, so each concrete subclass decides how the value is stored and whether views are
   * rebound.
   */
  public abstract void setWalletFragment(HPWalletFragment walletFragment);

  public abstract void setRefund(Refund refund);

  public abstract void setWallet(Wallet wallet);

  /**
   * Inflates fragment_hp_wallet and binds it with the default binding component.
   */
  public static WalletFragmentBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // The generic result of inflateInternal is cast to WalletFragmentBinding on return, so the
    // binding made for fragment_hp_wallet must extend this class or the call throws
    // ClassCastException.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.fragment_hp_wallet, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
