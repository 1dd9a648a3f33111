/*
 * Holds two integer constants: _all is 0 and ratingSet is 1.
 */
package nornevia.messaggeannouncer;

public class BR {
  public static final int _all = 0;

  public static final int ratingSet = 1;
}
