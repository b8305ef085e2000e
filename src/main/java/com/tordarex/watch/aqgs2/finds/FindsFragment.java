/*
 * Shows a refreshable list of news articles under a looping image banner, both fetched from the
 * news server through Retrofit, and opens a tapped article or banner in WebActivity. The news list
 * pages by item offset: a pull-to-refresh or the first lazy load asks for offset 0 and replaces
 * the list, while load-more asks from the adapter's current count and appends. mNewsDataList,
 * mBannerDataList and mBannerUrlList are filled in the network callbacks and read by the click
 * handlers, so positions reported by the adapter and the banner index straight into them. initView
 * must build mNewsAdapter before setListener registers its item click listener.
 */
package com.tordarex.watch.aqgs2.finds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.NewsAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.News;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 文章发现
 */
public class FindsFragment extends LazyFragment implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @Bind(R.id.banner_view)
    private Banner mBannerView;

    /**
     * Backing list handed to mNewsAdapter in initView; getNewsList changes it in place and never
     * replaces it, so the adapter keeps seeing the same instance.
     */
    private List<News> mNewsDataList = new ArrayList<>();

    /**
     * Picture URLs given to the banner widget, kept index-aligned with mBannerDataList so a
     * clicked banner position maps to its entity.
     */
    private List<String> mBannerUrlList = new ArrayList<>();

    private List<com.tordarex.watch.aqgs2.entity.Banner> mBannerDataList = new ArrayList<>();

    private NewsAdapter mNewsAdapter;

    /**
     * Page size for both requests; a news response with this many rows is taken to mean more rows
     * may follow.
     */
    private int ROWS_PER_PAGE = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_finds, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mTopBackBtn.setVisibility(View.GONE);
        mTopTitleTv.setText(R.string.tab_finds);

        // Pull-to-refresh is on from the start, but load-more stays off until a news response
        // returns a full page.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        // The adapter must exist before setListener runs, since that method registers the item
        // click listener on it.
        mNewsAdapter = new NewsAdapter(mRecyclerView);
        mNewsAdapter.setData(mNewsDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mNewsAdapter);
    }

    @Override
    protected void setListener() {

        // Refresh turns load-more off until the new first page shows whether more rows exist, then
        // reloads news from offset 0 and the banners.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setEnableLoadMore(false);
            getNewsList(0);
            getBannerList(0);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The adapter's item count is used as the start offset, so after one full page of 10
            // the next request starts at offset 10.
            getNewsList(mNewsAdapter.getItemCount());
        });
        mBannerView.setOnBannerListener(position -> {
            // The bounds check keeps a banner position from indexing past mBannerDataList, which
            // getBannerList clears and refills on each successful load.
            if (position < mBannerDataList.size()) {
                com.tordarex.watch.aqgs2.entity.Banner banner = mBannerDataList.get(position);
                if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", banner.getUrl());
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                }
            }
        });

        mNewsAdapter.setOnRVItemClickListener((parent, itemView, pos) -> {
            News news = mNewsDataList.get(pos);
            if (news != null) {
                Bundle bundle = new Bundle();
                // Articles with no URL of their own are opened through the news detail endpoint,
                // with their id in the query string.
                if (TextUtils.isEmpty(news.getUrl())) {
                    bundle.putString("url", "https://manager.news-host.example:8080/AqgNews/api/news_detail.do?news_id=" + news.getId());
                } else {
                    bundle.putString("url", news.getUrl());
                }
                bundle.putString("title", getString(R.string.activity_home_device_tab));
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
            }
        });
    }

    @Override
    protected void lazyInit() {
        // The first visible load does the same work as a pull-to-refresh, without the gesture.
        mSmartRefreshLayout.setEnableLoadMore(false);
        getNewsList(0);
        getBannerList(0);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getNewsList(int start) {
        // A new helper is built for each request, pointed at the news server's base path.
        RetrofitHelper mRetrofitHelper = new RetrofitHelper("https://manager.news-host.example:8080/AqgNews/");
        // Start offset and page size are sent as strings.
        Call<ResponseBody> call = mRetrofitHelper.getNewsList("" + start, "" + ROWS_PER_PAGE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Indicators are stopped before parsing, so they end even if parsing throws.
                finishLoading();
                try {
                    String body = new String(response.body().bytes());
                    Gson gson = new Gson();
                    ResultMessage data = gson.fromJson(body, ResultMessage.class);
                    if (data.isSuccess()) {
                        Type type = new TypeToken<List<News>>() {}.getType();
                        // getObjs is written back to JSON and read with a TypeToken so Gson
                        // produces News elements, which the erased List type alone would not give.
                        List<News> dataList = new Gson().fromJson(new Gson().toJson(data.getObjs()), type);
                        // Offset 0 means a fresh first page, so old items are dropped before the
                        // new ones are added.
                        if (start == 0) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                            mNewsDataList.clear();
                        }
                        // A full page enables load-more. For example, 10 rows at offset 0 give 10
                        // items with load-more on, and a following call at offset 10 that returns
                        // 4 rows gives 14 items and turns it off.
                        if (!dataList.isEmpty() && dataList.size() >= ROWS_PER_PAGE) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                        mNewsDataList.addAll(dataList);
                        mNewsAdapter.notifyDataSetChanged();
                    } else {
                        // An unauthorized error code logs the user out through DataUtils2 before
                        // the error is shown.
                        if (data.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                        ToastUtils.show(data.getError_desc() + "|" + data.getError_code());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // getString throws once the fragment is detached, so the toast is guarded as the
                // banner request's is, and the indicators are still stopped.
                try {
                    com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishLoading();
            }
        });
    }

    private void getBannerList(int page) {
        RetrofitHelper mRetrofitHelper = new RetrofitHelper("https://manager.news-host.example:8080/AqgNews/");
        // Both callers here pass page 0, and the request reuses the news page size as its count.
        Call<ResponseBody> call = mRetrofitHelper.getBannerList("" + page, "" + ROWS_PER_PAGE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    String body = new String(response.body().bytes());
                    Gson gson = new Gson();
                    ResultMessage data = gson.fromJson(body, ResultMessage.class);
                    if (data.isSuccess()) {
                        Type type = new TypeToken<List<com.tordarex.watch.aqgs2.entity.Banner>>() {}.getType();
                        List<com.tordarex.watch.aqgs2.entity.Banner> dataList = new Gson().fromJson(new Gson().toJson(data.getObjs()), type);
                        // Both banner lists are cleared and refilled together so each entity and
                        // its picture URL share an index.
                        mBannerUrlList.clear();
                        mBannerDataList.clear();
                        for (com.tordarex.watch.aqgs2.entity.Banner banner : dataList) {
                            mBannerDataList.add(banner);
                            mBannerUrlList.add(banner.getPic_url());
                        }
                        // The loader is set before the images, then start() begins display with
                        // the new list.
                        mBannerView.setImageLoader(new BannerImageLoader());
                        mBannerView.setImages(mBannerUrlList);
                        mBannerView.start();
                    } else {
                        ToastUtils.show(data.getError_desc() + "|" + data.getError_code());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                try {
                    // The toast includes the request URL; the refresh indicator is left to the
                    // news request's callbacks.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {

    }

    /**
     * Feeds banner picture URLs to the banner widget through Glide.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Paths are the strings from mBannerUrlList, so the cast holds for images set by
            // getBannerList.
            String url = (String) path;
            if (!TextUtils.isEmpty(url)) {
                // Memory and disk caching are both skipped, so each display loads the picture from
                // its URL again.
                Glide.with(getContext()).load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.glide_place_1_1)
                        .error(R.mipmap.glide_error_1_1)
                        .dontAnimate().into(imageView);
            } else {
                // A banner without a picture URL shows a local placeholder and makes no request.
                imageView.setImageResource(R.mipmap.glide_place_4_3);
            }
        }
    }
}
