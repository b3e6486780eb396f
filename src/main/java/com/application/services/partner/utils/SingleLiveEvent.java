package com.application.services.partner.utils;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MediatorLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean handled = new AtomicBoolean(false);

    @Override // androidx.lifecycle.LiveData
    public final void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        // Only a warning; the observer is still registered.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(T t) {
                // Only a value set through setValue arms the flag, and the first wrapper to clear it
                // consumes it, so each value reaches one observer once.
                if (SingleLiveEvent.this.handled.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        this.handled.set(true);
        super.setValue(t);
    }

    /**
     * Sends the photos picked in a multi-select gallery back to the screen that opened it (request
     * "arg_multiple_photos_paths", paths under "arg_photos_paths") and closes the gallery.
     */
    public static void publishPhotoDelivery(ArrayList<String> paths, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("arg_photos_paths", paths);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        fragmentManager.setFragmentResult("arg_multiple_photos_paths", bundle);
        fragmentManager.popBackStack();
    }
}
