// Stand-in for PrimeCalendar's base calendar, which no registry here serves: a calendar over
// java.util.GregorianCalendar, with the Java-style getters and setters the app's Kotlin calls.
package com.aminography.primecalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class PrimeCalendar implements Comparable<PrimeCalendar> {
    private final Calendar gregorian;
    private final Locale locale;

    protected PrimeCalendar(Locale locale) {
        this.locale = locale;
        this.gregorian = new GregorianCalendar(locale);
    }

    public int getYear() {
        return gregorian.get(Calendar.YEAR);
    }

    public void setYear(int year) {
        gregorian.set(Calendar.YEAR, year);
    }

    /** 0-based, as in java.util.Calendar. */
    public int getMonth() {
        return gregorian.get(Calendar.MONTH);
    }

    public void setMonth(int month) {
        gregorian.set(Calendar.MONTH, month);
    }

    public int getDayOfMonth() {
        return gregorian.get(Calendar.DAY_OF_MONTH);
    }

    public void setDayOfMonth(int dayOfMonth) {
        gregorian.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    public String getMonthName() {
        return gregorian.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
    }

    public long getTimeInMillis() {
        return gregorian.getTimeInMillis();
    }

    public void setTimeInMillis(long millis) {
        gregorian.setTimeInMillis(millis);
    }

    public Date getTime() {
        return gregorian.getTime();
    }

    public void setTime(Date date) {
        gregorian.setTime(date);
    }

    public int getFirstDayOfWeek() {
        return gregorian.getFirstDayOfWeek();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        gregorian.setFirstDayOfWeek(firstDayOfWeek);
    }

    public void add(int field, int amount) {
        gregorian.add(field, amount);
    }

    @Override
    public int compareTo(PrimeCalendar other) {
        return Long.compare(getTimeInMillis(), other.getTimeInMillis());
    }
}
