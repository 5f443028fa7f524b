/*
 * Supplies the share title, thumbnail image, invite text and mini program id, keyed by app id,
 * that ShareAdapter reads.
 */
package com.cydatro.adapter;

public class FtShare extends ShareAdapter {
    public FtShare() {
        shareUrl = "";
        shareTitles = new String[]{"YOUR_SHARE_TITLE"};
        shareImages = new int[]{com.cydatro.games.R.drawable.loadingbg};
        inviteDescription = "YOUR_INVITE_DESCRIPTION";
        miniappIds.put("1", "YOUR_MINI_PROGRAM_ID");
    }
}
