package com.cydatro.adapter;

public class FtShare extends ShareAdapter {
    /**
     * An empty share URL is passed on as the link for older clients.
     */
    public FtShare() {
        shareUrl = "";
    }
}
