/*
 * Shows a list of strings as single-text rows for a dialog, reusing a recycled row view when one
 * is passed in.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

import java.util.List;

public class SimpleListDialogAdapter extends BaseArrayListAdapter {
	public SimpleListDialogAdapter(Context context, List<String> list) {
		super(context, list);
	}
	
	public SimpleListDialogAdapter(Context context, String... array) {
		super(context, array);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A layout is inflated only when no recycled view is passed in. Otherwise the old view is
		// reused and only its text is replaced.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_dialog, null);
		}
			
		TextView tv = convertView.findViewById(R.id.listitem_dialog_text);
		// The cast expects each item to be a CharSequence, which holds for the String list and
		// String array that the constructors take.
		tv.setText((CharSequence) getItem(position));
		
		return convertView;
	}
}
