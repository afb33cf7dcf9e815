/*
 * Declares one public integer constant, _all, whose value is zero.
 */
package sun.jyc.cwm;

public class BR {
  public static final int _all = 0;
}
