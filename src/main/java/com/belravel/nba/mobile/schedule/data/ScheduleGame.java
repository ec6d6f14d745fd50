/*
 * Builds one schedule entry from a parsed XML node. The constructor reads the game's attributes
 * and its child nodes: opponent, optional team, date, tickets, button lists, card data and
 * sponsor. It also derives display strings for the date and time from the ISO 8601 timestamp, and
 * falls back to the raw attributes when that timestamp does not parse. The fields are public and
 * are read directly by list code; setTeam and setGameSectionHeading can change them after
 * construction. The Context-taking getters turn the home flag, the result code and the quarter
 * into localized accessibility strings.
 */
package com.belravel.nba.mobile.schedule.data;

import android.content.Context;
import android.text.TextUtils;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobileapp.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The ScheduleGame class represents a single game stored in a schedule.
 * A week without a game is still represented by an instance of this class, with its 'type' set to BYE.
 */
public class ScheduleGame implements CardData.CardDataProvider, Serializable
{

	private static final long serialVersionUID = -4821337836768727997L;
	/**
	 * Built in the constructor from the CardData child and handed out through getCardData, which
	 * is the CardDataProvider contract.
	 */
	private CardData cardData;

    public static enum Type
    {
        SCHEDULED,
        FINAL,
        BYE,
        CURRENT;

        /**
         * Only "S", "B" and "C" are matched; every other code, such as "F" or "X", becomes FINAL.
         * The value is compared with equals, so it must not be null.
         */
        public static Type fromString(String type_str)
        {
            if(type_str.equals("S"))
            {
                return SCHEDULED;
            }
            else if(type_str.equals("B"))
            {
                return BYE;
            }
            else if(type_str.equals("C"))
            {
                return CURRENT;
            }
            else
            {
                return FINAL;
            }
        }
    }

	private static final String NODE_OPPONENT="Opponent",
			ATTR_HOME="Home", ATTR_TYPE="Type",
			ATTR_ID="Id", ATTR_DATE="Date",
			ATTR_TIME="Time", ATTR_NET="Network",
			ATTR_RESULT="Result", ATTR_TRI="TriCode",
			ATTR_NAME="Name";

    public Opponent opponent;
    public Team team;
    public String id;
    public String date;
    public String time;
    public String network;
    public String result;
    public String home_score;
    public String away_score;
    public String clock;
    public String quarter;
    /**
     * Holds the WLT attribute, a one-letter result code that getWLTText maps to "W", "L" or "T"
     * text.
     */
    public String resultToString;
    public String quarterShortHand;
    public String venue;
    public String state;
    /**
     * week holds the Label attribute and weekLabel holds the Week attribute. The schedule adapter
     * shows week on bye rows and weekLabel on game rows.
     */
    public String week;
    public String weekLabel;
    public String timestamp;
    public String dateTime;
    public String dateText;
    public String gameSectionHeading;

    /**
     * Read from the Date child's IsTBA attribute.
     */
    public boolean isTBA;
    public String time_formatted;
    public String date_formatted;
    public String scheduleHeader;

    public String sponsorLabel;
    public String sponsorImageUrl;

    public boolean has_tickets_link;

    public boolean isDefault;
    public String tv ;
    public String radio;
    public String tickets_url;
    public String tickets_label;

    public boolean home;
    public Type type;

	/**
	 * Stays null when the timestamp fails to parse, because the ParseException is thrown before
	 * the assignment happens.
	 */
	public Date dateObject;
    public ArrayList<BoxScoreData.HeadlineButton> secondaryButtons;
    public ArrayList<BoxScoreData.HeadlineButton> buttons;

