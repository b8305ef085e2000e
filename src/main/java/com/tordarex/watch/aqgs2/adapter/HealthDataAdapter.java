/*
 * Binds a RecyclerView of home health tiles, one HomeHealthData per row, each drawn from
 * item_health_data. fillData first resets every tile to the shared plain value-and-unit layout. It
 * then switches on the item's type string, casts the data payload to the matching record, and
 * writes a value, or a dash placeholder when the payload is missing, zero or of another class.
 * Blood pressure and blood sugar swap in a separate value area, sleep swaps in an
 * hours-and-minutes area, and the presence and activity tiles resize the value text. As each row
 * attaches to the window it gets a fade-in, run once per new furthest position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.BloodOxygenData;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.BloodSugar;
import com.tordarex.watch.aqgs2.entity2.HeartReateData;
import com.tordarex.watch.aqgs2.entity2.HomeHealthData;
import com.tordarex.watch.aqgs2.entity2.MentalStressData;
import com.tordarex.watch.aqgs2.entity2.PedometerData;
import com.tordarex.watch.aqgs2.entity2.SleepData;
import com.tordarex.watch.aqgs2.entity2.SportsData;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
import com.tordarex.watch.aqgs2.entity2.U1HomeData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class HealthDataAdapter extends BGARecyclerViewAdapter<HomeHealthData> {
    /**
     * When true, a row fades in only the first time its position goes past the furthest one
     * already animated, so scrolling back shows no animation.
     */
    private boolean mFirstOnlyEnable = true;
    /**
     * Master switch for the attach animation; when false, addAnimation does nothing.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Layout position of the furthest row animated so far; starting at -1 lets position 0 animate
     * on its first attach.
     */
    private int mLastPosition = -1;
    /**
     * Applied to every attach animator in startAnim.
     */
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Each row inflates item_health_data; the base adapter creates the view holders and hands each
     * row to fillData.
     */
    public HealthDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_health_data);
    }

    /**
     * Rows are recycled, so every view that some type changes is set back first: the plain value
     * layout and unit are shown, the hours-minutes and blood pressure areas are hidden, and the
     * value text size is restored. A type that matches no case keeps only this reset plus the
     * icon, name and unit.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeHealthData item) {
        helper.setImageResource(R.id.icon_iv, item.getIcon());
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.unit_tv, item.getUnit());
        helper.setVisibility(R.id.normal_data_layout, View.VISIBLE);
        helper.setVisibility(R.id.unit_tv, View.VISIBLE);
        helper.setVisibility(R.id.hour_minute_layout, View.GONE);
        helper.setVisibility(R.id.blood_pressure_layout, View.GONE);
        TextView valueTxv = helper.getView(R.id.value_tv);
        // The layout's text size is kept on first bind and put back on later binds, because the
        // presence and activity tiles change it.
        Object defaultTextSize = valueTxv.getTag(R.id.value_tv);
        // getTextSize returns pixels, so the stored value is put back with COMPLEX_UNIT_PX;
        // restoring it as sp would scale it a second time.
        if (defaultTextSize == null) {
            valueTxv.setTag(R.id.value_tv, valueTxv.getTextSize());
        } else {
            valueTxv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultTextSize);
        }
        // Each case casts item.getData() to its own record type, and a failed cast or a null field
        // is caught or checked, so the tile falls back to dashes rather than failing the bind.
        switch (item.getType()) {
            case "Sleep":
                helper.setVisibility(R.id.normal_data_layout, View.GONE);
                helper.setVisibility(R.id.hour_minute_layout, View.VISIBLE);
                try {
                    SleepData sleepData = (SleepData) item.getData();
                    if (sleepData != null && sleepData.getTotal_sleep() != null) {
                        // The total is treated as hours and turned into minutes, then split. For
                        // example, 7.5 gives 450 minutes, shown as 7 hours and 30 minutes, with
                        // both parts truncated to whole numbers.
                        float ft = sleepData.getTotal_sleep() * 60;
                        helper.setText(R.id.hour_tv, "" + (int) (ft / 60));
                        helper.setText(R.id.minute_tv, "" + (int) (ft % 60));
                    } else {
                        helper.setText(R.id.hour_tv, "-");
                        helper.setText(R.id.minute_tv, "-");
                    }
                } catch (Exception e) {
                    helper.setText(R.id.hour_tv, "-");
                    helper.setText(R.id.minute_tv, "-");
                    e.printStackTrace();
                }
                break;
            case "BloodOxygen":
                // The cast and the display run in separate try blocks; if the cast throws, the
                // variable stays null and the second block writes the placeholder.
                BloodOxygenData bloodOxygenData = null;
                try {
                    bloodOxygenData = (BloodOxygenData) item.getData();
                } catch (Exception e) {
                    valueTxv.setText("--");
                }
                try {
                    if (bloodOxygenData != null) {
                        valueTxv.setText(bloodOxygenData.getBlood_oxygen() == null ? "--" : "" + bloodOxygenData.getBlood_oxygen());
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    e.printStackTrace();
                }
                break;
            case "Temperature":
                TemperatureData temperatureData = null;
                try {
                    temperatureData = (TemperatureData) item.getData();
                } catch (Exception e) {
                    valueTxv.setText("--/--");
                }
                try {
                    // Only a non-null reading is shown, and this block sets the final text
                    // whatever the cast's catch wrote before it.
                    if (temperatureData != null && temperatureData.getTemperature() != null) {
                        valueTxv.setText("" + temperatureData.getTemperature());
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    e.printStackTrace();
                }
                break;
            case "HeartRate":
                HeartReateData heartReateData = null;
                try {
                    heartReateData = (HeartReateData) item.getData();
                } catch (Exception e) {
                    valueTxv.setText("--");
                }
                try {
                    if (heartReateData != null) {
                        // A rate of 0 counts as no reading and shows a dash, the same as null.
                        valueTxv.setText(heartReateData.getHeart_rate() == null || heartReateData.getHeart_rate() == 0 ? "--" : "" + heartReateData.getHeart_rate());
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "BloodPressure":
                // Blood pressure hides the plain value area and uses its own value and unit views,
                // so the unit is written again into that area's unit view.
                helper.setVisibility(R.id.blood_pressure_layout, View.VISIBLE);
                helper.setVisibility(R.id.normal_data_layout, View.GONE);
                valueTxv.setSelected(true);
                TextView bloodPressureTxv = helper.getView(R.id.blood_pressure_value_tv);
                helper.setText(R.id.blood_pressure_unit_tv, item.getUnit());
                BloodPressureData bloodPressureData = null;
                try {
                    bloodPressureData = (BloodPressureData) item.getData();
                } catch (Exception e) {
                    bloodPressureTxv.setText("--/--");
                }
                try {
                    if (bloodPressureData != null) {
                        // Each half falls back to a dash on its own: a systolic of 120 with no
                        // diastolic shows 120/--.
                        bloodPressureTxv.setText((bloodPressureData.getSbp() == null ? "--" : "" + bloodPressureData.getSbp()) + "/" + (bloodPressureData.getDbp() == null ? "--" : "" + bloodPressureData.getDbp()));
                    } else {
                        bloodPressureTxv.setText("--/--");
                    }
                } catch (Exception e) {
                    bloodPressureTxv.setText("--/--");
                    e.printStackTrace();
                }
                break;
            case "MentalPressure":
                MentalStressData mentalStressData = null;
                // Here the unit view holds a stress label rather than a unit, so every failure
                // path blanks both the value and the label.
                try {
                    try {
                        mentalStressData = (MentalStressData) item.getData();
                    } catch (Exception e) {
                        valueTxv.setText("--");
                        helper.setText(R.id.unit_tv, "--");
                    }
                    if (mentalStressData != null) {
                        valueTxv.setText(mentalStressData.getValue() + "");
                        int value = mentalStressData.getValue();
                        // Zero counts as no reading. Otherwise the bands 1-25, 26-50, 51-75 and
                        // 76-100 pick the calm, soothing, nervous and anxiety labels, so 60 reads
                        // nervous.
                        if (value != 0) {
                            String descriptions;
                            if (value > 0 && value < 26) {
                                descriptions = mContext.getString(R.string.calm);
                            } else if (value > 25 && value < 51) {
                                descriptions = mContext.getString(R.string.soothing);
                            } else if (value > 50 && value < 76) {
                                descriptions = mContext.getString(R.string.nervous);
                            } else if (value > 75 && value < 101) {
                                descriptions = mContext.getString(R.string.anxiety);
                            } else {
                                descriptions = mContext.getString(R.string.calm);
                            }
                            helper.setText(R.id.unit_tv, descriptions);
                        } else {
                            valueTxv.setText("--");
                            helper.setText(R.id.unit_tv, "--");
                        }
                    } else {
                        valueTxv.setText("--");
                        helper.setText(R.id.unit_tv, "--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    helper.setText(R.id.unit_tv, "--");
                    e.printStackTrace();
                }
                break;

            case "Step":
                PedometerData pedometerData = null;
                try {
                    pedometerData = (PedometerData) item.getData();
                    if (pedometerData != null) {
                        // A step count of zero shows a dash, the same as null.
                        valueTxv.setText((pedometerData.getValue() == null || pedometerData.getValue() == 0 ? "--" : "" + pedometerData.getValue()) + "");
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                }
                break;

            case "Sport":
                try {
                    SportsData sportsData = (SportsData) item.getData();
                    // Shows the exercise type label followed by the duration, and only when the
                    // duration is positive.
                    if (sportsData != null && sportsData.getExercise_duration() > 0) {
                        valueTxv.setText(sportsData.exerciseTypeText(mContext) + " " + sportsData.getExercise_duration());
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    e.printStackTrace();
                }
                break;
            case "PeopleExist":
                try {
                    U1HomeData u1HomeDataPeopleExist = (U1HomeData) item.getData();
                    if (u1HomeDataPeopleExist != null) {
                        String status = "";
                        // Status codes 0, 1 and 2 map to nobody, somebody and weak vital signs;
                        // any other code leaves the text empty.
                        switch (u1HomeDataPeopleExist.getExist_status()) {
                            case 0:
                                status = mContext.getString(R.string.nobody);
                                break;
                            case 1:
                                status = mContext.getString(R.string.somebody);
                                break;
                            case 2:
                                status = mContext.getString(R.string.weak_vital_signs);
                                break;
                        }
                        // Labels longer than two characters are drawn at 12sp, and shorter ones,
                        // including the empty text of an unknown code, at 32sp. The next bind of
                        // this view restores the layout size.
                        if (status.length() > 2) {
                            valueTxv.setTextSize(12);
                        } else {
                            valueTxv.setTextSize(32);
                        }
                        valueTxv.setText(status);
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    e.printStackTrace();
                }
                break;
            case "PeopleActive":
                try {
                    U1HomeData u1HomeDataPeopleActivity = (U1HomeData) item.getData();
                    if (u1HomeDataPeopleActivity != null) {
                        String status = "";
                        // Activity codes 0 to 4 map to nobody, rest, quiet, action and continuous
                        // action; other codes leave the text empty.
                        switch (u1HomeDataPeopleActivity.getActivity_status()) {
                            case 0:
                                status = mContext.getString(R.string.nobody);
                                break;
                            case 1:
                                status = mContext.getString(R.string.rest);
                                break;
                            case 2:
                                status = mContext.getString(R.string.quiet);
                                break;
                            case 3:
                                status = mContext.getString(R.string.action);
                                break;
                            case 4:
                                status = mContext.getString(R.string.continuous_action);
                                break;
                        }
                        // Uses the same two-character cut as the presence tile, but long labels
                        // get 18sp.
                        if (status.length() > 2) {
                            valueTxv.setTextSize(18);
                        } else {
                            valueTxv.setTextSize(32);
                        }
                        valueTxv.setText(status);
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    e.printStackTrace();
                }
                break;
            case "BreathRate":
                try {
                    U1HomeData breathRateData = (U1HomeData) item.getData();
                    // A breath rate of 0 means no reading and shows a dash.
                    if (breathRateData != null && breathRateData.getBreath_rate() != 0) {
                        valueTxv.setText(breathRateData.getBreath_rate() + "");
                    } else {
                        valueTxv.setText("--");
                    }
                } catch (Exception e) {
                    valueTxv.setText("--");
                    e.printStackTrace();
                }
                break;
            case "BloodSugar":
                // Blood sugar reuses the blood pressure value and unit views, so it needs the same
                // layout swap.
                helper.setVisibility(R.id.blood_pressure_layout, View.VISIBLE);
                helper.setVisibility(R.id.normal_data_layout, View.GONE);
                valueTxv.setSelected(true);
                TextView bloodSugarTxv = helper.getView(R.id.blood_pressure_value_tv);
                helper.setText(R.id.blood_pressure_unit_tv, item.getUnit());
                BloodSugar bloodSugar = null;
                try {
                    bloodSugar = (BloodSugar) item.getData();
                } catch (Exception e) {
                    bloodSugarTxv.setText("--");
                }
                try {
                    if (bloodSugar != null) {
                        // The reading is shown as the record returns it, with no number
                        // formatting, and a null becomes a dash.
                        bloodSugarTxv.setText(bloodSugar.getBloodsugar() == null ? "--" : bloodSugar.getBloodsugar());
                    } else {
                        bloodSugarTxv.setText("--");
                    }
                } catch (Exception e) {
                    bloodSugarTxv.setText("--");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs each time a row's view is attached, including after recycling, which is why
     * addAnimation filters by position.
     */
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * Builds the fade-in animators for the row's root view and starts each one.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With first-only on, only rows past the furthest animated position animate. For
            // example, after rows 0-5 have appeared, scrolling back to row 3 does nothing, while
            // row 6 animates and becomes the new mark.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * Every attach animator runs for 300 ms; the index argument is not used.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
