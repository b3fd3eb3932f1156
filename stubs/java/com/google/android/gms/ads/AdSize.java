// Stand-in for Google's Mobile Ads SDK, which is not served here: the banner size, as a token.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
