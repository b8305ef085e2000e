/*
 * Controller that wraps an inflated layout holding a scrolling marquee of strings. The constructor
 * binds the annotated view fields from the given view, then wires a text factory to the marquee
 * and starts it flipping. Tapping an item shows its text as a long toast. setDatas hands a new
 * list to the factory.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.view.View;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.ralvidor.common.widget.marqueen.SimpleMF;
import com.ralvidor.common.widget.marqueen.SimpleMarqueeView;
import com.tordarex.watch.aqgs2.R;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class MarqueeControlPanel  implements View.OnClickListener{

    private Context mContext;

    @Bind(R.id.simpleMarqueeView)
    private SimpleMarqueeView<String> mSimpleMarqueeView;

    private SimpleMF<String> mMarqueeFactory;

    public MarqueeControlPanel(View view) {
        this.mContext = view.getContext();

        // Must run before initData, because the marquee field is assigned only by this binding and
        // initData dereferences it.
        ViewBinder.bind(this, view);

        initData();
    }

    private void initData() {
        // The application context is used here rather than the view's context.
        mMarqueeFactory = new SimpleMF<>(mContext.getApplicationContext());

        mSimpleMarqueeView.setMarqueeFactory(mMarqueeFactory);
        mSimpleMarqueeView.startFlipping();

        mSimpleMarqueeView.setOnItemClickListener((view, text, pos) ->
                ToastUtils.showLong(text));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
    }

    public void setDatas(List<String> datas) {
        // The factory is created in the constructor, so this is usable as soon as construction
        // returns.
        this.mMarqueeFactory.setData(datas);
    }
}
