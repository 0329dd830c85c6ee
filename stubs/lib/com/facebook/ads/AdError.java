// Stand-in for the Facebook Audience Network SDK (no network): why a load failed.
package com.facebook.ads;

public class AdError {
}
