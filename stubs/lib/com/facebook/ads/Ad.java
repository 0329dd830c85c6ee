// Stand-in for the Facebook Audience Network SDK (no network): an ad of any kind.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
