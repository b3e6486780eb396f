/*
 * Holds the views of fragment_hp_issue_ticket_details: an image, a card, a toolbar container, a
 * spacer, two RecyclerViews, twelve HPIconTextView fields and a ButtonPairBinding named header.
 * The constructor stores each reference and reserves one observed-field slot, and inflate builds
 * an instance from the layout. The get methods create nothing: each one returns an existing icon
 * field under a name taken from a layout id. A getter and its field therefore always give the same
 * object.
 */
package com.elsavo.app.databinding;

public abstract class HomeHeaderBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final com.google.android.material.card.MaterialCardView cardView;
  /**
   * Held as a ButtonPairBinding rather than a View, so its views are reached through that
   * binding's own fields.
   */
  public final com.elsavo.app.databinding.ButtonPairBinding header;
  public final com.elsavo.app.hpuikit.atom.HPImageView image;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconEight;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconEleven;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFive;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFour;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconNine;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconOne;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconSeven;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconSix;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTen;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconThree;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTwelve;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo;
  public final androidx.recyclerview.widget.RecyclerView recyclerOne;
  public final androidx.recyclerview.widget.RecyclerView recyclerTwo;
  public final android.view.View spacer;
  public final androidx.appcompat.widget.LinearLayoutCompat toolbarContainer;

  static {
    // Assigning the value in a static block keeps it from being a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  public HomeHeaderBinding(Object rootBindable, android.view.View rootRoot, com.elsavo.app.hpuikit.atom.HPImageView image,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconOne,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo,
      androidx.recyclerview.widget.RecyclerView recyclerOne,
      com.elsavo.app.databinding.ButtonPairBinding header,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconThree,
      androidx.recyclerview.widget.RecyclerView recyclerTwo,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconFour,
      com.google.android.material.card.MaterialCardView cardView,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconFive,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconSix,
      androidx.appcompat.widget.LinearLayoutCompat toolbarContainer, android.view.View spacer,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconSeven,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconEight,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconNine,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconTen,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconEleven,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconTwelve) {
    // The 1 reserves one observed-field slot in ViewDataBinding, unlike the sibling classes that
    // pass 0.
    super(rootBindable, rootRoot, 1);
    // The views arrive from the caller already built; nothing here looks them up or checks them
    // for null.
    this.image = image;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.recyclerOne = recyclerOne;
    this.header = header;
    this.iconThree = iconThree;
    this.recyclerTwo = recyclerTwo;
    this.iconFour = iconFour;
    this.cardView = cardView;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.toolbarContainer = toolbarContainer;
    this.spacer = spacer;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
  }

    /**
     * Inflates fragment_hp_issue_ticket_details and binds it with the default binding component.
     */
    public static HomeHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal's generic result is cast to HomeHeaderBinding, so the layout's generated
        // binding must extend this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_issue_ticket_details, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The showHideItemstHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getShowHideItemstHitv() {
        // Alias only: this returns the iconSeven reference itself, so a change made through either
        // name affects the same view.
        return iconSeven;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The itemsCountHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getItemsCountHitv() {
        // iconTwo is the third view the constructor takes, after image and iconOne.
        return iconTwo;
    }

    /** The pickupDateHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getPickupDateHitv() {
        // iconThree is the parameter the constructor takes right after header.
        return iconThree;
    }

    /** The refundErrorMsgHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getRefundErrorMsgHitv() {
        // The refund price label and value map to iconFive and iconSix, which are adjacent
        // constructor parameters.
        return iconFour;
    }

    /** The refundPriceLabelHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getRefundPriceLabelHitv() {
        return iconFive;
    }

    /** The refundPriceValueHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getRefundPriceValueHitv() {
        return iconSix;
    }

    /** The subHeaderTextHptv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getSubHeaderTextHptv() {
        // iconEight is taken after spacer and iconSeven in the constructor.
        return iconEight;
    }

    /** The title1Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle1Hitv() {
        // title1 and title2 map, in that order, to iconNine and iconTen.
        return iconNine;
    }

    /** The title2Hitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTitle2Hitv() {
        return iconTen;
    }

    /** The totalPriceLabelHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTotalPriceLabelHitv() {
        // The total price label and value are iconEleven and iconTwelve, the last two constructor
        // parameters.
        return iconEleven;
    }

    /** The totalPriceValueHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getTotalPriceValueHitv() {
        return iconTwelve;
    }
}
