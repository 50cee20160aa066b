// Stand-in for the OAID device-id SDK's IIdentifierListener (com.bun.miitmdid.interfaces), written
// for this project: receives the ids once the SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
