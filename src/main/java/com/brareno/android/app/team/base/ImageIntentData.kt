/*
 * Carries the Uri of an image picked through the media chooser.
 */
package com.brareno.android.app.team.base

import android.net.Uri

class ImageIntentData(val uri: Uri): IntentData()
