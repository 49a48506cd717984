// Stand-in for the ad SDK's LiteAbstractAD.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    public boolean fetched;

    public boolean isValid() { return fetched; }
}
