package kotlin.jvm.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Process-wide state and small LiveData helpers the app's kits share. An instance is the Zeus
 * overlay's API-call recorder: ZeusService registers one with NetworkInterceptor and it adds each
 * response it sees to the API_CALL stream (StreamStateFour).
 */
public final class SharedKitHelpers implements com.zomato.commons.network.NetworkInterceptorInterface {

    /**
     * The network kit preferences, created on first use by whichever caller needs them first and
     * then shared (the callers cast it to NetworkPreferencesInterface).
     */
    public static Object networkPreferences;

    /**
     * The network preferences of the Elsavo module ("hp_consumer_app" config), created on first
     * use by MerchantApp.initElsaVo and then shared.
     */
    public static com.zomato.commons.network.NetworkPreferencesInterface elsavoNetworkPreferences;

    /** The timer that scrolls the feature ticker; cancelled and replaced when the ticker restarts. */
    public static Timer tickerTimer;

    /** Id of the next recorded API call; ids count from 1. */
    private static long nextApiCallId = 1L;

    /** Largest part of a response body that is copied into the stream, so big downloads stay out of memory. */
    private static final long MAX_RECORDED_BODY = 1024L * 1024L;

    public SharedKitHelpers() {
    }

    /**
     * Records the call behind response as an ApiCallItem at the head of both API_CALL lists (all
     * and live) and posts the lists and counts, as the other stream recorders do. The body is
     * read through peekBody, so the app's own reader still gets it whole; a failure to record is
     * dropped, since NetworkInterceptor would otherwise fail the app's call with it.
     */
    @Override
    public void onRequestResponse(okhttp3.Response response) {
        try {
            okhttp3.Request request = response.request();
            String body;
            try {
                body = response.peekBody(MAX_RECORDED_BODY).string();
            } catch (java.io.IOException e) {
                body = "";
            }
            String params = "";
            okhttp3.RequestBody requestBody = request.body();
            if (requestBody != null) {
                okio.Buffer buffer = new okio.Buffer();
                try {
                    requestBody.writeTo(buffer);
                    params = buffer.readUtf8();
                } catch (java.io.IOException e) {
                    params = "";
                }
            }
            com.zeus.data.dataStreams.StreamStateFour store = com.zeus.data.dataStreams.StreamStateFour.INSTANCE;
            synchronized (SharedKitHelpers.class) {
                com.zeus.data.models.ApiCallItem item = new com.zeus.data.models.ApiCallItem(
                        new android.text.SpannableString(request.url().toString()),
                        response.isSuccessful() ? "Success" : "Failure",
                        response.code(),
                        (response.receivedResponseAtMillis() - response.sentRequestAtMillis()) + " ms",
                        new android.text.SpannableString(com.zeus.utils.JsonUtils.INSTANCE.normalizeJson(params)),
                        new android.text.SpannableString(com.zeus.utils.JsonUtils.INSTANCE.normalizeJson(body)),
                        nextApiCallId++,
                        System.currentTimeMillis());
                store.getActiveItems().add(0, item);
                store.getPastItems().add(0, item);
                store.setPastCount(store.getPastCount() + 1);
                store.getActiveItemsLiveData().postValue(store.getActiveItems());
                store.getPastItemsLiveData().postValue(store.getPastItems());
                store.getActiveCountLiveData().postValue(store.getActiveItems().size());
                store.getPastCountLiveData().postValue(store.getPastCount());
            }
        } catch (RuntimeException e) {
            // Recording is for the debug overlay only; the app's call goes on without it.
        }
    }

