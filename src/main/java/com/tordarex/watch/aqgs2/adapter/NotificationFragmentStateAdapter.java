/*
 * Backs a ViewPager2 with three notification pages. Each page is a NotificationFragment built from
 * one comma-separated list of type strings: emergency alarms on page 0, abnormal alarms on page 1
 * and system messages on page 2. The number of pages follows the size of messageTypes.
 */
package com.tordarex.watch.aqgs2.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tordarex.watch.aqgs2.notifications.NotificationFragment;

import java.util.Arrays;
import java.util.List;

public class NotificationFragmentStateAdapter extends FragmentStateAdapter {
    String emergency_alarm = "fall,fence,sos,ssdposture,sos_sd,hd_alarm,ter_alarm,radar_alarm";//紧急警报
    String abnormal_alarm = "poweroff,lowpower,heart,blp,lt,hea_sd,breath_sd,offbed_sd,offline_sd,temp,blossdposture,exeheart,wear_flag,glu_report,blo";//异常警报
    String system_message = "group,shortmsg,call_invite,msg,env,reply,tips,card_flow,card_expired";//系统消息
    /**
     * The order of this list fixes which category appears at which page position.
     */
    private List<String> messageTypes = Arrays.asList(emergency_alarm, abnormal_alarm, system_message);

    public NotificationFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions run from 0 to getItemCount() - 1, so the get always hits one of the three
        // lists.
        return NotificationFragment.newInstance(messageTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return messageTypes.size();
    }
}
