// Stand-in for com.google.firebase.storage.StorageTask (Cloud Storage for Firebase SDK, not served
// here): a Task that also reports progress. The work runs on a background thread; listeners are
// called on the main thread.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.standin.Main;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class StorageTask<ResultT> extends Task<ResultT> {
    private static final Executor WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firebase-storage");
        t.setDaemon(true);
        return t;
    });

    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();

    /** Runs work on the worker; its result goes to the progress listeners, then completes the task. */
    void start(Callable<ResultT> work) {
        WORKER.execute(() -> {
            try {
                ResultT result = work.call();
                Main.post(() -> {
                    // Progress listeners hear once, with the final snapshot, just before success,
                    // and not at all on failure; in the Firebase SDK they are called again and
                    // again while the transfer runs.
                    for (OnProgressListener<? super ResultT> l : progressListeners) l.onProgress(result);
                    source.setResult(result);
                });
            } catch (Exception e) {
                Main.post(() -> source.setException(e instanceof StorageException ? e : new StorageException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", e)));
            }
        });
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        source.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public boolean isComplete() { return source.getTask().isComplete(); }

    @Override
    public boolean isSuccessful() { return source.getTask().isSuccessful(); }

    /**
     * This always gives false because this stub has no way to cancel, whereas the Firebase SDK's
     * storage tasks can be cancelled and then report true here.
     */
    @Override
    public boolean isCanceled() { return false; }

    @Override
    public ResultT getResult() { return source.getTask().getResult(); }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X { return source.getTask().getResult(exceptionType); }

    @Override
    public Exception getException() { return source.getTask().getException(); }
}
