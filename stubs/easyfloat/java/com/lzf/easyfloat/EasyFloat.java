// Stand-in for EasyFloat (com.lzf.easyfloat, not served here): a float shown over one activity,
// its layout added on top of the activity's content at a given place, and draggable.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

public final class EasyFloat {
    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity mActivity;
        private int mLayoutId;
        private int mX;
        private int mY;
        private boolean mDragEnable = true;
        private OnFloatCallbacks mCallbacks;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLayout(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /** Where the float's top left corner goes, in pixels from the content's top left. */
        public Builder setLocation(int x, int y) {
            mX = x;
            mY = y;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            mDragEnable = dragEnable;
            return this;
        }

        /** Adds the float; an activity shows one float at a time. */
        public void show() {
            FrameLayout content = mActivity.findViewById(android.R.id.content);
            String tag = EasyFloat.class.getName();
            if (content == null || mLayoutId == 0) {
                created(false, "No content to show the float on, or no layout", null);
                return;
            }
            if (content.findViewWithTag(tag) != null) {
                created(false, "The activity already shows a float", null);
                return;
            }
            View view = LayoutInflater.from(mActivity).inflate(mLayoutId, content, false);
            view.setTag(tag);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            view.setTranslationX(mX);
            view.setTranslationY(mY);
            view.setOnTouchListener(new DragListener());
            content.addView(view, params);
            created(true, null, view);
            if (mCallbacks != null) {
                mCallbacks.show(view);
            }
        }

        private void created(boolean isCreated, String msg, View view) {
            if (mCallbacks != null) {
                mCallbacks.createdResult(isCreated, msg, view);
            }
        }

        /** Reports every touch; with dragging on, a move past the touch slop drags the float. */
        private final class DragListener implements View.OnTouchListener {
            private final int mTouchSlop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
            private float mDownX;
            private float mDownY;
            private float mStartX;
            private float mStartY;
            private boolean mDragging;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (mCallbacks != null) {
                    mCallbacks.touchEvent(view, event);
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = view.getTranslationX();
                        mStartY = view.getTranslationY();
                        mDragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownX;
                        float dy = event.getRawY() - mDownY;
                        if (mDragEnable && !mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                            mDragging = true;
                        }
                        if (mDragging) {
                            view.setTranslationX(mStartX + dx);
                            view.setTranslationY(mStartY + dy);
                            if (mCallbacks != null) {
                                mCallbacks.drag(view, event);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mDragging) {
                            mDragging = false;
                            if (mCallbacks != null) {
                                mCallbacks.dragEnd(view);
                            }
                        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            view.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
    }
}
