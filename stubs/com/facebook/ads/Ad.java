// Stand-in for the Facebook Audience Network ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.facebook.ads;

public interface Ad {
}
