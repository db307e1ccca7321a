package com.brareno.android.utils.validators;

/**
 * Whether an entry passed, and the error message to show when it did not.
 */
public class ValidationResult {

    public final boolean isValid;
    public final String errorMessage;

    public ValidationResult(boolean isValid) {
        this(isValid, null);
    }

    public ValidationResult(boolean isValid, String errorMessage) {
        this.isValid = isValid;
        this.errorMessage = errorMessage;
    }
}
