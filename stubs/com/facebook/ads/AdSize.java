// Stand-in for Meta Audience Network, which no registry here serves: a banner size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
