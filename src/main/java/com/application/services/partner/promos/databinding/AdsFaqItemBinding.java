package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the ads_faq_item layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class AdsFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiTextView question;

  public final SushiTextView answer;

  public final SushiIconTextView expandIcon;

  public final SushiTextView questionTv;

  public final SushiTextView answerTv;

  public AdsFaqItemBinding(@NonNull LinearLayout rootView, SushiTextView question, SushiTextView answer, SushiIconTextView expandIcon, SushiTextView questionTv, SushiTextView answerTv) {
    this.rootView = rootView;
    this.question = question;
    this.answer = answer;
    this.expandIcon = expandIcon;
    this.questionTv = questionTv;
    this.answerTv = answerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates into [parent]'s layout params without attaching to it. */
  @NonNull
  public static AdsFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AdsFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFaqItemBinding bind(@NonNull View rootView) {
    SushiTextView question = ViewBindings.findChildViewById(rootView, R.id.question);
    SushiTextView answer = ViewBindings.findChildViewById(rootView, R.id.answer);
    SushiIconTextView expandIcon = ViewBindings.findChildViewById(rootView, R.id.expandIcon);
    SushiTextView questionTv = ViewBindings.findChildViewById(rootView, R.id.questionTv);
    SushiTextView answerTv = ViewBindings.findChildViewById(rootView, R.id.answerTv);
    return new AdsFaqItemBinding((LinearLayout) rootView, question, answer, expandIcon, questionTv, answerTv);
  }
}
