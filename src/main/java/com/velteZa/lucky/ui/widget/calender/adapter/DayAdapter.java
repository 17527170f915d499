/*
 * Backs a RecyclerView of calendar days. onCreateViewHolder inflates list_item_day into a
 * ViewHolder, and onBindViewHolder fills the weekday label, day number, selection fill and point
 * marker from the CalendarDay at that position. Days after the cutoff in todayYear, todayMonth and
 * todayDay are dimmed. Each bound item gets a DayItemClickListener, which reads the same cutoff
 * fields and the callback when the item is tapped.
 */
package com.velteZa.lucky.ui.widget.calender.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.i_2;
import com.healthandfitness.android.luckysteps.R;

import java.util.List;

import calendar.CalendarDay;
import itemstyle.ListItemStyler;

public class DayAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods. DayItemClickListener casts the callback to DayPickHost, so any object
     * stored here must be one.
     */
    public interface DayClickCallback {
    }

    /**
     * Stays null unless assigned from outside; while it is null, taps on items do nothing.
     */
    public DayClickCallback callback;

    public List<CalendarDay> days;

    public Context context;

    /**
     * Cutoff date, assigned in the constructor; days after it are dimmed here and ignored on tap.
     */
    public int todayYear;
    public int todayMonth;
    public int todayDay;

    public int selectedTextColor;
    public int normalTextColor;
    public int selectedBackgroundColor;
    public int textColor;
    public int itemBackgroundResource;
    public int pointColor;

    public DayAdapter(Context context, List<CalendarDay> days, int selectedTextColor,
                      int normalTextColor, int selectedBackgroundColor,
                      int textColor, int itemBackgroundResource, int pointColor) {
        this.days = days;
        this.context = context;
        this.selectedTextColor = selectedTextColor;
        this.normalTextColor = normalTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.textColor = textColor;
        this.itemBackgroundResource = itemBackgroundResource;
        this.pointColor = pointColor;

        todayYear = i_2.getYear();
        todayMonth = i_2.getMonth();
        todayDay = i_2.getDayOfMonth();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the item's own layout_ attributes are dropped, and RecyclerView
        // supplies default layout params when it adds the view.
        View view = View.inflate(parent.getContext(), R.layout.list_item_day, null);
        ListItemStyler.apply((ViewGroup) view.findViewById(R.id.list_item_root_layout));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CalendarDay calendarDay = days.get(position);
        // weekDay 0 to 6 maps Sunday to Saturday; any other value leaves the label with whatever
        // text the recycled holder last had.
        switch (calendarDay.weekDay) {
            case 0:
                viewHolder.b.setText(R.string.Report_Week_Sunday);
                break;
            case 1:
                viewHolder.b.setText(R.string.Report_Week_Monday);
                break;
            case 2:
                viewHolder.b.setText(R.string.Report_Week_Tuesday);
                break;
            case 3:
                viewHolder.b.setText(R.string.Report_Week_Wednesday);
                break;
            case 4:
                viewHolder.b.setText(R.string.Report_Week_Thursday);
                break;
            case 5:
                viewHolder.b.setText(R.string.Report_Week_Friday);
                break;
            case 6:
                viewHolder.b.setText(R.string.Report_Week_Saturday);
                break;
            default:
                break;
        }

        // Unselected days get a transparent fill instead of being skipped, so a recycled holder
        // drops an earlier selection; the point below uses the same reset.
        GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.c.getBackground();
        if (gradientDrawable != null) {
            if (calendarDay.selected) {
                gradientDrawable.setColor(selectedBackgroundColor);
            } else {
                gradientDrawable.setColor(Color.TRANSPARENT);
            }
        }

        GradientDrawable pointDrawable = (GradientDrawable) viewHolder.d.getBackground();
        if (pointDrawable != null) {
            if (calendarDay.hasPoint) {
                pointDrawable.setColor(pointColor);
            } else {
                pointDrawable.setColor(Color.TRANSPARENT);
            }
        }
        viewHolder.a.setBackgroundResource(itemBackgroundResource);
        viewHolder.c.setText(calendarDay.day + "");
        // Days up to today use the normal colors, future days are dimmed
        if (calendarDay.year <= todayYear
                && (calendarDay.year != todayYear || calendarDay.month <= todayMonth)
                && (calendarDay.year != todayYear || calendarDay.month != todayMonth || calendarDay.day <= todayDay)) {
            // Reached when the year is earlier, or the year is equal and the month earlier, or
            // both are equal and the day is not later. With the cutoff at year Y, month 5, day 10,
            // Y/5/10 and Y/4/30 land here, while Y/5/11 and Y+1/1/1 go to the dimmed branch.
            viewHolder.b.setTextColor(textColor);
            viewHolder.c.setTextColor(calendarDay.selected ? selectedTextColor : normalTextColor);
        } else {
            viewHolder.b.setTextColor(textColor);
            // This local shadows the textColor field; both labels of a later day take
            // R.color.transparent20.
            int textColor = viewHolder.itemView.getResources().getColor(R.color.transparent20);
            viewHolder.b.setTextColor(textColor);
            viewHolder.c.setTextColor(textColor);
        }

        // INVISIBLE rather than GONE keeps the point's space reserved whether or not it shows.
        viewHolder.d.setVisibility(calendarDay.hasPoint ? View.VISIBLE : View.INVISIBLE);
        // A new listener on each bind captures this position's CalendarDay, so a recycled holder
        // does not report the day it showed before.
        viewHolder.a.setOnClickListener(new DayItemClickListener(this, calendarDay));
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View a;
        public TextView b;
        public TextView c;
        public View d;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            a = itemView.findViewById(R.id.list_item_root_layout);
            b = itemView.findViewById(R.id.item_week);
            c = itemView.findViewById(R.id.item_day);
            d = itemView.findViewById(R.id.item_point);
        }
    }

}
