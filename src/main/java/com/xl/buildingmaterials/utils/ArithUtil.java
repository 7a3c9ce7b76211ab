/*
 * Each method parses both operands through Double.toString into BigDecimal, computes exactly, and
 * converts the result back to double.
 */
package com.xl.buildingmaterials.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices: 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * For example, sub(1.0, 0.9) returns 0.1, where plain subtraction gives 0.09999999999999998.
     */
    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * For example, mul(1.1, 3) returns 3.3 instead of 3.3000000000000003.
     */
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
