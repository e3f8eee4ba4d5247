/*
 * Retrofit call adapter factory that adds retries to methods annotated with Retry. get wraps each
 * such Call in a RetryCall and passes it on to the next adapter Retrofit finds, so the method's
 * return type stays the same. RetryCall clones the failed call for each new attempt, because a
 * Retrofit Call runs only once, and counts every attempt against the annotation's max.
 */
package com.prilefen.trn.webservice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retries the calls of methods annotated with {@link Retry}, up to {@code max} tries in all, when
 * the network fails. Other methods get Retrofit's default adapter, and every method keeps
 * returning a plain Call.
 */
public class RetryCallAdapterFactory extends CallAdapter.Factory {

    public static RetryCallAdapterFactory create() {
        return new RetryCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Retry retry = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Retry) retry = (Retry) annotation;
        }
        // Returning null makes Retrofit try the next factory, which is how methods without Retry,
        // or not returning Call, get the default adapter.
        if (retry == null || getRawType(returnType) != Call.class) return null;
        int max = retry.max();
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return delegate.adapt(new RetryCall<>(call, max));
            }
        };
    }

    private static final class RetryCall<T> implements Call<T> {
        private final Call<T> call;
        private final int max;

        RetryCall(Call<T> call, int max) {
            this.call = call;
            this.max = max;
        }

        @Override
        public Response<T> execute() throws IOException {
            Call<T> attempt = call;
            // With max 3, failures on tries 1 and 2 are each followed by a clone, and a failure on
            // try 3 is thrown. HTTP error responses are not IOExceptions and are returned at once.
            for (int tries = 1; ; tries++) {
                try {
                    return attempt.execute();
                } catch (IOException e) {
                    if (tries >= max || attempt.isCanceled()) throw e;
                    attempt = attempt.clone();
                }
            }
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                // Kept on this callback, which re-enqueues itself, so the count carries across
                // clones; with max 3 the caller sees a failure only after the third attempt.
                private int tries = 1;

                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Reports the wrapper, not the attempt that succeeded, so callers always see
                    // the Call they enqueued.
                    callback.onResponse(RetryCall.this, response);
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    if (tries++ < max && !c.isCanceled()) {
                        c.clone().enqueue(this);
                    } else {
                        callback.onFailure(RetryCall.this, t);
                    }
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // A fresh wrapper around a clone of the first call, with the same retry limit.
            return new RetryCall<>(call.clone(), max);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
