package com.application.services.partner.order.databinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

import android.widget.ProgressBar;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds the views of the video feed screen. itemContainer is the video Container, not a
 * RecyclerView.
 */
public final class OrderVideoFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final ZButton btnEnable;

  @NonNull
  public final View fbFooter;

  @NonNull
  public final Container itemContainer;

  @NonNull
  public final NoContentView noContent;

  /**
   * noContentView is a FrameLayout, while the NoContentView widget is in noContent; the two names
   * are easy to confuse.
   */
  @NonNull
  public final FrameLayout noContentView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SushiTextView viewLabel;

  @NonNull
  public final SushiIconTextView iconView;

  public OrderVideoFeedBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ZButton btnEnable, @NonNull final View fbFooter,
      @NonNull final Container itemContainer, @NonNull final NoContentView noContent,
      @NonNull final FrameLayout noContentView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final Toolbar toolbar,
      @NonNull final SushiTextView viewLabel, @NonNull final SushiIconTextView iconView) {
    // actionButton holds the root layout.
    this.actionButton = rootView;
    this.btnEnable = btnEnable;
    this.fbFooter = fbFooter;
    this.itemContainer = itemContainer;
    this.noContent = noContent;
    this.noContentView = noContentView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.viewLabel = viewLabel;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same view as actionButton.
    return actionButton;
  }

  /** The date range button of the customer issues header. */
  @NonNull
  public ZButton getBtnSelectDate() {
    return actionButton.findViewById(R.id.btnSelectDate);
  }

  /** The "learn more" link of the customer issues header. */
  @NonNull
  public SushiTextView getTvLearnMore() {
    return actionButton.findViewById(R.id.tvLearnMore);
  }

  /** The progress shown while a refund is being given. */
  @NonNull
  public ProgressBar getPbRefundLoader() {
    return actionButton.findViewById(R.id.pbRefundLoader);
  }

  /** The top strip banner's text above the complaint list (gone until a banner comes). */
  public SushiTextView getTvBannerTitle() {
    return actionButton.findViewById(R.id.tvBannerTitle);
  }

  /** The banner strip's text under the name the strip's binder uses. */
  public SushiTextView getTitleView() {
    return getTvBannerTitle();
  }

  /** The divider under the top strip banner. */
  public View getDivider1() {
    return actionButton.findViewById(R.id.divider1);
  }

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static OrderVideoFeedBinding bind(View rootView) {
        return new OrderVideoFeedBinding((ConstraintLayout) rootView, (ZButton) rootView.findViewById(R.id.btnEnable), (View) rootView.findViewById(R.id.fbFooter), (Container) rootView.findViewById(R.id.itemContainer), (NoContentView) rootView.findViewById(R.id.noContent), (FrameLayout) rootView.findViewById(R.id.noContentView), (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout), (Toolbar) rootView.findViewById(R.id.toolbar), (SushiTextView) rootView.findViewById(R.id.viewLabel), (SushiIconTextView) rootView.findViewById(R.id.iconView));
    }
}
