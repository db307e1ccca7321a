package com.brareno.android.app.messaging.chat.adapter;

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
import com.google.firebase.database.DatabaseReference;
import com.brareno.android.app.messaging.chat.base.BaseChatAdapterContract;
import com.brareno.android.core.api.firebasedb.models.Message;
import com.brareno.android.views.bezelimageview.BezelImageView;

import java.util.ArrayList;

public interface MessageAdapterContract {

	interface PhotoView {

		ImageView getImageView();

		/**
		 * Unpacks the message's preview, thumbnail and content fields into the general overload
		 * below.
		 */
		default void setMessageImage(Message message, @Nullable CachedResources.Drawables whiteDrawables) {
			// The preview is a Base64 string carried on the message; a null or empty preview gives
			// null bytes and so no placeholder.
			@Nullable byte[] bytes =  TextUtils.isEmpty( message.getPreviewImage() ) ? null :
					Base64.decode(message.getPreviewImage(), Base64.DEFAULT );
			setMessageImage(bytes, message.getThumbnailUrl(), message.getContentUrl(),
					whiteDrawables);
		}
		default void setMessageImage(@Nullable byte[] imageBytes, @Nullable String thumbnailUrl,
									 @Nullable String imageUrl,
									 @Nullable CachedResources.Drawables whiteDrawables) {
			ImageView imageView = getImageView();
			// The mask is applied only when drawables are given and the view supports masking;
			// other views load unmasked.
			if (whiteDrawables != null && imageView instanceof BezelImageView) {
				((BezelImageView) imageView).setMaskDrawable(whiteDrawables.getDrawable());
			}
			Drawable errorDrawable = null;
			if (imageBytes != null) {
				// The decoded inline preview becomes the placeholder, so something shows before
				// either URL loads.
				errorDrawable = new BitmapDrawable(imageView.getResources(), BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
			}
			RequestBuilder<Drawable> thumbnailRequestBuilder = Glide.with(imageView).load(thumbnailUrl);
			RequestOptions imageRequestOptions = new RequestOptions()
					.fitCenter()
					.placeholder(errorDrawable);
			RequestBuilder<Drawable> imageRequestBuilder = Glide.with(imageView).load(imageUrl);
			// The thumbnail URL request runs as Glide's thumbnail and
			// the content URL as the main load, so the smaller image shows until the full one
			// replaces it.
			imageRequestBuilder.thumbnail(thumbnailRequestBuilder);
			// fitCenter and the placeholder go on the main request only; the thumbnail request
			// keeps its own default options.
			imageRequestBuilder.apply(imageRequestOptions)
					.into(imageView);
		}

		default void setMessageImage(@NonNull Uri imageUri, @NonNull CachedResources.Drawables whiteDrawables) {
			// This overload requires getImageView() to return a BezelImageView, or the cast throws
			// ClassCastException; whiteDrawables must not be null.
			BezelImageView imageView = (BezelImageView) getImageView();
			imageView.setMaskDrawable(whiteDrawables.getDrawable());
			RequestOptions requestOptions = new RequestOptions().fitCenter();
			Glide.with(imageView).load(imageUri).apply(requestOptions).into(imageView);
		}
	}

	/**
	 * Shared interface for chat message View content across each domain
	 */
	interface View {

		void setMessageText(String messageText);

		void setTag(String tag);

		void setMessageDate(@Nullable String date);

		void setMessageTime(@Nullable String time);

		void setMessageTime(@StringRes int resId);

		void setVisibility(boolean visible);

		void setTextBubbleBackground(CachedResources.Drawables drawables);

		void setTailVisibility(boolean b);

		/**
		 * Sets visibility and config of the reaction linear layout container
		 *
		 * @param isVisible   boolean to hide or show the container
		 * @param imageResID  resId of the image for the container
		 * @param isRefreshed boolean true for refresh enabled color of the container's background
		 */
		void setReactions(boolean isVisible, int imageResID, boolean isRefreshed);
	}

	/**
	 * Interface for instantiating received views. Adds sender-specific info to base view
	 */
	interface ReceivedView extends View {

		void setSenderProfileImage(@Nullable String senderImageUrl, String firstName, String lastName);

		void setSenderName(String senderName);

		void setProfileImageVisibility(boolean isVisible);

		/**
		 * Call to set or hide and show unread messages title and unread messages line.
		 *
		 * @param isNewMessage True for unread messages, false if not
		 */
		void showNewMessageTitle(boolean isNewMessage);
	}

	/**
	 * Presenter to facilitate adapter logic between MessageAdapter, Firebase and UI layer.
	 */
	interface Presenter extends BaseChatAdapterContract.Presenter {

		int getItemCount();

		DatabaseReference getMessageReference(int position);

		Message getMessage(int position);

		int getViewType(int position);

		ArrayList<Message> getMessages();

		int getNewMessagesCount();

		void setTimestampOfLastReadMessage();

		void hideNewMessageTitle();

		void onBindViewHolder(@NonNull View holder, int position);

		void updateQueryCount(int value);
	}

	interface Adapter extends BaseChatAdapterContract.Adapter {
	}


}
