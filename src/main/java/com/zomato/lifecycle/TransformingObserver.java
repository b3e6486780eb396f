package com.zomato.lifecycle;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;

/**
 * Feeds every observed value through the mapper and pushes the result into the target.
 */
public final class TransformingObserver implements ChangeObserver<Object> {

    /**
     * The target MediatorLiveData.
     */
    public final MediatorLiveData target;

    /**
     * The mapper required to transform the input to the output.
     */
    public final Function mapper;

    public TransformingObserver(MediatorLiveData target, Function mapper) {
        this.target = target;
        this.mapper = mapper;
    }

    @Override
    public final void onChanged(Object t) {
        // The mapper runs on each change, including null values, and its result is forwarded as
        // is.
        Object u = mapper.apply(t);
        target.setValue(u);
    }

}
