/*
 * Base RxJava Observer that keeps the Disposable from onSubscribe and disposes it when the stream
 * ends with an error or completion. onNext does nothing, so subclasses override the callbacks they
 * need.
 */
package com.brareno.android.core.api.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ApiObserver<T> implements Observer<T> {

	@Nullable
	protected Disposable mDisposable;

	@Override
	public void onSubscribe(@NonNull Disposable d) {
		mDisposable = d;
	}

	@Override
	public void onNext(@NonNull T t) {
		// no-op
	}

	@Override
	public void onError(@NonNull Throwable e) {
		// The null check covers a terminal event with no stored Disposable. Subclass overrides get
		// this cleanup only if they call super.
		if (null != mDisposable && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}

	@Override
	public void onComplete() {
		if (null != mDisposable && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}
}
