/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.brareno.android.app.myteams;

public final class MyTeamsShortcutsManager$$ExternalSyntheticApiModelOutline0 {
}
