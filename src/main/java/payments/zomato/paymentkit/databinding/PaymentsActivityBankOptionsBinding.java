/*
 * Declares the typed binding base for the bank options layout. It exposes four views from
 * payments_activity_bank_options as final fields and holds the BankOptionsViewModel that the
 * concrete binding observes. Its static factories either inflate the layout or bind a view that is
 * already inflated. The shorter inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take a component.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView;

public abstract class PaymentsActivityBankOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bankOptionsContainer;

  @NonNull
  public final SearchView bankSearch;

  @NonNull
  public final RecyclerView banksViewData;

  @NonNull
  public final PaymentsNoContentView paymentsNoContent;

  /**
   * Set through the abstract setViewModel, which the subclass uses to refresh the views;
   * getViewModel returns null until a model is set.
   */
  @Bindable
  protected BankOptionsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the four views come
   * in already located in the layout.
   */
  public PaymentsActivityBankOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bankOptionsContainer, SearchView bankSearch,
      RecyclerView banksViewData, PaymentsNoContentView paymentsNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankOptionsContainer = bankOptionsContainer;
    this.bankSearch = bankSearch;
    this.banksViewData = banksViewData;
    this.paymentsNoContent = paymentsNoContent;
  }

  public abstract void setViewModel(@Nullable BankOptionsViewModel viewModel);

  @Nullable
  public BankOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return PaymentsActivityBankOptionsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return PaymentsActivityBankOptionsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<PaymentsActivityBankOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_bank_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PaymentsActivityBankOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is attached to nothing.
    return ViewDataBinding.<PaymentsActivityBankOptionsBinding>inflateInternal(inflater, R.layout.payments_activity_bank_options, null, false, component);
  }

  public static PaymentsActivityBankOptionsBinding bind(@NonNull View view) {
    return PaymentsActivityBankOptionsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentsActivityBankOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes the view came from
    // payments_activity_bank_options.
    return (PaymentsActivityBankOptionsBinding)bind(component, view, R.layout.payments_activity_bank_options);
  }
}
