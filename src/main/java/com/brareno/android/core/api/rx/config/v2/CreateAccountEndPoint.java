/*
 * Configures the account-creation POST to users.json on the login host, returning a UserProfile. A
 * nested builder collects the email, names, password, confirmation and birth date, and the
 * constructor copies them into a JSON object wrapped under a "user" key, which becomes the
 * payload. The birth date is formatted when it is set, so the builder holds only strings.
 */
package com.brareno.android.core.api.rx.config.v2;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.brareno.android.core.api.Api;
import com.brareno.android.core.api.realm.models.v2.UserProfile;
import com.brareno.android.core.api.rx.config.EndPointConfig;
import com.brareno.android.core.api.rx.config.EndPointConfigBuilder;
import com.brareno.android.utils.datetime.DateUtils;
import com.brareno.android.utils.logging.SNLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;

public class CreateAccountEndPoint extends EndPointConfig<UserProfile> {

    private static final transient String PATH_FORMAT = "users.json";

    /**
     * Each fluent setter returns the builder so calls can chain, and build passes the builder
     * itself to the public constructor.
     */
    public static class CreateAccountEndPointConfigBuilder extends EndPointConfigBuilder {
        protected String email;
        protected String first_name;
        protected String last_name;
        protected String password;
        protected String password_confirmation;
        protected String date_of_birth;

        public CreateAccountEndPointConfigBuilder setEmail(@NonNull String email) {
            this.email = email;
            return this;
        }

        public CreateAccountEndPointConfigBuilder setFirstName(@NonNull String first_name) {
            this.first_name = first_name;
            return this;
        }

        public CreateAccountEndPointConfigBuilder setLastName(@NonNull String last_name) {
            this.last_name = last_name;
            return this;
        }

        public CreateAccountEndPointConfigBuilder setPassword(@NonNull String password) {
            this.password = password;
            return this;
        }

        public CreateAccountEndPointConfigBuilder setPasswordConf(@NonNull String password_confirmation) {
            this.password_confirmation = password_confirmation;
            return this;
        }

        /**
         * The date is formatted here, at set time, with DateUtils.DATE_SERIALIZER_FORMATTER, and
         * the constructor later copies this string.
         */
        public CreateAccountEndPointConfigBuilder setDateOfBirth(@NonNull LocalDate date_of_birth) {
            this.date_of_birth = date_of_birth.format(DateUtils.DATE_SERIALIZER_FORMATTER);
            return this;
        }

        @Override
        public CreateAccountEndPoint build() {
            return new CreateAccountEndPoint(this);
        }
    }

    public CreateAccountEndPoint(CreateAccountEndPointConfigBuilder builder) {
        super(UserProfile.class);

        // Fields never set on the builder stay null, and JSONObject.put with a null value removes
        // the key, so those fields are left out of the user object.
        JSONObject jsonUserObject = new JSONObject();

        try {
            jsonUserObject.put("email", builder.email);
            jsonUserObject.put("first_name", builder.first_name);
            jsonUserObject.put("last_name", builder.last_name);
            jsonUserObject.put("password", builder.password);
            jsonUserObject.put("password_confirmation", builder.password_confirmation);
            jsonUserObject.put("date_of_birth", builder.date_of_birth);

            JSONObject jsonPayload = new JSONObject();
            jsonPayload.put("user", jsonUserObject);
            // setPayload runs only if every put succeeds. On a JSONException a warning is logged
            // and no payload is set here, but the method and version below are still applied.
            setPayload(jsonPayload);
        } catch (JSONException e) {
            SNLog.w(this, "Error creating account create payload");
        }

        setMethod(Request.Method.POST);
        setSportsVersionV1();
    }

    @Override
    public String getHost() {
        return Api.getInstance().getLoginHost();
    }

    @Override
    public String getPath() {
        return PATH_FORMAT;
    }
}