    public ScheduleGame(Node gameNode)
    {
        // The opponent is always read, but the team only when a Team child exists. Otherwise team
        // stays null and the list adapter uses its own default team instead.
        opponent = new Opponent(gameNode.getChildWithName(NODE_OPPONENT));
        
        if (gameNode.hasChildWithName("Team")) {
            team = new Team(gameNode.getChildWithName("Team"));
        }

        home=gameNode.getBooleanAttributeWithName(ATTR_HOME);
        type= Type.fromString(gameNode.getAttributeWithName(ATTR_TYPE));

        id=gameNode.getAttributeWithName(ATTR_ID);
        date=gameNode.getAttributeWithName(ATTR_DATE);
        time=gameNode.getAttributeWithName(ATTR_TIME);
        network=gameNode.getAttributeWithName(ATTR_NET);
        tv=gameNode.getAttributeWithName("TV");
        radio=gameNode.getAttributeWithName("Radio");
        result=gameNode.getAttributeWithName(ATTR_RESULT);
        home_score = gameNode.getAttributeWithName("HomeScore");
        away_score = gameNode.getAttributeWithName("AwayScore");
        clock = gameNode.getAttributeWithName("Clock");
        quarter = gameNode.getAttributeWithName("Quarter");
        resultToString = gameNode.getAttributeWithName("WLT");
        quarterShortHand = gameNode.getAttributeWithName("QuarterShorthand");
        scheduleHeader = gameNode.getAttributeWithName("ScheduleHeader");
        venue = gameNode.getAttributeWithName("Venue");
        state = gameNode.getAttributeWithName("GameState");
        week = gameNode.getAttributeWithName("Label");
        weekLabel = gameNode.getAttributeWithName("Week");

        Node dateNode = gameNode.getChildWithName("Date");
        timestamp = dateNode.getAttributeWithName("Timestamp");
        dateTime = dateNode.getAttributeWithName("Time");
        dateText = dateNode.getAttributeWithName("Text");
        isTBA = dateNode.getBooleanAttributeWithName("IsTBA");

        // Both lists are created before any parsing, so a game with no Buttons child still has an
        // empty list rather than null. The adapter calls isEmpty on buttons.
        buttons = new ArrayList<BoxScoreData.HeadlineButton>();
        secondaryButtons = new ArrayList<BoxScoreData.HeadlineButton>();

        // With a parsed timestamp, date_formatted uses "EEE',' MMM d" in the US locale, giving
        // text such as "Sat, Mar 4". A ScheduleHeader from the feed is kept, and the derived
        // header is used only when the feed's value is empty. On ParseException, all three strings
        // take the raw Time and Date attributes, and this replaces any ScheduleHeader that came
        // from the feed.
        try {
            dateObject = DateFormatter.parseIso8601(timestamp);
            time_formatted = DateFormatter.formatTime(dateObject, false);
            date_formatted = DateFormatter.formatDate(dateObject, new SimpleDateFormat("EEE',' MMM d", Locale.US));
            if(TextUtils.isEmpty(scheduleHeader)) {
                scheduleHeader = DateFormatter.formatDate(dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR);
            }
        }
        catch (ParseException exc){
            time_formatted = time;
            scheduleHeader = date;
            date_formatted = date;
        }


        //Parse Tickets
        Node ticketsNode = gameNode.getChildWithName("Tickets");
        has_tickets_link = ticketsNode.getBooleanAttributeWithName("HasLink");
        tickets_url = ticketsNode.getTextForChild("Link");
        tickets_label = ticketsNode.getAttributeWithName("Label");

        // An empty Label attribute falls back to the fixed "BUY TICKETS" text, which the ticket
        // click handler later upper-cases for the web page title.
        if (tickets_label.length() == 0) {
            tickets_label = "BUY TICKETS";
        }

        // Button order in the feed is kept, and the adapter draws the buttons in this order.
        // SecondaryButtons are parsed the same way into their own list.
        if (gameNode.hasChildWithName("Buttons")) {
            Node buttonsNode = gameNode.getChildWithName("Buttons");

            for (Node button : buttonsNode.getChildrenWithName("Button")) {
                buttons.add(new BoxScoreData.HeadlineButton(button));
            }
        }

        if (gameNode.hasChildWithName("SecondaryButtons")) {
            Node secdButtonsNode = gameNode.getChildWithName("SecondaryButtons");

            for (Node button : secdButtonsNode.getChildrenWithName("Button")) {
               secondaryButtons.add(new BoxScoreData.HeadlineButton(button));
            }
        }

        // The CardData and Sponsor children are read without a presence check, unlike Team,
        // Buttons and SecondaryButtons.
        cardData = new CardData(gameNode.getChildWithName("CardData"));
        sponsorLabel = gameNode.getChildWithName("Sponsor").getTextForChild("Label");
        sponsorImageUrl = gameNode.getChildWithName("Sponsor").getTextForChild("ImageUrl");
    }

