/*
 * Binds news items to list rows showing the title, source, a reformatted date, read count, tag and
 * an optional picture. The date string is parsed with one format resource and written out with
 * another, both looked up from the adapter's context. Pictures load through Glide with both caches
 * skipped, and the picture area is removed from the layout when an item has no URL. Rows fade in
 * on attach when their position is beyond the last animated one.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.entity.News;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Date;

public class NewsAdapter extends BGARecyclerViewAdapter<News> {

    /********* Item 动画START *********/
    private boolean mFirstOnlyEnable = true;
    /**
     * Both flags stay true, so a row animates only when its position exceeds mLastPosition, which
     * starts at -1.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    /********* Item 动画END *********/

    public NewsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_news);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, News model) {
        helper.setText(R.id.news_title_tv, model.getTitle());
        helper.setText(R.id.news_source_tv, model.getSource());
        // The time text is parsed with the year_month_day_hour_minute_format resource and written
        // back with the yyyy_year_m_month_d_day_formate resource.
        Date date = TimeUtils.string2Date(model.getTimeStr(), mContext.getString(R.string.year_month_day_hour_minute_format));
        String timeStr = TimeUtils.date2Str(date, mContext.getString(R.string.yyyy_year_m_month_d_day_formate));
        helper.setText(R.id.news_time_tv, timeStr);
        // A null count shows as "0". Otherwise the count is widened to long and concatenated into
        // text.
        helper.setText(R.id.read_count_tv, "" + (model.getRead_count() == null ? 0L : model.getRead_count().longValue()));

        TextView tagTv = helper.getView(R.id.news_tag_tv);
        // The tag is cleared explicitly when empty, so a recycled row does not keep the previous
        // item's tag.
        if (!TextUtils.isEmpty(model.getTagName())) {
            tagTv.setText(model.getTagName());
        } else {
            tagTv.setText("");
        }

        View imageLayout = helper.getView(R.id.image_layout);
        ImageView imageView = helper.getView(R.id.news_imv);

        String imageUrl = model.getPic_url();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageLayout.setVisibility(View.VISIBLE);
            // The load is tied to the application context rather than the row, so it follows the
            // application's lifecycle. Because memory and disk caches are skipped, every bind
            // fetches the picture again. The placeholder shows until the picture arrives, the
            // error image shows if the load fails, and dontAnimate shows the result without a
            // fade.
            Glide.with(MyApplication.getInstance())
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.glide_place_1_1)
                    .error(R.mipmap.glide_error_1_1)
                    .dontAnimate()
                    .into(imageView);
        } else {
            // GONE rather than INVISIBLE, so the row collapses its height when there is no
            // picture.
            imageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * 添加列表动画
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Example: once rows 0 to 3 have animated, mLastPosition is 3, so only row 4 and later
        // fade in.
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator runs for 300 ms with the shared linear interpolator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
