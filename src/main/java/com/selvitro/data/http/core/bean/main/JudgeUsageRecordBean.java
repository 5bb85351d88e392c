/*
 * Holds one action's type and two grade strings; each grade keeps the raw "chan:n;def:n" text
 * unparsed, so readers split it themselves.
 */
package com.selvitro.data.http.core.bean.main;

import java.io.Serializable;

/**
 * Usage thresholds for one action, per channel ("chan:n;def:n").
 */
public class JudgeUsageRecordBean implements Serializable {
    private String type;
    private String grade_1;
    private String grade_2;

    public String getType() {
        return type;
    }

    public String getGrade_1() {
        return grade_1;
    }

    public String getGrade_2() {
        return grade_2;
    }
}
