package com.velvania.shopper;

/**
 * Ids of the variables the layouts declare. _all stands for every variable at once.
 */
public class BR {
    /**
     * 0 notifies every bound variable at once. The named variables start at 1.
     */
    public static final int _all = 0;

    public static final int accountVariables = 1;

    public static final int country = 2;

    public static final int item = 3;

    public static final int order = 4;

    public static final int viewModel = 5;
}
