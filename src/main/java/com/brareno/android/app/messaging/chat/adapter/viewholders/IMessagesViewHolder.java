/*
 * Declares the contracts a chat message row implements: View carries date, text, time, bubble,
 * tail, tag and reaction state, ReceivedView adds sender name, avatar and the new-message title
 * for incoming rows, and PhotoView supplies default methods that load a message picture into the
 * row's ImageView with Glide. The photo overloads feed into one another: the Message overload
 * decodes the inline Base64 preview and hands off to the byte-array overload, while the Uri
 * overload loads a local file on its own. A PhotoView implementer only has to return its
 * ImageView.
 */
package com.brareno.android.app.messaging.chat.adapter.viewholders;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brareno.android.app.messaging.chat.adapter.CachedResources;
import com.brareno.android.core.api.firebasedb.models.Message;
import com.brareno.android.views.bezelimageview.BezelImageView;

public interface IMessagesViewHolder {

    interface View {
        void setMessageDate(@Nullable String date);
        void setMessageText(String messageText);
        void setMessageTime(@Nullable String time);
        void setTextBubbleBackground(CachedResources.Drawables drawables);
        void setHolderVisibility(boolean visibility);
        void setReactions(boolean isLikedByMe, int likesCount, boolean visibility);
        void setTailVisibility(boolean visibility);

        void setTag(String id);

        void setMessageTime(@StringRes int emptyId);
    }

    /**
     * Only getImageView is abstract; the three setMessageImage defaults all draw into the view it
     * returns.
     */
    interface PhotoView {
        ImageView getImageView();

        default void setMessageImage(@Nullable byte[] previewImage,
                                             @Nullable String thumbnailUrl,
                                             @Nullable String contentUrl,
                                             @Nullable CachedResources.Drawables drawables) {
            ImageView imageView = getImageView();
            // The bubble-shaped mask is applied only when drawables are given and the view is a
            // BezelImageView; any other ImageView is loaded unmasked.
            if (drawables != null && imageView instanceof BezelImageView) {
                ((BezelImageView) imageView).setMaskDrawable(drawables.getDrawable());
            }

            BitmapDrawable placeholder = null;
            // With no preview bytes the placeholder stays null, so nothing is shown until Glide
            // delivers the thumbnail or the full image. BitmapFactory returns null for bytes it
            // cannot decode, which gives a drawable with no bitmap.
            if (previewImage != null) {
                placeholder = new BitmapDrawable(imageView.getResources(), BitmapFactory.decodeByteArray(previewImage, 0, previewImage.length));
            }

            // The thumbnail URL is fetched alongside the full content and is displayed if it
            // arrives first; the full image replaces it once loaded.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(imageView)
                    .load(thumbnailUrl);

            RequestOptions requestOptions = new RequestOptions().fitCenter().placeholder(placeholder);

            Glide.with(imageView)
                    .load(contentUrl)
                    .thumbnail(thumbnailRequest)
                    .apply(requestOptions)
                    .into(imageView);
        }

        /**
         * An empty or null preview string skips decoding and passes null bytes on. Base64.decode
         * throws IllegalArgumentException if the string is not valid Base64.
         */
        default void setMessageImage(Message message, @Nullable CachedResources.Drawables drawables) {
            byte[] previewImage = null;

            if (!TextUtils.isEmpty(message.getPreviewImage())) {
                previewImage = Base64.decode(message.getPreviewImage(), Base64.DEFAULT);
            }

            setMessageImage(previewImage, message.getThumbnailUrl(), message.getContentUrl(), drawables);
        }

        /**
         * Loads a local file with fitCenter only, with no placeholder or thumbnail. drawables must
         * not be null.
         */
        default void setMessageImage(@NonNull Uri fileUri, @NonNull CachedResources.Drawables drawables) {
            // Casts without checking, so this overload needs getImageView to return a
            // BezelImageView or it throws ClassCastException.
            BezelImageView imageView = (BezelImageView) getImageView();
            imageView.setMaskDrawable(drawables.getDrawable());
            RequestOptions requestOptions = new RequestOptions().fitCenter();

            Glide.with(imageView)
                    .load(fileUri)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    interface ReceivedView extends View {
        void setSenderName(String senderName);
        void setSenderProfileImage(@Nullable String imageUrl, String firstName, String lastName);
        void showNewMessageTitle(boolean show);
        void setProfileImageVisibility(boolean visible);
    }
}
