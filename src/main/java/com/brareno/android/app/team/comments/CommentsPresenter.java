/*
 * Drives the comments screen for one comment element. It loads the thread, keeps the list in step
 * with the local store, posts new comments, and runs the report, approve and delete actions from a
 * row's menu. onStart shows stored comments at once, or a progress message if there are none, then
 * observes the store for changes and asks the server for the latest list. Each server call builds
 * a CommentsEndPoint for the element id, sets a method code and an optional JSON payload, and
 * reports back through the view. Callbacks check that a view is still attached before touching it.
 */
package com.brareno.android.app.team.comments;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.brareno.android.app.R;
import com.brareno.android.app.content.ReportContentActivity;
import com.brareno.android.app.team.base.BaseTeamPresenter;
import com.brareno.android.core.api.realm.models.local.TeamPermissions;
import com.brareno.android.core.api.realm.models.v1.Comment;
import com.brareno.android.core.api.rx.ApiCompletable;
import com.brareno.android.core.api.rx.ApiSingleObserver;
import com.brareno.android.core.api.rx.RxApi;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.core.api.rx.config.RealmQueryConfig;
import com.brareno.android.core.api.rx.config.v1.CommentsEndPoint;
import com.brareno.android.utils.extensions.RealmExtKt;
import com.brareno.android.utils.logging.SNLog;
import com.uber.autodispose.AutoDispose;

