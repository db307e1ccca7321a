package com.brareno.android.core.utils

import java.util.regex.Pattern

/**
 * Input formats the account screens check.
 */
object PatternUtils {
    /**
     * A password: at least 8 characters, with at least one letter and one digit.
     */
    const val PASSWORD_FORMAT = "^(?=.*[A-Za-z])(?=.*\\d).{8,}$"

    @JvmField
    val EMAIL_ADDRESS: Pattern = Pattern.compile(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )
}
