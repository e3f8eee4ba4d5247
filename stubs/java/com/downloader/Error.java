package com.downloader;

/**
 * Stand-in for PRDownloader's Error (com.mindorks.android:prdownloader): why a download failed.
 * The server's message is the HTTP status line of a failed answer; null when the connection failed.
 */
public class Error {

    private final String serverErrorMessage;

    public Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
