// Stand-in for the old ad SDK's banner size: the stand-in ad view draws nothing of any size.
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
