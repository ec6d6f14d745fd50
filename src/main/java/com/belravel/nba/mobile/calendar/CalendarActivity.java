/*
 * Shows a team's games as a month grid, with a detail panel for the selected day and an option to
 * subscribe the schedule into the device calendar. The loading superclass supplies a Node that
 * loadWithNode wraps in GameCalendarData, and populate then picks the month and day to show; data
 * is the state that getDay, selectDay, onClick and addToCalendar all read, and each of them casts
 * it to GameCalendarData. The CalendarView pulls each cell from getDay, reports month changes to
 * onMonthChanged and day selection to selectDay. Clicks on the title bar, the detail row and its
 * buttons all lead either to other screens or to YCUrlResolver. Calendar subscription goes through
 * a chain of account and permission checks; each runtime permission request ends the attempt, and
 * onRequestPermissionsResult starts addToCalendar again once the permission is granted.
 */
package com.belravel.nba.mobile.calendar;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.calendar.CalendarAdapter;
import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener;
import com.belravel.common.android.ui.calendar.OnCalendarClickListener;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.YinzLifecycleCallbacks;
import com.belravel.nba.mobile.calendar.data.CalendarData;
import com.belravel.nba.mobile.calendar.data.Event;
import com.belravel.nba.mobile.calendar.data.GameCalendarData;
import com.belravel.nba.mobile.calendar.sync.CalendarSyncListener;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncAdapter;
import com.belravel.nba.mobile.calendar.sync.CalendarUpdateSyncReceiver;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Show the calendar
 */
public class CalendarActivity extends LoadingActivity implements View.OnClickListener, CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener, ImageCache.ImageCacheListener, ActivityCompat.OnRequestPermissionsResultCallback
{
    // Optional color extras; when not set the colors come from R.color.cal_primary and R.color.cal_secondary

    public static final String PRIMARY_OPTIONAL = "CalendarActivity optional primary color";

    /**
     * Background colour for in-month cells holding a home game. onCreate takes it from the
     * PRIMARY_OPTIONAL int extra when that extra is present, and otherwise from
     * R.color.cal_primary.
     */
    int primaryColor;

    /**
     * Intent extra key for an int colour that replaces R.color.cal_secondary as the background of
     * in-month away-game cells.
     */
    public static final String SECONDARY_OPTIONAL = "CalendarActivity optional secondary color";

    /**
     * Background colour for in-month cells holding an away game, resolved in onCreate the same way
     * as primaryColor.
     */
    int secondaryColor;


    /**
     * Intent extra key for a Serializable ScoresTeam. Its id becomes the loading id and may become
     * the analytics minor string.
     */
    public static final String EXTRA_TEAM = "CalendarActivity team data";

    /**
     * Null when the activity is started without EXTRA_TEAM. getLoadingId and
     * getAnalyticsMinorString both check for this before reading id.
     */
    private ScoresTeam scoresTeam;

    /**
     * Cell size in pixels. It stays 0 until onCreate computes it from the display size, so getDay
     * depends on onCreate having run first.
     */
    protected int CAL_CELL_WIDTH = 0;
    protected int CAL_CELL_HEIGHT = 0;

    /**
     * Cleared after populate makes its first automatic day selection, so later populate calls
     * leave the selected day alone. If the data has no future or latest event, it stays true and
     * the next populate tries again.
     */
    protected boolean firstLoad = true;

    /**
     * Null when the layout has no R.id.calendar_calendar view. populateViews only registers
     * listeners when the view exists, but populate and onClick dereference it without a check.
     */
    protected CalendarView calendar;
    /**
     * The month arrows start disabled in populateTitlebar and are enabled in populate. They can
     * therefore only be clicked once data is loaded, which onClick relies on when it calls
     * data.hasEventBeforeMonth.
     */
    protected View buttonDecrementMonth, buttonIncrementMonth;
    protected View listViewSwitchButton;
    /**
     * Only one of these two title-bar buttons is shown at a time. populate chooses between them
     * based on the app customization flag.
     */
    protected View calDownloadButton;
    /**
     * Both formats use the device default locale, so month names follow the user's language.
     * monthNameFormat gives a full month name and a four-digit year for the title bar.
     */
    protected SimpleDateFormat monthNameFormat;
    protected SimpleDateFormat detailDateFormat;

    /**
     * Set only by loadWithNode. Each method that reads it casts it to GameCalendarData.
     */
    protected CalendarData data;

    /**
     * Holds at most one detail view. selectDay empties it before adding a new one, and hides it
     * when the chosen day has no game.
     */
    protected FrameLayout detail_frame;

    /**
     * Reads the intent extras and computes the cell sizes before super.onCreate runs. The
     * application-level lifecycle hook is called afterwards, and only when the Application object
     * implements YinzLifecycleCallbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        scoresTeam = (ScoresTeam) getIntent().getSerializableExtra(EXTRA_TEAM);

        if (getIntent().hasExtra(PRIMARY_OPTIONAL))
        {
            // hasExtra already guarantees the key, so this default is only returned if the extra
            // holds a non-int value.
            primaryColor = getIntent().getIntExtra(PRIMARY_OPTIONAL, Color.BLACK);
        }
        else
        {
            primaryColor = ContextCompat.getColor(this, R.color.cal_primary);
        }

        if (getIntent().hasExtra(SECONDARY_OPTIONAL))
        {
            // As with the primary color, the default applies only to a non-int extra.
            secondaryColor = getIntent().getIntExtra(SECONDARY_OPTIONAL, Color.WHITE);
        }
        else
        {
            secondaryColor = ContextCompat.getColor(this, R.color.cal_secondary);
        }

        // The pattern gives the full month name followed by the four-digit year; onMonthChanged
        // uses it for the title.
        monthNameFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        detailDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

        // In tablet landscape both sizes come from the display height, so the grid fits the short
        // side. For example, a height of 1200 gives cells 171 px wide (1200/7 = 171.4, truncated
        // by the int cast) and 150 px tall (1200/8).
        if (Config.isTABLET && isLandscapeOrientation())
        {
            CAL_CELL_WIDTH = (int) (Config.DISPLAY_HEIGHT/7f);
            CAL_CELL_HEIGHT = (int) (Config.DISPLAY_HEIGHT/8f);
        }
        else
        {
            // Elsewhere the width fills the screen in seven columns. For example, a 1080 x 1920
            // display gives 154 px wide (1080/7 = 154.28, truncated) and 274 px tall (1920/7 =
            // 274.28). On phones getDay uses only the width, which makes square cells.
            CAL_CELL_WIDTH = (int) (Config.DISPLAY_WIDTH/7f);
            CAL_CELL_HEIGHT = (int) (Config.DISPLAY_HEIGHT/7f);
        }

        super.onCreate(savedInstanceState);

        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
        {
            ((YinzLifecycleCallbacks) getApplicationContext()).onCreate(this, savedInstanceState);
        }
    }

    /**
     * Registering this activity as the CalendarAdapter is what makes the CalendarView call getDay
     * to build each cell. onMonthChanged and selectDay are reached through the other two
     * registrations.
     */
    @Override
    protected void populateViews()
    {
        setContentView(R.layout.calendar_activity);

        this.calendar = findViewById(R.id.calendar_calendar);
        if (calendar != null) {
            this.calendar.setOnCalendarChangeListener(this);
            this.calendar.setOnCalendarClickListener(this);
            this.calendar.setCalendarAdapter(this);
        }

        detail_frame = findViewById(R.id.calendar_detail_frame);
    }

