/*
 * A confirm/cancel dialog that picks a display type from three radio buttons plus an on/off
 * switch, and hands both to an OnItemClickListener when confirm is tapped. The constructor stores
 * showType and toggle before initView runs, because initView uses them to pre-check the matching
 * radio button and to set the switch. After that, the radio group listener keeps showType in step
 * with the user's choice, while the switch state is read directly at confirm time. Cancel
 * dismisses the dialog; confirm does not dismiss it.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.utils.DisplayUtil;
import com.tordarex.watch.aqgs2.R;

public class DialogTrackInfoWindow extends BaseDialog {

    private TextView mTvSure ;
    private TextView mTvCancel ;

    private TextView mTvTitle ;
    private RadioButton radioBtn1,radioBtn2,radioBtn3 ;
    private RadioGroup radioGroup ;
    private SwitchCompat switchCompat ;

    /**
     * Holds 1, 2 or 3 for rb_1 to rb_3. If the constructor passes any other value, no button is
     * pre-checked, and that value is reported unchanged unless the user picks a button.
     */
    private int showType ;

    /**
     * Only sets the switch's starting state; the value reported on confirm comes from the switch
     * itself.
     */
    private boolean toggle ;
    public void setTitle(String title){
        mTvTitle.setText(title);
    }
    public void setSure(String sure){
        mTvSure.setText(sure);
    }
    public void setCancel(String cancel){
        mTvCancel.setText(cancel);
    }
    /**
     * Gives callers direct access to the cancel view, for changes the text and listener setters do
     * not cover.
     */
    public TextView getTvCancel(){
        return mTvCancel ;
    }

    /**
     * Replaces the handler set in initView, so confirm no longer calls the OnItemClickListener.
     */
    public void setSureListener(View.OnClickListener listener){
        mTvSure.setOnClickListener(listener);
    }
    /**
     * Replaces the default handler that dismisses the dialog.
     */
    public void setCancelListener(View.OnClickListener listener){
        mTvCancel.setOnClickListener(listener);
    }


    public DialogTrackInfoWindow(Context context,final int showType,final boolean toggle) {
        super(context);
        this.showType = showType ;
        this.toggle = toggle ;
        initView();
    }
    private void initView(){
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_info_window,null) ;
        mTvSure = content.findViewById(R.id.tv_sure);
        mTvCancel = content.findViewById(R.id.tv_cancel);
        mTvTitle = content.findViewById(R.id.tv_title) ;
        radioGroup = content.findViewById(R.id.rg_show) ;
        radioBtn1 = content.findViewById(R.id.rb_1) ;
        radioBtn2 = content.findViewById(R.id.rb_2) ;
        radioBtn3 = content.findViewById(R.id.rb_3) ;
        switchCompat = content.findViewById(R.id.info_toggle);
        // Resizes only the first radio button's left drawable (index 0 of the compound drawables)
        // to a square whose side is px2dp of 24; the other two buttons keep their drawable bounds.
        radioBtn1.getCompoundDrawables()[0].setBounds(0,0,DisplayUtil.px2dp(mContext,24),DisplayUtil.px2dp(mContext,24));
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        mTvSure.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(showType,switchCompat.isChecked());
            }
        });

        // Only the three known ids change showType; any other checked id leaves it as it was.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_1:
                    showType = 1 ;
                    break;
                case R.id.rb_2:
                    showType = 2 ;
                    break;
                case R.id.rb_3:
                    showType = 3 ;
                    break;
            }
        });
        // Runs after the group listener is attached, so checking a button here goes through that
        // listener and leaves showType at the same value.
        if(showType == 1)
            radioBtn1.setChecked(true);
        else if(showType == 2)
            radioBtn2.setChecked(true);
        else if(showType == 3)
            radioBtn3.setChecked(true);

        // Sets the switch from the constructor argument; the value reported later is whatever the
        // switch shows when confirm is tapped.
        switchCompat.setChecked(toggle);
        setContentView(content);
    }

    public interface OnItemClickListener{
        /**
         * Gets the showType chosen in the dialog and the switch's checked state at the moment
         * confirm is tapped.
         */
        void onItemClick(int showType, boolean toggle);
    }

    private OnItemClickListener onItemClickListener ;

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener ;
    }

}
