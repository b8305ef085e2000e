/*
 * Lists items of any type in a RecyclerView through TextSelectorAdapter and reports the tapped
 * row's position to the OnChooseListener. The dialog keeps one ArrayList for its whole life. The
 * constructor and setDataList copy into that list instead of replacing it, and initView hands that
 * same list to the adapter. A row tap does not dismiss; cancel does, unless its listener is
 * replaced.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.tordarex.watch.aqgs2.R;

import java.util.ArrayList;
import java.util.List;

public class DialogTextSelector<T> extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvCancel;
    private RecyclerView mRecyclerView;
    private TextSelectorAdapter mAdapter;

    private OnChooseListener mOnChooseListener;
    /**
     * Created at declaration, so it already exists when the constructor copies into it before
     * initView runs.
     */
    private List<T> mDataList = new ArrayList<>();

    public DialogTextSelector(Context context) {
        super(context);
        initView();
    }

    public DialogTextSelector(Context context, List<T> dataList){
        super(context);
        if(null!=dataList){
            mDataList.clear();
            mDataList.addAll(dataList);
        }
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }


    public void setCancel(String text){
        mTvCancel.setText(text);
    }

    public TextView getTvCancel() {return mTvCancel;}

    public void setCancelListener(View.OnClickListener onCancelListener) {
        mTvCancel.setOnClickListener(onCancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_selector, null);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mRecyclerView = view.findViewById(R.id.recycler_view);


        mAdapter = new TextSelectorAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // The position indexes into mDataList; choosing a row leaves the dialog open.
        mAdapter.setOnRVItemClickListener((parent, v, position) -> {
            if(null!=mOnChooseListener){
                mOnChooseListener.onChoose(position);
            }
        });

        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        setContentView(view);
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }

    public void setOnChooseListener(OnChooseListener l) {
        mOnChooseListener = l;
    }

    /**
     * Clears first, so a null argument leaves an empty list. It then notifies the adapter, which
     * received this same list instance in initView.
     */
    public void setDataList(List<T> dataList){
        mDataList.clear();
        if(null!=dataList){
            mDataList.addAll(dataList);
        }
        mAdapter.notifyDataSetChanged();
    }
}
