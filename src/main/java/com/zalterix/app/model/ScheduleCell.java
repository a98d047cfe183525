/*
 * Places one ClassScheduleItem in a weekly grid by day and by start and end section, spanning one
 * section by default.
 */
package com.zalterix.app.model;

import java.io.Serializable;

public class ScheduleCell implements Serializable {
    public ClassScheduleItem course;

    // 开始节次
    public int startSection;

    // 结束节次
    public int endSection;

    // 占用的节数
    public int span = 1;

    // 周几
    public int dayOfWeek;
}
