// Stands in for com.google.android.libraries.places.api.model.Place (Google Places SDK 2.x/3.x, see
// api.Places): a place with the fields the app reads. Places are made with builder() and
// registered with Places.addPlace; fetch-place hands back a copy holding only the fields asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Place {

    /**
     * Six fields only in this stub; Place.Field in the SDK lists many more, such as phone number,
     * rating and opening hours.
     */
    public enum Field {
        ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, TYPES
    }

    /**
     * Five types only here; Place.Type in the SDK has many more, such as restaurant and route.
     */
    public enum Type {
        ESTABLISHMENT, LOCALITY, PREMISE, STREET_ADDRESS, SUBPREMISE
    }

    private final String id;
    private final String name;
    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;
    private final List<Type> types;

    private Place(String id, String name, String address, AddressComponents addressComponents, LatLng latLng, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
        this.latLng = latLng;
        this.types = types == null ? null : Collections.unmodifiableList(new ArrayList<>(types));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<Type> getTypes() {
        return types;
    }

    /** A copy holding only the given fields. */
    public Place only(List<Field> fields) {
        // The SDK's Place has no such method; it mimics a fetch, where any field not asked for
        // reads as null.
        return new Place(
                fields.contains(Field.ID) ? id : null,
                fields.contains(Field.NAME) ? name : null,
                fields.contains(Field.ADDRESS) ? address : null,
                fields.contains(Field.ADDRESS_COMPONENTS) ? addressComponents : null,
                fields.contains(Field.LAT_LNG) ? latLng : null,
                fields.contains(Field.TYPES) ? types : null);
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + ", types=" + types + "}";
    }

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private AddressComponents addressComponents;
        private LatLng latLng;
        private List<Type> types;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setTypes(List<Type> types) {
            this.types = types;
            return this;
        }

        public Place build() {
            return new Place(id, name, address, addressComponents, latLng, types);
        }
    }
}
