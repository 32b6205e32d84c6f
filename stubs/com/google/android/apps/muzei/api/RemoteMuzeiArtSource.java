// Stand-in for the Muzei API's remote art source (the Muzei app is not here): a retry is only logged.
package com.google.android.apps.muzei.api;

import android.util.Log;

public abstract class RemoteMuzeiArtSource extends MuzeiArtSource {
    public RemoteMuzeiArtSource(String name) {
        super(name);
    }

    protected abstract void onTryUpdate(int reason) throws RetryException;

    @Override
    protected void onUpdate(int reason) {
        try {
            onTryUpdate(reason);
        } catch (RetryException e) {
            Log.w("MuzeiArtSource", "update failed, retry asked (no scheduler here)", e);
        }
    }

    public static class RetryException extends Exception {
        public RetryException(Throwable cause) {
            super(cause);
        }
    }
}
