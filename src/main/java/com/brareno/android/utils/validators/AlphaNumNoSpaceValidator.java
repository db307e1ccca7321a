/*
 * Accepts input only when it is one or more ASCII letters or digits, and returns the stored error
 * message otherwise.
 */
package com.brareno.android.utils.validators;

public class AlphaNumNoSpaceValidator implements TextEntryValidator {
    private String mErrorMsg;

    private AlphaNumNoSpaceValidator(){}

    public AlphaNumNoSpaceValidator(String errorMsg){
        mErrorMsg = errorMsg;
    }

    @Override
    public ValidationResult validate(String input) {

        // matches() needs the whole string to fit, so an empty string, a space or any symbol
        // fails.
        if(!input.matches("[a-zA-Z0-9]+")) {
            return new ValidationResult(false, mErrorMsg);
        }else{
            return new ValidationResult(true);
        }
    }
}
