// Stand-in for a native-ad network's listener (no ad network here).
package com.pingstart.adsdk;

public interface b_2 {
}
