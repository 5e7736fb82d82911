package com.jgoodies.validation.c.b.a;

import static org.junit.Assert.assertEquals;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The relative date format of the format examples: a number is parsed
 * as that many days from today.
 */
public class RelativeDateFormatTest {

    @Test
    public void aNumberIsParsedAsDaysFromToday() throws Exception {
        RelativeDateFormat format = new RelativeDateFormat(
                DateFormat.getDateInstance(DateFormat.MEDIUM), true, true);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, -2);
        Calendar parsed = Calendar.getInstance();
        // Parsing "-2" means two days before today.
        parsed.setTime((Date) format.parseObject("-2"));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), parsed.get(Calendar.DAY_OF_YEAR));
        // A parsed date carries no time of day, so the hour is 0.
        assertEquals(0, parsed.get(Calendar.HOUR_OF_DAY));
    }
}
