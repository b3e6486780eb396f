// Stand-in for Firebase In-App Messaging, which is not served here: builds one of its messages. The message under construction is b; j() is called before
// each change, g() hands the message out.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.function.UnaryOperator;

public class MessageBuilder<M> {
    public M b;
    private final UnaryOperator<M> copier;
    private boolean handedOut;

    public MessageBuilder(M message, UnaryOperator<M> copier) {
        this.b = message;
        this.copier = copier;
    }

    /** Copies the message first if it was already handed out, so that message stays as it was. */
    public void j() {
        if (handedOut) {
            b = copier.apply(b);
            handedOut = false;
        }
    }

    public M g() {
        handedOut = true;
        return b;
    }
}
