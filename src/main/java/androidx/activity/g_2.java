/*
 * Passes the newly available context to one of two static hooks chosen by a. 0 goes to
 * ComponentActivity. Any other value goes to FragmentActivity, which needs b to actually be a
 * FragmentActivity or the cast throws ClassCastException.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class g_2 implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public g_2(ComponentActivity b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.a) {
            case 0:
                ComponentActivity.A0(this.b, context);
                return;
            default:
                FragmentActivity.H0((FragmentActivity) this.b, context);
                return;
        }
    }
}
