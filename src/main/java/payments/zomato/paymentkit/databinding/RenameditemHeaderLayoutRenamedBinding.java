/*
 * Declares the section header binding's typed view fields and its bound SectionHeaderRvVM. Static
 * factories either inflate the header layout or attach to a view already inflated from it. Each
 * shorter inflate or bind overload fills in the default binding component and delegates down to
 * the one method that calls ViewDataBinding. The concrete subclass supplies setViewmodel and the
 * update logic.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM;

public abstract class RenameditemHeaderLayoutRenamedBinding extends ViewDataBinding {
  @NonNull
  public final ZRoundedImageView renamedimage;

  @NonNull
  public final LinearLayout renamedrootPageHeader;

  @NonNull
  public final ZTextView renamedsectionSubtitle;

  @NonNull
  public final ZSeparator renamedsectionSubtitleSeparator;

  @NonNull
  public final ZTextView renamedsectionTitle;

  @Bindable
  protected SectionHeaderRvVM mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its change-listener slots; the
   * subclass passes 1 for the view model.
   */
  public RenameditemHeaderLayoutRenamedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZRoundedImageView renamedimage, LinearLayout renamedrootPageHeader,
      ZTextView renamedsectionSubtitle, ZSeparator renamedsectionSubtitleSeparator,
      ZTextView renamedsectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renamedimage = renamedimage;
    this.renamedrootPageHeader = renamedrootPageHeader;
    this.renamedsectionSubtitle = renamedsectionSubtitle;
    this.renamedsectionSubtitleSeparator = renamedsectionSubtitleSeparator;
    this.renamedsectionTitle = renamedsectionTitle;
  }

  /**
   * Implementations store the value in mViewmodel, which getViewmodel returns.
   */
  public abstract void setViewmodel(@Nullable SectionHeaderRvVM viewmodel);

  @Nullable
  public SectionHeaderRvVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RenameditemHeaderLayoutRenamedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenameditemHeaderLayoutRenamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the header is returned unattached.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static RenameditemHeaderLayoutRenamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenameditemHeaderLayoutRenamedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if R.layout.renameditem_header_layout_renamed is bound to this class.
    return (RenameditemHeaderLayoutRenamedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renameditem_header_layout_renamed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RenameditemHeaderLayoutRenamedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenameditemHeaderLayoutRenamedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to an existing view from the header layout instead of inflating a new one.
    return (RenameditemHeaderLayoutRenamedBinding)bind(bindingComponent, view, R.layout.renameditem_header_layout_renamed);
  }
}
