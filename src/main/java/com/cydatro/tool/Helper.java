/*
 * Bridges the game and its platform SDK modules. A concrete subclass is built with the activity,
 * stored with setInstance, and given its Pay, Share, AD, Count and ImagePicker modules through
 * setters that hand each the activity and call its init. The static methods work on that one
 * stored instance and answer with strings: usually "1"/"0" flags, a value read from a module, or a
 * fixed default when a module is absent. Lifecycle, activity-result and permission-result events
 * go to the modules first and then to the subclass hooks. Statics that dereference instance throw
 * NullPointerException before setInstance has been called.
 */
package com.cydatro.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cydatro.adapter.FtLogo;

public abstract class Helper {
    /**
     * Only setInstance assigns this; the constructor does not store itself here.
     */
    private static Helper instance;
    public Activity activity;

    public static Helper getInstance() {
        return instance;
    }

    public static void setInstance(Helper instance) {
        Helper.instance = instance;
    }

    public Helper(Activity activity) {
        // Util.init runs before the field below is assigned, so this.activity is still null while
        // it runs.
        Util.init(activity, this);
        this.activity = activity;
    }

    public void init() {
        initSdk();
    }

    public Pay ftPay;
    public Share ftShare;
    public AD ftAD;
    public Count ftCount;
    public ImagePicker ftImagePicker;

    /**
     * Each setter stores the module, gives it this helper's activity and then calls init, so init
     * sees the activity already set.
     */
    public void setPay(Pay pay) {
        ftPay = pay;
        pay.activity = activity;
        ftPay.init();
    }

    public void setShare(Share share) {
        ftShare = share;
        share.activity = activity;
        ftShare.init();
    }

    public void setAD(AD ad) {
        ftAD = ad;
        ad.activity = activity;
        ftAD.init();
    }

    public void setCount(Count count) {
        ftCount = count;
        ftCount.activity = activity;
        // getSourceId reads through the static instance, not this; if setInstance has not been
        // called, the exception is caught and the source id becomes "100".
        ftCount.sourceId = getSourceId();
        ftCount.init();
    }

    public void setUploadImage(ImagePicker _ftImagePicker) {
        ftImagePicker = _ftImagePicker;
        ftImagePicker.init(activity);
    }

    abstract public void initSdk();

    public void onResume() {
        // Until Util.isAgreement is true, neither the Count module nor the subclass hooks are
        // called.
        if (Util.isAgreement) {
            if (ftCount != null) {
                ftCount.resume();
            }
            resume();
        }
    }

