package com.baijiayun.liveuibase;

/**
 * Ids of the data-binding variables of this library's layouts; DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int errorFragment = 2;

  public static final int errorModel = 3;

  public static final int handsupViewModel = 4;

  public static final int message = 5;

  public static final int user = 6;

  public static final int viewmodel = 7;
}