    /** Shows message as a short toast; nothing is shown without a context. */
    public static void showShortToast(android.content.Context context, String message) {
        if (context == null) return;
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Sets the visibility (View.VISIBLE, INVISIBLE or GONE) of view. */
    public static void setVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** Sets the text that TalkBack reads for view. */
    public static void setContentDescription(android.view.View view, String text) {
        view.setContentDescription(text);
    }

    /** A duration in whole seconds as the audio timers show it, "mm:ss" (for example "01:05"). */
    public static String formatMinutesSeconds(long seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Sets value on liveData; must run on the main thread. */
    public static <T> void setLiveDataValue(MutableLiveData<T> liveData, T value) {
        liveData.setValue(value);
    }

    /**
     * Observes liveData for the lifetime of owner and hands every value to callback, with
     * defaultValue in place of null.
     */
    public static <T> void observeWithDefault(LiveData<T> liveData, LifecycleOwner owner, T defaultValue,
                              Function1<? super T, Unit> callback) {
        liveData.observe(owner, value -> callback.invoke(value != null ? value : defaultValue));
    }

    /**
     * A new LayoutConfigData (all its defaults) with block applied to it; the kits build a
     * snippet's spacing this way, e.g. buildLayoutConfigData(SushiSpacingLayoutConfig).
     */
    public static com.application.services.uikit.utils.LayoutConfigData buildLayoutConfigData(
            Function1<? super com.application.services.uikit.utils.LayoutConfigData, Unit> block) {
        com.application.services.uikit.utils.LayoutConfigData data =
                new com.application.services.uikit.utils.LayoutConfigData();
        block.invoke(data);
        return data;
    }

    /**
     * Maps value linearly from [inStart, inEnd] onto [outStart, outEnd], e.g. 0.325 over
     * [0.2, 0.45] onto [0.2, 1] gives 0.6. Values outside the input range extend the line.
     */
    public static float mapRange(float value, float inStart, float inEnd, float outStart, float outEnd) {
        return outStart + (value - inStart) / (inEnd - inStart) * (outEnd - outStart);
    }

    /**
     * The minutes part of a countdown of totalSeconds as a clock shows it (0..59), for example 2
     * for 7,325 s (2 h 02 min 05 s); the hours part is shown separately.
     */
    public static long countdownMinutes(long totalSeconds) {
        return (totalSeconds / 60) % 60;
    }

    /** The seconds part of a countdown of totalSeconds (0..59), for example 5 for 7,325 s. */
    public static long countdownSeconds(long totalSeconds) {
        return totalSeconds % 60;
    }

    /**
     * The support chat's retry screen: a generic failure message with a "try again" button in the
     * kit's primary colour (the no-content view's button retries the failed request).
     */
    public static com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData chatRetryNoContentData()
            throws com.zomato.chatsdk.chatuikit.init.ChatUiKitInitializationException {
        android.app.Application application =
                com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor.INSTANCE.getApplication();
        com.zomato.ui.atomiclib.data.button.ButtonData button =
                new com.zomato.ui.atomiclib.data.button.ButtonData();
        button.setText(application.getString(com.application.services.partner.R.string.chat_sdk_try_again));
        button.setColor(com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor.INSTANCE.getPrimaryColor());
        return new com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData(
                null,
                new com.zomato.ui.atomiclib.data.text.TextData2(
                        application.getString(com.application.services.partner.R.string.oops_something_went_wrong)),
                null,
                button,
                null,
                null);
    }

    /**
     * The support chat's blocker screen outside an app downtime: the same failure message as
     * {@link #chatRetryNoContentData()} but no retry button, since the screen stays blocked.
     */
    public static com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData chatBlockerNoContentData()
            throws com.zomato.chatsdk.chatuikit.init.ChatUiKitInitializationException {
        android.app.Application application =
                com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor.INSTANCE.getApplication();
        return new com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData(
                null,
                new com.zomato.ui.atomiclib.data.text.TextData2(
                        application.getString(com.application.services.partner.R.string.oops_something_went_wrong)),
                null,
                null,
                null,
                null);
    }

    /**
     * The place of a carousel's page indicator in the paging config: 0 at the top, 2 in the
     * centre, 1 (the bottom) for any other alignment or none.
     */
    public static int indicatorPosition(com.zomato.ui.atomiclib.utils.rv.data.PagingConfig pagingConfig) {
        String alignment = pagingConfig == null ? null : pagingConfig.getIndicatorAlignment();
        if ("top".equalsIgnoreCase(alignment)) {
            return 0;
        }
        if ("center".equalsIgnoreCase(alignment)) {
            return 2;
        }
        return 1;
    }
}
