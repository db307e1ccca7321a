package com.brareno.android.utils.validators;

/**
 * Checks one text entry.
 */
public interface TextEntryValidator {

    ValidationResult validate(String input);
}
