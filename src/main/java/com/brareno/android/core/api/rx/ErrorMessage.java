/*
 * Gson target for an API error body in one of two shapes. The first is an object under "error"
 * holding a status and a list of messages; the second is a terse body with string fields error and
 * error_description. getErrorMessage returns the first listed message, else the terse description,
 * else an empty string.
 */
package com.brareno.android.core.api.rx;

import java.util.ArrayList;

public class ErrorMessage {

    public ErrorArray error;
    ErrorTerse errorTerse;

    public String getErrorMessage() {
        if (null != error && null != error.messages) {
            return this.error.getFirstErrorMsg();
        } else if (null != this.errorTerse) {
            return this.errorTerse.error_description;
        } else {
            return "";
        }
    }

    /**
     * Package-visible because ResponseError parses a body straight into this type when the array
     * shape fails to parse; here "error" is a plain string, not an object.
     */
    class ErrorTerse {
        public String error;
        String error_description;
    }

    private class ErrorArray {
        public int status;
        public ArrayList<String> messages;

        /**
         * An empty or missing list yields an empty string rather than null.
         */
        String getFirstErrorMsg() {
            if (null != messages && messages.size() > 0) {
                return this.messages.get(0);
            } else {
                return "";
            }
        }
    }
}
