/*
 * Rejects null or empty input with the given message, overriding the inherited check with its own
 * equivalent test.
 */
package com.brareno.android.utils.validators;

public class NotEmptyTextValidator extends MinLengthTextValidator {

    /**
     * A separate field with the same value as the parent's private message, so this class can read
     * it.
     */
    String mErrorMsg;

    public NotEmptyTextValidator(String errorMsg){
        super(errorMsg);
        mErrorMsg = errorMsg;
    }

    @Override
    public ValidationResult validate(String input) {
        if(input == null || input.length() <= 0) {
            return new ValidationResult(false, mErrorMsg);
        }else{
            return new ValidationResult(true);
        }
    }
}
