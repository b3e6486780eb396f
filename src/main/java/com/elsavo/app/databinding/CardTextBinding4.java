/*
 * Abstract base that stores a card view and a text view, both given by a subclass constructor, and
 * declares no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding4 extends ViewDataBinding {

  public CardTextBinding4(Object bindingComponent, View root, CardView cardView, AppCompatTextView textView) {
    // The 0 is the number of local observable fields, which matches localFieldCount.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.textView = textView;
  }

  public static final int localFieldCount = 0;

  public final CardView cardView;

  public final AppCompatTextView textView;
}
