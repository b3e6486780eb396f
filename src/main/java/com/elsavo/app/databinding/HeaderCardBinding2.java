/*
 * Serves three different layouts through one class, and each constructor takes its own set of
 * views: icon texts, a progress bar with a card and two texts, or image views around a list, a
 * card and a text. Leading and trailing views are typed as plain View and set by all three
 * constructors. The other three fields are kept as Object, so any constructor's view type fits,
 * and callers must cast them.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class HeaderCardBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View leadingView;

  // Bound only by the second and third constructors
  public Object cardView;

  @NonNull
  public final View trailingView;

  /**
   * Null after the first constructor; it holds a text view after the second and a list after the
   * third, so callers must check before casting.
   */
  public Object contentView;

  public Object textView;

  public HeaderCardBinding2(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull HPIconTextView leadingView, @NonNull HPIconTextView trailingView) {
    super(bindingComponent, root, 0);
    this.leadingView = leadingView;
    this.trailingView = trailingView;
  }

  /**
   * Takes the binding component last, unlike the other two constructors, which take it first.
   */
  public HeaderCardBinding2(@NonNull View root, @NonNull ProgressBar trailingView, @NonNull CardView cardView,
      @NonNull ConstraintLayout leadingView, @NonNull HPTextView contentView, @NonNull HPTextView textView,
      @Nullable Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.leadingView = leadingView;
    this.cardView = cardView;
    this.trailingView = trailingView;
    this.contentView = contentView;
    this.textView = textView;
  }

  public HeaderCardBinding2(@Nullable Object bindingComponent, @NonNull View root, @NonNull HPImageView leadingView,
      @NonNull RecyclerView contentView, @NonNull CardView cardView, @NonNull HPImageView trailingView,
      @NonNull AppCompatTextView textView) {
    super(bindingComponent, root, 0);
    this.leadingView = leadingView;
    this.contentView = contentView;
    // The card is the only view passed both here and in the second constructor with the same type.
    this.cardView = cardView;
    this.trailingView = trailingView;
    this.textView = textView;
  }
}