    /**
     * Inflates the arrow and button strip into the right side of the title bar. Both arrows stay
     * disabled, and both the download and list buttons stay hidden, until populate runs with
     * loaded data.
     */
    @Override
    protected void populateTitlebar()
    {
        super.populateTitlebar();

        View titlebar_right = inflate.inflate(R.layout.titlebar_split_arrows, null);
        titlebar.setRightView(titlebar_right);

        this.buttonDecrementMonth = titlebar_right.findViewById(R.id.titlebar_arrows_left);
        buttonDecrementMonth.setOnClickListener(this);
        buttonDecrementMonth.setEnabled(false);

        this.buttonIncrementMonth = titlebar_right.findViewById(R.id.titlebar_arrows_right);
        buttonIncrementMonth.setOnClickListener(this);
        buttonIncrementMonth.setEnabled(false);

        this.calDownloadButton = titlebar_right.findViewById(R.id.titlebar_download_button);
        calDownloadButton.setOnClickListener(this);
        calDownloadButton.setVisibility(View.GONE);

        this.listViewSwitchButton = titlebar_right.findViewById(R.id.titlebar_listview_button);
        listViewSwitchButton.setOnClickListener(this);
        listViewSwitchButton.setVisibility(View.GONE);
    }

    @Override
    protected int getLoadingPath()
    {
        return R.string.LOADING_PATH_CALENDAR;
    }

    /**
     * An empty id is used when no team was passed in the intent.
     */
    @Override
    protected String getLoadingId()
    {
        return scoresTeam == null ? "" : scoresTeam.id;
    }

    /**
     * Wraps the loaded Node in GameCalendarData. getDay, selectDay and addToCalendar all cast data
     * to that type, so it must stay the concrete type stored here.
     */
    @Override
    protected void loadWithNode(Node data)
    {
        this.data = new GameCalendarData(data);
    }

