package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.tordarex.watch.aqgs2.databinding.IncludeDialogSimplelistBinding;

/**
 * A list of choices (e.g. camera / album). Tapping a row closes the dialog and reports the row's
 * position.
 */
public class SimpleListDialog extends BaseDialog {

    private IncludeDialogSimplelistBinding mBinding;
    private onSimpleListItemClickListener mOnSimpleListItemClickListener;

    public SimpleListDialog(Context context) {
        super(context);
        mBinding = IncludeDialogSimplelistBinding.inflate(LayoutInflater.from(getContext()));
        mBinding.dialogSimplelistList.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mOnSimpleListItemClickListener != null) {
                mOnSimpleListItemClickListener.onItemClick(position);
            }
        });
        setContentView(mBinding.getRoot());
    }

    public void setAdapter(BaseAdapter adapter) {
        mBinding.dialogSimplelistList.setAdapter(adapter);
    }

    public void setOnSimpleListItemClickListener(onSimpleListItemClickListener listener) {
        mOnSimpleListItemClickListener = listener;
    }

    public interface onSimpleListItemClickListener {
        void onItemClick(int position);
    }
}
