/*
 * Gathers a one-shot snapshot of device, app, storage, hardware, network and identifier signals
 * and packs them into a DeviceInfoData for the SDK bridge. fetchDeviceInfo may first suspend on
 * KarmaSdk.fetchFingerprint for a fingerprint string, then calls the String? extension
 * buildDeviceInfo. That extension reads most values straight from Android services, settings and
 * files, taking its context, managers and error callbacks from four lazily built helper objects
 * that share the lazily fetched system services below. Most reads sit in their own try/catch, so a
 * failing source yields a placeholder ("", "0", "UNKNOWN", -1 or null) plus an error report
 * instead of aborting the whole snapshot.
 */
package com.zomato.karma.deviceInfo

import android.Manifest
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.karma.KarmaSdk
import com.zomato.karma.KarmaSdkBridge
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bridge supplies the context, user id, screen size, app metadata, tenant fields and the
 * shouldFetchFingerprintInfo flag; besides lazy fields, the only state touched between calls is
 * the capture session's userId slot.
 */
class DeviceInfoCollector(val karmaSdkBridge: KarmaSdkBridge) {
    private val context = karmaSdkBridge.context
    /**
     * Every system service handle is fetched on first use and cached; the safe cast turns a
     * missing or unexpected service into null instead of throwing, so each reader below must cope
     * with null.
     */
    private val activityManager: ActivityManager? by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }
    private val telephonyManager: TelephonyManager? by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
    private val connectivityManager: ConnectivityManager? by lazy {
        // Connectivity and Wi-Fi services are requested through applicationContext, unlike the
        // others, which use the bridge's context directly.
        context.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    private val wifiManager: WifiManager? by lazy {
        context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }
    private val sensorManager: SensorManager? by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
    private val batteryManager: BatteryManager? by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    }
    /**
     * Each helper gets a callback that wraps the error type and message in an Exception and hands
     * it to logAndPrintException, so helper-reported failures land in the same log as exceptions
     * caught directly here.
     */
    private val identifierInfoLazy = lazy { DeviceInfoCaptureSession(karmaSdkBridge, { errorType, error -> karmaSdkBridge.logAndPrintException(Exception("$errorType: $error")) }) }
    /**
     * The network helper reuses the connectivity, telephony and Wi-Fi managers held above rather
     * than fetching its own.
     */
    private val networkInfoLazy = lazy { NetworkInfoCollector(context, connectivityManager, telephonyManager, wifiManager, { errorType, error -> karmaSdkBridge.logAndPrintException(Exception("$errorType: $error")) }) }
    /**
     * The hardware helper is given the telephony, sensor, battery and activity managers;
     * buildDeviceInfo reads them back through it.
     */
    private val hardwareInfoLazy = lazy {
        DataCaptureCollector(
            telephonyManager, sensorManager, batteryManager, karmaSdkBridge,
            activityManager
        ) { errorType, error -> karmaSdkBridge.logAndPrintException(Exception("$errorType: $error")) }
    }
    /**
     * The memory helper carries the activity manager and the bridge, from which buildDeviceInfo
     * reads RAM figures and the app directory.
     */
    private val memoryInfoLazy = lazy { MemoryInfoCollector(activityManager, karmaSdkBridge) { errorType, error -> karmaSdkBridge.logAndPrintException(Exception("$errorType: $error")) } }

    /**
     * When the flag is set, the coroutine suspends until fetchFingerprint's callback resumes it
     * with the uuid, which may be null; if the callback never fires the call stays suspended, and
     * a second resume would throw. Otherwise a null fingerprint is used.
     */
    suspend fun fetchDeviceInfo(): DeviceInfoData {
        return if (karmaSdkBridge.shouldFetchFingerprintInfo()) {
            suspendCoroutine<String?> {
                KarmaSdk.fetchFingerprint(
                    karmaSdkBridge.context
                ) { uuid -> it.resume(uuid) }
            }.buildDeviceInfo()
        } else null.buildDeviceInfo()
    }

    /**
     * The receiver is the fingerprint string. Everything runs on the caller's thread, including
     * the advertising id lookup, a process spawn, content queries and a DNS lookup. The
     * advertising id library rejects main-thread calls with an exception, which the catch below
     * turns into an empty id.
     */
    fun String?.buildDeviceInfo(): DeviceInfoData {
        val deviceAdId = try {
            AdvertisingIdClient.getAdvertisingIdInfo(getIdentifierInfo().context).id ?: ""
        } catch (ex: Exception) {
            getIdentifierInfo().karmaSdkBridge.logAndPrintException(ex)
            ""
        }
        // A missing user id becomes 0L.
        val userId = karmaSdkBridge.userId?.toLong() ?: 0L
        val fb = this ?: ""
        // On failure androidId stays null, and the later androidId.toString() turns that into the
        // literal text "null".
        val androidId: String? = try {
            Settings.Secure.getString(
                getIdentifierInfo().context.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (t: Throwable) {
            getIdentifierInfo().errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, t.message)
            null
        }
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(getIdentifierInfo().context)
        } catch (ex: Exception) {
            getIdentifierInfo().errorCallback?.invoke(DataCaptureErrorStates.USER_AGENT_FAILED, ex.message)
            ""
        }
        // Only the language code is kept, for example "en", without the country part.
        val lang = Locale.getDefault().language.toString()

        val audioManager: AudioManager? =
            getIdentifierInfo().context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Each stream's current volume is stored as a string under its own key, for example
        // {"ringer":"5","system":"7",...}; with no audio manager every entry is "0".
        val systemVolume = JSONObject().also {
            it.put("ringer", (audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0).toString())
            it.put("system", (audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0).toString())
            it.put("music", (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).toString())
            it.put("alarm", (audioManager?.getStreamVolume(AudioManager.STREAM_ALARM) ?: 0).toString())
            it.put("call", (audioManager?.getStreamVolume(AudioManager.STREAM_VOICE_CALL) ?: 0).toString())
        }.toString()

        // daylight = true with style 0 (TimeZone.SHORT) gives the short daylight-time name, such
        // as "PDT", even when daylight time is not in effect.
        val tz = TimeZone.getDefault().getDisplayName(true, 0)
        val calendar = Calendar.getInstance()
        // Current epoch milliseconds plus the zone's offset, i.e. local wall-clock time in
        // milliseconds: at UTC+5:30 the offset adds 19,800,000 ms. It is exported as localTime.
        val timeZoneOffset = (calendar.timeInMillis + TimeZone.getDefault().getOffset(calendar.timeInMillis))
        val timezoneOffset = timeZoneOffset.toString()

        // Install and update times come from two separate package lookups; either one falls back
        // to -1 on failure.
        val firstInstallTime: Long = try {
            val context = getIdentifierInfo().context
            context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).firstInstallTime
        } catch (ex: Exception) {
            getIdentifierInfo().karmaSdkBridge.logAndPrintException(ex)
            -1L
        }
        val lastUpdatedTime: Long = try {
            val context = getIdentifierInfo().context
            context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).lastUpdateTime
        } catch (ex: Exception) {
            getIdentifierInfo().karmaSdkBridge.logAndPrintException(ex)
            -1L
        }


        // Only a stored value of 1 maps to "1"; any other value, an absent setting (default 0) or
        // a thrown error gives "0".
        val adbEnabled: String = try {
            if (Settings.Secure.getInt(
                    getIdentifierInfo().context.contentResolver, Settings.Global.ADB_ENABLED, 0
                ) == 1
            ) "1" else "0"
        } catch (t: Throwable) {
            getIdentifierInfo().errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, t.message)
            "0"
        }

        val keyguardManager: KeyguardManager? =
            getIdentifierInfo().context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // "1" only when the keyguard reports a secure lock (PIN, pattern or password); a missing
        // manager gives "0".
        val pinSet = if (keyguardManager?.isKeyguardSecure == true) "1" else "0"
        // Reads the developer-options switch by its raw settings name, with the same 1 → "1"
        // mapping as adbEnabled.
        val developerMode: String = try {
            if (Settings.Secure.getInt(
                    getIdentifierInfo().context.contentResolver, "development_settings_enabled", 0
                ) == 1
            ) "1" else "0"
        } catch (t: Throwable) {
            getIdentifierInfo().errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, t.message)
            "0"
        }

        val systemTime = System.currentTimeMillis()
        // Each call stores the current SystemClock.elapsedRealtime() on the shared capture session,
        // so bootTime matches this call's systemTime.
        getIdentifierInfo().userId = SystemClock.elapsedRealtime()
        val bootTime = getIdentifierInfo().userId

        // Wall-clock time minus milliseconds since boot gives the epoch instant of boot: with
        // systemTime 10,000,000 and elapsed 3,600,000 the result is 6,400,000, one hour before
        // now.
        val systemTimeSinceBoot = (systemTime - bootTime!!).toString()
        if (getIdentifierInfo().userId == null) getIdentifierInfo().userId = SystemClock.elapsedRealtime()

        // uptime is the elapsed-since-boot value just stored and is exported as bootTime, while
        // bootTimePoint carries the boot instant computed above.
        val uptime = getIdentifierInfo().userId
        val memoryInfo = memoryInfoLazy.value
        // Despite the name, this holds the data partition's total size in bytes and is exported as
        // diskSizeTotal.
        val internalFreeSpace = try {
            StatFs(Environment.getDataDirectory().path).totalBytes
        } catch (ex: Exception) {
            memoryInfo.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, ex.message)
            -1L
        }
        val internalAvailableSpace = try {
            // availableBlocksLong is a count of blocks, not bytes: 1,000 free blocks of 4,096
            // bytes stand for 4,096,000 bytes. It is exported as diskSizeFree.
            StatFs(Environment.getDataDirectory().path).availableBlocksLong
        } catch (ex: Exception) {
            memoryInfo.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, ex.message)
            -1L
        }
        val totalRam = try {
            // With no activity manager getMemoryInfo is skipped and the fresh MemoryInfo keeps its
            // zero defaults, so totalRam reads 0 rather than -1.
            val report = ActivityManager.MemoryInfo()
            memoryInfo.activityManager?.getMemoryInfo(report)
            report.totalMem
        } catch (ex: Exception) {
            memoryInfo.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, ex.message)
            -1L
        }
        val freeRam = try {
            val report = ActivityManager.MemoryInfo()
            memoryInfo.activityManager?.getMemoryInfo(report)
            report.availMem
        } catch (ex: Exception) {
            memoryInfo.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, ex.message)
            -1L
        }
        // The bridge's app directory is exported as fileSystemDirectory.
        val sandboxName = memoryInfo.karmaSdkBridge.appDirectory
        val dataCaptureInfo = getHardwareInfo()
        // The first supported ABI is the device's preferred one, e.g. "arm64-v8a"; an empty list
        // gives "UNKNOWN".
        val cpuArchitecture = if (Build.SUPPORTED_ABIS.isNotEmpty()) Build.SUPPORTED_ABIS[0] else "UNKNOWN"
        val coresCount = try {
            Runtime.getRuntime().availableProcessors()
        } catch (ex: Exception) {
            dataCaptureInfo.karmaSdkBridge.logAndPrintException(ex)
            -1
        }
        // Collects the "Hardware" entries of /proc/cpuinfo
        var cores = ""
        val cmdarray = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        val buffer = ByteArray(1024)
        try {
            // Reads /proc/cpuinfo in 1024-byte chunks. A chunk boundary can split a "Hardware"
            // line. Only the bytes read in each chunk are decoded. Each
            // matching line adds only its last space-separated word.
            val inputStream = ProcessBuilder(*cmdarray).start().inputStream
            while (true) {
                val count = inputStream.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                if (!(count != -1)) break
                val text = String(buffer, 0, count)
                // Only the first matching line per chunk is taken, and the words are appended with
                // no separator, so two hits yield them run together.
                text.split("\n").find {
                    it.contains("Hardware")
                }?.let { cores += it.substringAfterLast(' ') }
            }
            inputStream.close()
        } catch (e: Exception) {
            dataCaptureInfo.errorCallback?.invoke(DataCaptureErrorStates.CPU_DETECT_FAILED, e.message)
        }
        // A phone type of 0 (TelephonyManager.PHONE_TYPE_NONE, no voice radio) is exported as
        // isPad "1"; any radio type, or no manager, gives "0".
        val akhandAnth = if (dataCaptureInfo.telephonyManager?.phoneType == 0) "1" else "0"
        // Counts every sensor the device exposes; -1 when the sensor manager is missing.
        val sensors = dataCaptureInfo.sensorManager?.getSensorList(Sensor.TYPE_ALL)?.size ?: -1
        // A missing setting gives null and a failure gives the text "null"; both end up as "null"
        // after toString below.
        val brightness: String? = try {
            Settings.System.getString(
                dataCaptureInfo.context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (t: Throwable) {
            dataCaptureInfo.errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, t.message)
            "null"
        }
        // Battery charge as a percentage from 0 to 100, or -1 when the battery manager is missing.
        val batterLevel = dataCaptureInfo.batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            ?: -1
        // Registering a null receiver for ACTION_BATTERY_CHANGED just returns the sticky battery
        // intent without registering anything, so nothing needs unregistering; no intent leaves
        // chargingStatus null.
        val chargingStatus = (dataCaptureInfo.context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        ))?.getIntExtra(
            BatteryManager.EXTRA_STATUS, -1
        )
        // A null status, the -1 default or any unlisted code maps to "UNKNOWN".
        val isCharging = when (chargingStatus) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "CHARGING"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "DISCHARGING"
            BatteryManager.BATTERY_STATUS_FULL -> "FULL"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "NOT CHARGING"
            else -> "UNKNOWN"
        }
        // Height comes before width, e.g. "2400*1080".
        val screenSize = "${dataCaptureInfo.karmaSdkBridge.screenHeightInPixels}*${dataCaptureInfo.karmaSdkBridge.screenWidthInPixels}"

        // Runs only when the fingerprint flag is set; the DRM device id bytes are hashed with
        // SHA-256, so a success is 64 uppercase hex characters and any failure is "".
        val drmID = if (!dataCaptureInfo.karmaSdkBridge.shouldFetchFingerprintInfo()) "" else try {
            // Widevine DRM scheme UUID
            val MEDIA_DRM_UUID: UUID = UUID(-1301668207276963122L, -6645017420763422227L)
            val mediaDrm = MediaDrm(MEDIA_DRM_UUID)
            val widevineId = try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                // The finally block frees the MediaDrm even when reading the property throws:
                // close() on API 28 and above, release() before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm.close()
                else mediaDrm.release()
            }
            val sha256 = MessageDigest.getInstance("SHA-256")
            sha256.update(widevineId)
            val digest = sha256.digest()
            // Each digest byte becomes two uppercase hex digits; negative bytes are shown
            // unsigned, so -1 becomes "FF" and 10 becomes "0A".
            digest.joinToString("") { "%02X".format(it) }
        } catch (ex: Exception) {
            dataCaptureInfo.karmaSdkBridge.logAndPrintException(ex)
            ""
        }

        // Android id kept by the Google Services Framework, as hex
        val androidFrameWorkId = if (dataCaptureInfo.karmaSdkBridge.shouldFetchFingerprintInfo()) try {
            // The key is passed as the selection argument; column 1 of the first row holds a
            // decimal number, converted to lowercase hex, e.g. "255" becomes "ff".
            val URI = Uri.parse("content://com.google.android.gsf.gservices")
            val KEY = "android_id"
            val params = arrayOf(KEY)
            val c = dataCaptureInfo.context.contentResolver.query(URI, null, null, params, null)
            // A null cursor, an empty cursor, fewer than two columns, a non-numeric value or any
            // thrown exception all end as null.
            if (c == null) {
                null
            } else if (!c.moveToFirst() || c.columnCount < 2) {
                c.close()
                null
            } else {
                try {
                    val gServicesId = java.lang.Long.toHexString(c.getString(1).toLong())
                    c.close()
                    gServicesId
                } catch (e: NumberFormatException) {
                    c.close()
                    null
                }
            }
        } catch (t: Exception) {
            null
        } else null

        // The OpenGL ES version string as reported, for example "3.2"; empty when unavailable.
        val openGLVersion = dataCaptureInfo.activityManager?.deviceConfigurationInfo?.glEsVersion?.toString() ?: ""
        val networkInfo = getNetworkInfo()
        // "UNKNOWN" only when there is no connectivity manager; otherwise the helper's Wi-Fi check
        // decides "1" or "0".
        val isWifiConnected = when {
            networkInfo.connectivityManager == null -> "UNKNOWN"
            networkInfo.isWifiConnected() -> "1"
            else -> "0"
        }

        // Null or empty operator name and code both become "UNKNOWN".
        val carrierName = networkInfo.telephonyManager?.networkOperatorName.takeUnless { it.isNullOrEmpty() } ?: "UNKNOWN"
        val networkOperator = networkInfo.telephonyManager?.networkOperator.takeUnless { it.isNullOrEmpty() } ?: "UNKNOWN"
        val connectivityManager = networkInfo.connectivityManager
        // Reports "1" only when the active network both uses the VPN transport and has internet
        // capability; no manager, no active network or an error give "0".
        val isVpnActive = when {
            connectivityManager == null -> "0"
            else -> try {
                val isVpn = connectivityManager.run {
                    getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
                }
                if (isVpn) {
                    val isInternet = connectivityManager.run {
                        getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    }
                    if (isInternet) "1" else "0"
                } else "0"
            } catch (e: Exception) {
                networkInfo.errorCallback?.invoke(DataCaptureErrorStates.VPN_FAILED, e.message)
                "0"
            }
        }
        val simState = (networkInfo.telephonyManager?.simState ?: -1).toString()
        val wifiManager = networkInfo.wifiManager
        val localIpv4 = if (networkInfo.isWifiConnected() && wifiManager != null) {
            try {
                val wifiInfo = wifiManager.connectionInfo
                val ipAddress: Int = wifiInfo.ipAddress
                String.format(
                    "%d.%d.%d.%d",
                    ipAddress and 0xff,
                    ipAddress shr 8 and 0xff,
                    ipAddress shr 16 and 0xff,
                    ipAddress shr 24 and 0xff
                )
            } catch (e: Exception) {
                networkInfo.errorCallback?.invoke(DataCaptureErrorStates.LOCAL_IPV4_FAILED, e.message)
                null
            }
        } else {
            try {
                NetworkInterface.getNetworkInterfaces().toList().flatMap { intf ->
                    intf.inetAddresses.toList().filterIsInstance<Inet4Address>()
                }.firstOrNull { !it.isLoopbackAddress }?.hostAddress
            } catch (e: Exception) {
                networkInfo.errorCallback?.invoke(DataCaptureErrorStates.LOCAL_IPV4_FAILED, e.message)
                null
            }
        }
        // Picks the first non-loopback IPv6 address scoped to "%wlan0" and strips the scope, so
        // "fe80::1%wlan0" becomes "fe80::1". Loopback addresses become null through takeUnless and
        // are skipped because null is not an Inet6Address.
        val localIpv6Wifi = try {
            NetworkInterface.getNetworkInterfaces().toList()
                .flatMap { it.inetAddresses.toList() }
                .firstNotNullOfOrNull { addr ->
                    addr.takeUnless { it.isLoopbackAddress }.let { inetAddress ->
                        if (inetAddress is Inet6Address && inetAddress.hostAddress?.endsWith("%wlan0") == true) {
                            inetAddress.hostAddress?.substringBefore('%').toString()
                        } else {
                            null
                        }
                    }
                }
        } catch (e: Exception) {
            networkInfo.errorCallback?.invoke(DataCaptureErrorStates.LOCAL_IPV6_WIFI_FAILED, e.message)
            null
        }
        // Each scan result becomes a [SSID, BSSID, level] array inside an outer array; no manager,
        // no results or a failure leave "[]".
        var wifiNearbyJsonArray = JSONArray()
        try {
            val scanResults = wifiManager?.scanResults
            scanResults?.forEach {
                val wifiData = JSONArray()
                wifiData.apply {
                    put(it.SSID)
                    put(it.BSSID)
                    put(it.level)
                }
                wifiNearbyJsonArray.put(wifiData)
            }

        } catch (e: Exception) {
            networkInfo.errorCallback?.invoke(DataCaptureErrorStates.WIFI_NEARBY_FAILED, e.message)
        }
        val wifiNearbyJson = wifiNearbyJsonArray.toString()
        // The SSID is read only with fine or coarse location permission. The platform's "<unknown
        // ssid>" placeholder maps to "UNKNOWN", and surrounding quotes are stripped, so "\"home\""
        // becomes "home".
        val currentSSID: String = try {
            if (ContextCompat.checkSelfPermission(
                    networkInfo.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    networkInfo.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val wifiInfo = wifiManager?.connectionInfo
                val ssid = wifiInfo?.ssid ?: "UNKNOWN"
                if (ssid != "<unknown ssid>") ssid.replace("^\"|\"$".toRegex(), "") else "UNKNOWN"
            } else "UNKNOWN"
        } catch (e: Exception) {
            networkInfo.errorCallback?.invoke(DataCaptureErrorStates.CURRENT_SSID_FAILED, e.message)
            "UNKNOWN"
        }
        val gatewayAddress = networkInfo.getGatewayAddress()
        val subnetMask = networkInfo.getSubnetMask()
        // Reverse-resolves the gateway address to a host name, which may perform a network lookup;
        // only UnknownHostException is caught.
        val networkName: String? = try {
            InetAddress.getByName(networkInfo.getGatewayAddress()).hostName
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        }
        val dnsServers = networkInfo.getDnsServer()
        // Gated by the same location permission check as the SSID; a BSSID containing
        // 02:00:00:00:00:00, the placeholder the platform returns when the real value is withheld,
        // maps to "UNKNOWN".
        val currentBSSID: String = try {
            if (ContextCompat.checkSelfPermission(
                    networkInfo.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    networkInfo.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val wifiInfo = wifiManager?.connectionInfo
                val bssid = wifiInfo?.bssid ?: "UNKNOWN"
                if (bssid.contains("02:00:00:00:00:00")) "UNKNOWN" else bssid
            } else "UNKNOWN"
        } catch (e: Exception) {
            networkInfo.errorCallback?.invoke(DataCaptureErrorStates.CURRENT_BSSID_FAILED, e.message)
            "UNKNOWN"
        }
        val proxy = networkInfo.getProxyAddress()
        val macAddress = networkInfo.getMacAddress()

        // Values are mapped by position in this call, not by local name: subnetMask goes to
        // proxyInfo, dnsServers to wifiStandard, proxy to imei and isWifiConnected to networkType.
        return DeviceInfoData(
            userId = userId,
            deviceInfo = DeviceInfoMap(
                androidId = androidId.toString(),
                diskSizeTotal = internalFreeSpace.toString(),
                diskSizeFree = internalAvailableSpace.toString(),
                memSize = totalRam.toString(),
                freeMemSize = freeRam.toString(),
                deviceName = Build.DEVICE,
                deviceModel = Build.MODEL,
                operatingSystem = "Android",
                osVersion = Build.VERSION.SDK_INT.toString(),
                screenWidth = karmaSdkBridge.screenWidthInPixels.toString(),
                screenHeight = karmaSdkBridge.screenHeightInPixels.toString(),
                userAgent = userAgent,
                language = lang,
                voiceVolume = systemVolume,
                timezone = tz,
                localTime = timezoneOffset,
                networkType = isWifiConnected,
                screenBrightness = brightness.toString(),
                cpuAbiType = cpuArchitecture,
                carrierName = carrierName,
                carrierCode = networkOperator,
                bootTimePoint = systemTimeSinceBoot,
                bootTime = uptime!!.toString(),
                batteryLevel = batterLevel.toString(),
                batteryCharging = isCharging,
                hardwareName = Build.HARDWARE,
                deviceBrand = Build.BRAND,
                deviceManufacturer = Build.MANUFACTURER,
                isVpnEnabled = isVpnActive,
                sensorCount = sensors.toString(),
                simStatus = simState,
                usbDebuggingEnabled = adbEnabled,
                screenRatio = screenSize,
                uuid = karmaSdkBridge.uuid,
                cpuCount = coresCount.toString(),
                cpuVendor = cores,
                isPad = akhandAnth,
                isLockScreenEnabled = pinSet,
                localIp = localIpv4 ?: "UNKNOWN",
                localIpv6Wifi = localIpv6Wifi ?: "UNKNOWN",
                wifiNearby = wifiNearbyJson,
                ssid = currentSSID,
                bssid = currentBSSID,
                networkGatewayIp = gatewayAddress,
                proxyInfo = subnetMask,
                appName = karmaSdkBridge.appName,
                appPackName = karmaSdkBridge.appPackageName,
                fileSystemDirectory = sandboxName,
                appVersion = karmaSdkBridge.appVersion,
                appInstallTime = firstInstallTime.toString(),
                lastUpdatedTime = lastUpdatedTime.toString(),
                mediaDrmId = drmID,
                gsfId = androidFrameWorkId,
                glesVersion = openGLVersion,
                fingerPrint = fb,
                isDevOptionsEnabled = developerMode,
                advertisingId = deviceAdId,
                hostname = networkName,
                wifiStandard = dnsServers,
                imei = proxy,
                wifiMac = macAddress
            ),
            tenant = karmaSdkBridge.tenant,
            deviceEntityType = karmaSdkBridge.deviceEntityType
        )
    }

    /**
     * Each getter forces its lazy helper on first call and returns the same instance afterwards,
     * so the repeated calls in buildDeviceInfo share one object.
     */
    fun getHardwareInfo() = hardwareInfoLazy.value
    fun getIdentifierInfo() = identifierInfoLazy.value
    fun getNetworkInfo() = networkInfoLazy.value

}
