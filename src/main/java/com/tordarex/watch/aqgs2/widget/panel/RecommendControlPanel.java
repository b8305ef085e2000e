/*
 * Shows one recommended news item: a title, a picture and a date, all in a clickable view. About
 * 300 ms after it is built, and again on each refresh, it fetches the home news list over HTTP. It
 * then parses the "news" array with Gson and displays the first entry. The shown item is kept in
 * mNews, so a tap opens its page in WebActivity. A tap that comes before any news has loaded
 * starts another fetch instead.
 */
package com.tordarex.watch.aqgs2.widget.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.entity.News;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendControlPanel implements View.OnClickListener {

    @Bind(R.id.recommend_title_tv)
    private TextView mTitleTv;
    @Bind(R.id.recommend_time_tv)
    private TextView mTimeTv;
    @Bind(R.id.recommend_imv)
    private ImageView mRecommendImv;

    private Context mContext;
    /**
     * Null until a response has been parsed; onClick uses it to choose between opening the page
     * and retrying the fetch.
     */
    private News mNews;


    public RecommendControlPanel(View rootView) {
        mContext = rootView.getContext();
        ViewBinder.bind(this, rootView);
        // The listener is set on the root view, so a click reaches onClick only if that root's id
        // is one of the two ids handled there.
        rootView.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Handler() with no arguments binds to the current thread's Looper, so the panel must be
        // built on a thread that has one, such as the UI thread.
        new Handler().postDelayed(() -> getHomeNews(), 300);
    }

    /**
     * Posts a fresh delayed fetch; repeated calls each post their own request, and nothing cancels
     * earlier ones.
     */
    public void refresh() {
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_include:
            case R.id.recommend_layout:
                if (mNews != null) {
                    Bundle bundle = new Bundle();
                    // When an item has no URL of its own, a detail-page address is built from its
                    // id instead.
                    if (TextUtils.isEmpty(mNews.getUrl())) {
                        bundle.putString("url",
                                "https://news.example:8080/NewsApi/api/news_detail.do?news_id=" + mNews.getId());
                    } else {
                        bundle.putString("url", mNews.getUrl());
                    }
                    bundle.putString("title", mContext.getString(R.string.detail));
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // With nothing loaded, a tap serves as a manual retry, since failed requests
                    // are otherwise dropped.
                    getHomeNews();
                }
                break;
        }
    }

    private void getHomeNews() {
        // A new helper is created for every request; the base URL is fixed here.
        RetrofitHelper helper = new RetrofitHelper("https://news.example:8080/NewsApi/");
        Call<ResponseBody> homeNewsCall = helper.getHomeNews();
        homeNewsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, text that is not JSON, or an empty list all throw inside this
                    // try; the catch logs them and the panel stays unchanged.
                    String result = new String(response.body().bytes());
                    JSONObject object = new JSONObject(result);

                    if (object.has("news")) {
                        JSONArray jsonArray = object.getJSONArray("news");
                        Type type = new TypeToken<List<News>>() {
                        }.getType();
                        List<News> list = new Gson().fromJson(jsonArray.toString(), type);
                        if (list != null) {
                            // Only the first entry is shown; the rest of the list is dropped.
                            showNews(list.get(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; a later tap or refresh is the only retry.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * The news item is stored only after the null check, so mNews never goes from a value back to
     * null.
     */
    private void showNews(News news) {
        if (news != null) {
            mNews = news;
            String picUrl = news.getPic_url();
            if (!TextUtils.isEmpty(picUrl)) {
                // Loading through the application context means the request is not tied to the
                // panel's own context. Both caches are skipped, so each load fetches the picture
                // again.
                Glide.with(MyApplication.getInstance())
                        .load(picUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .placeholder(R.mipmap.glide_place_1_1)//占位符
                        .error(R.mipmap.glide_error_1_1)//错误图片
                        .dontAnimate()//不要动画
                        .into(mRecommendImv);
            } else {
                // With no picture URL, the placeholder is set directly, so a picture from an
                // earlier item does not linger.
                mRecommendImv.setImageResource(R.mipmap.glide_place_1_1);
            }
            mTitleTv.setText(news.getTitle());

            // The time string is parsed with one format resource and then formatted with another
            // for display.
            Date date = TimeUtils.string2Date(news.getTimeStr(), mContext.getString(R.string.year_month_day_hour_minute_format));
            String showTimeStr = TimeUtils.date2Str(date, mContext.getString(R.string.yyyy_year_m_month_d_day_formate));
            mTimeTv.setText(showTimeStr);
        }
    }

}
