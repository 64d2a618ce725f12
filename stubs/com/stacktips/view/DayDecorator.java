// Stand-in for the month calendar library's day decorator (com.stacktips.view): called for each
// day cell on every refresh of the calendar.
package com.stacktips.view;

public interface DayDecorator {

    void decorate(DayView dayView);
}
