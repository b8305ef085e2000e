/*
 * Drives one non-cyclic number wheel, range_wv, whose bounds come from the caller. initRangePicker
 * must run before getValue, because getValue needs both wv and the stored start. Set screenheight
 * before calling it.
 */
package com.tordarex.watch.aqgs2.widget.wheelview;

import android.view.View;

import com.tordarex.watch.aqgs2.R;

public class WheelRangePicker2 {

	private View view;

	private WheelView wv;
	private int start = 40;
	private int end = 180;
	public int screenheight;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public WheelRangePicker2(View view) {
		super();
		this.view = view;
		setView(view);
	}

	public void initDateTimePicker(int value, int startvalue, int endvalue) {
		initRangePicker(value, startvalue, endvalue);
	}

	/**
	 * @Description: 范围选择
	 */
	public void initRangePicker(int value, int startvalue, int endvalue) {
		// getValue adds start back to the index: a value of 55 with startvalue 40 gives item 15.
		start = startvalue;
		end = endvalue;
		wv = view.findViewById(R.id.range_wv);
		wv.setAdapter(new NumericWheelAdapter(startvalue, endvalue));
		wv.setCyclic(false);
		wv.setCurrentItem(value - startvalue);

		double ii = screenheight / 100.0;
		int textSize = (int) (ii * 3);

		wv.TEXT_SIZE = textSize;
	}

	public int getValue() {
		return wv.getCurrentItem() + start;
	}
}
