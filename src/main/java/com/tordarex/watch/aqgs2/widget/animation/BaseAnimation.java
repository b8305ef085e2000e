/*
 * Declares the contract for animations that return the Animator objects to play on a given view.
 */
package com.tordarex.watch.aqgs2.widget.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] getAnimators(View view);

}
