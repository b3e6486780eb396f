package com.zomato.commons.network.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback whose subclasses implement onResponseImpl and onFailureImpl. Written in Java
 * so that Kotlin subclasses may declare the call, response and throwable nullable or not.
 */
public abstract class APICallback<T> implements Callback<T> {

    public abstract void onResponseImpl(Call<T> call, Response<T> response);

    public abstract void onFailureImpl(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailureImpl(call, t);
    }
}
