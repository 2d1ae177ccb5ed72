// Stand-in for the old ad SDK's ad request: the stand-in ad view asks no service with it.
package com.google.ads;

public class AdRequest {
}
