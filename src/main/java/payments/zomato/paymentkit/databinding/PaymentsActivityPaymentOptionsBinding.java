/*
 * Declares the typed binding base for the payments_activity_payment_options layout. Eleven views
 * from it are exposed as final fields: a toolbar, title and subtitle texts, a back button, the
 * banner views, the options list, a separator and a no-content view. It holds a
 * PaymentOptionsViewModel for the concrete binding to observe. Its static factories inflate the
 * layout or bind an existing view, and the shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView;

public abstract class PaymentsActivityPaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ZTextView backButton;

  @NonNull
  public final ZTextView bannerBody;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ZIconFontTextView bannerIcon;

  @NonNull
  public final Toolbar billTotalToolBar;

  @NonNull
  public final ZTextView pageSubtitle;

  @NonNull
  public final ZTextView pageTitle;

  @NonNull
  public final ConstraintLayout paymentOptionsContainer;

  @NonNull
  public final RecyclerView paymentOptionsList;

  @NonNull
  public final PaymentsNoContentView paymentsNoContent;

  @NonNull
  public final ZSeparator separator;

  /**
   * Null until the abstract setViewModel stores a model; getViewModel returns this field as it is.
   */
  @Bindable
  protected PaymentOptionsViewModel mViewModel;

  /**
   * Each view parameter is stored in the field of the same name; _localFieldCount tells the base
   * class how many observable slots the concrete subclass watches.
   */
  public PaymentsActivityPaymentOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZTextView backButton, ZTextView bannerBody, LinearLayout bannerContainer,
      ZIconFontTextView bannerIcon, Toolbar billTotalToolBar, ZTextView pageSubtitle,
      ZTextView pageTitle, ConstraintLayout paymentOptionsContainer, RecyclerView paymentOptionsList,
      PaymentsNoContentView paymentsNoContent, ZSeparator separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bannerBody = bannerBody;
    this.bannerContainer = bannerContainer;
    this.bannerIcon = bannerIcon;
    this.billTotalToolBar = billTotalToolBar;
    this.pageSubtitle = pageSubtitle;
    this.pageTitle = pageTitle;
    this.paymentOptionsContainer = paymentOptionsContainer;
    this.paymentOptionsList = paymentOptionsList;
    this.paymentsNoContent = paymentsNoContent;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable PaymentOptionsViewModel viewModel);

  @Nullable
  public PaymentOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return PaymentsActivityPaymentOptionsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the call to the four-argument overload with the default component.
    return PaymentsActivityPaymentOptionsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<PaymentsActivityPaymentOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_payment_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PaymentsActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentsActivityPaymentOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_payment_options, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than inflating a new one.
   */
  public static PaymentsActivityPaymentOptionsBinding bind(@NonNull View view) {
    return PaymentsActivityPaymentOptionsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsActivityPaymentOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from payments_activity_payment_options.
    return (PaymentsActivityPaymentOptionsBinding)bind(component, view, R.layout.payments_activity_payment_options);
  }
}
