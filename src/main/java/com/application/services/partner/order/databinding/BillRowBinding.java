/*
 * Holds typed references to the views of a bill row whose root is a ConstraintLayout, so callers
 * read fields instead of looking views up. The static bind resolves four child views by id, one
 * after another, and builds the binding only when all four resolve. Otherwise it throws, naming
 * the first id that failed. getRoot hands back the root given to bind or to the constructor.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class BillRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivExpandBill;

  @NonNull
  public final SushiTag leftTag;

  @NonNull
  public final SushiTextView tvLeft;

  @NonNull
  public final SushiTextView tvRight;

  public BillRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivExpandBill, @NonNull final SushiTag leftTag,
      @NonNull final SushiTextView tvLeft, @NonNull final SushiTextView tvRight) {
    this.rootLayout = rootView;
    this.ivExpandBill = ivExpandBill;
    this.leftTag = leftTag;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BillRowBinding bind(@NonNull final View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup came back null; the message after the block is built from it.
    int id;
    missingId: {
      id = R.id.ivExpandBill;
      // Each step stores the id first, then casts the l0.N result for that id and rootView; a null
      // result breaks out of missingId and skips every later lookup.
      final ImageView ivExpandBill = (ImageView) l0.N(id, rootView);
      if (ivExpandBill == null) {
        break missingId;
      }

      id = R.id.leftTag;
      final SushiTag leftTag = (SushiTag) l0.N(id, rootView);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      final SushiTextView tvLeft = (SushiTextView) l0.N(id, rootView);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      final SushiTextView tvRight = (SushiTextView) l0.N(id, rootView);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all four results were non-null; the cast of rootView itself throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new BillRowBinding((ConstraintLayout) rootView, ivExpandBill, leftTag, tvLeft, tvRight);
    }
    // For example, if tvLeft came back null, id still holds R.id.tvLeft, so the message ends with
    // that resource's full name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
