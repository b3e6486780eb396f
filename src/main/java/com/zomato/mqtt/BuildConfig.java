package com.zomato.mqtt;

/**
 * Build constants of the MQTT kit module.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
