// Stand-in for the NeuroSky AlgoSdk (not served here): a user profile the ECG algorithms work for.
package com.neurosky.AlgoSdk;

import java.util.Date;

public class NskAlgoProfile {

    public int userId;
    public String name;
    public int height;
    public int weight;
    /** true: female. */
    public boolean gender;
    public Date dob;
}
