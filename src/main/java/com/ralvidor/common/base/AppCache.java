/*
 * Holds the application context for the whole process, created lazily through a nested holder
 * class. init must run before getContext returns non-null, and init also initializes Preferences
 * with that context.
 */
package com.ralvidor.common.base;

import android.app.Application;
import android.content.Context;

import com.ralvidor.common.utils.Preferences;

public class AppCache {

    private Context mContext;

    private AppCache() {
    }

    public static AppCache get() {
        return SingletonHolder.instance;
    }

    public void init(Application application) {
        mContext = application.getApplicationContext();
        Preferences.init(mContext);
    }

    public Context getContext() {
        return mContext;
    }

    private static class SingletonHolder { private static AppCache instance = new AppCache(); }

}