    /**
     * Runs with data already set, since it dereferences data without a check. It moves to a month
     * that has a game if needed, redraws every cell, enables the arrows, selects a day on first
     * load, and then decides which title-bar button to show.
     */
    @Override
    protected void populate()
    {
        selectNextMonthWithGame();
        // getDay returns null while data is null, so cells have to be rebuilt here once the data
        // exists.
        calendar.invalidateDays();
        buttonIncrementMonth.setEnabled(true);
        buttonDecrementMonth.setEnabled(true);
        DLog.v("In populate of CalendarActivity");

        // The first load prefers the next future game and falls back to the most recent one.
        // selectDay on the CalendarView is expected to end in this activity's selectDay, which
        // fills the detail panel.
        if(firstLoad && data.getNextFutureEvent() != null)
        {
            calendar.selectDay(data.getNextFutureEvent().date_cal);
            firstLoad = false;
        }
        else if(firstLoad && data.getLatestEvent() != null)
        {
            calendar.selectDay(data.getLatestEvent().date_cal);
            firstLoad = false;
        }

        // There are three outcomes. If the download button exists and the customization asks for
        // it, only the download button shows. If the button exists without that flag, only the
        // list button shows. If the button does not exist, the list button is shown.
        if(calDownloadButton != null && getAppCustomizations().includeScheduleDownloadOnCalendarActivity())
        {
            calDownloadButton.setVisibility(View.VISIBLE);
            listViewSwitchButton.setVisibility(View.GONE);
        }
        else if(calDownloadButton != null)
        {
            calDownloadButton.setVisibility(View.GONE);
            listViewSwitchButton.setVisibility(View.VISIBLE);
        }
        else
        {
            listViewSwitchButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one cell in three passes: first the in-month or out-of-month base with a plain day
     * number, then every overlay label reset to hidden, and finally, when the date has a game, the
     * labels and colours for that game. The result is null until data has loaded.
     */
    @Override
    public View getDay(GregorianCalendar date, boolean inMonth, boolean selected, boolean eventToday)
    {
        if (data == null) return null;

        View view = inflate.inflate(R.layout.calendar_day, null);
        // Phone cells use CAL_CELL_WIDTH for both sides, which keeps them square. Tablet cells use
        // the separate height computed in onCreate.
        if (Config.isTABLET)
            view.setLayoutParams(new RelativeLayout.LayoutParams(CAL_CELL_WIDTH, CAL_CELL_HEIGHT));
        else
            view.setLayoutParams(new RelativeLayout.LayoutParams(CAL_CELL_WIDTH, CAL_CELL_WIDTH));

        // Set the default bg drawable and text
        GameCalendarData gameData = (GameCalendarData) data;
        // Games are keyed by EventDate built from the calendar date. get returns null when
        // containsKey is false, which is why every later use of event is guarded by containsEvent.
        Event.EventDate evtDate = new Event.EventDate(date);
        boolean containsEvent = gameData.containsKey(evtDate);
        ScheduleGameStats event = gameData.get(evtDate);

        if (inMonth)
        {
            view.setBackgroundResource(R.drawable.cal_cell_in_mob);
            format.formatTextView(view, R.id.calendar_day_date_in, "" + date.get(GregorianCalendar.DAY_OF_MONTH));
            format.setViewVisibility(view, R.id.calendar_day_date_in, View.VISIBLE);
            format.setViewVisibility(view, R.id.calendar_day_date_out, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_event, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_home, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_away, View.GONE);
        }
        else
        {
            view.setBackgroundResource(R.drawable.cal_cell_out_mob);
            format.formatTextView(view, R.id.calendar_day_date_out, "" + date.get(GregorianCalendar.DAY_OF_MONTH));
            format.setViewVisibility(view, R.id.calendar_day_date_in, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_out, View.VISIBLE);
            format.setViewVisibility(view, R.id.calendar_day_date_event, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_home, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_away, View.GONE);
        }


        // The selected and today markers use INVISIBLE rather than GONE, so they keep their space
        // in the cell layout.
        format.setViewVisibility(view, R.id.calendar_day_selected, selected ? View.VISIBLE : View.INVISIBLE );
        format.setViewVisibility(view, R.id.calendar_day_today, eventToday ? View.VISIBLE : View.INVISIBLE );

        // Starts with every result, opponent and coloured date label hidden. The event block below
        // reveals only those that match the month and home or away status.
        format.setViewVisibility(view, R.id.calendar_day_result_home, View.INVISIBLE );
        format.setViewVisibility(view, R.id.calendar_day_opponent_home, View.INVISIBLE );

        format.setViewVisibility(view, R.id.calendar_day_result_away, View.INVISIBLE );
        format.setViewVisibility(view, R.id.calendar_day_opponent_away, View.INVISIBLE );

        format.setViewVisibility(view, R.id.calendar_day_result_out, View.INVISIBLE );
        format.setViewVisibility(view, R.id.calendar_day_opponent_out, View.INVISIBLE );

        format.setViewVisibility(view, R.id.calendar_day_date_away, View.INVISIBLE );
        format.setViewVisibility(view, R.id.calendar_day_date_home, View.INVISIBLE );

        // Background priority: an out-of-month day keeps the muted drawable even when it has a
        // game. An in-month day without a game gets the plain drawable. An in-month game day gets
        // primaryColor when the team is home and secondaryColor when it is away.
        if(!inMonth)
        {
            view.setBackgroundResource(R.drawable.cal_cell_out_mob);
        }
        else if(!containsEvent)
        {
            view.setBackgroundResource(R.drawable.cal_cell_in_mob);
        }
        else
        {
            if(event.home)
            {
                view.setBackgroundColor(primaryColor);
            }
            else
            {
                view.setBackgroundColor(secondaryColor);

            }
        }

        if (containsEvent)
        {
            // The cell's tag holds either the game or the string BYE, so code that reads the tag
            // can tell game days from empty days.
            view.setTag(event);

            // The opponent text goes into one of three label sets: out-of-month, home, or away.
            // Away games prefix the tri-code with "@", so an opponent with code ABC shows as
            // "@ABC".
            if(!inMonth)
            {
                format.formatTextView(view, R.id.calendar_day_opponent_out, event.opponentTriCode);
                format.formatTextView(view, R.id.calendar_day_date_out, ""+date.get(GregorianCalendar.DAY_OF_MONTH));
            }
            else if(event.home)
            {
                format.formatTextView(view, R.id.calendar_day_opponent_home, event.opponentTriCode);
                format.formatTextView(view, R.id.calendar_day_date_home, ""+date.get(GregorianCalendar.DAY_OF_MONTH));
            }
            else
            {
                format.formatTextView(view, R.id.calendar_day_opponent_away, "@"+event.opponentTriCode);
                format.formatTextView(view, R.id.calendar_day_date_away, ""+date.get(GregorianCalendar.DAY_OF_MONTH));
            }

            // Finished games show the result text and other games show the formatted start time.
            // Both use the same three label sets as the opponent text.
            if (event.type== ScheduleGameStats.Type.FINAL)
            {
                String result = event.result;

                // Removes a trailing "/OT" (three characters) so the result fits the cell; for
                // example "X/OT" is shown as "X".
                if (event.result.endsWith("/OT"))
                {
                    result = event.result.substring(0, event.result.length()-3);
                }

                if(!inMonth)
                {
                    format.formatTextView(view, R.id.calendar_day_result_out, result);
                }
                else if(event.home)
                {
                    format.formatTextView(view, R.id.calendar_day_result_home, result);
                }
                else
                {
                    format.formatTextView(view, R.id.calendar_day_result_away, result);
                }
            }
            else {
                if(!inMonth)
                {
                    format.formatTextView(view, R.id.calendar_day_result_out, event.time_formatted);

                }
                else if(event.home)
                {
                    format.formatTextView(view, R.id.calendar_day_result_home, event.time_formatted);
                }
                else
                {
                    format.formatTextView(view, R.id.calendar_day_result_away, event.time_formatted);
                }
            }

            // Leaves exactly one day-number label visible: the out-of-month label for days outside
            // the month, and otherwise the home or away label according to event.home.
            format.setViewVisibility(view, R.id.calendar_day_date_in, View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_out, inMonth ? View.GONE : View.VISIBLE);
            format.setViewVisibility(view, R.id.calendar_day_date_home, inMonth && event.home ? View.VISIBLE : View.GONE);
            format.setViewVisibility(view, R.id.calendar_day_date_away,  inMonth && !event.home ? View.VISIBLE : View.GONE);

            format.setViewVisibility(view, R.id.calendar_day_date_out, !inMonth ? View.VISIBLE : View.GONE);

            format.setViewVisibility(view, R.id.calendar_day_result_home, event.home ? View.VISIBLE:View.INVISIBLE );
            format.setViewVisibility(view, R.id.calendar_day_opponent_home, event.home ? View.VISIBLE:View.INVISIBLE );

            format.setViewVisibility(view, R.id.calendar_day_result_away, event.home ? View.INVISIBLE : View.VISIBLE );
            format.setViewVisibility(view, R.id.calendar_day_opponent_away, event.home ? View.INVISIBLE : View.VISIBLE );

            format.setViewVisibility(view, R.id.calendar_day_result_out, inMonth ? View.INVISIBLE : View.VISIBLE );
            format.setViewVisibility(view, R.id.calendar_day_opponent_out, inMonth ? View.INVISIBLE : View.VISIBLE );
        }
        else
        {
            view.setTag("BYE");
        }
        return view;
    }

    @Override
    public void onCalendarClick(CalendarView v, GregorianCalendar date)
    {

    }

    /**
     * Rebuilds the detail panel for the given date. The frame is emptied first; if there is no
     * game, the frame is hidden. Otherwise one of two rows in R.layout.calendar_detail_view is
     * filled: the final row for finished games, or the upcoming row with records, broadcasts and
     * start time for other games. Either row is then tagged with the game and wired to onClick.
     */
    @Override
    public void selectDay(GregorianCalendar date)
    {
        if (data == null) return;

        // Remove the detail
        detail_frame.removeAllViews();

        // Get the event data, if it is there
        GameCalendarData gameData = (GameCalendarData) data;
        Event.EventDate evtDate = new Event.EventDate(date);
        boolean containsEvent = gameData.containsKey(evtDate);
        ScheduleGameStats game = gameData.get(evtDate);

        //If no event on given date, hide the detail frame
        if (containsEvent == false) {
            // Hiding the frame, and not just leaving it empty, lets the calendar take the space
            // back on days with no game.
            detail_frame.setVisibility(View.GONE);
            return;
        }

        //Show the detail
        View detail_full_view = inflate.inflate(R.layout.calendar_detail_view, null);
        View item_view = null;

        // For a finished game, the default layout puts the opponent on the left and the team on
        // the right for a home game, and the reverse for an away game. The team and logo fields
        // come from Config-specific sources.
        if(game.type == ScheduleGameStats.Type.FINAL)
        {
                item_view = detail_full_view.findViewById(R.id.calendar_item_view_final);

                parseGameResults(game.result);
                String leftTeamName;
                String leftTeamLogoUrl;
                String rightTeamName;
                String rightTeamLogoUrl;

                //Setup home team data
                if(game.home)
                {
                    // In a home game the opponent starts on the left. Two of the Config branches
                    // below keep that placement and one swaps it.
                    leftTeamName = game.opponent.toUpperCase();

                    if (Config.isNCAAApp())
                    {
                        leftTeamLogoUrl = game.opponentLogoUrl;
                    }
                    else if (Config.isNBLApp())
                    {
                        // In this Config branch the sides are reversed for a home game: the team's
                        // own name and logo go on the left and the opponent goes on the right.
                        leftTeamLogoUrl = LogoFactory.logoUrl(gameData.team.triCode, LogoFactory.BackgroundType.LIGHT);
                        leftTeamName = gameData.team.name.toUpperCase();
                    }
                    else
                    {
                        leftTeamLogoUrl = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                    }

                    if (Config.isNCAAApp())
                    {
                        // The first Config branch takes the team name from a string resource and
                        // both logos from URLs on the game. The other branches build logo URLs
                        // from tri-codes through LogoFactory with the LIGHT background.
                        rightTeamName = getResources().getString(R.string.team_name);
                        rightTeamLogoUrl = game.homeLogoUrl;
                    }
                    else if (Config.isNBLApp())
                    {
                        rightTeamName = game.opponent.toUpperCase();
                        rightTeamLogoUrl = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                    }
                    else
                    {
                        rightTeamName = gameData.team.name.toUpperCase();
                        rightTeamLogoUrl = LogoFactory.logoUrl(gameData.team.triCode, LogoFactory.BackgroundType.LIGHT);
                    }
                }
                else
                {
                    rightTeamName = game.opponent.toUpperCase();

                    if (Config.isNCAAApp())
                    {
                        leftTeamName = getResources().getString(R.string.team_name);
                        leftTeamLogoUrl = game.homeLogoUrl;
                        rightTeamLogoUrl = game.opponentLogoUrl;
                    }
                    else if (Config.isNBLApp())
                    {
                        rightTeamName = gameData.team.name.toUpperCase();
                        rightTeamLogoUrl = LogoFactory.logoUrl(gameData.team.triCode, LogoFactory.BackgroundType.LIGHT);
                        leftTeamLogoUrl = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                        leftTeamName = game.opponent.toUpperCase();
                    }
                    else
                    {
                        leftTeamName = gameData.team.name.toUpperCase();
                        leftTeamLogoUrl = LogoFactory.logoUrl(gameData.team.triCode, LogoFactory.BackgroundType.LIGHT);
                        rightTeamLogoUrl = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                    }
                }

                format.formatTextView(item_view, R.id.schedule_item_left_team, leftTeamName);
                format.formatTextView(item_view, R.id.schedule_item_right_team, rightTeamName);

                // Scores are placed by slot, not by team: awayScore always goes left and homeScore
                // always goes right.
                format.formatTextView(item_view, R.id.schedule_item_left_team_record, game.awayScore); //result
                format.formatTextView(item_view, R.id.schedule_item_right_team_record, game.homeScore); //result

                format.formatTextView(item_view, R.id.schedule_item_left_time, game.date_formatted);
                format.formatTextView(item_view, R.id.schedule_item_right_time, game.gameStateString);

                // A cached logo is shown immediately. Otherwise the slot is hidden and the image
                // is requested with the game as the tag; onImageRetreived later uses that tag to
                // find the row and decide which side the logo belongs on.
                if (ThumbnailCache.containsImageForUrl(leftTeamLogoUrl))
                {
                    // The logo is cached, set the image on the view
                    Bitmap logoImage = ThumbnailCache.cachedImageForUrl(leftTeamLogoUrl);
                    format.formatImageView(item_view, R.id.schedule_item_logo_left, logoImage);
                }
                else
                {
                    // Hide the logo until it has been retrieved
                    format.setViewVisibility(item_view, R.id.schedule_item_logo_left, View.INVISIBLE);
                    ThumbnailCache.retreiveImage(mainHandler, leftTeamLogoUrl, CalendarActivity.this, game);
                }

                if (ThumbnailCache.containsImageForUrl(rightTeamLogoUrl))
                {
                    // The logo is cached, set the image on the view
                    Bitmap logoImage = ThumbnailCache.cachedImageForUrl(rightTeamLogoUrl);
                    format.formatImageView(item_view, R.id.schedule_item_logo_right, logoImage);
                }
                else
                {
                    // Hide the logo until it has been retrieved
                    format.setViewVisibility(item_view, R.id.schedule_item_logo_right, View.INVISIBLE);
                    ThumbnailCache.retreiveImage(mainHandler, rightTeamLogoUrl, CalendarActivity.this, game);
                }

                //Buttons
                if(!game.itemButton.isEmpty())
                {
                    // Headline buttons are added only when the game has any, and the frame is made
                    // visible here. The list itself must not be null, because isEmpty is called on
                    // it directly.
                    LinearLayout buttonFrame = item_view.findViewById(R.id.game_buttons_frame);
                    buttonFrame.setVisibility(View.VISIBLE);
                    setUpButtons(buttonFrame, game);
                }
        }
        else
        {
            detail_full_view = inflate.inflate(R.layout.calendar_detail_view, null);

            item_view = detail_full_view.findViewById(R.id.calendar_item_view);

            String leftTeamName, awayTeamRecord, homeTeamRecord, rightTeamName, logoURL, rightLogoURL;

            //Show Away team string
            if(game.home)
            {
                // For an upcoming home game the opponent's name and record fill the away side and
                // the team's record fills the home side. An away game mirrors this.
                leftTeamName = game.opponent.toUpperCase();
                awayTeamRecord = game.opponentRecord;
                homeTeamRecord = gameData.team.record;

                if (Config.isNCAAApp())
                {
                    logoURL = game.opponentLogoUrl;
                    rightTeamName = getResources().getString(R.string.team_name);
                    rightLogoURL = game.homeLogoUrl;
                }
                else
                {
                    logoURL = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                    rightTeamName = gameData.team.name.toUpperCase();
                    rightLogoURL = LogoFactory.logoUrl(gameData.team.triCode, LogoFactory.BackgroundType.LIGHT);
                }
            }
            else
            {
                rightTeamName = game.opponent.toUpperCase();
                homeTeamRecord = game.opponentRecord;
                awayTeamRecord = gameData.team.record;

                if (Config.isNCAAApp())
                {
                    rightLogoURL = game.opponentLogoUrl;
                    leftTeamName = getResources().getString(R.string.team_name);
                    logoURL = game.homeLogoUrl;
                }
                else
                {
                    rightLogoURL = LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
                    leftTeamName = gameData.team.name.toUpperCase();
                    logoURL = LogoFactory.logoUrl(gameData.team.triCode, LogoFactory.BackgroundType.LIGHT);
                }
            }

            if (Config.isNBLApp())
            {
                format.formatTextView(item_view, R.id.schedule_item_left_team_record, homeTeamRecord);
                format.formatTextView(item_view, R.id.schedule_item_right_team_record, awayTeamRecord);
            }
            else
            {
                format.formatTextView(item_view, R.id.schedule_item_right_team_record, homeTeamRecord, true);
                format.formatTextView(item_view, R.id.schedule_item_left_team_record, awayTeamRecord, true);
            }

            //Set fields and get ready to download logos
            format.formatTextView(item_view, R.id.schedule_item_left_team, leftTeamName);
            // On the left side the away-side name, record, date and broadcast text are written. On
            // the right side the home-side name, record and start time are written.
            format.formatTextView(item_view, R.id.schedule_item_left_team_record, awayTeamRecord);
            format.formatTextView(item_view, R.id.schedule_item_left_time, game.date_formatted);
            format.formatTextView(item_view, R.id.schedule_item_left_tv, game.broadcasts, true);

            format.formatTextView(item_view, R.id.schedule_item_right_team, rightTeamName);
            format.formatTextView(item_view, R.id.schedule_item_right_team_record, homeTeamRecord);
            format.formatTextView(item_view, R.id.schedule_item_right_time, game.time_formatted);

            // Two of the Config app types show a "v" between the logos.
            if(Config.isNRLApp() || Config.isNBLApp())
            {
                format.formatTextView(item_view, R.id.schedule_item_logo_divider, "v");
            }

            if (ThumbnailCache.containsImageForUrl(logoURL))
            {
                // The logo is cached, set the image on the view
                Bitmap logoImage = ThumbnailCache.cachedImageForUrl(logoURL);
                format.formatImageView(item_view, R.id.schedule_item_logo_left, logoImage);
            }
            else
            {
                // Hide the logo until it has been retrieved
                format.setViewVisibility(item_view, R.id.schedule_item_logo_left, View.INVISIBLE);
                ThumbnailCache.retreiveImage(mainHandler, logoURL, CalendarActivity.this, game);
            }

            if (ThumbnailCache.containsImageForUrl(rightLogoURL))
            {
                // The logo is cached, set the image on the view
                Bitmap logoImage = ThumbnailCache.cachedImageForUrl(rightLogoURL);
                format.formatImageView(item_view, R.id.schedule_item_logo_right, logoImage);
            }
            else
            {
                // Hide the logo until it has been retrieved
                format.setViewVisibility(item_view, R.id.schedule_item_logo_right, View.INVISIBLE);
                ThumbnailCache.retreiveImage(mainHandler, rightLogoURL, CalendarActivity.this, game);
            }

            //Buttons
            if(!game.itemButton.isEmpty())
            {
                // Here the button frame is looked up on the whole detail view. In the
                // finished-game branch it is looked up on the final row.
                LinearLayout buttonFrame = detail_full_view.findViewById(R.id.game_buttons_frame);
                buttonFrame.setVisibility(View.VISIBLE);
                setUpButtons(buttonFrame, game);
            }

            // The watch button is only handled under one Config app type. It is hidden when the
            // game has no media, and otherwise it plays the first MediaItem in the list.
            if (Config.isNBADLeagueApp())
            {
                View watchButton = detail_full_view.findViewById(R.id.watch_button);
                if ((game.mediaList == null) || (game.mediaList.isEmpty()))
                {
                    watchButton.setVisibility(View.GONE);
                }
                else
                {
                    watchButton.setOnClickListener(this);
                    watchButton.setTag(game);
                    watchButton.setVisibility(View.VISIBLE);

                    // Only the first media item is used. Its title labels the button, and the same
                    // item is captured for the click handler below.
                    final MediaItem media = game.mediaList.get(0);
                    format.formatTextView(detail_full_view, R.id.watch_button_label, media.title);

                    // Looks up a drawable resource by name. The icon is shown only when the id is
                    // positive and the game has a button list; otherwise the logo view is removed
                    // from the layout.
                    int resId = ResourceCache.retrieveDrawableResourceId(this, "youtube");
                    ImageView featuredLogo = detail_full_view.findViewById(R.id.watch_button_logo_right);
                    if (featuredLogo != null) {
                        if((resId > 0) && (game.itemButton != null))
                        {
                            Drawable d = getResources().getDrawable(resId);
                            featuredLogo.setImageDrawable(d);
                            featuredLogo.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            featuredLogo.setVisibility(View.GONE);
                        }
                    }

                    // This listener replaces the one set a few lines above, so a tap on the watch
                    // button plays the media item rather than going to onClick.
                    watchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MediaActivity.playMediaItem(CalendarActivity.this, media, getResources().getString(R.string.analytics_res_major_video_vod));
                        }
                    });
                }
            }

        }

