/*
 * Holds the name and date that the demo forms edit. Each setter reads the old value, stores the
 * new one and then fires a change under its name constant. Listeners therefore see both values,
 * and the validating form model validates again on every edit.
 */
package com.jgoodies.validation.demo.model;

import java.util.Date;

import com.jgoodies.common.bean.Bean;

/**
 * A bean for the form demos: a person's name and a date,
 * both bound properties.
 */
public final class PersonModel extends Bean {

    /**
     * These names are also the message keys of the form model's messages and of the icon demo's
     * fields, so they must stay equal to the property names.
     */
    public static final String PROPERTYNAME_NAME = "name";
    public static final String PROPERTYNAME_DATE = "date";

    private String name;
    private Date date;


    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = getName();
        name = newName;
        firePropertyChange(PROPERTYNAME_NAME, oldName, newName);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date newDate) {
        Date oldDate = getDate();
        date = newDate;
        firePropertyChange(PROPERTYNAME_DATE, oldDate, newDate);
    }

}
