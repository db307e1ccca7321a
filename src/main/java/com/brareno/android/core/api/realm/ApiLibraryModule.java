/*
 * Declares a Realm library module that covers every model class in this library.
 */
package com.brareno.android.core.api.realm;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class ApiLibraryModule { }
