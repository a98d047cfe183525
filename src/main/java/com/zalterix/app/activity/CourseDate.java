/*
 * Holds a year, month and day next to its CourseActivity; each field starts at 0.
 */
package com.zalterix.app.activity;

class CourseDate {
    final CourseActivity activity;
    int year;
    int month;
    int day;

    CourseDate( CourseActivity activity ) {
        this.activity = activity;
    }
}
