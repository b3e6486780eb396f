package com.library.zomato.jumbo2.structure;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A started HandlerThread with its Handler; post runs the task on that thread, in order.
 */
public class NamedThread extends HandlerThread {

    public final Handler handler;

    public NamedThread(String name) {
        super(name);
        start();
        handler = new Handler(getLooper());
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
