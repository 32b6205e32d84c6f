// Stand-in for the Muzei API's art source (the Muzei app is not here): the published artwork is kept here.
package com.google.android.apps.muzei.api;

import android.app.IntentService;
import android.content.Intent;

public abstract class MuzeiArtSource extends IntentService {
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    private volatile Artwork currentArtwork;

    public MuzeiArtSource(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null && "com.google.android.apps.muzei.api.action.HANDLE_COMMAND".equals(intent.getAction())
                && intent.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(UPDATE_REASON_USER_NEXT);
        }
    }

    protected abstract void onUpdate(int reason);

    /**
     * Kept in memory only; the Muzei API also saves it and sends it to subscribers.
     */
    protected void publishArtwork(Artwork artwork) {
        currentArtwork = artwork;
    }

    public Artwork getCurrentArtwork() {
        return currentArtwork;
    }
}
