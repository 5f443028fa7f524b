/*
 * Shows a full-screen launch image over an activity. After 300 ms it adds an inflated 800 by 300
 * layout at the centre, and it can also add a white-backed logo that removes itself after
 * thirdLogoTime ms. All state sits in one static instance, and showLogo acts only while that
 * instance is null, which nothing here resets. deleteLaunchImage flags the instance and posts
 * message 1, on which managerHandler hides and drops both the image and the layout.
 */
package com.cydatro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FtLogo {
    private static FtLogo instance;
    private ImageView mWelcome = null;
    /**
     * Milliseconds the logo layer stays on screen, read once when addLogo schedules its removal.
     */
    public int thirdLogoTime = 4000;

    private boolean isShowLogo = false;

    /**
     * Set by deleteLaunchImage; the delayed inflate checks it so the layout is not added once
     * removal has been asked for.
     */
    private boolean isDelete;

    private View view;

    public static void showLogo(final Activity activity, int bgId, int idLogoId) {
        if (instance == null) {
            instance = new FtLogo();
            instance.isShowLogo = true;
            activity.addContentView(instance.createLaunchImage(activity, bgId),
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN));
            instance.isDelete = false;
            // new Handler() binds to the calling thread's Looper, so showLogo must run on a thread
            // that has one, normally the UI thread. The same holds for managerHandler, which is
            // created along with the instance here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (instance.isDelete) {
                        return;
                    }
                    if (instance.mWelcome != null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(800, 300);
                        params.gravity = Gravity.CENTER;
                        instance.view = LayoutInflater.from(activity).inflate(
                                com.cydatro.lib.R.layout.logo_activity, null, false);
                        if (instance.view == null) {
                            return;
                        }
                        activity.addContentView(instance.view, params);
                    }
                }
            }, 300);
            if (idLogoId != 0)
                instance.addLogo(activity, idLogoId);
        }
    }

    private ImageView createLaunchImage(final Activity activity, int bgId) {
        mWelcome = new ImageView(activity);
        mWelcome.setImageResource(bgId);
        mWelcome.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mWelcome;
    }

    public static void deleteLaunchImage() {
        // After the first successful call isDelete is true and isShowLogo is false, so repeated
        // calls do nothing.
        if (instance != null && !instance.isDelete && instance.isShowLogo) {
            instance.isDelete = true;
            instance.isShowLogo = false;
            instance.managerHandler.sendEmptyMessage(1);
        }
    }

    private Handler managerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mWelcome != null) {
                        mWelcome.setVisibility(View.GONE);
                        mWelcome.setImageDrawable(null);
                        mWelcome = null;
                    }
                    // view is set only by the 300 ms inflate, so a delete before then finds it
                    // null and skips this step.
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        ((ViewGroup) view.getParent()).removeView(view);
                        view = null;
                    }
                    break;
            }
        }
    };

    @SuppressWarnings("deprecation")
    private void addLogo(Activity activity, int idLogoId) { // 第三方logo，thirdLogoTime 后移除
        // Added after the launch image, this layer covers it, and it is removed on its own timer
        // whatever deleteLaunchImage does.
        final RelativeLayout rl = new RelativeLayout(activity);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(idLogoId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rl.addView(imageView);
        activity.addContentView(rl, new WindowManager.LayoutParams(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl.setVisibility(View.GONE);
                ((ViewGroup) rl.getParent()).removeView(rl);
            }
        }, thirdLogoTime);
    }
}
