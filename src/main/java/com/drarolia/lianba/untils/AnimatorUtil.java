package com.drarolia.lianba.untils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.drarolia.lianba.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Turns the home screen's avatar heads: every round the heads fade out, "home头像" is posted while
 * they are hidden (the subscriber swaps the pictures), and they fade back in.
 */
public class AnimatorUtil {

    public static final AnimatorUtil INSTANCE = new AnimatorUtil();

    private static final long ROUND_TIME = 3000;
    private static final long FADE_TIME = 400;

    private Handler mHandler;
    private List<Animator> mAnimators;

    private AnimatorUtil() {
    }

    /**
     * animList receives the running animators; views are the heads; handler runs the rounds.
     * A new start replaces the loop that is running.
     */
    public void startPetHeadAlphaAnim(final List<Animator> animList, final List<View> views, final Handler handler) {
        stopPetHeadAlphaAnim();
        mHandler = handler;
        mAnimators = animList;
        Runnable round = new Runnable() {
            boolean shown;

            @Override
            public void run() {
                // The loop ends once the heads have left the screen.
                if (!views.isEmpty()) {
                    if (ViewCompat.isAttachedToWindow(views.get(0))) {
                        shown = true;
                    } else if (shown) {
                        stopPetHeadAlphaAnim();
                        return;
                    }
                }
                animList.clear();
                for (View view : views) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f);
                    animator.setDuration(FADE_TIME * 2);
                    animList.add(animator);
                    animator.start();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent("home头像"));
                    }
                }, FADE_TIME);
                handler.postDelayed(this, ROUND_TIME);
            }
        };
        handler.postDelayed(round, ROUND_TIME);
    }

    // Ends the loop and the running fades.
    public void stopPetHeadAlphaAnim() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mAnimators != null) {
            for (Animator animator : mAnimators) {
                animator.cancel();
            }
            mAnimators.clear();
            mAnimators = null;
        }
    }
}
