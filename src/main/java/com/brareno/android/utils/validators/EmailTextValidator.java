/*
 * Checks input against the platform email pattern and returns the stored error message when it
 * does not match.
 */
package com.brareno.android.utils.validators;

import android.util.Patterns;

public class EmailTextValidator implements TextEntryValidator {

    private String mErrorMsg;

    private EmailTextValidator(){}

    public EmailTextValidator(String errorMsg){
        mErrorMsg = errorMsg;
    }

    @Override
    public ValidationResult validate(String input) {
        // Null counts as invalid here instead of reaching the matcher.
        boolean isValidEmail = input != null && Patterns.EMAIL_ADDRESS.matcher(input).matches();

        if(!isValidEmail) {
            return new ValidationResult(false, mErrorMsg);
        }else{
            return new ValidationResult(true);
        }
    }
}
