/*
 * Binds each User to an item_user row. The row shows a display name, either an owner tag or a
 * delete button, a joined list of device type names with a logo for the last device, and an avatar
 * loaded through Glide. Most binding runs inside try blocks that print exceptions and continue.
 * The two click listeners are attached outside those blocks and forward to the optional
 * OnActionListener. Rows animate on attach under the first-only rule in addAnimation.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserAdapter extends BGARecyclerViewAdapter<User> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();

    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public UserAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, User user) {
        try{
            // The shown name is the nickname when non-empty, otherwise the username, otherwise an
            // empty string. For example, nickname null and username "u1" gives "u1", while
            // nickname "" and username null gives "".
            String nick=user.getNickname()==null?"":user.getNickname();
            String name = TextUtils.isEmpty(nick)?user.getUsername()==null?"":user.getUsername():nick;
            helper.setText(R.id.name_tv, name);
            // A null owner flag counts as not owner. Owner rows get the manager tag and no delete
            // button; every other row gets the button.
            if(user.getIs_group_owner() != null && user.getIs_group_owner()){
                helper.setVisibility(R.id.manager_flag_tv, View.VISIBLE);
                helper.setVisibility(R.id.delete_btn, View.GONE);
            }else {
                helper.setVisibility(R.id.manager_flag_tv, View.GONE);
                helper.setVisibility(R.id.delete_btn,  View.VISIBLE);
            }
            // This inner try keeps a failure in the device section from skipping the avatar load
            // below.
            try{
                String devicesName="";
                Device device= null;
                if(user.getDevice() != null &&!user.getDevice().isEmpty()){

                    // Names are joined with "、" and no leading separator, so two devices of types
                    // A and B give "A、B". After the loop, device holds the last entry, and only
                    // its logo is shown.
                    for(Device d:user.getDevice()){
                        device=d;
                        DeviceType deviceType=DeviceType.getDeviceType(device.getDevice_type());
                        devicesName = devicesName+(TextUtils.isEmpty(devicesName)?"":"、")+deviceType.getDeviceName();
                    }
                    if(device!=null){
                        ShowUtils.showDeviceTypeLogo(helper,device,true);
                        helper.setVisibility(R.id.device_type_imv, View.VISIBLE);
                    }
                }else{
                    // When there are no devices, the type icon is hidden and devices_tv gets the
                    // empty string.
                    helper.setVisibility(R.id.device_type_imv,View.GONE);
                }
                helper.setText(R.id.devices_tv, devicesName);
            }catch (Exception e){
                e.printStackTrace();
            }
            String avatar_url = user.getAvatar_url();
            if(!TextUtils.isEmpty(avatar_url)){
                // A relative path is made absolute by prefixing URL.BASE_HOST; for example,
                // "/avatar/1.png" becomes BASE_HOST followed by that path. Any value that contains
                // "http" is used as is.
                if(!avatar_url.contains("http")){
                    avatar_url = URL.BASE_HOST + avatar_url;
                }
                // Memory and disk caches are skipped so an avatar replaced at the same URL is
                // fetched again; if the load fails, the default avatar shows.
                Glide.with(MyApplication.getInstance())
                        .load(avatar_url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.ic_avatar)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.user_avatar_imv));
            }else{
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // earlier user's avatar cannot arrive after the default image is set.
                Glide.with(MyApplication.getInstance()).clear(helper.getImageView(R.id.user_avatar_imv));
                helper.setImageResource(R.id.user_avatar_imv, R.mipmap.ic_avatar);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // These listeners are set outside the try blocks, so the row stays clickable even if
        // binding fails; the listener is read at click time.
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            if(onActionListener!=null)
                onActionListener.onSelect(user);
        });
        helper.getView(R.id.delete_btn).setOnClickListener(v -> {
            if(onActionListener!=null)
                onActionListener.onDelete(user);
        });
    }
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With first-only on, a position animates only when it is past mLastPosition, and it
            // then becomes the new mark.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * onSelect fires for a tap on the row, and onDelete for the delete button, which only
     * non-owner rows show.
     */
    public interface OnActionListener{
        void onSelect(User user);
        void onDelete(User user);
    }
}
