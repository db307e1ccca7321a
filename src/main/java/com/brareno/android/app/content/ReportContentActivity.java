/*
 * Screen where the user gives a reason for reporting a piece of content, named by a type and an id
 * passed as intent extras. onCreate checks those extras, then binds views, builds Rx streams for
 * text changes and button clicks, and subscribes them with AutoDispose. Each text change toggles
 * the submit button, caps the text at 255 characters and updates a counter. Each click sends a
 * JSON payload through RxApi to the content_reports path, with a spinner until it answers; success
 * confirms and closes the screen after a delay, and failure shows an error.
 */
package com.brareno.android.app.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.brareno.android.app.R;
import com.brareno.android.core.api.realm.models.v2.EmptyResponse;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.GenericEndPointConfig;
import com.brareno.android.core.base.BaseActivity;
import com.brareno.android.utils.logging.SNLog;
import com.brareno.android.views.submitbutton.SubmitButton;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportContentActivity extends BaseActivity {

    public static final String CONTENT_TYPE_KEY = "type";
    public static final String CONTENT_ID_KEY = "id";
    private static final String GA_SCREEN_NAME = "Report Content Page";
    private static final int MAX_REPORT_TEXT = 255;
    /**
     * Formatted with the current length, e.g. 12 gives "12/255".
     */
    private static final String TEXT_COUNT_FORMAT = "%d/" + MAX_REPORT_TEXT;

    @BindView(R.id.sbtn_report_content)
    SubmitButton mReportContentBtn;

    @BindView(R.id.et_report_reason)
    EditText mReason;

    @BindView(R.id.tv_report_char_count)
    TextView mReportTextCount;

    private String mType;
    private String mId;

    private Disposable mReasonChangeDisposable;
    private Observable<TextViewAfterTextChangeEvent> mReasonChangeObservable;
    private Consumer<TextViewAfterTextChangeEvent> mReasonChangeObserver;

    private Disposable mReportBtnDisposable;
    private Observable<Object> mReportBtnObservable;
    private Consumer<Object> mReportBtnObserver;
    private ApiSingleObserver<EmptyResponse> mReportContentSubscriber;

    /**
     * Builds the intent shape onCreate expects; if either extra is empty there, the screen only
     * shows an error.
     */
    public static Intent createIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, ReportContentActivity.class);
        intent.putExtra(CONTENT_TYPE_KEY, type);
        intent.putExtra(CONTENT_ID_KEY, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_content);

        Intent intent = getIntent();

        if (intent != null) {
            mType = intent.getStringExtra(CONTENT_TYPE_KEY);
            mId = intent.getStringExtra(CONTENT_ID_KEY);
        }

        // With bad extras, setupViews and subscribe never run, so views stay unbound and the Rx
        // fields stay null; onDestroy's null checks rely on this.
        if (intent == null || TextUtils.isEmpty(mType) || TextUtils.isEmpty(mId)) {
            showError(R.string.error_content_reporting_args);
        } else {
            setupViews();
            subscribe();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mReasonChangeDisposable != null && !mReasonChangeDisposable.isDisposed()) {
            mReasonChangeDisposable.dispose();
        }

        if (mReportBtnDisposable != null && !mReportBtnDisposable.isDisposed()) {
            mReportBtnDisposable.dispose();
        }
    }

    // SETUP METHODS
    //--------------------------------------------
    private void setupViews() {
        setInnerPage();
        // Binding must happen before the Rx observables are built, because they wrap mReason and
        // mReportContentBtn.
        ButterKnife.bind(this);
        hideKeyboard();

        mReasonChangeObservable = RxTextView.afterTextChangeEvents(mReason);
        mReportBtnObservable = RxView.clicks(mReportContentBtn);

        // Observers are only created here; subscribe, called next in onCreate, attaches them.
        setupObservers();
    }

    private void setupObservers() {
        mReasonChangeObserver = event -> {
            // Runs on every change, so clearing the text disables the button again.
            mReportContentBtn.setEnabled(event.editable().length() > 0);

            int pos = event.editable().length();
            // Example: pasting 300 characters gives pos 300. The text is reset to its first 255
            // characters and the cursor is moved to the end, so the counter shows 255/255. The
            // reset fires another event that sees length 255 and leaves it.
            if (pos > MAX_REPORT_TEXT) {
                String oldText = event.editable().toString();
                mReason.setText(oldText.toCharArray(), 0, MAX_REPORT_TEXT);
                mReason.setSelection(MAX_REPORT_TEXT);
                pos = MAX_REPORT_TEXT;
            }
            // Locale.ROOT keeps the digits the same on every device locale.
            mReportTextCount.setText(String.format(Locale.ROOT, TEXT_COUNT_FORMAT, pos));
        };
        mReportBtnObserver = o -> reportContent();
    }

    private void setupSubscribers() {
        // Called from reportContent, so each report gets a fresh observer.
        mReportContentSubscriber = new ApiSingleObserver<EmptyResponse>() {
            @Override
            public void onSuccess(@NonNull EmptyResponse response) {
                showReportingContent(false);
                showConfirm(R.string.content_report_sent);
                // The 2500 ms delay keeps the confirmation visible before the activity finishes.
                new Handler(Looper.getMainLooper())
                        .postDelayed(ReportContentActivity.this::finish, 2500);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Hiding the spinner re-enables the button so the user can try again.
                showReportingContent(false);
                showError(R.string.error_reporting_content);
            }
        };
    }

    // RX SETUP
    //--------------------------------------------
    private void subscribe() {
        mReasonChangeDisposable = mReasonChangeObservable
                .as(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe(mReasonChangeObserver);

        mReportBtnDisposable = mReportBtnObservable
                .as(AutoDispose.autoDisposable(mScopeProvider))
                .subscribe(mReportBtnObserver);
    }

    private void reportContent() {
        JSONObject payload = new JSONObject();
        try {
            // The id travels as a string extra but is sent as an integer, so it must hold a
            // decimal number.
            payload.put("content_id", Integer.valueOf(mId));
            payload.put("content_type", mType);
            payload.put("flag_reason", mReason.getText().toString());

            GenericEndPointConfig endpointConfig = (GenericEndPointConfig) new GenericEndPointConfig.Builder()
                    .setMethod(1)
                    .setPath("/content_reports")
                    .setSportV1()
                    .setPayload(payload)
                    .build();

            // The button is disabled before the request starts, so no second click can send
            // another report while one is pending.
            showReportingContent(true);
            hideKeyboard();

            setupSubscribers();
            RxApi.createSingle(endpointConfig).subscribe(mReportContentSubscriber);

        } catch (JSONException e) {
            // This path changes no button state and shows the same error as a failed request.
            SNLog.e(this, "Error creating content report payload", e);
            showError(R.string.error_reporting_content);
        }
    }

    // HELPER METHODS
    //--------------------------------------------
    private void showReportingContent(boolean loading) {
        if (loading) {
            mReportContentBtn.setEnabled(false);
            mReportContentBtn.setSpinnerVisible();
        } else {
            mReportContentBtn.setEnabled(true);
            mReportContentBtn.setSpinnerInvisible();
        }
    }


    @Override
    protected String getScreenName() {
        return GA_SCREEN_NAME;
    }
}
