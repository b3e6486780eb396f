package payments.zomato.paymentkit.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the payments kit: the outcome is handed on to onResponseImpl and
 * onFailureImpl, which callers implement.
 * <p>
 * Written in Java on purpose: Kotlin callers override the two methods with both nullable and
 * non-null parameter types, which only platform types allow.
 */
public abstract class APICallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailureImpl(call, t);
    }

    public abstract void onResponseImpl(Call<T> call, Response<T> response);

    public abstract void onFailureImpl(Call<T> call, Throwable t);
}
