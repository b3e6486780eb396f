// Stand-in for the ESC/POS thermal printer library, which is not served here: a connection to a
// paired Bluetooth printer (see a for what it does instead of printing).
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BluetoothConnection extends a {
    public BluetoothConnection(BluetoothDevice device) {
        super(device);
    }
}
