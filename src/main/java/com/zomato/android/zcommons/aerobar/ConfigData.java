package com.zomato.android.zcommons.aerobar;

import java.io.Serializable;

/**
 * The "config_data" of the aerobar response. The response only carries it; nothing reads its
 * fields.
 */
public class ConfigData implements Serializable {
}