    public void setGameSectionHeading(String gameSectionHeading) {
        this.gameSectionHeading = gameSectionHeading;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public CardData getCardData() {
        return cardData;
    }

    /**
     * Picks the home or away accessibility string from the home flag alone.
     */
    public String getHomeAwayText(Context context) {
        String stadiumDesc;
        if (home) {
            stadiumDesc = context.getString(R.string.acc_sched_home);
        } else {
            stadiumDesc = context.getString(R.string.acc_sched_away);
        }
        return stadiumDesc;
    }

    /**
     * A String switch needs a non-null resultToString. Any code other than "W", "L" or "T" yields
     * an empty string.
     */
    public String getWLTText(Context context) {
        String resultDesc;
        switch (resultToString) {
            case "W": resultDesc = context.getString(R.string.acc_sched_win);
                break;
            case "L": resultDesc = context.getString(R.string.acc_sched_loss);
                break;
            case "T": resultDesc = context.getString(R.string.acc_sched_tie);
                break;
            default: resultDesc = "";
                break;
        }
        return resultDesc;
    }

    /**
     * "HT" and "OT" get their own strings. Any other shorthand gives the acc_sched_the text, a
     * space and the raw quarter, so quarter "3" reads as that text followed by " 3".
     */
    public String getQuarterText(Context context) {
        String quarterDesc;
        switch (quarterShortHand) {
            case "HT": quarterDesc = context.getString(R.string.acc_sched_ht);
                break;
            case "OT": quarterDesc = context.getString(R.string.acc_sched_ot);
                break;
            default: quarterDesc = context.getString(R.string.acc_sched_the) + " " + quarter;
                break;
        }
        return quarterDesc;
    }

    /**
     * This is an inner class, not a static nested one, so each Button keeps a reference to its
     * enclosing ScheduleGame, and serializing a Button serializes that game too.
     */
    public class Button implements Serializable {
        private static final long serialVersionUID = 3360825948108853252L;
        public String Title;

        public String URL;
        public YCUrl ycUrl;
        public String imageUrl;
        public String backgroundColor;
        public String textColor;

        public Button(Node buttonNode) {
            this.Title = buttonNode.getTextForChild("Title");
            // The upper-case "URL" child is tried before "Url". When neither exists, URL and ycUrl
            // stay null.
            if (buttonNode.hasChildWithName("URL")) {
                this.URL = buttonNode.getTextForChild("URL");
                this.ycUrl = new YCUrl(buttonNode.getTextForChild("URL"));
            }
            else if(buttonNode.hasChildWithName("Url")) {
                this.URL = buttonNode.getTextForChild("Url");
                this.ycUrl = new YCUrl(buttonNode.getTextForChild("Url"));
            }
            imageUrl = buttonNode.getTextForChild("ImageURL");
            backgroundColor = buttonNode.getTextForChild("BackgroundColor");
            textColor = buttonNode.getTextForChild("TextColor");
        }

        /**
         * The hex string is converted by UiUtils.colorFromHex, with cards_BG_color passed as the
         * resource color. The text color below passes cards_primary_text_color in the same way.
         */
        public int getButtonBGcolor(Context context){
            return UiUtils.colorFromHex(context, backgroundColor, R.color.cards_BG_color);
        }
        public int getButtonTextcolor(Context context){
            return UiUtils.colorFromHex(context, textColor, R.color.cards_primary_text_color);
        }
    }
}
