/*
 * Supplies a saved-state Bundle for one of three owners, choosing the call by the fixed code a: 0
 * for a ComponentActivity, 1 for a FragmentManager, and any other value for a SavedStateHandle.
 * The object in b must match the code, or the cast throws ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class f_2 implements SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public f_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return ComponentActivity.z0((ComponentActivity) this.b);
            case 1:
                return ((FragmentManager) this.b).i0();
            default:
                return SavedStateHandle.a((SavedStateHandle) this.b);
        }
    }
}
