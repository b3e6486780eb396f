/*
 * Inflates list_with_header_view and holds its header, title, subtitle, expand icon and list.
 * inflate looks up five required children, throwing with the resource name of the first missing
 * one, then builds the binding; the constructor also copies four of the views into second names
 * read by the promo section card.
 */
package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturepromos.R;
import com.application.services.uikit.customviews.IconFont;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final IconFont ivExpandableIcon;

  @NonNull
  public final RecyclerView rvGenericList;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final LinearLayout rootView;

  /** The same views under the names the promo section card reads. */
  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  public ListHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout headerContainer, @NonNull final IconFont ivExpandableIcon,
      @NonNull final RecyclerView rvGenericList, @NonNull final SushiTextView tvSubtitle,
      @NonNull final SushiTextView tvTitle) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.ivExpandableIcon = ivExpandableIcon;
    this.rvGenericList = rvGenericList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    // titleText, subtitleText, recyclerView and rootLayout are the same objects as tvTitle,
    // tvSubtitle, rvGenericList and rootView, so a change made through either name shows under
    // both.
    this.titleText = tvTitle;
    this.subtitleText = tvSubtitle;
    this.recyclerView = rvGenericList;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params: the view is never attached, so the caller must add
    // getRoot to a parent itself.
    View rootView = inflater.inflate(R.layout.list_with_header_view, parent, false);
    // Look up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the order headerContainer, ivExpandableIcon, rvGenericList, tvSubtitle,
      // tvTitle, so when both titles are missing the message names tvSubtitle.
      id = R.id.headerContainer;
      LinearLayout headerContainer = (LinearLayout) l0.N(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivExpandableIcon;
      IconFont ivExpandableIcon = (IconFont) l0.N(id, rootView);
      if (ivExpandableIcon == null) {
        break missingId;
      }

      id = R.id.rvGenericList;
      RecyclerView rvGenericList = (RecyclerView) l0.N(id, rootView);
      if (rvGenericList == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; a root of another
      // type throws ClassCastException at this point.
      return new ListHeaderBinding((LinearLayout) rootView, headerContainer, ivExpandableIcon,
          rvGenericList, tvSubtitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left from the step that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
