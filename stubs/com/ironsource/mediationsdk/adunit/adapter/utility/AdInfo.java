// Stand-in for the ironSource (LevelPlay) ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Only a type here: no ad is ever served, so no instance is made.
 */
public class AdInfo {
}
