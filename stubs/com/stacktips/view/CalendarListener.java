// Stand-in for the month calendar library's listener (com.stacktips.view), which is not served
// here: told of a tapped day and of a month change made with the calendar's own controls.
package com.stacktips.view;

import java.util.Date;

public interface CalendarListener {

    void onDateSelected(Date date);

    void onMonthChanged(Date date);
}
