package app.scan;

import android.graphics.drawable.AnimationDrawable;

/**
 * Runnable used to start a frame animation on the main thread.
 */
public final class AnimationStarter implements Runnable {
    AnimationDrawable frameAnimation;

    public AnimationStarter(AnimationDrawable animationDrawable) {
        this.frameAnimation = animationDrawable;
    }

    @Override
    public final void run() {
        // Starts the frame animation on whichever thread runs this, so post it to the main thread.
        this.frameAnimation.start();
    }
}
