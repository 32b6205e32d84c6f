// Stand-in for the Muzei API's artwork (the Muzei app is not here).
package com.google.android.apps.muzei.api;

import android.net.Uri;

/**
 * Keeps only title, byline, image URI and token; the real Muzei artwork also has attribution, a
 * view intent and bundle or JSON conversion.
 */
public class Artwork {
    private final String title, byline, token;
    private final Uri imageUri;

    private Artwork(Builder builder) {
        title = builder.title;
        byline = builder.byline;
        imageUri = builder.imageUri;
        token = builder.token;
    }

    public String getTitle() {
        return title;
    }

    public String getByline() {
        return byline;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {
        private String title, byline, token;
        private Uri imageUri;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder byline(String byline) {
            this.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Artwork build() {
            return new Artwork(this);
        }
    }
}
