package com.brareno.android.app.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope for any activity.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
