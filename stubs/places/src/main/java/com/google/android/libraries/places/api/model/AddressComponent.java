// Stands in for com.google.android.libraries.places.api.model.AddressComponent (Google Places SDK
// 2.x/3.x, see api.Places): one part of an address, its names and its types ("locality",
// "country", "postal_code", "administrative_area_level_1", ...).
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    private AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = Collections.unmodifiableList(new ArrayList<>(types));
    }

    public static Builder builder(String name, List<String> types) {
        return new Builder(name, types);
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }

    public static final class Builder {
        private final String name;
        private final List<String> types;
        private String shortName;

        Builder(String name, List<String> types) {
            if (name == null || types == null || types.isEmpty()) {
                throw new IllegalArgumentException("An address component needs a name and a type.");
            }
            this.name = name;
            this.types = types;
        }

        public Builder setShortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public AddressComponent build() {
            return new AddressComponent(name, shortName, types);
        }
    }
}
