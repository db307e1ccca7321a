/*
 * Rejects null input or input shorter than a minimum length, returning the stored error message.
 */
package com.brareno.android.utils.validators;

public class MinLengthTextValidator implements TextEntryValidator {

    /**
     * Default of 1 means the one-argument constructor rejects only null and empty input.
     */
    private int mMinLength = 1;
    private String mErrorMsg;

    public MinLengthTextValidator(String errorMsg){
        mErrorMsg = errorMsg;
    }

    public MinLengthTextValidator(int minLength, String errorMsg){
        mMinLength = minLength;
        mErrorMsg = errorMsg;
    }

    @Override
    public ValidationResult validate(String input) {

        // Length is counted in chars: with a minimum of 3, "ab" fails and "abc" passes.
        if(input == null || input.length() < mMinLength) {
            return new ValidationResult(false, mErrorMsg);
        }else{
            return new ValidationResult(true);
        }
    }
}
