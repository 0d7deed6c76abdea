package com.gardenor.optimusprime;

/**
 * Ids of the bindable variables. _all is the whole-object change notification.
 */
public class BR {
  public static final int _all = 0;

  public static final int buildConfig = 1;

  public static final int config = 2;

  public static final int viewModel = 4;
}
