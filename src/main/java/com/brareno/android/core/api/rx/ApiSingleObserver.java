/*
 * Base RxJava SingleObserver that keeps the Disposable from onSubscribe and disposes it on
 * whichever terminal callback arrives, success or error.
 */
package com.brareno.android.core.api.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ApiSingleObserver<T> implements SingleObserver<T> {

	@Nullable
	protected Disposable mDisposable;

	@Override
	public void onSubscribe(@NonNull Disposable d) {
		mDisposable = d;
	}

	@Override
	public void onSuccess(@NonNull T t) {
		// A Single delivers one terminal event, so disposing here ends the subscription; overrides
		// keep this only by calling super.
		if (null != mDisposable && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}

	@Override
	public void onError(@NonNull Throwable e) {
		if (null != mDisposable && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}
}
