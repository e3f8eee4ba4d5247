package com.downloader;

/**
 * Stand-in for PRDownloader's PRDownloaderConfig (com.mindorks.android:prdownloader): timeouts of
 * the OkHttp client that PRDownloader downloads with.
 */
public class PRDownloaderConfig {

    final int readTimeout;
    final int connectTimeout;

    private PRDownloaderConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int readTimeout = 20_000;
        private int connectTimeout = 20_000;

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * The library keeps partial downloads in a database to resume them; here a download always
         * starts from the beginning, so the setting has no effect.
         */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
