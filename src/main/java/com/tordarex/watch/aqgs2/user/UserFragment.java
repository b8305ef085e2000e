/*
 * Shows the logged-in user's profile tab: a name line, an account line and an avatar, plus rows
 * that each open another screen through the host activity's swipe-back helper. onActivityCreated
 * first renders the cached login user from DataUtils2. The lazy hook then asks the server for
 * fresh details using that user's id, and a successful reply is written back to the cache, stored
 * in mLoginUser and rendered again. Two RxBus tags, one for profile edits and one for avatar
 * edits, trigger the same refetch. Unauthorized replies log the user out, whether they come as an
 * HTTP 401 or as the API's own unauthorized status.
 */
package com.tordarex.watch.aqgs2.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceListActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellServiceUserListActivity;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.user.simcard.SimSearchActivity;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class UserFragment extends LazyFragment implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.user_avatar_imv)
    private ImageView mAvatarImv;
    @Bind(R.id.user_info_layout)
    LinearLayout mUserInfoLayout;
    @Bind(R.id.user_info_btn)
    private NeumorphFloatingActionButton mUserInfoBtn;
    @Bind(R.id.user_nickname_tv)
    private TextView mUserNicknameTv;
    @Bind(R.id.user_id_tv)
    private TextView mUserIDTv;
    @Bind(R.id.integral_layout)
    private NeumorphCardView mIntegralLayout;
    @Bind(R.id.sim_setting_layout)
    private LinearLayout mSimSettingLayout;
    @Bind(R.id.user_settings_devices_layout)
    private LinearLayout mDeviceSettingsLayout;
    @Bind(R.id.using_illustrate_layout)
    private LinearLayout mUsingIllustrateLayout;
    @Bind(R.id.user_system_settings_layout)
    private LinearLayout mSystemSettingsLayout;
    @Bind(R.id.user_about_layout)
    private LinearLayout mAboutLayout;
    @Bind(R.id.peace_bell_setting_layout)
    LinearLayout mPeaceBellLayout;

    /**
     * Starts as the cached login user loaded by initData and is replaced by each successful server
     * reply; both getUserDetail and showData read it.
     */
    private User mLoginUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData fills mLoginUser, and getUserDetail returns early until a user with an id is
        // present, so the server fetch relies on this step having run.
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        this.mTopBackBtn.setVisibility(View.GONE);

        // Outside the production environment the title is marked as a test build
        if (Preferences.getNetworkEnvironment().contains("http://prod.example/")) {
            this.mTopTitleTv.setText(R.string.tab_user);
        } else {
            this.mTopTitleTv.setText(StringUtils.getString(R.string.tab_user) + "    测试");
        }
    }

    @Override
    protected void setListener() {
        // Each registered view is routed to onClick, which dispatches on view id; a view that is
        // bound but not registered here gets no navigation.
        this.mUserInfoLayout.setOnClickListener(this);
        this.mUserInfoBtn.setOnClickListener(this);
        this.mIntegralLayout.setOnClickListener(this);
        this.mSimSettingLayout.setOnClickListener(this);
        this.mDeviceSettingsLayout.setOnClickListener(this);
        this.mUsingIllustrateLayout.setOnClickListener(this);
        this.mSystemSettingsLayout.setOnClickListener(this);
        this.mAboutLayout.setOnClickListener(this);
        this.mPeaceBellLayout.setOnClickListener(this);
    }

    @Override
    protected void lazyInit() {
        getUserDetail();
    }

    private void initData() {
        this.mLoginUser = DataUtils2.getLoginUser();
        showData();
    }

    @Override
    public void onClick(View v) {
        // Every branch casts the host to BaseActivity to reach its swipe-back helper, so hosting
        // this fragment in any other activity type throws ClassCastException on the first tap.
        switch (v.getId()) {
            case R.id.sim_setting_layout: {
                Intent intent = new Intent(this.mContext, SimSearchActivity.class);
                intent.putExtra("From","Check");
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
            }
            break;
            case R.id.integral_layout: {
                // The page address is passed under the key url, the same key the usage-guide
                // branch uses.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://shop.example/#/");
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
            }
            break;
            case R.id.user_about_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AboutActivity.class);
                break;
            case R.id.user_system_settings_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SystemSettingsActivity.class);
                break;
            case R.id.using_illustrate_layout: {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://guide.example/v2/showcase/feature?alias=YOUR_ALIAS&sf=wx_menu&redirect_count=1");
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
            }
            break;
            case R.id.user_settings_devices_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceListActivity.class);
                break;
            case R.id.user_info_layout:
            case R.id.user_info_btn:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(LoginUserInfoActivity.class);
                break;
            case R.id.peace_bell_setting_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(PeaceBellServiceUserListActivity.class);
                break;
        }
    }

    private void getUserDetail() {
        // No request is made without a cached user id, which also covers a call that comes before
        // initData has loaded the user.
        if (this.mLoginUser == null || TextUtils.isEmpty(this.mLoginUser.getId())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(getActivity());
        retrofitHelper.getUserDetail(this.mLoginUser.getId())
                .enqueue(new Callback<ResultMessage<User>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<User>> call, Response<ResultMessage<User>> response) {
                        // The callback can run after the fragment has left its activity, where
                        // getString throws IllegalStateException; errors like that are only
                        // printed.
                        try {
                            ResultMessage<User> body = response.body();
                            // Retrofit returns a null body for non-2xx responses, so the HTTP code
                            // goes into the toast, and a 401 also clears the session.
                            if (body == null) {
                                ToastUtils.show(getString(R.string.tips_request_fail) + " " + response.code());
                                if (response.code() == java.net.HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    DataUtils2.logout(mContext);
                                }
                                return;
                            }
                            // A reply can be HTTP success yet carry a failure flag in
                            // ResultMessage; that path shows the server's message and logs out
                            // only when its status equals the API's unauthorized code.
                            if (body.isSuccess()) {
                                final User user = body.getData();
                                if (user == null) {
                                    return;
                                }
                                // The cache is updated together with mLoginUser, so a later
                                // initData reads this refreshed user and not the old one.
                                DataUtils2.updateUser(user);
                                mLoginUser = user;
                                showData();
                            } else {
                                ToastUtils.show(body.getMessage());
                                if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<User>> call, Throwable t) {
                        try {
                            // The toast includes the request URL and the exception text, so a
                            // timeout, for example, names the endpoint that failed.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showData() {
        if (this.mLoginUser == null) {
            return;
        }

        // The name falls back to the username when the nickname is null or empty: with nickname ""
        // and username "amy" it shows amy, and with both null it shows an empty string.
        String nickname = this.mLoginUser.getNickname() == null ? "" : this.mLoginUser.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = this.mLoginUser.getUsername() == null ? "" : this.mLoginUser.getUsername();
        }
        this.mUserNicknameTv.setText(nickname);

        // The account line always uses the username, with null treated as empty, so it never
        // renders the text null.
        this.mUserIDTv.setText(getString(R.string.account_) + (this.mLoginUser.getUsername() == null ? "" : this.mLoginUser.getUsername()));

        String avatarUrl = this.mLoginUser.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // A value without http is treated as a server-relative path, so /avatar/1.png becomes
            // URL.BASE_HOST followed by /avatar/1.png; a full https address already contains http
            // and is kept as is.
            if (!avatarUrl.contains("http")) {
                avatarUrl = URL.BASE_HOST + avatarUrl;
            }
            // Both Glide caches are bypassed, so an avatar replaced on the server under the same
            // URL is fetched again instead of being served from cache; a failed load falls back to
            // ic_avatar.
            Glide.with(getContext()).load(avatarUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_avatar).dontAnimate().into(this.mAvatarImv);
        } else {
            this.mAvatarImv.setImageResource(R.mipmap.ic_avatar);
        }
    }

    /**
     * Both subscriptions ignore the event payload and refetch from the server, which also rewrites
     * the cached user.
     */
    @Subscribe(tags = {@Tag("ralvidor_edit_login_user_info_success"),})
    public void personInfoUpdated(Object ignored) {
        getUserDetail();
    }

    @Subscribe(tags = {@Tag("ralvidor_edit_login_user_avatar_success"),})
    public void personAvatarUpdated(Object ignored) {
        getUserDetail();
    }
}
