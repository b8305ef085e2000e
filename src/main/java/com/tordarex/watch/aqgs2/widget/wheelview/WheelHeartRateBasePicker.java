/*
 * Drives one non-cyclic number wheel, base_wv, in the given view. initRangePicker must run before
 * getValue, which reads wv, and screenheight must be set before it because the text size comes
 * from it.
 */
package com.tordarex.watch.aqgs2.widget.wheelview;

import android.view.View;

import com.tordarex.watch.aqgs2.R;

public class WheelHeartRateBasePicker {

	private View view;
	private WheelView wv;
	private static int START = 40;
	private static int END = 120;
	public int screenheight;
	
	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}
	
	public WheelHeartRateBasePicker(View view) {
		super();
		this.view = view;
		setView(view);
	}
	
	public void initDateTimePicker(int value) {
		initRangePicker(value);
	}

	/** 
	 * @Description:
	 * 范围选择 
	 */
	public void initRangePicker(int value){
		wv = view.findViewById(R.id.base_wv);
		wv.setAdapter(new NumericWheelAdapter(START,END));
		wv.setCyclic(false);
		// The index is the value minus START, so 72 selects item 32, and getValue adds START back.
		wv.setCurrentItem(value - START);
		
		double ii = screenheight / 100.0;
		int textSize = (int) (ii * 3.5);
		wv.TEXT_SIZE = textSize;
	}

	public int getValue(){
		return wv.getCurrentItem() + START;
	}
}
