/*
 * Bundles eleven views, the LinearLayout root among them, behind final fields. bind finds each
 * child by id below the given root and passes the results by position into the constructor.
 * getRoot() hands back the same root. bind checks nothing for null, so despite the @NonNull marks
 * any child field can end up null.
 */
package com.application.services.partner.support.databinding;

import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.widget.NestedScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.widget.Toolbar;

import android.widget.CheckBox;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.support.ui.customviews.HelpfulWidget;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class HelpfulListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SushiButton btnRetry;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HelpfulWidget helpfulWidget;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LineSeparator separatorLine;

  @NonNull
  public final SushiTextView tvEmpty;

  @NonNull
  public final SushiTextView tvTitle;

  /**
   * The argument order differs from the field order; separatorLine, for example, comes third. bind
   * passes its lookups in this constructor order, so the constructor and bind must change together
   * when a view is added or removed.
   */
  public HelpfulListBinding(@NonNull LinearLayout root, @NonNull SushiButton btnRetry,
      @NonNull LineSeparator separatorLine, @NonNull ImageView ivEmpty,
      @NonNull FrameLayout frameContainer, @NonNull HelpfulWidget helpfulWidget,
      @NonNull NoContentView noContentView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerList, @NonNull SushiTextView tvTitle,
      @NonNull SushiTextView tvEmpty) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.separatorLine = separatorLine;
    this.ivEmpty = ivEmpty;
    this.frameContainer = frameContainer;
    this.helpfulWidget = helpfulWidget;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
    this.recyclerList = recyclerList;
    this.tvTitle = tvTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout that bind received as rootView.
    return root;
  }

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static HelpfulListBinding bind(View rootView) {
        // Arguments are evaluated left to right. A root that is not a LinearLayout throws
        // ClassCastException before any lookup. A null rootView passes the cast but throws
        // NullPointerException at the first findViewById. A view found under an id whose class
        // differs from its cast throws ClassCastException before the constructor runs.
        return new HelpfulListBinding((LinearLayout) rootView, (SushiButton) rootView.findViewById(R.id.btnRetry), (LineSeparator) rootView.findViewById(R.id.separatorLine), (ImageView) rootView.findViewById(R.id.ivEmpty), (FrameLayout) rootView.findViewById(R.id.frameContainer), (HelpfulWidget) rootView.findViewById(R.id.helpfulWidget), (NoContentView) rootView.findViewById(R.id.noContentView), (ProgressBar) rootView.findViewById(R.id.progressBar), (RecyclerView) rootView.findViewById(R.id.recyclerList), (SushiTextView) rootView.findViewById(R.id.tvTitle), (SushiTextView) rootView.findViewById(R.id.tvEmpty));
    }
}
