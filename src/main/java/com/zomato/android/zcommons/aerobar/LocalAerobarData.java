package com.zomato.android.zcommons.aerobar;

import java.io.Serializable;

/**
 * One of the "local_aerobars" of the aerobar response: an aerobar the app keeps on the device.
 * The response only carries these entries; nothing reads their fields.
 */
public class LocalAerobarData implements Serializable {
}
