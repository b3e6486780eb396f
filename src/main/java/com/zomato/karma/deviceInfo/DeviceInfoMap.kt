/*
 * Holds one snapshot of device, system, display, battery, network, app and identifier attributes
 * as a Gson model, so it can be turned into or read from a single flat JSON object. Every property
 * is a String, so numeric and yes/no readings such as batteryLevel, cpuCount or isVpnEnabled
 * travel as text, and whoever reads the JSON parses them. Each @SerializedName sets the wire key,
 * which often differs from the Kotlin name: osVersion is written as "operating_system_version" and
 * screenRatio as "screen_length_width_ratio". Renaming a property leaves its JSON key unchanged,
 * but editing a @SerializedName value changes the key.
 */
package com.zomato.karma.deviceInfo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInfoMap(

    @SerializedName("android_id")
    @Expose
    val androidId: String? = null,

    @SerializedName("disk_size_total")
    @Expose
    val diskSizeTotal: String? = null,

    @SerializedName("disk_size_free")
    @Expose
    val diskSizeFree: String? = null,

    @SerializedName("mem_size")
    @Expose
    val memSize: String? = null,

    @SerializedName("free_mem_size")
    @Expose
    val freeMemSize: String? = null,

    @SerializedName("device_name")
    @Expose
    val deviceName: String? = null,

    @SerializedName("device_model")
    @Expose
    val deviceModel: String? = null,

    @SerializedName("operating_system")
    @Expose
    val operatingSystem: String? = null,

    @SerializedName("operating_system_version")
    @Expose
    val osVersion: String? = null,

    @SerializedName("screen_width")
    @Expose
    val screenWidth: String? = null,

    @SerializedName("screen_height")
    @Expose
    val screenHeight: String? = null,

    @SerializedName("user_agent")
    @Expose
    val userAgent: String? = null,

    @SerializedName("language")
    @Expose
    val language: String? = null,

    @SerializedName("voice_volume")
    @Expose
    val voiceVolume: String? = null,

    @SerializedName("timezone")
    @Expose
    val timezone: String? = null,

    @SerializedName("local_time")
    @Expose
    val localTime: String? = null,

    @SerializedName("network_type")
    @Expose
    val networkType: String? = null,

    @SerializedName("screen_brightness")
    @Expose
    val screenBrightness: String? = null,

    @SerializedName("cpu_abi_type")
    @Expose
    val cpuAbiType: String? = null,

    @SerializedName("mobile_carrier_name")
    @Expose
    val carrierName: String? = null,

    @SerializedName("mobile_carried_code")
    @Expose
    val carrierCode: String? = null,

    @SerializedName("boot_time_point")
    @Expose
    val bootTimePoint: String? = null,

    @SerializedName("boot_time")
    @Expose
    val bootTime: String? = null,

    @SerializedName("battery_level")
    @Expose
    val batteryLevel: String? = null,

    @SerializedName("battery_charging")
    @Expose
    val batteryCharging: String? = null,

    @SerializedName("hardware_name")
    @Expose
    val hardwareName: String? = null,

    @SerializedName("device_brand")
    @Expose
    val deviceBrand: String? = null,

    @SerializedName("device_manufacture")
    @Expose
    val deviceManufacturer: String? = null,

    @SerializedName("is_vpn_enabled")
    @Expose
    val isVpnEnabled: String? = null,

    @SerializedName("sensor_count")
    @Expose
    val sensorCount: String? = null,

    @SerializedName("sim_status")
    @Expose
    val simStatus: String? = null,

    @SerializedName("usb_debugging_enabled")
    @Expose
    val usbDebuggingEnabled: String? = null,

    @SerializedName("screen_length_width_ratio")
    @Expose
    val screenRatio: String? = null,

    @SerializedName("uuid")
    @Expose
    val uuid: String? = null,

    @SerializedName("cpu_count")
    @Expose
    val cpuCount: String? = null,

    @SerializedName("cpu_vendor")
    @Expose
    val cpuVendor: String? = null,

    @SerializedName("is_pad")
    @Expose
    val isPad: String? = null,

    @SerializedName("is_lock_screen_enabled")
    @Expose
    val isLockScreenEnabled: String? = null,

    @SerializedName("local_ip")
    @Expose
    val localIp: String? = null,

    @SerializedName("local_ip_ipv6_wifi")
    @Expose
    val localIpv6Wifi: String? = null,

    @SerializedName("wifi_nearby")
    @Expose
    val wifiNearby: String? = null,

    @SerializedName("ssid")
    @Expose
    val ssid: String? = null,

    @SerializedName("bssid")
    @Expose
    val bssid: String? = null,

    @SerializedName("network_gateway_ip")
    @Expose
    val networkGatewayIp: String? = null,

    @SerializedName("proxy_info")
    @Expose
    val proxyInfo: String? = null,

    @SerializedName("app_name")
    @Expose
    val appName: String? = null,

    @SerializedName("app_pack_name")
    @Expose
    val appPackName: String? = null,

    @SerializedName("file_system_directory")
    @Expose
    val fileSystemDirectory: String? = null,

    @SerializedName("app_version")
    @Expose
    val appVersion: String? = null,

    @SerializedName("app_install_time")
    @Expose
    val appInstallTime: String,

    @SerializedName("app_last_updated_time")
    @Expose
    val lastUpdatedTime: String? = null,

    @SerializedName("media_drm_id")
    @Expose
    val mediaDrmId: String? = null,

    @SerializedName("gsf_id")
    @Expose
    val gsfId: String? = null,

    @SerializedName("gles_version")
    @Expose
    val glesVersion: String? = null,

    @SerializedName("fingerprint")
    @Expose
    val fingerPrint: String? = null,

    @SerializedName("is_dev_options_enabled")
    @Expose
    val isDevOptionsEnabled: String? = null,

    @SerializedName("advertising_id")
    @Expose
    val advertisingId: String? = null,

    @SerializedName("hostname")
    @Expose
    val hostname: String? = null,

    @SerializedName("wifi_standard")
    @Expose
    val wifiStandard: String? = null,

    @SerializedName("imei")
    @Expose
    val imei: String? = null,

    @SerializedName("wifi_mac")
    @Expose
    val wifiMac: String? = null
)
