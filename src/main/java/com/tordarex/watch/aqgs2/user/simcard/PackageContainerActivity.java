/*
 * Hosts a single SimPackageFragment in a fragment container, set up from onCreate after the status
 * bar is made transparent and switched to light mode. The fragment receives a type argument of 3
 * through its arguments bundle.
 */
package com.tordarex.watch.aqgs2.user.simcard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;

public class PackageContainerActivity extends BaseActivity implements View.OnClickListener{

    private Device mDevice;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_container);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
        showFragment();
    }

    private void initView() {
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void showFragment() {
        try {
            // This runs on every onCreate, including recreation, so each time a new fragment
            // replaces whatever the container held.
            replace(new SimPackageFragment());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle is attached before commit so the fragment can read type once it is created, and
     * the int is autoboxed to an Integer, which is Serializable. commitAllowingStateLoss lets the
     * replace run even after state has been saved, at the cost that the change may be lost if the
     * activity is restored.
     */
    private void replace(Fragment fragment) {
        try {
            FragmentTransaction transaction = this.mFragmentManager.beginTransaction();

            Bundle bundle = new Bundle();
            bundle.putSerializable("type", 3);

            fragment.setArguments(bundle);

            transaction.replace(R.id.fragment_container_view_for_activity, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
    }

    private void setListener() {
    }

}
