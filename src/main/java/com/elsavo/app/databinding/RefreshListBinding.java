/*
 * Abstract binding for fragment_hp_semi_serviceable. It holds title and subtitle text views, a
 * RecyclerView, an HPRefreshView and a TwoTextBinding named emptyState. The constructor stores
 * each reference and reserves one observed-field slot, and inflate builds an instance with the
 * default binding component.
 */
package com.elsavo.app.databinding;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final androidx.recyclerview.widget.RecyclerView recycler;
  /**
   * emptyState is a nested binding object, so its views are reached through that binding's fields
   * rather than through a View method.
   */
  public final com.elsavo.app.hpuikit.databinding.TwoTextBinding emptyState;
  public final com.elsavo.app.hpuikit.organism.HPRefreshView refresh;
  public final com.elsavo.app.hpuikit.atom.HPTextView subtitleText;
  public final com.elsavo.app.hpuikit.atom.HPTextView titleText;

  static {
    // Initialised in a static block, which keeps callers from inlining the value.
    DEFAULT_VALUE = 0;
  }

  public RefreshListBinding(Object rootBindable, android.view.View rootRoot, com.elsavo.app.hpuikit.atom.HPTextView titleText,
      com.elsavo.app.hpuikit.atom.HPTextView subtitleText,
      androidx.recyclerview.widget.RecyclerView recycler,
      com.elsavo.app.hpuikit.organism.HPRefreshView refresh,
      com.elsavo.app.hpuikit.databinding.TwoTextBinding emptyState) {
    // The 1 reserves one observed-field slot, while the parameters arrive in an order that differs
    // from the field declarations.
    super(rootBindable, rootRoot, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recycler = recycler;
    this.refresh = refresh;
    this.emptyState = emptyState;
  }

    /**
     * Inflates fragment_hp_semi_serviceable and binds it with the default binding component.
     */
    public static RefreshListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The returned binding is cast to RefreshListBinding, so the layout's generated class must
        // extend it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_semi_serviceable, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
