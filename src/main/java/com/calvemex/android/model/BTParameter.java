package com.calvemex.android.model;

/**
 * The P2P engine's parameters, as the settings screen gets them from the server.
 */
public class BTParameter {
    public int maxPeers;
    /** KB/s */
    public int uploadLimit;
    /** MB */
    public int cacheSize;
}
