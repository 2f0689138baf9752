package network;

/** Stand-in for an HTTP client call's result callback (Retrofit, not served here). */
public interface Callback {
    void onFailure(Call call, Throwable throwable);

    void onResponse(Call call, Response response);
}
