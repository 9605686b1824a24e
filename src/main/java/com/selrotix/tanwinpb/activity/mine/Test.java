/*
 * Prints two numbers with fixed decimals: 12 as "12.00" and 3.1415926 as "3.142".
 */
package com.selrotix.tanwinpb.activity.mine;

public class Test {
    public static void main(String[] args) {
        double pi = 3.1415926;
        String result1 = String.format("%.2f", Float.valueOf("12"));
        String result = String.format("%.3f", pi);
        System.out.println(result1);
        System.out.println(result);
    }
}
