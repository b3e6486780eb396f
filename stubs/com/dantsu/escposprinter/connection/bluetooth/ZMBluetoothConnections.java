// Stand-in for the ESC/POS thermal printer library, which is not served here: lists a connection for
// each paired Bluetooth device, or none when Bluetooth is missing, off or not permitted.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZMBluetoothConnections {
    public List<BluetoothConnection> getList() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled() || adapter.getBondedDevices() == null) {
                return Collections.emptyList();
            }
            List<BluetoothConnection> connections = new ArrayList<>();
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                connections.add(new BluetoothConnection(device));
            }
            return connections;
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }

    /** The name the code also calls getList by. */
    public List<BluetoothConnection> a() {
        return getList();
    }
}
