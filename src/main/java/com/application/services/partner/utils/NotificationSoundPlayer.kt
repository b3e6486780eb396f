/*
 * Plays order and notification alerts as sound through MediaPlayer, as vibration, and as spoken
 * text through TextToSpeech, from one singleton that keeps the vibrator, the order player and the
 * speech engine between calls. Incoming-order sound uses one lazily built player that is reset
 * before each new source, and the same method called with play false stops it. Other ring types
 * get a new player on every call. Both sound paths set the music stream to getRingVolume right
 * after preparation starts, so a saved ring volume takes the place of the device volume.
 * ringAndVibrate moves its work onto a background coroutine.
 */
package com.application.services.partner.utils

import android.content.Context
import kotlinx.coroutines.launch
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import com.application.services.partner.MerchantApp
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.uikit.video.AudioFocusController
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.max

object NotificationSoundPlayer {

  @JvmField
  var mediaPlayer: MediaPlayer? = null
  /**
   * Looked up from the given context on the first vibrate call and reused after that, including
   * for cancel.
   */
  var vibrator: Vibrator? = null
  /**
   * Built once, on the first getMediaPlayer call, and shared by every playIncomingOrderSound2
   * call, which is why that method is synchronized.
   */
  private val mediaPlayerLazy: Lazy<MediaPlayer> = lazy {
    MediaPlayer().apply {
      setOnPreparedListener(MediaPlayerStartListener(this))
      setOnCompletionListener(MediaPlayerResetListener(this))
      setOnErrorListener(MediaPlayerErrorListener(this, 0))
    }
  }
  var textToSpeech: TextToSpeech? = null
  /**
   * Holds the last result of isSilentMode.
   */
  var isSilent = false
  val pendingItems: MutableSet<Any> = mutableSetOf()

  /** The queued alert modes (pendingItems), as the ring task names them. */
  val playerQueueItems: MutableSet<Any>
    get() = pendingItems
  private val audioFocusControllerLazy: Lazy<AudioFocusController> = lazy {
    AudioFocusController(
      MerchantApp.getInstance(),
      AudioFocusGainedCallback,
      AudioFocusLostCallback
    )
  }

  /** The audio focus controller (audioFocusControllerLazy), as the speech listener reads it. */
  val videoPlayerLazy: Lazy<AudioFocusController>
    get() = audioFocusControllerLazy

