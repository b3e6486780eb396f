package com.elsavo.app.databinding;

public abstract class DividerBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final android.view.View dividerBottom;
  public final android.view.View dividerTop;
  public final com.zomato.ui.atomiclib.atom.ZTextView text;

  static {
    DEFAULT_VALUE = 0;
  }

  public DividerBinding(Object rootBindable, android.view.View rootRoot, android.view.View dividerTop,
      android.view.View dividerBottom, androidx.constraintlayout.widget.ConstraintLayout container,
      com.zomato.ui.atomiclib.atom.ZTextView text) {
    // Zero observable fields; both dividers and the text are fixed once construction ends.
    super(rootBindable, rootRoot, 0);
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.container = container;
    this.text = text;
  }
}
