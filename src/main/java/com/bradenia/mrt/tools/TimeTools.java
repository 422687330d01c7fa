package com.bradenia.mrt.tools;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {

    /** An expiry date closer than this (or past) counts as near. */
    private static final long SOON_DAYS = 180;

    /**
     * A date ("yyyy-MM-dd", with or without a time after it) shown as "yyyy-MM-dd". Other text is
     * returned as it is.
     */
    public static String getDateTimeFormat(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Shows mark when the expiry date is within SOON_DAYS from now (or already past), hides it
     * otherwise, and also when the date is missing or unreadable.
     */
    public static void isGoodsSoon(String expirationDate, ImageView mark) {
        Date date = parseDate(expirationDate);
        if (date != null && date.getTime() - System.currentTimeMillis() < SOON_DAYS * 24 * 60 * 60 * 1000L) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }
    }

    private static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
