/* Stand-in for the Google Play games sample's GameHelper (no registry serves it): sign-in is a Google service and is not rebuilt. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Not signed in at first; reconnectClient() signs in. Stopping signs out until the next start. */
public class GameHelper {
    private GameHelperListener mListener;
    private boolean mSignedIn;
    private boolean mConnectOnStart;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void setup(GameHelperListener listener) {
        this.mListener = listener;
    }

    public void onStart(Activity activity) {
        if (this.mConnectOnStart) {
            connect();
        }
    }

    public void onStop() {
        this.mSignedIn = false;
    }

    /** No sign-in here needs a resolution activity, so there is no result to take. */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    public boolean isSignedIn() {
        return this.mSignedIn;
    }

    public void reconnectClient() {
        this.mConnectOnStart = true;
        connect();
    }

    private void connect() {
        this.mSignedIn = true;
        this.mListener.onSignInSucceeded();
    }

    /** No Google API client is made here; the stand-in leaderboards need none. */
    public GoogleApiClient getApiClient() {
        return null;
    }

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }
}
