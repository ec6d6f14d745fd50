/*
 * Holds a team's id, names, tricode and record, copied from the attributes of a Team node; the
 * feed's team for both the calendar and the schedule list.
 */
package com.belravel.nba.mobile.gamestats.scores;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team as the calendar feed's Team node gives it.
 */
public class ScoresTeam implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String fullName;
    public String triCode;
    public String record;

    /**
     * Leaves every field null.
     */
    public ScoresTeam()
    {
    }

    public ScoresTeam(Node node)
    {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        fullName = node.getAttributeWithName("FullName");
        triCode = node.getAttributeWithName("TriCode");
        record = node.getAttributeWithName("Record");
    }
}
