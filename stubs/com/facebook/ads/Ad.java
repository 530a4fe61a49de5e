// Stand-in for the ad service's SDK (not rebuilt here): an ad that the listener is told about.
package com.facebook.ads;

/**
 * Empty in this stub; the SDK's Ad interface declares methods such as destroy.
 */
public interface Ad {
}
