// Stand-in for the OAID device-id SDK's IdSupplier (com.bun.miitmdid.interfaces), written for this
// project: the device ids the SDK hands back.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    /**
     * The device's open anonymous id.
     */
    String getOAID();
}
