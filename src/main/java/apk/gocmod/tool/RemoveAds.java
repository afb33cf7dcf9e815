/*
 * Two empty static stubs: one always returns false, the other does nothing.
 */
package apk.gocmod.tool;

public class RemoveAds {

    public static boolean Zero_2(){
        return false;
    }

    public static void Zero(){
    }

}
