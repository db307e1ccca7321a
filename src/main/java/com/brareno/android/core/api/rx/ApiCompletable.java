package com.brareno.android.core.api.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Base completable observer, the counterpart of ApiObserver and ApiSingleObserver for calls that
 * only report done or failed. It keeps the subscription handle and disposes it once the call ends.
 */
public class ApiCompletable implements CompletableObserver {

	@Nullable
	protected Disposable mDisposable;

	@Override
	public void onSubscribe(@NonNull Disposable d) {
		mDisposable = d;
	}

	@Override
	public void onComplete() {
		dispose();
	}

	@Override
	public void onError(@NonNull Throwable e) {
		dispose();
	}

	private void dispose() {
		if (null != mDisposable && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}
}
