/*
 * Groups unrelated static helpers with one small instance type. The static methods build strings
 * and log lines, write to a Parcel, forward order actions to an OrderActionsListener with default
 * arguments, map integer codes to table names, read the length and redirect entries of cache
 * content metadata, test and size protobuf tags, and build small HashMaps and Bundles. The class
 * has no static fields, so these helpers keep no state between calls and can run in any order. An
 * instance is also an ExoMediaDrm.Provider that returns a framework DRM or a dummy one, and a
 * ListenerSet.Event that calls each listener it is given.
 */
package android.support.v4.media;

import android.graphics.drawable.ColorDrawable;
import android.media.CamcorderProfile;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Window;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.Fragment;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.DefaultContentMetadata;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.application.services.partner.data.model.order.OrderItem;
import com.application.services.partner.ui.viewinteractions.OrderActionsListener;
import com.clevertap.android.sdk.Logger;
import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;
import com.zomato.ui.atomiclib.data.text.TextData2;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public final class DrmProviderAndMiscHelpers implements ListenerSet.Event, ExoMediaDrm.Provider {
    public DrmProviderAndMiscHelpers(int type, androidx.media3.exoplayer.analytics.b_2.a_2 event, boolean flag) {}

    public static void writeIntAndFloat(Parcel parcel, int intValue, Float floatValue) {
        // writeFloat unboxes the Float, so a null floatValue throws NullPointerException after the
        // int has already been written.
        parcel.writeInt(intValue);
        parcel.writeFloat(floatValue);
    }

    public static void logWarningWithNumber(String prefix, int number, String tag) {
        // Logs the prefix with the number directly after it: ("retry ", 3, tag) logs "retry 3" as
        // a warning under tag.
        Log.w(tag, new StringBuilder(prefix).append(number).toString());
    }

    public static void appendBooleanPair(StringBuilder builder, Boolean first, String separator, Boolean second, String suffix) {
        // Null Booleans go through append(Object) and come out as the text "null" rather than
        // failing.
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static void appendIntegerPair(StringBuilder builder, Integer first, String separator, Integer second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static void appendStringsAndBoolean(StringBuilder builder, String first, String second, Boolean flag, String suffix) {
        builder.append(first);
        builder.append(second);
        builder.append(flag);
        builder.append(suffix);
    }

    public static void logJsonException(JSONException exception, StringBuilder builder) {
        // The message is added to the caller's builder before it is logged, so the builder still
        // holds it afterwards.
        builder.append(exception.getLocalizedMessage());
        Logger.d(builder.toString());
    }

    // Applies default arguments: bit 2 of the mask resets the index to -1, bit 8 clears the text.
    public static void onActionSelectedWithDefaults(OrderActionsListener listener, int position, int index, OrderItem item, String text, int mask) {
        // The items argument is always null and the flag always false. A null text also becomes
        // "", and the last argument is always "". For example, mask 10 sets both bits: the index
        // becomes -1 and the text becomes "".
        listener.onActionSelected(position, (mask & 2) != 0 ? -1 : index, item, null, false, (mask & 8) != 0 || text == null ? "" : text, "");
    }

    public static void onActionSelectedWithItems(OrderActionsListener listener, int position, int index, OrderItem item, List items, boolean flag) {
        // Both trailing strings are passed as "", with no masking of the other arguments.
        listener.onActionSelected(position, index, item, items, flag, "", "");
    }

    public static String tableEnumName(int type) {
        // Codes 1 to 7 give uppercase names. Any other code returns the four-letter string "null",
        // not a null reference.
        switch (type) {
            case 1:
                return "EVENTS";
            case 2:
                return "PROFILE_EVENTS";
            case 3:
                return "USER_PROFILES";
            case 4:
                return "INBOX_MESSAGES";
            case 5:
                return "PUSH_NOTIFICATIONS";
            case 6:
                return "UNINSTALL_TS";
            case 7:
                return "PUSH_NOTIFICATION_VIEWED";
            default:
                return "null";
        }
    }

    public static CuesWithTimingSubtitle parseToSubtitle(SubtitleParser parser, byte[] data, int length) {
        ImmutableList.Builder<CuesWithTiming> builder = ImmutableList.builder();
        // Parses from offset 0 up to length with every cue kept. Each CuesWithTiming the parser
        // emits through the callback is added to the list in the order it arrives.
        parser.parse(data, 0, length, SubtitleParser.OutputOptions.allCues(), builder::add);
        return new CuesWithTimingSubtitle(builder.build());
    }

    public static int orFlagsWith0x80(int first, int second, int third, int fourth) {
        // Bit 0x80 is always set whatever the inputs are. For example, orFlagsWith0x80(1, 2, 4, 8) = 0x8F.
        return first | second | third | 0x80 | fourth;
    }

    public static long contentLength(ContentMetadata metadata) {
        // The cast means any ContentMetadata that is not a DefaultContentMetadata throws
        // ClassCastException.
        byte[] value = ((DefaultContentMetadata) metadata).get("exo_len", (byte[]) null);
        // ByteBuffer reads big-endian by default, so the first 8 bytes form the length. A shorter
        // value throws BufferUnderflowException, and a missing entry gives -1.
        return value != null ? ByteBuffer.wrap(value).getLong() : -1L;
    }

    public static int maskFlags0x180(int flags) {
        // Keeps only bits 7 and 8. For example, 0x1C0 becomes 0x180.
        return flags & 0x180;
    }

    public static int maskFlag0x40(int flags) {
        // Gives either 0x40 or 0, so a nonzero result means bit 6 is set.
        return flags & 0x40;
    }

    public static Uri redirectUri(ContentMetadata metadata) {
        byte[] value = ((DefaultContentMetadata) metadata).get("exo_redir", (byte[]) null);
        // The stored bytes are decoded as UTF-8. A missing entry yields null, and the Uri is then
        // null as well.
        String str = (value != null) ? new String(value, Charsets.UTF_8) : null;
        return (str != null) ? Uri.parse(str) : null;
    }

    public static String tableName(int type) {
        // These names follow the same codes as tableEnumName, but in camel case.
        switch (type) {
            case 1:
                return "events";
            case 2:
                return "profileEvents";
            case 3:
                return "userProfiles";
            case 4:
                return "inboxMessages";
            case 5:
                return "pushNotifications";
            case 6:
                return "uninstallTimestamp";
            case 7:
                return "notificationViewed";
            default:
                // Throwing null raises NullPointerException, so an unknown code fails here instead
                // of returning a name.
                throw null;
        }
    }

    public static boolean isGroupTag(int tag, boolean allowThree) {
        // The low three bits of a protobuf tag are its wire type: 4 is end-group and 3 is
        // start-group. For example, tag 12 has low bits 4 and returns true, while tag 11 has low
        // bits 3 and returns true only when allowThree is set.
        int lowBits = tag & 7;
        return lowBits == 4 || allowThree && lowBits == 3;
    }

    public static int hashFloatWithFactor(float value, int offset, int multiplier) {
        // floatToIntBits maps every NaN to one bit pattern, so all NaNs hash alike. The sum and
        // product wrap on int overflow.
        return (Float.floatToIntBits(value) + offset) * multiplier;
    }

    public static int tagSizePlus(int tag, int first, int second, int third) {
        // computeTagSize gives the varint size of the field number combined with the wire-type
        // bits. Field numbers 1 to 15 take one byte, and the three extra sizes are added to that.
        return CodedOutputStream.computeTagSize(tag) + first + second + third;
    }

    public static Bundle bundleWithString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concatWithCapacity(int capacity, String first, int second, String third, int fourth) {
        // capacity only presizes the builder and does not change the result.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String substringTrimEnd(String text, int trimEnd, int start) {
        // Drops trimEnd characters from the end and starts at start. For example, ("abcdef", 2, 1)
        // gives "bcd". If start is past length minus trimEnd, this throws
        // StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - trimEnd);
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is appended through its toString, and a null fragment shows as "null".
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int number, char suffix) {
        // The caller's builder keeps the appended number and character after the string is
        // returned.
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFloatAndString(StringBuilder builder, Float number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringsAndBooleanToString(StringBuilder builder, String first, String second, Boolean flag, String suffix) {
        builder.append(first);
        builder.append(second);
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildTextDataString(String prefix, TextData2 first, String separator, TextData2 second, String suffix) {
        // Returns the builder rather than a String, so the caller can keep appending.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static HashMap singletonHashMap(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static Map readOnlyCopy(HashMap map) {
        // Copies the map first, so later changes to the argument are not seen. Any put on the
        // result throws UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void setWindowBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Both ints are boxed to Integer. If the two keys are equal, the second value replaces the
        // first.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public boolean hasCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    // Falls back to a dummy DRM when the framework DRM cannot be created for the scheme.
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException failure;
        try {
            // On success, the framework DRM for the given scheme is returned directly.
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException exception) {
            failure = exception;
        } catch (Exception exception) {
            // Any other failure is wrapped with reason code 2, so both catch paths reach the same
            // logged fallback.
            failure = new UnsupportedDrmException(2, exception);
        }
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        // The caller always gets a non-null ExoMediaDrm, even when the scheme is unsupported.
        return new DummyExoMediaDrm();
    }

    @Override
    public void invoke(Object listener) {
        ((androidx.media3.exoplayer.analytics.b_2) listener).d0();
    }

    public DrmProviderAndMiscHelpers() {}
}
