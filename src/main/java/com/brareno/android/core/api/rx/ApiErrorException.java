/*
 * Wraps an API failure as a Throwable that carries either a parsed HTTP ResponseError or some
 * other Exception. It turns either kind into a status code and a readable message. The static
 * getErrorCode reads the code from a Google Play services ApiException or from the wrapped
 * ResponseError. getMessage prefers the ResponseError, then the wrapped exception's message, then
 * a fixed fallback.
 */
package com.brareno.android.core.api.rx;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;

import java.util.Locale;

/**
 * Each constructor sets only one of the two fields and leaves the other null; getMessage checks
 * them in that order.
 */
public class ApiErrorException extends Throwable {
    private ResponseError mResponseError;
    private Exception mErrorException;

    public ApiErrorException(ResponseError responseError) {
        mResponseError = responseError;
    }

    public ApiErrorException(Exception e) {
        mErrorException = e;
    }

    /**
     * For an ApiErrorException the result is the HTTP status held by its ResponseError, which is
     * itself -1 when no network response arrived.
     */
    @NonNull
    public static int getErrorCode(@NonNull Throwable throwable) {
        // Stays 0 for any throwable that is neither an ApiException nor an ApiErrorException
        // holding a ResponseError.
        int errorCode = 0;
        if(throwable instanceof ApiException) {
            errorCode = ((ApiException) throwable).getStatusCode();
        } else if(throwable instanceof ApiErrorException
                && ((ApiErrorException) throwable).getResponseError() != null) {
            errorCode = ((ApiErrorException) throwable)
                    .getResponseError().getErrorCode();
        }

        return errorCode;
    }

    public ResponseError getResponseError() {
        return mResponseError;
    }

    @Override
    public String getMessage() {
        if (null != mResponseError) {
            final int errorCode = mResponseError.getErrorCode();
            final Class<?> expectedResponseClass = mResponseError.getExpectedResponseClass();
            // The first call to getErrorMessageClass parses the response body and caches the
            // result, so building the message may do that parse.
            final ErrorMessage errorMessage = mResponseError.getErrorMessageClass();
            // For example, a 404 expecting a class named Foo with no parsed message gives "Error
            // code: 404 Response class: Foo Message: empty message".
            return String.format(Locale.US, "Error code: %d Response class: %s Message: %s", errorCode,
                    expectedResponseClass.getSimpleName(), null != errorMessage ? errorMessage.getErrorMessage() : "empty message");
        } else if (null != mErrorException) {
            return mErrorException.getMessage();
        } else {
            return "Unknown error";
        }
    }
}
