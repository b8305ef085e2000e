package com.tordarex.watch.aqgs2.app;

/**
 * A fragment that loads its data only when the user first sees it: {@link #lazyInit()} runs once,
 * on the first resume while shown (pages of a ViewPager2 resume when they become the current
 * page), or when a hidden fragment is first shown. It runs again after the view has been
 * destroyed and recreated.
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean mLazyInitDone;

    /** Loads the fragment's data; called once per view, when the fragment is first visible. */
    protected abstract void lazyInit();

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            tryLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    private void tryLazyInit() {
        if (!mLazyInitDone && !isHidden() && getView() != null) {
            mLazyInitDone = true;
            lazyInit();
        }
    }
}
