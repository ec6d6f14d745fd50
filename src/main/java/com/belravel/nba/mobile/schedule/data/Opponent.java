package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

/**
 * The other team of a schedule game, read from the game's Opponent node.
 */
public class Opponent extends Team
{
    private static final long serialVersionUID = 1L;

    public Opponent(Node node)
    {
        super(node);
    }
}
