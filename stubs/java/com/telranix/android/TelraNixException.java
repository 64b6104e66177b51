// Stand-in for the TelraNix Android collector's com.telranix.android.TelraNixException (no registry serves
// the collector): the failure a device-data collection reports.
package com.telranix.android;

public class TelraNixException extends Exception {
    public TelraNixException(String message, Throwable cause) {
        super(message, cause);
    }
}
