package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the chat_box_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class ChatBoxItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View received;

    public final View senderMsg;

    public final SushiTextView centerMessage;

    public final SushiTextView tvNameReceiver;

    public final SushiTextView tvMessageReceiver;

    public final View receiverImg;

    public final View reviewTimeCX;

    public final SushiTextView tvNameSender;

    public final SushiTextView tvMessageSender;

    public final View reviewTimeMX;

    public ChatBoxItemBinding(@NonNull FrameLayout rootView, View received, View senderMsg, SushiTextView centerMessage, SushiTextView tvNameReceiver, SushiTextView tvMessageReceiver, View receiverImg, View reviewTimeCX, SushiTextView tvNameSender, SushiTextView tvMessageSender, View reviewTimeMX) {
        this.rootView = rootView;
        this.received = received;
        this.senderMsg = senderMsg;
        this.centerMessage = centerMessage;
        this.tvNameReceiver = tvNameReceiver;
        this.tvMessageReceiver = tvMessageReceiver;
        this.receiverImg = receiverImg;
        this.reviewTimeCX = reviewTimeCX;
        this.tvNameSender = tvNameSender;
        this.tvMessageSender = tvMessageSender;
        this.reviewTimeMX = reviewTimeMX;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_box_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBoxItemBinding bind(@NonNull View rootView) {
        View received = rootView.findViewById(R.id.received);
        View senderMsg = rootView.findViewById(R.id.senderMsg);
        SushiTextView centerMessage = rootView.findViewById(R.id.centerMessage);
        SushiTextView tvNameReceiver = rootView.findViewById(R.id.tvNameReceiver);
        SushiTextView tvMessageReceiver = rootView.findViewById(R.id.tvMessageReceiver);
        View receiverImg = rootView.findViewById(R.id.receiverImg);
        View reviewTimeCX = rootView.findViewById(R.id.reviewTimeCX);
        SushiTextView tvNameSender = rootView.findViewById(R.id.tvNameSender);
        SushiTextView tvMessageSender = rootView.findViewById(R.id.tvMessageSender);
        View reviewTimeMX = rootView.findViewById(R.id.reviewTimeMX);
        return new ChatBoxItemBinding((FrameLayout) rootView, received, senderMsg, centerMessage, tvNameReceiver, tvMessageReceiver, receiverImg, reviewTimeCX, tvNameSender, tvMessageSender, reviewTimeMX);
    }
}