  fun vibrate(context: Context, vibrate: Boolean) {
    if (vibrator == null) {
      vibrator =
          context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    if (vibrate) {
      // The first entry is the delay before the first pulse and the entries after it alternate on
      // and off, so this gives one-second buzzes with one-second gaps for roughly half a minute.
      val pattern = longArrayOf(
        0,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000
      )
      if (Build.VERSION.SDK_INT >= 26) {
        val vibrationEffect: VibrationEffect =
          VibrationEffect.createWaveform(pattern, -1)
        vibrator?.vibrate(vibrationEffect)
      } else {
        vibrator?.vibrate(pattern, -1)
      }
    } else {
      // Passing false stops a pattern that is still running.
      vibrator?.cancel()
    }
  }

  fun getRingVolume(): Int {
    val context = MerchantApp.getInstance()
    val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // -1 is the default, so a volume that was never saved fails the i >= 0 test below.
    val i = PreferencesHelper.getInt("ring_volume", -1)
    val ringVolume =
      if (PreferencesHelper.isOrderNotificationsAlter && i >= 0) i else null
    return if (ringVolume != null) {
      i
    } else {
      // Stream 3 is the music stream, and the result never drops below half of its maximum. For
      // example, with a maximum of 15 and a current volume of 4, this returns max(4, 7) = 7.
      max(
        audioManager.getStreamVolume(3),
        audioManager.getStreamMaxVolume(3) / 2
      )
    }
  }

  val ringVolumePercent: Int
    get() {
      val context = MerchantApp.getInstance()
      val audioManager =
          context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
      // Uses integer division, so a ring volume of 7 out of 15 gives 46.
      return getRingVolume() * 100 / audioManager.getStreamMaxVolume(3)
    }

  fun getMediaPlayer(): MediaPlayer =
    mediaPlayerLazy.value

  @JvmStatic
  fun isSilentMode(context: Context): Boolean {
    val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val z: Boolean
    // When the alter setting and ring-in-silent-mode are both on, the device ringer is ignored and
    // the result is always false.
    if (!PreferencesHelper.isOrderNotificationsAlter || !PreferencesHelper.isRingEnabledSilentMode) {
      val ringerMode: Int = manager.getRingerMode()
      // Ringer modes 0 and 1 are silent and vibrate, and both count as silent.
      z = ringerMode == 0 || manager.getRingerMode() == 1
    } else {
      z = false
    }
    isSilent = z
    return z
  }

  /**
   * Plays the sound of the given ring type on a new media player,
   * unless the ringer is silent or on vibrate.
   */
  @JvmStatic
  fun playNotificationSound2(context: Context, ringType: String) {
    var resId: Int
    val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Sound plays only in normal ringer mode. This method does not read the ring-in-silent-mode
    // preference.
    if (manager.getRingerMode() != 0 && manager.getRingerMode() != 1) {
      val packageName = context.getPackageName()
      when (ringType) {
        "RING_TYPE_ORDER" -> resId =
          R.raw.ring
        "RING_TYPE_ZUM" -> resId =
          R.raw.zum_notification_sound
        "RING_TYPE_AEROBAR" -> resId =
          R.raw.collect_cash_ring
        "RING_TYPE_LOGIN" -> resId =
          R.raw.login_ring
        else -> resId = R.raw.collect_cash_ring
      }
      val uri = "android.resource://$packageName/$resId"
      try {
        // Each call creates its own player, so overlapping notification sounds do not disturb the
        // shared order player.
        val mediaPlayer = MediaPlayer()

        mediaPlayer.setOnPreparedListener(MediaPreparedListener(mediaPlayer, 0))
        mediaPlayer.setOnCompletionListener(ReleaseOnCompletionListener(mediaPlayer))
        mediaPlayer.setOnErrorListener(MediaPlayerErrorListener(mediaPlayer, 0))
        mediaPlayer.setDataSource(context, Uri.parse(uri))
        // Wake mode 1 is a partial wake lock, which keeps the CPU awake while the sound plays with
        // the screen off.
        mediaPlayer.setWakeMode(context, 1)
        mediaPlayer.isLooping = false
        mediaPlayer.prepareAsync()

        val audioManager =
          context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(
          AudioManager.STREAM_MUSIC,
          getRingVolume(),
          AudioManager.FLAG_PLAY_SOUND
        )

      } catch (e: Exception) {
        l0.J(
          "MediaPlayerUtils",
          "Error occurred: playNotificationSound()",
          e
        )
      }
    }
  }

  /** The default ringer-volume callback of speak: does nothing. */
  private val noOpFun: () -> Unit = {}

  @JvmStatic
  fun speak(
    text: String,
    muted: Boolean = false,
    checkSilentMode: Boolean = false,
    checkNotificationsEnabled: Boolean = false,
    checkRingerVolume: Boolean = false,
    onRingerVolumeCallback: () -> Unit = noOpFun
  ) {
    // Checks run in order: muted, then silent mode, then ringer volume, then the notification
    // setting. The first one that fails stops the method.
    if (muted) {
      return
    }
    if (checkSilentMode && isSilentMode(MerchantApp.getInstance())) {
      return
    }

    // A low ringer volume is reported through the callback and skips the notification settings check
    run checkRingerVolume@{
      if (checkRingerVolume) {
        val audioManager =
          AppContextHolder.mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A music volume below 5 still lets the text be spoken. The callback is told, and the
        // notification-setting check below is skipped.
        if (audioManager.getStreamVolume(3) < 5) {
          onRingerVolumeCallback.invoke()
          return@checkRingerVolume
        }
      }

      if (checkNotificationsEnabled && PreferencesHelper.isOrderNotificationsAlter && !PreferencesHelper.isOrderNotificationsEnabled) {
        // run is inline, so this return leaves speak itself and not only the labelled block.
        return
      }
    }

    // The first call only creates the engine. The text goes to the init listener, and the method
    // returns before speak is reached.
    if (textToSpeech == null) {
      val merchantAppInstance = MerchantApp.getInstance()
      textToSpeech = TextToSpeech(
        merchantAppInstance,
        TextToSpeechInitListener(text),
        "com.google.android.tts"
      )
      return
    }

    textToSpeech!!.speak(
      text, TextToSpeech.QUEUE_FLUSH, null,
      null
    )
    textToSpeech!!.setOnUtteranceProgressListener(TtsProgressListener())

  }

  @JvmStatic
  fun ringAndVibrate(context: Context, type: Int, vibrationEnabled: Boolean) {
    FirebaseCrashlytics.getInstance()
      .log("ringAndVibrate $vibrationEnabled")
    // GlobalScope ties the task to no lifecycle, so it keeps running after the calling screen is
    // gone.
    kotlinx.coroutines.GlobalScope.launch(
      kotlinx.coroutines.Dispatchers.IO
    ) {
      RingAndVibrateTask(
        type,
        vibrationEnabled,
        context
      ).run()
    }
  }

  /**
   * Synchronized on the object, so a stop request and a start request cannot work on the shared
   * player at the same time.
   */
  @JvmStatic
  @Synchronized
  fun playIncomingOrderSound2(context: Context, play: Boolean) {
    var soundResId: Int
    val FAIL = "MerchantLogger"
    FirebaseCrashlytics.getInstance().log("Play order alert: $play")
    if (!play) {
      try {
        if (getMediaPlayer().isPlaying) {
          getMediaPlayer().stop()
        }
        // Reset returns the player to idle whether or not it was playing, ready for the next
        // setDataSource.
        getMediaPlayer().reset()
      } catch (e: Exception) {
        getMediaPlayer().reset()
        l0.J(
          "MediaPlayerUtils",
          "Error occurred: stop playIncomingOrderSound()",
          e
        )
      }
    } else {
      val deliveryService = RestaurantServiceHelper.isDelivery()
      // Delivery restaurants get the ring sound on a loop (see isLooping below), which plays until
      // a call with play false. Other restaurants get the notification sound once.
      if (deliveryService) {
        soundResId = R.raw.ring
      } else {
        soundResId = R.raw.zum_notification_sound
      }
      val uri = ("android.resource://" + context.getPackageName()) + "/" + soundResId


      try {
        try {
          if (getMediaPlayer().isPlaying) {
            // A sound that is already playing is left alone, so repeated alerts neither restart
            // nor stack.
            return
          }
          // setDataSource is accepted only in the idle state, so the player is reset before the
          // new URI is set.
          getMediaPlayer().reset()
        } catch (e: IllegalStateException) {
          getMediaPlayer().reset()
          l0.J(FAIL, "Error occured", e)

        }
        getMediaPlayer().setDataSource(context, Uri.parse(uri))
        getMediaPlayer().setWakeMode(context, 1)
        getMediaPlayer().isLooping = deliveryService
        getMediaPlayer().prepareAsync()

        val audioManager =
          context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(
          AudioManager.STREAM_MUSIC,
          getRingVolume(),
          AudioManager.FLAG_PLAY_SOUND
        )

      } catch (e: Exception) {
        l0.J(
          "MediaPlayerUtils",
          "Error occurred: playIncomingOrderSound()",
          e
        )
      }
    }
  }
}
