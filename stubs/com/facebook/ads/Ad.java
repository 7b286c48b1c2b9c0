// Stand-in for the Audience Network SDK (ad service, not available here): what an ad listener is
// told about.
package com.facebook.ads;

/**
 * Declares none of the SDK's Ad methods.
 */
public interface Ad {
}
