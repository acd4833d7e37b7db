package com.minonex.project_architect;

import java.math.BigDecimal;

public final class Utils {
    private Utils() {}

    /**
     * No fraction digits and no exponent: 1.5E20 gives 150000000000000000000.
     */
    public static String doubleToStringNoFraction(double num) {
        // BigDecimal is exact and toBigInteger truncates toward zero: -2.7 gives -2.
        return new BigDecimal(num).toBigInteger().toString();
    }
}
