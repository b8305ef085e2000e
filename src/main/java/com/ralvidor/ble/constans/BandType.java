package com.ralvidor.ble.constans;

public enum BandType {
    V,
    SLEEP,
    V8,
    V3;

    /**
     * Matches exact, case-sensitive model names only; a null or unrecognised name returns null, so
     * callers must check the result.
     */
    public static BandType getBandType(String str) {
        if ("J1632_07".equals(str) || "J1751_02".equals(str) || "J1751_03".equals(str)) {
            return V;
        }
        if ("V3".equals(str)) {
            return V3;
        }
        if ("V8".equals(str)) {
            return V8;
        }
        if ("V8".equals(str)) {
            return V8;
        }
        if ("sleep_bw01".equals(str) || "BW02".equals(str) || "BN01".equals(str)) {
            return SLEEP;
        }
        return null;
    }
}
