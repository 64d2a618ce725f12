// Stand-in for the month calendar library's day cell (com.stacktips.view): a text cell showing the
// day of the month and holding its date.
package com.stacktips.view;

import android.content.Context;
import android.widget.TextView;

import java.util.Date;

public class DayView extends TextView {

    private Date date;

    public DayView(Context context) {
        super(context);
    }

    public Date getDate() {
        return date;
    }

    void setDate(Date date) {
        this.date = date;
    }
}
