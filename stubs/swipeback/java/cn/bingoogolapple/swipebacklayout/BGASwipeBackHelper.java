// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout, not served here): starts and
// finishes activities for its activity. The swipe gesture and the slide animations are not
// offered; the swipe-back settings are kept.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {
    private final Activity mActivity;
    private final Delegate mDelegate;
    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsWeChatStyle = true;
    private int mShadowResId = R.drawable.bga_sbl_shadow;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    private float mSwipeBackThreshold = 0.3f;

    /**
     * Called once from Application.onCreate. The views listed would be ones that swipe
     * horizontally themselves; with no gesture here there is nothing to keep apart.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        mIsWeChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        mShadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        mSwipeBackThreshold = threshold;
        return this;
    }

    /** Starts that activity. */
    public void forward(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
    }

    /** Starts that activity for a result. */
    public void forward(Class<?> cls, int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public void forward(Intent intent) {
        mActivity.startActivity(intent);
    }

    public void forward(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** Starts that activity and finishes this one. */
    public void forwardAndFinish(Class<?> cls) {
        forward(cls);
        mActivity.finish();
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        mActivity.finish();
    }

    /** Finishes this activity, back to the one below it. */
    public void backward() {
        mActivity.finish();
    }

    /** Starts that activity, the one to go back to, and finishes this one. */
    public void backwardAndFinish(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
        mActivity.finish();
    }

    /** After a completed swipe: finishes this activity. */
    public void swipeBackward() {
        mActivity.finish();
    }

    /** The activity that uses the helper: whether it allows swiping back, and the swipe's progress. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