        //Set Up Detail View
        item_view.setTag(game);
        // Tagging the row with the game lets onClick recognise it through the ScheduleGameStats
        // tag check and open that game's clickthrough URL or stats screen.
        item_view.setOnClickListener(this);
        item_view.setVisibility(View.VISIBLE);
        detail_frame.addView(detail_full_view);
        detail_frame.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the frame first, so calling this again for the same frame does not add duplicate
     * buttons. It then adds one inflated view per HeadlineButton, in list order.
     */
    private void setUpButtons(final LinearLayout buttonFrame, ScheduleGameStats game)
    {
        buttonFrame.removeAllViews();

        for(final BoxScoreData.HeadlineButton button : game.itemButton)
        {
            View inflatedButtonView = inflate.inflate(R.layout.calendar_detail_button, null);

            // IMAGE buttons show only the remote image, scaled to fit. Every other type shows a
            // FontButton with the title and, when an image URL is present, a small icon loaded
            // with Picasso.
            switch (button.type)
            {
                case IMAGE:
                {
                    ImageView imageButton = inflatedButtonView.findViewById(R.id.calendar_detail_image_button);
                    imageButton.setVisibility(View.VISIBLE);
                    Picasso.get().load(button.imageURL).fit().into(imageButton);
                    // Fixes the image button to 239 x 40 dp, converted to pixels with
                    // UiUtils.dpToPixels, and centres it vertically in the row.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40));
                    params.gravity = Gravity.CENTER_VERTICAL;
                    imageButton.setLayoutParams(params);
                    break;
                }
                default:
                {
                    FontButton fontButton = inflatedButtonView.findViewById(R.id.calendar_detail_button);
                    fontButton.setVisibility(View.VISIBLE);
                    fontButton.setText(button.title);

                    // add an icon if there is one
                    if (!TextUtils.isEmpty(button.imageURL))
                    {
                        ImageView iconImageView = inflatedButtonView.findViewById(R.id.calendar_detail_button_icon);
                        iconImageView.setVisibility(View.VISIBLE);
                        Picasso.get().load(button.imageURL).into(iconImageView);
                    }
                    break;
                }
            }

            buttonFrame.addView(inflatedButtonView);

            // The click handler is set on the inflated container view, not on the inner ImageView
            // or FontButton.
            setGameButtonClick(inflatedButtonView, game, button.ycUrl);
        }
    }

