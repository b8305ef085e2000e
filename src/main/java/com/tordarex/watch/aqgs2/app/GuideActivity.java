/*
 * Shows a four-page introduction in a ViewPager2 and then hands over to the login screen. onCreate
 * builds the GuideData pages and gives the same list to the inner adapter, while the page
 * indicator follows the pager. A page callback restyles the shared next button for each page. The
 * button click reads the pager's current item: before the last page it advances one page, and on
 * the last page it opens LoginActivity and closes this screen. The back key does nothing here.
 */
package com.tordarex.watch.aqgs2.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.widget.indicator.InkPageIndicator;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.auth.LoginActivity;
import com.tordarex.watch.aqgs2.entity.GuideData;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.guide_vp)
    private ViewPager2 mGuideViewPager;

    @Bind(R.id.guide_next_imv)
    private ImageView mNextImv;

    @Bind(R.id.guide_next_tv)
    private TextView mNextTv;

    @Bind(R.id.guide_next_layout)
    private LinearLayout mNextLayout;

    @Bind(R.id.indicator)
    private InkPageIndicator mCirclePageIndicator;

    /**
     * Page data shared by reference with MyAdapter. Its size also sets the offscreen limit and
     * marks which index is the last page, so entries are added before the adapter is set.
     */
    private List<GuideData> mDataList = new ArrayList<>();


    /**
     * Left empty so the back key cannot leave the guide; the user has to reach the last page and
     * tap the button.
     */
    @Override
    public void onBackPressed() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // The adapter reads back only the image id, content and sub text. The pager's own index, 0
        // to 3, drives the button styling below.
        mDataList.add(new GuideData(1, R.mipmap.guid_introduce_bg1, getString(R.string.family), getString(R.string.family_content)));
        mDataList.add(new GuideData(2, R.mipmap.guid_introduce_bg2, getString(R.string.professtional_location), getString(R.string.professtional_location_content)));
        mDataList.add(new GuideData(3, R.mipmap.guid_introduce_bg3, getString(R.string.health_info), getString(R.string.health_info_content)));
        mDataList.add(new GuideData(4, R.mipmap.guid_introduce_bg4, getString(R.string.health_data), getString(R.string.health_data_content)));

        MyAdapter myAdapter = new MyAdapter(mContext, mDataList);
        mGuideViewPager.setAdapter(myAdapter);
        // With the limit equal to the page count (4), every page is built up front, so swiping
        // never waits on a page being inflated.
        mGuideViewPager.setOffscreenPageLimit(mDataList.size());
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child, and turning
        // off its overscroll removes the edge glow at the first and last pages. The instanceof
        // check skips this step if the child is something else.
        View child = mGuideViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        mCirclePageIndicator.setViewPager(mGuideViewPager);
        mGuideViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // On the last index (size 4 minus 1 = 3) the label becomes the entry text and the
                // arrow is hidden. Any other index restores the next label and the arrow, so
                // moving back from the last page undoes the change.
                if (position == mDataList.size() - 1) {
                    mNextTv.setText(R.string.guide_entry);
                    mNextImv.setVisibility(View.GONE);
                } else {
                    mNextTv.setText(R.string.guide_next);
                    mNextImv.setVisibility(View.VISIBLE);
                }

                switch (position) {
                    case 0:
                        mNextTv.setTextColor(getResources().getColor(R.color.default_text_red));
                        mNextImv.setImageResource(R.mipmap.ic_arrow_right_red);
                        break;

                    case 1:
                        mNextTv.setTextColor(getResources().getColor(R.color.default_text_purple));
                        mNextImv.setImageResource(R.mipmap.ic_arrow_right_purple);
                        break;

                    case 2:
                        mNextTv.setTextColor(getResources().getColor(R.color.default_text_blue));
                        mNextImv.setImageResource(R.mipmap.ic_arrow_right_blue);
                        break;

                    // No arrow image is set for the last page because the arrow was already hidden
                    // above.
                    case 3:
                        mNextTv.setTextColor(getResources().getColor(R.color.default_text_green));
                        break;

                    default:
                        break;
                }
            }
        });

        mNextLayout.setOnClickListener(view -> {
            // The action is chosen from the current item at click time, so reaching the last page
            // by swiping or by tapping leads to the same result.
            int position = mGuideViewPager.getCurrentItem();
            if (position == mDataList.size() - 1) {
                mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
            } else {
                // Moves one page forward with animation, which fires onPageSelected and restyles
                // the button for the new page.
                mGuideViewPager.setCurrentItem(position + 1, true);
            }
        });
    }

    /**
     * Turns each GuideData into an item_introduce page. It keeps the list it is given, so it sees
     * whatever mDataList holds.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ItemViewHolder> {

        private Context context;
        private List<GuideData> dataList;

        public MyAdapter(Context context, List<GuideData> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            GuideData data = dataList.get(position);
            holder.bgImv.setImageResource(data.getImgSourceId());
            holder.contentTv.setText(data.getContent());
            holder.subTv.setText(data.getSub());
        }

        @Override
        public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // attachToRoot is false because ViewPager2's RecyclerView adds the view itself.
            // ViewPager2 also requires each page to fill the pager, which the item layout has to
            // provide.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_introduce, parent, false));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up the three views once per inflated page, so onBindViewHolder can reuse them when
         * a holder is rebound.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {

            public ImageView bgImv;
            public TextView contentTv;
            public TextView subTv;

            ItemViewHolder(View itemView) {
                super(itemView);
                bgImv = itemView.findViewById(R.id.guide_page_bg_imv);
                contentTv = itemView.findViewById(R.id.guide_page_content_tv);
                subTv = itemView.findViewById(R.id.guide_page_sub_tv);
            }
        }
    }
}
