/*
 * Drives a low wheel and a high wheel, range_l and range_h, both labelled mmHg, in the given view.
 * They start at 40 and 90. initRangePicker must run before either getter, and screenheight must be
 * set first, since both wheels share a text size derived from it.
 */
package com.tordarex.watch.aqgs2.widget.wheelview;

import android.view.View;

import com.tordarex.watch.aqgs2.R;

public class WheelRangePicker3 {

	private View view;

	private WheelView wv_l;
	private WheelView wv_h;
	private static int START_H = 90;
	private static int START_L = 40;
	private static int END_H = 180;
	private static int END_L = 120;
	public int screenheight;
	
	public View getView() {
		return view;
	}

	public void setView(View view) {										
		this.view = view;
	}
	
	public WheelRangePicker3(View view) {
		super();
		this.view = view;
		setView(view);
	}
	
	public void initDateTimePicker(int startValue,int endValue) {
		initRangePicker(startValue,endValue);
	}

	/** 
	 * @Description:
	 * 范围选择 
	 */
	public void initRangePicker(int startValue,int endValue){
		wv_l = view.findViewById(R.id.range_l);
		wv_l.setAdapter(new NumericWheelAdapter(START_L,END_L));
		wv_l.setCyclic(false);
		wv_l.setLabel("mmHg");
		wv_l.setCurrentItem(startValue - START_L);
		
		wv_h = view.findViewById(R.id.range_h);
		wv_h.setAdapter(new NumericWheelAdapter(START_H,END_H));
		wv_h.setCyclic(false);
		wv_h.setLabel("mmHg");
		// The high value is offset from START_H, so 120 selects item 30, and getHighValue adds 90
		// back.
		wv_h.setCurrentItem(endValue - START_H);
		
		double ii = screenheight / 100.0;
		// The text size is 2.3% of screenheight, truncated: 1920 gives 19.2 * 2.3 = 44.16, so 44.
		int textSize = (int) (ii * 2.3);
		wv_l.TEXT_SIZE = textSize;
		wv_h.TEXT_SIZE = textSize;
	}

	public int getLowValue(){
		return wv_l.getCurrentItem() + START_L;
	}
	
	public int getHighValue(){
		return wv_h.getCurrentItem() + START_H;
	}
}
