package com.application.services.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.application.services.uikit.customviews.ChatBubbleView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Linear layout root holding a chat bubble view and its text.
 */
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

}
