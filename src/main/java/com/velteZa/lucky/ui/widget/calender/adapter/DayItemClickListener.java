/*
 * Handles a tap on one day item. When the adapter has a callback and the day is not after the
 * adapter's cutoff date, it passes the day's year, month, day and weekday to
 * CalendarView.selectDay.
 */
package com.velteZa.lucky.ui.widget.calender.adapter;

import android.view.View;

import calendar.CalendarDay;
import calendarpicker.DayPickHost;
import calendar.CalendarView;

public final class DayItemClickListener implements View.OnClickListener {

    public final DayAdapter adapter;

    public final CalendarDay day;

    @Override
    public final void onClick(View view) {
        DayAdapter.DayClickCallback callback = adapter.callback;
        if (callback != null) {
            // Future days cannot be picked
            if (this.day.year > adapter.todayYear || this.day.year == adapter.todayYear && this.day.month > adapter.todayMonth || this.day.year == adapter.todayYear && this.day.month == adapter.todayMonth && this.day.day > adapter.todayDay) {
                // The test is the negation of the adapter's dimming test, so tapping a dimmed day
                // does nothing.
                return;
            }

            // The cast requires the callback to be a DayPickHost, and that host's calendarView is
            // what gets passed to selectDay.
            CalendarView calendarView = ((DayPickHost) callback).calendarView;
            CalendarView.selectDay(calendarView, this.day.year, this.day.month, this.day.day, this.day.weekDay);
        }

    }

    public DayItemClickListener(DayAdapter adapter, CalendarDay day) {
        this.adapter = adapter;
        this.day = day;
    }
}
