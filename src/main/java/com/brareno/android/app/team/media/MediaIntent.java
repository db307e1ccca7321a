/*
 * Adds the media type, media id, object type and object id as extras to a copy of a TeamIntent,
 * and reads them back from a received Intent or a Bundle. Builder collects the values, and build
 * passes them to the private constructor, which copies the team intent and then adds the four
 * extras. The static readers fall back to photo for the type, -1 for both ids and null for the
 * object type. createBundle copies the four values from an intent into a new Bundle, so the Bundle
 * readers return the same values.
 */
package com.brareno.android.app.team.media;

import android.content.Intent;
import android.os.Bundle;

import com.brareno.android.core.intent.TeamIntent;
import com.brareno.android.utils.logging.SNLog;

public final class MediaIntent extends Intent {

	private static final String TAG = MediaIntent.class.getSimpleName();

	public static final String TEAM_INSTANCE = "team_instance";
    public static final String GAME = "game";
    private static final String MEDIA_TYPE_KEY = "media_type";
    private static final String MEDIA_ID_KEY = "media_id";
    private static final String OBJECT_TYPE_KEY = "object_type";
    private static final String OBJECT_ID_KEY = "object_id";

	/**
	 * The copy constructor takes the team intent's action, data and extras first; the four media
	 * extras are added after it and replace any keys of the same name.
	 */
	private MediaIntent(TeamIntent intent, int mediaType, int mediaId, String objectType, int objectId) {
		super(intent);
		putExtra(MEDIA_TYPE_KEY, mediaType);
		putExtra(MEDIA_ID_KEY, mediaId);
		putExtra(OBJECT_ID_KEY, objectId);
		putExtra(OBJECT_TYPE_KEY, objectType);
	}

	/**
	 * The photo default applies only when the key is absent: an intent built without setMediaType
	 * still carries 0, so this returns 0.
	 */
	public static int getMediaType(Intent intent){
		return intent.getIntExtra(MEDIA_TYPE_KEY, MediaItem.TYPE_PHOTO);
	}

	public static int getMediaType(Bundle bundle){
		return bundle.getInt(MEDIA_TYPE_KEY, MediaItem.TYPE_PHOTO);
	}

	public static int getMediaId(Intent intent){
		return intent.getIntExtra(MEDIA_ID_KEY, -1);
	}

	public static int getMediaId(Bundle bundle){
		return bundle.getInt(MEDIA_ID_KEY, -1);
	}

	public static String getObjectType(Intent intent){
		return intent.getStringExtra(OBJECT_TYPE_KEY);
	}

	public static String getObjectType(Bundle bundle){
		return bundle.getString(OBJECT_TYPE_KEY);
	}

	public static int getObjectId(Intent intent){
		return intent.getIntExtra(OBJECT_ID_KEY, -1);
	}

	public static int getObjectId(Bundle bundle){
		return bundle.getInt(OBJECT_ID_KEY, -1);
	}

	/**
	 * Values missing from the intent are stored as their defaults, so the Bundle holds all four
	 * keys; an absent media id, for example, is stored as -1.
	 */
	public static Bundle createBundle(Intent intent) {
		Bundle bundle = new Bundle();
		bundle.putInt(MEDIA_TYPE_KEY, getMediaType(intent));
		bundle.putInt(MEDIA_ID_KEY, getMediaId(intent));
		bundle.putString(OBJECT_TYPE_KEY, getObjectType(intent));
		bundle.putInt(OBJECT_ID_KEY, getObjectId(intent));
		return bundle;
	}

	public static class Builder {

		private TeamIntent mTeamIntent;
		private int mMediaType;
		private int mMediaId;
		private String mObjectType;
		private int mObjectId;

		public Builder() {}

		public Builder setTeamIntent(TeamIntent teamIntent) {
			mTeamIntent = teamIntent;
			return this;
		}

		public Builder setMediaType(int mediaType){
			mMediaType = mediaType;
			return this;
		}

		public Builder setMediaId(int mediaId){
			mMediaId = mediaId;
			return this;
		}

		/**
		 * A non-numeric string is logged and the id keeps its earlier value, so "abc" on a new
		 * builder leaves media id 0.
		 */
		public Builder setMediaId(String mediaId){
			try {
				mMediaId = Integer.parseInt(mediaId);
			} catch (NumberFormatException ex) {
				SNLog.e(TAG, "Error parsing media id", ex);
			}
			return this;
		}

		public Builder setObjectId(int objectId){
			mObjectId = objectId;
			return this;
		}

		public Builder setObjectType(String objectType){
			mObjectType = objectType;
			return this;
		}

		/**
		 * mTeamIntent is passed to Intent's copy constructor, which reads from it, so
		 * setTeamIntent must be called before build.
		 */
		public MediaIntent build() {
			return new MediaIntent(mTeamIntent, mMediaType, mMediaId, mObjectType, mObjectId);
		}

		public Builder setObjectTypeTeamInstance() {
			mObjectType = TEAM_INSTANCE;
			return this;
		}

		public Builder setObjectTypeGame() {
			mObjectType = GAME;
			return this;
		}
	}
}
