/*
 * Copies the Name, TriCode, Record and LogoUrl attributes of a node into public fields; Opponent
 * reuses this constructor.
 */
package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team of the schedule feed, read from a node's attributes.
 */
public class Team implements Serializable
{
    /**
     * Fixed, so serialized Teams stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public String name;
    public String tricode;
    public String record;
    public String logo_url;

    /**
     * An absent attribute leaves its field as "", not null.
     */
    public Team(Node node)
    {
        name = node.getAttributeWithName("Name");
        tricode = node.getAttributeWithName("TriCode");
        record = node.getAttributeWithName("Record");
        logo_url = node.getAttributeWithName("LogoUrl");
    }
}
