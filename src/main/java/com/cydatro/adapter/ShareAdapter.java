/*
 * Implements sharing through the WeChat open SDK. Invites go to a chat as mini program cards, and
 * toMiniProgram opens a configured mini program. Titles, images, invite text and mini program ids
 * come from subclass fields and the inherited miniappIds map. toShare hands the app id to the
 * inherited startShare.
 */
package com.cydatro.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cydatro.tool.Helper;
import com.cydatro.tool.Share;
import com.cydatro.tool.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareAdapter extends Share {
    protected String shareTitles[];
    protected int shareImages[];
    protected String inviteDescription;

    @Override
    public void init() {

    }

    @Override
    public void toShare() {

        startShare(ApplicationAdapter.APPID);
    }

    @Override
    public void toInvite(String sid) {
        // Math.random is below 1, so rand lies in 0 to length-1. The same index also reads
        // shareImages, which therefore needs at least as many entries as shareTitles.
        int rand = (int) (Math.random() * shareTitles.length);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ApplicationAdapter.WX_APP_ID);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareUrl;// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 默认值
        miniProgramObj.userName = miniappIds.get(ApplicationAdapter.APPID);
        // Example: sid 42 with source id 7 gives page/index/index?sidId=42&TDChannelId=7.
        miniProgramObj.path = "page/index/index?sidId="+sid+"&TDChannelId="+Helper.getSourceId();
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitles[rand];
        msg.description = inviteDescription;

        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), shareImages[rand]);
        // The decoded image is scaled to 400 by 300 and the original is recycled straight away,
        // since only the thumbnail is sent.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 400, 300, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true); // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession; // 会话
        req.message = msg;
        api.sendReq(req);
    }

    @Override
    public void toMiniProgram(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ApplicationAdapter.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = "pages/index/index";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // If appId has no entry in miniappIds, userName stays unset and the request is still sent.
        if (miniappIds.containsKey(appId))
            req.userName = miniappIds.get(appId);
        api.sendReq(req);
    }

    @Override
    public void toForum() {

    }
}
