/*
 * Binds a row layout with a ConstraintLayout root. bind finds the list, an included two-text
 * layout and two text views for the constructor, then fills four public mutable fields with
 * further lookups. The nested two-text binding is still built and passed along, even though no
 * field refers to it afterward.
 */
package com.application.services.partner.menu.databinding;

import android.widget.FrameLayout;

import com.application.services.partner.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.databinding.LayoutTwoTextHorizontalBinding;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class MenuRowBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Items recycler list. */
  public final RecyclerView itemsList;

  /** Primary title text. */
  public final SushiTextView titleText;

  /** Secondary subtitle text. */
  public final SushiTextView subtitleText;

  /** The included two-text layout is accepted but not kept. */
  public MenuRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList,
      @NonNull LayoutTwoTextHorizontalBinding layoutTwoText,
      @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public RecyclerView rvList;

    public FrameLayout tagLayout;

    public SushiTextView tvTitle;

    public SushiTextView tvSubtitle;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static MenuRowBinding bind(View rootView) {
        // LayoutTwoTextHorizontalBinding.bind receives the layoutTwoText lookup result directly,
        // and its return value is used only as a constructor argument. The root cast requires a
        // ConstraintLayout.
        MenuRowBinding binding = new MenuRowBinding((ConstraintLayout) rootView, (RecyclerView) rootView.findViewById(R.id.itemsList), LayoutTwoTextHorizontalBinding.bind(rootView.findViewById(R.id.layoutTwoText)), (SushiTextView) rootView.findViewById(R.id.titleText), (SushiTextView) rootView.findViewById(R.id.subtitleText));
        // rvList and itemsList come from different ids, as do tvTitle and titleText and tvSubtitle
        // and subtitleText, so each pair may refer to different views, or one may be null while
        // the other is set.
        binding.rvList = rootView.findViewById(R.id.rvList);
        binding.tagLayout = rootView.findViewById(R.id.tagLayout);
        binding.tvTitle = rootView.findViewById(R.id.tvTitle);
        binding.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        return binding;
    }
}