import io.realm.Sort;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsPresenter extends BaseTeamPresenter implements CommentsContract.Presenter {
    public static final String TAG = CommentsPresenter.class.getSimpleName();

    /**
     * The element whose comments are loaded, filtered and posted; it is -1 when the launching
     * intent carried none.
     */
    private final int mCommentElementId;

    CommentsPresenter(CommentsContract.View view, int commentElementId) {
        super(view, true, false);
        mCommentElementId = commentElementId;

        // The view is used during construction, so its fields must already be bound.
        getCommentsView().setPageSubtitle(R.string.comments);
        getCommentsView().setEmptyStateVisibility(true);
    }

    /**
     * Static so it can post a comment for any element. The payload has the shape {"comment":
     * {"comment_text": text}}. subscriber may be null; otherwise it gets onComplete or onError
     * from the single request.
     */
    public static void onSendComment(String commentText, int commentElementId, ApiCompletable subscriber) {
        CommentsEndPoint endPoint = getCommentsEndPoint(commentElementId);
        endPoint.setMethod(1);
        JSONObject data = new JSONObject();
        try {
            JSONObject comment = new JSONObject().put("comment_text", commentText);
            data.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        endPoint.setPayload(data);
        RxApi.<Comment>createSingle(endPoint).subscribe(new ApiSingleObserver<Comment>() {
            @Override
            public void onSuccess(@NonNull Comment comment) {
                if (subscriber != null) {
                    subscriber.onComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (subscriber != null) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @NonNull
    private static CommentsEndPoint getCommentsEndPoint(int commentElementId) {
        CommentsEndPoint endPoint = new CommentsEndPoint();
        endPoint.setCommentElementId(commentElementId);
        return endPoint;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getCommentsView() == null) {
            return;
        }

        // A synchronous read of what the store already holds, so a cached thread shows before the
        // network answers.
        List<Comment> comments = loadLocalComments();
        if (comments.isEmpty()) {
            getCommentsView().showProgressIndicator(R.string.getting_comments);
        } else {
            setComments(comments);
        }

        // Uses the same filter and order as loadLocalComments, newest id first. Each change to the
        // matching rows is pushed to the view until the scope provider ends the subscription.
        RealmExtKt.findAllAsFlowable(Comment.class, query -> {
            query.equalTo("comment_element_id",
                    mCommentElementId).sort("id", Sort.DESCENDING);
            return null;
        }).as(AutoDispose.autoDisposable(scopeProvider)).subscribe(storedComments -> {
            if (getCommentsView() == null) return;
            setComments(storedComments);
        });

        // The fetch runs last, after the local data and the observer are in place.
        fetchComments();
    }

    @Override
    protected void onPermissionsLoaded(@NonNull TeamPermissions permissions) {
        // The adapter was built before the permissions arrived; hand it the admin flag now.
        getCommentsView().setAdmin(permissions.getAdmin());
    }

    private List<Comment> loadLocalComments() {
        Comment modelToQuery = new Comment();
        return RealmExtKt.findAll(modelToQuery, query -> {
            query.equalTo("comment_element_id",
                    mCommentElementId).sort("id", Sort.DESCENDING);
            return null;
        });
    }

    private void setComments(List<Comment> comments) {
        getCommentsView().setComments(comments);
        // The empty state shows for a null or zero-size list and hides the list in that case.
        getCommentsView().setEmptyStateVisibility(comments == null || comments.size() == 0);
    }

    private void fetchComments() {
        final EndPointConfig endPoint = getCommentsEndPoint(mCommentElementId);
        // more eager, always check latest...
        endPoint.setStaleness(0);

        RealmQueryConfig queryConfig = new RealmQueryConfig(Comment.class);
        queryConfig.addEqualityInt("comment_element_id", mCommentElementId);
        endPoint.setRealmQuery(queryConfig);

        RxApi.<Comment>createArraySingle(endPoint).
                subscribe(new ApiSingleObserver<List<Comment>>() {
            @Override
            public void onSuccess(@NonNull List<Comment> comments) {
                if (getCommentsView() == null) return;
                // The progress message may have been shown by onStart, so both outcomes hide it.
                getCommentsView().hideProgressIndicator();
                setComments(comments);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SNLog.v(TAG, "Error getting comments list");
                if (getCommentsView() == null) return;
                getCommentsView().hideProgressIndicator();
                getCommentsView().showError(R.string.error_comments_message);
            }
        });
    }

    @Override
    public void onSend(String commentText) {
        // Locks the input and shows the sending progress until the request ends, whichever way it
        // ends.
        getCommentsView().setSendingComment(true);
        onSendComment(commentText, mCommentElementId, new ApiCompletable() {
            @Override
            public void onComplete() {
                if (getCommentsView() == null) {
                    return;
                }
                getCommentsView().setSendingComment(false);
                getCommentsView().clearComment();
                // After a successful send the list is reread from the store 200 ms later, and the
                // view is checked again first.
                new Handler().postDelayed(() -> {
                    if (getCommentsView() == null) return;
                    setComments(loadLocalComments());
                }, 200);
            }

            @Override
            public void onError(Throwable e) {
                if (getCommentsView() == null) {
                    return;
                }
                getCommentsView().setSendingComment(false);
                getCommentsView().showError(R.string.unable_to_add_comment);
            }
        });
    }

    @Override
    public void onEnteredText(String curText) {
        // Send needs more than three characters: "abc" (length 3) keeps it off, and "abcd" (length
        // 4) turns it on.
        getCommentsView().setSendEnabled(curText.length() > 3);
    }

    @Override
    public boolean onActionMenuItemClicked(int commentId, int menuItemId) {

        CommentsEndPoint endPoint = getCommentsEndPoint(mCommentElementId);
        endPoint.setCommentElementId(mCommentElementId);
        endPoint.setCommentId(commentId);

        // Returns true only for report, approve and delete; any other menu id is reported as
        // unhandled.
        switch (menuItemId) {
            case R.id.action_report:
                reportComment(commentId);
                break;
            case R.id.action_approve:
                approveComment(endPoint);
                break;
            case R.id.action_delete:
                deleteComment(commentId, endPoint);
                break;
            default:
                return false;
        }
        return true;
    }

    private void reportComment(int commentId) {
        Context context = getCommentsView().getActivityContext();
        // Report sends no request here. It opens the report screen with the type "Comment" and the
        // comment id as text.
        context.startActivity(ReportContentActivity.createIntent(context, "Comment", String.valueOf(commentId)));
    }

    private void approveComment(CommentsEndPoint endPoint) {
        endPoint.setMethod(2);
        try {
            // The payload has the shape {"comment": {"approved": true}}.
            JSONObject comment = new JSONObject().put("approved", true);
            endPoint.setPayload(new JSONObject().put("comment", comment));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        getCommentsView().showProgressIndicator(R.string.approving_comment);

        RxApi.<Comment>createSingle(endPoint).subscribe(new ApiSingleObserver<Comment>() {
            @Override
            public void onSuccess(@NonNull Comment comment) {
                if (getCommentsView() == null) {
                    return;
                }
                getCommentsView().hideProgressIndicator();
                getCommentsView().showConfirm(R.string.approved_comment);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (getCommentsView() == null) {
                    return;
                }
                getCommentsView().hideProgressIndicator();
                getCommentsView().showError(R.string.unable_to_delete_comment);
            }
        });
    }

    private void deleteComment(int commentId, CommentsEndPoint endPoint) {
        // Delete sends no payload, only the comment and element ids already set on the endpoint.
        endPoint.setMethod(3);

        getCommentsView().showProgressIndicator(R.string.deleting_comment);
        RxApi.<Comment>createSingle(endPoint).subscribe(new ApiSingleObserver<Comment>() {
            @Override
            public void onSuccess(@NonNull Comment comment) {
                if (getCommentsView() == null) {
                    return;
                }
                // On success the rows with that id are removed from the store, which is the same
                // store the observer started in onStart watches.
                RealmExtKt.executeRealmTransaction(realm -> {
                    realm.where(Comment.class).equalTo("id", commentId).findAll().deleteAllFromRealm();
                    return null;
                });
                getCommentsView().hideProgressIndicator();
                getCommentsView().showConfirm(R.string.deleted_comment);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (getCommentsView() == null) {
                    return;
                }
                getCommentsView().hideProgressIndicator();
                getCommentsView().showError(R.string.unable_to_delete_comment);
            }
        });
    }

    private CommentsContract.View getCommentsView() {
        // Callbacks check this for null first, because the view can be gone when a response
        // arrives.
        return (CommentsContract.View) getView();
    }
}
