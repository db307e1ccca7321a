// Stands in for com.google.android.libraries.places.api.model.TypeFilter (Google Places SDK
// 2.x/3.x, see api.Places): CITIES keeps only localities.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
