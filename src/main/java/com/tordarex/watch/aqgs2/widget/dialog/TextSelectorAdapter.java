/*
 * A RecyclerView adapter that shows each item as one line of text, with a divider under every row
 * except the last, and runs an entry animation as rows attach. fillData chooses the text by model
 * type. A SosNumber shows its name and number, a String shows itself, and a NetworkEnvironment
 * shows its name and URL, colored red when the URL equals the stored network environment. Any
 * other type shows an empty line. Animation starts from onViewAttachedToWindow through
 * addAnimation, which records the highest position animated so far, so by default a row animates
 * only the first time it appears while scrolling down.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.animation.Animator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.NetworkEnvironment;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class TextSelectorAdapter<T> extends BGARecyclerViewAdapter<T> {
    /**
     * When true, a row animates only if its position is beyond mLastPosition; when false, every
     * attach animates.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so that position 0 counts as new on its first attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    public TextSelectorAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dialog_text_selector);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        if(model instanceof SosNumber){
            TextView textView = helper.getTextView(R.id.name_tv);
            textView.setText(((SosNumber) model).getName() + " " + ((SosNumber) model).getNum());
        } else if(model instanceof String){
            helper.getTextView(R.id.name_tv).setText((String) model);
        } else if(model instanceof NetworkEnvironment){
            TextView nameTv = helper.getTextView(R.id.name_tv);
            // Saves the view's original text colors in a tag the first time the view shows an
            // environment, so a recycled row that was colored red can be restored.
            if (nameTv.getTag(R.id.name_tv) == null) {
                nameTv.setTag(R.id.name_tv, nameTv.getTextColors());
            }
            nameTv.setText(((NetworkEnvironment) model).getEnvironmentName() + " " + ((NetworkEnvironment) model).getUrl());
            // Compares by URL; a match colors the row red, and any other row gets the saved
            // original colors back.
            if(Preferences.getNetworkEnvironment().equals(((NetworkEnvironment) model).getUrl())){
                helper.getTextView(R.id.name_tv).setTextColor(mContext.getResources().getColor(R.color.default_text_red));
            } else {
                nameTv.setTextColor((ColorStateList) nameTv.getTag(R.id.name_tv));
            }
        } else {
            helper.getTextView(R.id.name_tv).setText("");
        }
        // Hides the divider only on the last row. The VISIBLE branch is needed because row views
        // are reused, and a view that was last can be bound again to a middle position.
        if(getData() != null && position == getData().size() -1){
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // For example, if rows 0 to 5 attach first, mLastPosition becomes 5. Scrolling back so
            // row 3 attaches again skips it, while row 6 animates and raises mLastPosition to 6.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Gives each animator a 300 ms duration and starts it.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }
}
