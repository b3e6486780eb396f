// Stand-in for the ESC/POS thermal printer library, which is not served here: a connection to a
// printer. Nothing reaches a device: what would be sent is written to android.util.Log instead.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class a {
    static final String TAG = "EscPosPrinter";

    /** The printer this connection is for. */
    public final BluetoothDevice c;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean connected;

    protected a(BluetoothDevice device) {
        c = device;
    }

    public BluetoothDevice getDevice() {
        return c;
    }

    public a connect() {
        connected = true;
        return this;
    }

    public boolean isConnected() {
        return connected;
    }

    public a disconnect() {
        pending.reset();
        connected = false;
        return this;
    }

    /** Queues bytes for the printer. */
    public void write(byte[] bytes) {
        pending.write(bytes, 0, bytes.length);
    }

    /** Sends what is queued: here, writes it to the log. */
    public void b() {
        if (pending.size() > 0) {
            Log.i(TAG, "To " + name() + ":\n" + new String(pending.toByteArray(), StandardCharsets.UTF_8));
            pending.reset();
        }
    }

    /** The names the code also calls connect, isConnected and disconnect by. */
    public a f() {
        return connect();
    }

    public boolean c() {
        return isConnected();
    }

    public a g() {
        return disconnect();
    }

    private String name() {
        try {
            return c == null ? "printer" : c.getName() + " (" + c.getAddress() + ")";
        } catch (SecurityException e) {
            return "printer";
        }
    }
}
