/*
 * Binds ten views, the ConstraintLayout root among them, through the constructor, plus eight
 * mutable fields that only bind assigns. All are found by id below the one root passed to bind,
 * and none is checked for null. getRoot() returns that root.
 */
package com.application.services.partner.support.databinding;

import com.application.services.partner.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Despite its name, editText is a LinearLayout; the editable field from the constructor is
   * inputSearch.
   */
  @NonNull
  public final LinearLayout editText;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerResults;

  @NonNull
  public final SushiTextView tvOne;

  @NonNull
  public final SushiTextView tvTwo;

  /**
   * Parameters follow neither the field order nor alphabetical order, and bind passes its lookups
   * in exactly this order. tvOne and tvTwo share a type, so swapping them compiles silently.
   */
  public SearchBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout editText,
      @NonNull SushiTextView tvOne, @NonNull SushiTextView tvTwo, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull NoContentView noContentView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerResults,
      @NonNull EditText inputSearch) {
    this.root = root;
    this.editText = editText;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
    this.recyclerResults = recyclerResults;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    /** The search input of the help search screen. */
    public EditText searchHelp;

    public ImageView ivClear;

    public ImageView ivBack;

    /**
     * searchInput is a text view of the second tier, while inputSearch above is the EditText; the
     * two are separate ids.
     */
    public SushiTextView searchInput;

    public View emptyView;

    public SushiTextView emptyTitle;

    public SushiTextView emptySubtitle;

    /** The search bar row (hidden while results load). */
    public View layoutSearch;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static SearchBinding bind(View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException before any lookup. A
        // null rootView throws NullPointerException at the first findViewById.
        SearchBinding binding = new SearchBinding((ConstraintLayout) rootView, (LinearLayout) rootView.findViewById(R.id.editText), (SushiTextView) rootView.findViewById(R.id.tvOne), (SushiTextView) rootView.findViewById(R.id.tvTwo), (ImageView) rootView.findViewById(R.id.ivLeft), (ImageView) rootView.findViewById(R.id.ivRight), (NoContentView) rootView.findViewById(R.id.noContentView), (ProgressBar) rootView.findViewById(R.id.progressBar), (RecyclerView) rootView.findViewById(R.id.recyclerResults), (EditText) rootView.findViewById(R.id.inputSearch));
        // From here on, each field's declared type decides the cast. emptyView and layoutSearch
        // are plain View and take any view, while the others throw ClassCastException on a view of
        // another class.
        binding.searchHelp = rootView.findViewById(R.id.searchHelp);
        binding.ivClear = rootView.findViewById(R.id.ivClear);
        binding.ivBack = rootView.findViewById(R.id.ivBack);
        binding.searchInput = rootView.findViewById(R.id.searchInput);
        binding.emptyView = rootView.findViewById(R.id.emptyView);
        binding.emptyTitle = rootView.findViewById(R.id.emptyTitle);
        binding.emptySubtitle = rootView.findViewById(R.id.emptySubtitle);
        binding.layoutSearch = rootView.findViewById(R.id.layoutSearch);
        return binding;
    }
}
