package com.elsavo.app.databinding;

public abstract class ShimmerListBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
  public final androidx.recyclerview.widget.RecyclerView recycler;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView icon2;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView icon;

  static {
    DEFAULT_VALUE = 0;
  }

  public ShimmerListBinding(Object rootBindable, android.view.View rootRoot, com.elsavo.app.hpuikit.atom.HPIconTextView icon,
      androidx.recyclerview.widget.RecyclerView recycler,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.elsavo.app.hpuikit.atom.HPIconTextView icon2,
      com.facebook.shimmer.ShimmerFrameLayout shimmer) {
    // Zero observable fields are tracked; the shimmer and list are set only through the
    // constructor.
    super(rootBindable, rootRoot, 0);
    this.icon = icon;
    this.recycler = recycler;
    this.container = container;
    this.icon2 = icon2;
    this.shimmer = shimmer;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The bannerCountHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getBannerCountHitv() {
        return icon;
    }

    /** The headerHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getHeaderHitv() {
        return icon2;
    }

    /** banners_rv, under the name the rails read it by. */
    public androidx.recyclerview.widget.RecyclerView getList() {
        return recycler;
    }
}