    /**
     * Click priority: a button URL is resolved first. Without one, a finished game opens a stats
     * screen chosen by Config, and any other game opens its tickets link.
     */
    private void setGameButtonClick(View button, final ScheduleGameStats game, final YCUrl buttonUrl)
    {
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (buttonUrl != null)
                {
                    YCUrlResolver.get().resolveUrl(buttonUrl, CalendarActivity.this);
                }
                else
                {
                    if(game.type == ScheduleGameStats.Type.FINAL)
                    {
                        Intent intent;
                        // The checks run in order and the first match wins. A game whose
                        // disable_boxscore is set skips the second branch and falls through to the
                        // later ones, ending at BoxScoreActivity if none of them match.
                        if (Config.isNHLApp()|| Config.isAHLApp())
                        {
                            intent = new Intent(CalendarActivity.this, GameStatsTabActivity.class);
                            intent.putExtra("Game stats tab activity extra selected type", 0);
                            intent.putExtra("YinzMenuActivity id param", game.id);

                        }
                        else if (Config.isNCAAApp() && !game.disable_boxscore)
                        {
                            intent = new Intent(CalendarActivity.this, NCAABoxScoreActivity.class);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        }
                        else if (Config.isNBAFeature() || Config.isMLSApp()
                                || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp())
                        {
                            intent = new Intent(CalendarActivity.this, GameStatsTabActivity.class);
                            intent.putExtra("Game stats tab activity extra selected type", 0);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        }
                        else
                        {
                            intent = new Intent(CalendarActivity.this, BoxScoreActivity.class);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        }

                        CalendarActivity.super.startActivity(intent);
                    }
                    else // future game
                    {
                        // A ticket URL that YCUrl recognises as one of its own links is resolved
                        // in the app. Any other URL opens in WebActivity, using the same extra
                        // keys that the getIntentExtra...ForWebActivity methods return.
                        YCUrl ycUrl = new YCUrl(game.tickets_url);

                        if (ycUrl.isYCLink())
                        {
                            YCUrlResolver.get().resolveUrl(ycUrl, CalendarActivity.this);
                        }
                        else
                        {
                            Intent intent = new Intent(CalendarActivity.this, WebActivity.class);
                            intent.putExtra("YinzMenuActivity url param", game.tickets_url);
                            // Uppercasing with Locale.US keeps the title independent of the device
                            // language; for example, a Turkish locale would otherwise turn "i"
                            // into a dotted capital İ.
                            intent.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
                            intent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_tickets));
                            intent.putExtra("YinzMenuActivity minor res param", game.id);
                            CalendarActivity.super.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     Split the score part of a ScheduleGame result string into its two values.
     @param  result_string The result string of a ScheduleGame.
     @return Two scores, or two empty strings if the result cannot be parsed.
    */
    private String[] parseGameResults(String result_string)
    {
        // Only the text before the first space is split on "-". For example, "101-99 final" gives
        // {"101","99"}. A first token with no dash, or with more than one dash, gives a length
        // other than two, and then both slots stay "". A null input also gives {"",""}.
        String[] result = {"", ""};

        if (result_string != null)
        {
            // The string may not contain "-"
            String[] items = result_string.split(" ")[0].split("-");

            if (items.length == 2)
            {
                result[0] = items[0];
                result[1] = items[1];
            }
        }
        return result;
    }

    /**
     * Keeps the title bar in step with the month the calendar shows, using the "MMMM yyyy" format
     * from onCreate.
     */
    @Override
    public void onMonthChanged(CalendarView view, GregorianCalendar newDate)
    {
        String title = monthNameFormat.format(newDate.getTime());
        titlebar.setCenterTitle(title);
    }

    @Override
    public void onClick(View v)
    {
        // An arrow moves the month only when the data has a game beyond the current month in that
        // direction, so navigation stops at the ends of the schedule. A refused arrow click falls
        // through the remaining checks to super.onClick.
        if (v.equals(buttonDecrementMonth) && data.hasEventBeforeMonth(calendar.getCurrentMonth())) {
            calendar.decrementMonth();
        }
        else if (v.equals(buttonIncrementMonth) && data.hasEventAfterMonth(calendar.getCurrentMonth())) {
            calendar.incrementMonth();
        }
        else if (calDownloadButton != null && v.equals(calDownloadButton))
        {
            // A schedule download URL in the data takes precedence and ends the click. Without
            // one, the device-calendar subscription in addToCalendar runs.
            if(data instanceof GameCalendarData)
            {
                GameCalendarData gameData = (GameCalendarData) data;
                if(!TextUtils.isEmpty(gameData.scheduleDownloadUrl))
                {
                    YCUrlResolver.get().resolveUrl(gameData.scheduleDownloadUrl, v.getContext());
                    return;
                }
            }
            addToCalendar();
        }
        else if (listViewSwitchButton != null && v.equals(listViewSwitchButton))
        {
            // Switch to the list schedule
            Intent switchIntent = new Intent(this, FilterScheduleActivity.class);
            startActivity(switchIntent);
        }
        else if(v.getTag() instanceof ScheduleGameStats)
        {
            ScheduleGameStats game = (ScheduleGameStats) v.getTag();

            // A card clickthrough URL takes precedence over the stats screens. The screen choice
            // below uses the same order as setGameButtonClick, but without the disable_boxscore
            // check.
            if (!TextUtils.isEmpty(game.getCardData().getClickthroughURL()))
            {
                YCUrlResolver.get().resolveUrl(game.getCardData().getClickthroughURL(), this);
                return;
            }

            Intent statsIntent;
            if (Config.isNHLApp()|| Config.isAHLApp())
            {
                statsIntent = new Intent(CalendarActivity.this, GameStatsTabActivity.class);
                statsIntent.putExtra("Game stats tab activity extra selected type", 0);
                statsIntent.putExtra("YinzMenuActivity id param", game.id);

            }
            else if (Config.isNCAAApp())
            {
                statsIntent = new Intent(this, NCAABoxScoreActivity.class);
                statsIntent.putExtra("YinzMenuActivity id param", game.id);
            }
            else if (Config.isNBAFeature() || Config.isMLSApp()
                    || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp())
            {
                statsIntent = new Intent(CalendarActivity.this, GameStatsTabActivity.class);
                statsIntent.putExtra("Game stats tab activity extra selected type", 0);
                statsIntent.putExtra("YinzMenuActivity id param", game.id);
            }
            else
            {
                statsIntent = new Intent(this, BoxScoreActivity.class);
                statsIntent.putExtra("YinzMenuActivity id param", game.id);
            }

            super.startActivity(statsIntent);
        }

        // Every click that was not handled by an early return also reaches the superclass handler,
        // including clicks that were routed above.
        super.onClick(v);
    }

    /*
        Add schedule to the calendar
     */
    private void addToCalendar()
    {
        // Runs as a chain: get the sync account, then check READ_CALENDAR, then WRITE_CALENDAR,
        // then ask for confirmation, then sync. Each missing permission triggers a request and
        // ends this call; when it is granted, onRequestPermissionsResult calls this method again,
        // so a full subscription can take several passes. Any exception thrown on this thread
        // shows the generic failure popup.
        try
        {
            // May return null while GET_ACCOUNTS is being requested. In that case the attempt only
            // logs and stops, and the grant callback starts it again.
            Account account = getSyncAccount();

            if (account == null || data == null || !(data instanceof GameCalendarData))
            {
                DLog.v("ERROR ADDING GAMES TO CALENDAR.  ACCOUNT IS NULL? " + (account == null) + ", DATA IS NULL " + (data == null));
                return;
            }

            // For example, a team fullName of "Example City" gives "Example City Schedule", which
            // is used in the confirmation and success messages.
            final String teamName = ((GameCalendarData) data).team.fullName + " Schedule";
            // A no-op shared by the Cancel button of the confirmation popup and the OK button of
            // the success popup.
            final Runnable cancelRunnable = new Runnable(){@Override public void run() {}};
            // Captured when the subscription is started, and later used to open the device
            // calendar at that moment.
            final long nextEventTime = System.currentTimeMillis();

            // Only one permission is requested per pass, so that each request code maps to a
            // single grant result.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CALENDAR}, REQUEST_READ_CALENDAR);
                return;
            }

            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_CALENDAR}, REQUEST_WRITE_CALENDAR);
                return;
            }