    public void onPause() {
        if (Util.isAgreement) {
            if (ftCount != null) {
                ftCount.pause();
            }
            pause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker handles each result before the subclass hook, with the same arguments.
        if (ftImagePicker != null) {
            ftImagePicker.onActivityResult(requestCode, resultCode, data);
        }
        activityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results reach ImagePicker's static handler whether or not a picker module was
        // set.
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Native methods: calling them before a library providing them is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native String encodeAccount(String name, String account);

    public static native void notifyShare(int code);

    public static native void notifyPay(int code, int price, String extension);

    public static String getZone() {
        return "0";
    }

    public static String openAd() {
        return "0";
    }

    public static String uploadRole(String param) {
        return "";
    }

    public static String registerType(String param) {
        return "";
    }

    public static String updateLevel(String param) {
        return "";
    }

    public static String getAreaCode() {
        return "0";
    }

    public static String disableMenu() {
        return "0";
    }

    public static String agreement() {
        return Util.agreement();
    }

    /**
     * Copies the order fields onto the Pay module, then calls pay with index parsed as an int,
     * e.g. "2" calls pay(2); a non-numeric index throws NumberFormatException. Without a Pay
     * module the answer is "0".
     */
    public static String pay(String index, String orderid, String sid, String host, String attach, String price, String name) {
        if (instance.ftPay != null) {
            instance.ftPay.js_order = orderid;
            instance.ftPay.js_sid = sid;
            instance.ftPay.js_host = host;
            instance.ftPay.js_attach = attach;
            instance.ftPay.js_price = price;
            instance.ftPay.js_name = name;
            return instance.ftPay.pay(Integer.parseInt(index));
        }
        return "0";
    }

    public static String getProductPrices() {
        if (instance.ftPay != null) {
            return instance.ftPay.payPrices;
        }
        return "";
    }

    public static String readPayData() {
        return Util.readPayData();
    }

    public static String writePayData(String place, String first, String second, String third) {
        return Util.writePayData(place, first, second, third);
    }

    public static String cleanPayData(String param) {
        return Util.cleanPayData(param);
    }

    public static String getName2() {
        // Pay.getName2 and Pay.isSwitchLogin are static; the instance check only decides whether
        // to call them.
        if (instance.ftPay != null) {
            return Pay.getName2();
        }
        return "";
    }

    public static String isSwitchLogin() {
        if (instance.ftPay != null) {
            return Pay.isSwitchLogin();
        }
        return "0";
    }

    public static String exit() {
        // The exit and login wrappers answer null rather than a flag string.
        if (instance.ftPay != null) {
            instance.ftPay.exit();
        }
        return null;
    }

    public static String login() {
        if (instance.ftPay != null) {
            instance.ftPay.login();
        }
        return null;
    }

    public static String loginWX() {
        if (instance.ftPay != null) {
            instance.ftPay.loginWX();
        }
        return null;
    }

    public static String loginQQ() {
        if (instance.ftPay != null) {
            instance.ftPay.loginQQ();
        }
        return null;
    }

    public static String loginGooglePlay() {
        if (instance.ftPay != null) {
            instance.ftPay.loginGooglePlay();
        }
        return null;
    }

    public static String loginFacebook() {
        if (instance.ftPay != null) {
            instance.ftPay.loginFacebook();
        }
        return null;
    }

    public static String getVerifiedInfo() {
        if (instance.ftPay != null) {
            return instance.ftPay.thirdAge;
        }
        return "-1";
    }

    public static String openVerified() {
        if (instance.ftPay != null) {
            instance.ftPay.openVerified();
        }
        return "0";
    }

    public static String showBanner(String location) {
        // Banner and request wrappers ignore the module's return value and always answer "nil".
        if (instance.ftAD != null) {
            instance.ftAD.showBanner(location);
        }
        return "nil";
    }

    public static String hideBanner() {
        if (instance.ftAD != null) {
            instance.ftAD.hideBanner();
        }
        return "nil";
    }

    public static String requestFull() {
        if (instance.ftAD != null) {
            instance.ftAD.requestFull();
        }
        return "nil";
    }

    public static String getFullAdState() {
        if (instance.ftAD != null) {
            // Without an AD module the shown-state getters report "1" and the end-state getters
            // "0".
            return instance.ftAD.isShowfullAdSte;
        }
        return "1";
    }

    public static String showFull(String location) {
        if (instance.ftAD != null) {
            return instance.ftAD.showFull(location);
        }
        return "0";
    }

    public static String openFullAd() {
        if (instance.ftAD != null) {
            return "1";
        }
        return "0";
    }

    /**
     * Read-and-clear: a value the AD module stored is returned once, and later calls return "0"
     * until the module sets it again.
     */
    public static String getFullAdEndSte() {
        if (instance.ftAD != null) {
            String adEndState = instance.ftAD.fullAdSte;
            instance.ftAD.fullAdSte = "0";
            return adEndState;
        }
        return "0";
    }

    public static String openUnionAd() {
        if (instance.ftAD != null) {
            return instance.ftAD.showUnionFull();
        }
        return "0";
    }

    public static String getUnionAdState() {
        if (instance.ftAD != null) {
            return instance.ftAD.isUnionStateAdSte;
        }
        return "1";
    }

    public static String getUnionAdEndState() {
        if (instance.ftAD != null) {
            String adEndState = instance.ftAD.unionAdEndSte;
            instance.ftAD.unionAdEndSte = "0";
            return adEndState;
        }
        return "0";
    }

    public static String showShare(String type, String url) {
        // The share wrappers do not check ftShare, so they throw NullPointerException when no
        // Share module was set.
        instance.ftShare.setShareText(type, url);
        return "0";
    }

    public static String openInvite(String param) {
        instance.ftShare.setInviteSid(param);
        return null;
    }

    public static String isOpenInvite() {
        return "0";
    }

    public static String navigateToMiniProgram(String param) {
        instance.ftShare.setNavigateToMiniProgram(param);
        return null;
    }

    public static String isNavigateToMiniProgram() {
        return "0";
    }

    public static String showForum() {
        instance.ftShare.forum();
        return "0";
    }

    public static String isShowForum() {
        return "0";
    }

    public static String showQQGroup() {
        instance.ftShare.qqGroup();
        return "0";
    }

    public static String showWXAccount() {
        instance.ftShare.wxAccount();
        return "0";
    }

    public static String openShare() {
        // Answers "1" only when a Share module is set.
        if (instance.ftShare != null) {
            return "1";
        }
        return "0";
    }

    public static String openMarket() {
        // Passes the source id read from manifest metadata.
        return Util.openMarket(getSourceId());
    }

    public static String deleteLaunchImage() {
        FtLogo.deleteLaunchImage();
        return "1";
    }

    public static String isLoginFacebook() {
        return "0";
    }

    public static String isLoginGooglePlay() {
        return "0";
    }

    public static String isLoginQQ() {
        return "0";
    }

    public static String isLoginQQWX() {
        return "0";
    }

    public static String isLoginWX() {
        return "0";
    }

    public static String isLoginAppleID() {
        return "0";
    }

    public static String isOpenUnionAd() {
        return "0";
    }

    public static String getRt() {
        // Boolean results are encoded as "1" or "0".
        return Util.isRoot() ? "1" : "0";
    }

    public static String setClipboardData(String str) {
        return Util.setClipboardData(str);
    }

    public static String getLanguage() {
        return Util.getLanguage();
    }

    public static String isExit() {
        return "0";
    }

    public static String isForceLogin() {
        return "1";
    }

    public static String isLogin() {
        return "0";
    }

    public static String getVersion() {
        try {
            // Version name and code come from the installed package; on lookup failure they fall
            // back to "1.0.0" and "0".
            PackageInfo packageInfo = instance.activity.getPackageManager().getPackageInfo(instance.activity.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "1.0.0";
    }

    public static String getBuild() {
        try {
            PackageInfo packageInfo = instance.activity.getPackageManager().getPackageInfo(instance.activity.getPackageName(), 0);
            return packageInfo.versionCode + "";
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "0";
    }

    public static String getDevice() {
        return Device.getID(instance.activity);
    }

    public static String getSubChannel() {
        return "";
    }

    public static String getSourceId() {
        try {
            PackageManager packageManager = instance.activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(instance.activity.getPackageName(), PackageManager.GET_META_DATA);
            // getInt returns 0 when the FT_SOURCEID key is absent, giving "0"; missing metaData
            // throws a NullPointerException that is caught, giving "100".
            int sourceid = applicationInfo.metaData.getInt("FT_SOURCEID");
            return sourceid + "";
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "100";
    }

    public static String showBrowser(String s) {
        return Util.showBrowser(s);
    }

    public static String isCloseVerifiedTime() {
        return "0";
    }

    public static String isCloseVerifiedPay() {
        return "0";
    }

    public static String isOpenVerified() {
        return "0";
    }

    public static String showPhotoDialog(String param) {
        // The upload URL goes into ImagePicker's static field before the picker is shown; the
        // answer is "1" even with no picker module.
        if (instance.ftImagePicker != null) {
            ImagePicker.uploadImageUrl = param;
            instance.ftImagePicker.showPhoto();
        }
        return "1";
    }

    public static String getPhotoImageUrl() {
        // Read-and-clear: the stored URL is returned once and replaced by "-1"; without an
        // ImagePicker module this throws NullPointerException.
        String imageUrl = instance.ftImagePicker.imageUrl;
        instance.ftImagePicker.imageUrl = "-1";
        return imageUrl;
    }

    public static String download(String url) {
        return Util.download(url);
    }

    public static String isFileExit(String fileName) {
        return Util.isFileExit(fileName);
    }

    public static String getDownloadProgress() {
        // Formatted "progress,total", e.g. "16384,40000"; "0,0" before any download, and total is
        // -1 when the server sent no length.
        return DownloadHelp.downloadProgress + "," + DownloadHelp.downloadTotal;
    }

    public static String isWifi(Activity mContext) {
        return DownloadHelp.isWifi(mContext) ? "1" : "0";
    }

    abstract public void resume();

    abstract public void pause();

    abstract public void finish();

    /**
     * Optional subclass hooks, called after the modules have handled the event; they do nothing by
     * default.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
    }

    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
