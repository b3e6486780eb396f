/*
 * Inflates layout_chat_bubble or wraps an existing root, then binds the ChatBubbleView and
 * SushiTextView inside the LinearLayout root. A missing child ends in a NullPointerException that
 * names its resource id.
 */
package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

import com.application.services.uikit.customviews.ChatBubbleView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class ChatBubbleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatBubbleView chatBubble;

  @NonNull
  public final SushiTextView text;

  public ChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull ChatBubbleView chatBubble,
      @NonNull SushiTextView text) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached and added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBubbleBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the root itself. Both lookups run before either result is
    // checked.
    ChatBubbleView chatBubble = rootView.findViewById(R.id.chatBubble);
    SushiTextView text = rootView.findViewById(R.id.text);
    if (chatBubble == null || text == null) {
      // If both are null, the message names chatBubble, since that test comes first; only a
      // missing text gives R.id.text.
      int id = chatBubble == null ? R.id.chatBubble : R.id.text;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new ChatBubbleBinding((LinearLayout) rootView, chatBubble, text);
  }

}