            //Popup to confirm the subscription
            Popup.actionPopup(this, "", getResources().getString(R.string.calendar_sub_message, teamName),
                    new Runnable(){
                        @Override public void run()
                        {
                            // The download button stays disabled until the sync listener
                            // re-enables it, so another subscription cannot be started while one
                            // is running.
                            postShowSpinner();
                            calDownloadButton.setEnabled(false);
                            CalendarUpdateSyncAdapter.updateCalendar(CalendarActivity.this,
                                                                     account,
                                                                     new CalendarSyncListener() {
                                @Override
                                public void onCalendarSyncComplete(boolean success) {
                                    postHideSpinner();

                                    // runOnUiThread makes the re-enable run on the main thread,
                                    // whichever thread delivers the sync callback.
                                    runOnUiThread(new Runnable(){public void run(){calDownloadButton.setEnabled(true);}});

                                    if (success)
                                    {
                                        Popup.actionPopup(CalendarActivity.this, "",
                                                getResources().getString(R.string.calendar_sub_success_message, teamName),
                                                new Runnable(){
                                                    public void run(){
                                                        // Builds the CalendarContract CONTENT_URI with a
                                                        // "time" segment and the millisecond value appended.
                                                        // Viewing that URI opens the device calendar app at
                                                        // that moment.
                                                        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                                                        builder.appendPath("time");
                                                        ContentUris.appendId(builder, nextEventTime);
                                                        Intent intent = new Intent(Intent.ACTION_VIEW)
                                                                .setData(builder.build());
                                                        startActivity(intent);
                                                    }},
                                                getResources().getString(R.string.calendar_view_events_button),
                                                cancelRunnable,
                                                getResources().getString(R.string.ok));

                                        //Turn on Sync Receiver
                                        ComponentName syncReceiver = new ComponentName(CalendarActivity.this, CalendarUpdateSyncReceiver.class);
                                        // Enables the sync receiver component. DONT_KILL_APP stops
                                        // the package manager from killing the app process when
                                        // the setting changes.
                                        getPackageManager().setComponentEnabledSetting(syncReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                                        // Turns on automatic sync for this account. The authority
                                        // is the package name followed by ".provider".
                                        ContentResolver.setSyncAutomatically(account, getPackageName() + ".provider", true);
                                        CalendarUpdateSyncReceiver.scheduleCalendarUpdates(CalendarActivity.this);

                                    }
                                    else
                                    {
                                        Popup.popup(CalendarActivity.this,  getResources().getString(R.string.generic_error_title), getResources().getString(R.string.calendar_sub_failure_message));
                                    }
                                }
                            }, 0L, true);
                        }
                    },
                    getResources().getString(R.string.calendar_subscribe_button),
                    cancelRunnable,
                    getResources().getString(R.string.cancel));
        }
        catch(Exception e){
            DLog.e("Error adding games to calendar", e);
            Popup.popup(this,  getResources().getString(R.string.generic_error_title), getResources().getString(R.string.calendar_sub_failure_message));
        }
    }

    /**
     * Each request code names one runtime permission request. onRequestPermissionsResult treats
     * all three the same way.
     */
    private static final int REQUEST_GET_ACCOUNTS = 1,
                            REQUEST_WRITE_CALENDAR = 2,
                            REQUEST_READ_CALENDAR = 3;


    /**
     * Get the account used for calendar syncing
     */
    public Account getSyncAccount()
    {
        // Create the account type and default account
        Account newAccount = new Account(
                getString(R.string.CALENDAR_SYNC_ACCOUNT), getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
        // Get an instance of the Android account manager
        AccountManager accountManager =
                (AccountManager) getSystemService(ACCOUNT_SERVICE);
         /*
         * Add the account and account type, no password or user data
         * If successful, return the Account object, otherwise look up an existing account of that type.
         */
        if (accountManager.addAccountExplicitly(newAccount, null, null))
        {
            // addAccountExplicitly returns true only when it has just created the account. When it
            // returns false, the existing account is looked up instead.
            return newAccount;
        }
        else
        {
            // The lookup needs GET_ACCOUNTS. Without it the permission is requested and null is
            // returned for this pass; after the grant, addToCalendar runs again and repeats this
            // method.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED)
            {
                // Request the permission from the user
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
            }
            else
            {
                // Returns the first account of the sync type, or null when none is found.
                Account accountList[] =  accountManager.getAccountsByType(getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
                if(accountList.length > 0)
                {
                    return accountList[0];
                }
            }

            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asked for a single permission, so only the first grant result is checked. A
        // denial, an empty result or any other request code does nothing.
        switch (requestCode) {
            case REQUEST_GET_ACCOUNTS:
            case REQUEST_WRITE_CALENDAR:
            case REQUEST_READ_CALENDAR: {
                // check whether you get permission or not
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    addToCalendar();
                }

                return;
            }
        }
    }

    protected Intent getIntentForWebActivity()
    {
        return new Intent(CalendarActivity.this, WebActivity.class);
    }

    protected boolean selectNextMonthWithGame()
    {
        // Moves the calendar only when the current month has no game and a future game exists. It
        // returns true when it moved.
        if(!data.hasEventInCurrentMonth() && data.getNextFutureEvent() != null)
        {
            calendar.setMonth(data.getNextFutureEvent().date_cal);
            return true;
        }
        return false;
    }

    @Override
    public void onImageRetreived(String url, Bitmap image, Object tag)
    {
        // The tag is the game passed to ThumbnailCache.retreiveImage in selectDay, and it picks
        // which row and side receive the image.
        if (!(tag instanceof ScheduleGameStats)) return;

        ScheduleGameStats game = (ScheduleGameStats) tag;

        // The frame is looked up again at callback time, so the image goes into whichever detail
        // row is currently showing for that game type.
        View calendarDetailLayout = findViewById(R.id.calendar_detail_frame);

        if(calendarDetailLayout != null)
        {
            View row = calendarDetailLayout.findViewById(game.type == ScheduleGameStats.Type.FINAL ? R.id.calendar_item_view_final : R.id.calendar_item_view);

            if(row != null && image != null)
            {
                // A URL equal to the opponent's logo goes on the opponent's default side: left for
                // a home game and right for an away game. Any other URL is treated as the team's
                // logo and goes on the other side.
                if(url.equals(LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT)) || url.equals(game.opponentLogoUrl))
                {
                    if(game.home)
                    {
                        format.formatImageView(row, R.id.schedule_item_logo_left, image);
                        format.setViewVisibility(row, R.id.schedule_item_logo_left, View.VISIBLE);
                    }
                    else
                    {
                        format.formatImageView(row, R.id.schedule_item_logo_right, image);
                        format.setViewVisibility(row, R.id.schedule_item_logo_right, View.VISIBLE);
                    }
                }
                else
                {
                    if(game.home)
                    {
                        format.formatImageView(row, R.id.schedule_item_logo_right, image);
                        format.setViewVisibility(row, R.id.schedule_item_logo_right, View.VISIBLE);
                    }
                    else
                    {
                        format.formatImageView(row, R.id.schedule_item_logo_left, image);
                        format.setViewVisibility(row, R.id.schedule_item_logo_left, View.VISIBLE);
                    }
                }

            }
            else
            {
                DLog.v("row or image is null!");
            }
        }
        else{
            DLog.v("detailGroup is null!");
        }
    }

    // Tracking functions
    @Override
    protected int getAnalyticsMajorResource()
    {
        return R.string.analytics_res_major_calendar;
    }

    @Override
    public String getAnalyticsMinorString()
    {
        // Under one Config app type the team id is used as the analytics minor string when it is
        // present; otherwise the superclass value is used.
        if (Config.isNBADLeagueApp() && (scoresTeam != null) && (scoresTeam.id != null))
        {
            return scoresTeam.id;
        }

        return super.getAnalyticsMinorString();
    }

    // Lifecycle monitor
    @Override
    public void onBackPressed()
    {
        // The application hook gets the first chance at the back press. The default back behaviour
        // runs only when the hook returns false or the application does not implement
        // YinzLifecycleCallbacks.
        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
        {
            if (!((YinzLifecycleCallbacks) getApplicationContext()).onBackPressed(this))
            {
                super.onBackPressed();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // The superclass handles the change first, and then the application hook is told about it.
        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
        {
            ((YinzLifecycleCallbacks) getApplicationContext()).onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The superclass sees the result first, and then the application hook receives it along
        // with this activity.
        if (getApplicationContext() instanceof YinzLifecycleCallbacks)
        {
            ((YinzLifecycleCallbacks) getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
        }
    }

    protected String getIntentExtraResourceMajorKeyForWebActivity()
    {
        // These four keys must stay equal to the literal extra names used in setGameButtonClick
        // when building the WebActivity intent.
        return "YinzMenuActivity major res param";
    }

    protected String getIntentExtraResourceMinorKeyForWebActivity()
    {
        return "YinzMenuActivity minor res param";
    }

    protected String getIntentExtraTitleKeyForWebActivity()
    {
        return "YinzMenuActivity title param";
    }

    protected String getIntentExtraUrlKeyForWebActivity()
    {
        return "YinzMenuActivity url param";
    }
}
