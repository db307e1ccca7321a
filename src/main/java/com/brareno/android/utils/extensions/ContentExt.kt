/*
 * String helpers that check for staff email domains, turn a date of birth into an age and test for
 * digits only.
 */
package com.brareno.android.utils.extensions

import java.util.regex.Pattern
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter

fun String?.isEmailSeEmployee(): Boolean = this?.let {
    endsWith("@staff-one.example") || endsWith("@staff-two.example")
    } ?: false

fun String?.isEmailSeEmployeeAsString(): String = isEmailSeEmployee().toString()

/**
 * Parses the String with [inputDateFormat] and returns the age in whole years at [today]
 */
fun String?.convertDOBtoAge(inputDateFormat: String = "yyyy-MM-dd",
                           today: LocalDate = LocalDate.now()): Int? {
    val formatter = DateTimeFormatter.ofPattern(inputDateFormat)
    // A null receiver returns null before any parsing; text that does not match the pattern throws
    // from parse.
    val dateOfBirth = LocalDate.parse(this ?: return null, formatter)

    return Period.between(dateOfBirth, today).years
}

/**
 * Requires one or more ASCII digits, so an empty string gives false.
 */
fun String.containsOnlyNumbers(): Boolean = Pattern.matches("[0-9]+", this)
