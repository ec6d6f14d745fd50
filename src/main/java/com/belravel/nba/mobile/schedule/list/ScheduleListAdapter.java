/*
 * Turns a list of schedule rows into views, choosing a layout by row type: section header, game or
 * bye week. The constructor indexes game ids to row positions and subscribes to a game-sponsor map
 * from AdService. When that map arrives, or when setItems replaces the rows, addSponsorsToGames
 * copies each sponsor onto its matching row and posts a redraw on the UI thread. Game rows place
 * the home side on the right and show scores or records depending on the game type. They also show
 * an optional sponsor image and action buttons, whose clicks resolve a link, open a box score or
 * open tickets. removeSubscriptions ends the sponsor subscription.
 */
package com.belravel.nba.mobile.schedule.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingImageView;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.schedule.data.Team;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Adapter for the rows of a schedule list: section headers, games and bye weeks.
 */
public class ScheduleListAdapter extends ArrayListAdapter<ScheduleRow> implements View.OnClickListener
{
	/**
	 * addSponsorsToGames casts this to Activity to post the redraw, so the adapter must be built
	 * with an Activity context.
	 */
	private Context context;
    private String resourceMajor;
	
	/**
	 * This default team is used for games without their own Team. It starts as a team built from
	 * an empty Node until setTeam replaces it.
	 */
	private Team team;
    /**
     * Maps each game id to its index in items. setGames rebuilds it, and addSponsorsToGames uses
     * it to find the row for a sponsor id.
     */
    private HashMap<String,Integer> gameIdMap;
    private Handler handler;
    /**
     * Starts empty and is replaced as a whole by the subscription callback, never merged.
     */
    private Map<String, AdsData.GameSponsor> idToSponsorMap;
    private final Subscription subscription;

	public ScheduleListAdapter(Context context, ArrayList<ScheduleRow> items, Handler handler, String resourceMajor)
	{
		super(context, items);
        this.resourceMajor = resourceMajor;
		team = new Team(new Node());
		this.context = context;
        this.handler = handler;
        gameIdMap = new HashMap<>();
        idToSponsorMap = new HashMap<>();
        // The id index is filled before subscribing, because the sponsor callback can run on
        // another thread as soon as subscribe is called.
        setGames(items);
        // The sponsor map is fetched on the io scheduler and delivered on the computation
        // scheduler. The callback writes sponsors into rows off the main thread, under the lock that
        // setItems holds, and only the redraw is posted to the UI thread.
        subscription = AdService.getGameSponsorMapObservable(resourceMajor,"").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(new Action1<Map<String, AdsData.GameSponsor>>() {
                    @Override
                    public void call(Map<String, AdsData.GameSponsor> gameSponsorMap) {
                        // The reference is swapped outside the adapter lock. addSponsorsToGames
                        // then takes the lock before it reads both maps.
                        ScheduleListAdapter.this.idToSponsorMap = gameSponsorMap;
                        DLog.v("inLineAds","ID: "+ScheduleListAdapter.this.idToSponsorMap.values().toString());
                        addSponsorsToGames();
                    }
                });
	}

	@Override
	public synchronized void setItems(ArrayList<ScheduleRow> items){
        setGames(items);
        super.setItems(items);

        if (idToSponsorMap != null){
            addSponsorsToGames();
        }
    }

    public void setGames(ArrayList<ScheduleRow> items){
        // Counts every row so positions match items. For example, [SECTION, GAME a, GAME b] maps a
        // to 1 and b to 2. A repeated game id keeps the last position. Ids of an earlier list go.
        gameIdMap.clear();
        for (int position = 0; position < items.size(); position++){
            ScheduleRow row = items.get(position);
            if (row.game != null){
                gameIdMap.put(row.game.id, position);
            }
        }
    }

    /**
     * For each sponsor id that has a row, that row's sponsor is set, and ids with no row are
     * skipped. For example, sponsors {"g7": s} and index {"g7": 2} set items[2].sponsor to s. The
     * method can run on the computation thread, so only notifyDataSetChanged is posted to the UI
     * thread.
     */
    private synchronized void addSponsorsToGames(){
        for (String id : idToSponsorMap.keySet()){
            if (gameIdMap.containsKey(id)) {
                Integer index = gameIdMap.get(id);
                items.get(index).sponsor = idToSponsorMap.get(id);
                DLog.v("inLineAds","GameID: "+id+" Sponsor: Id:"+items.get(index).sponsor.id+" Url: " +items.get(index).sponsor.image_url);
            }
        }
        if (context != null) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Unsubscribes only while the subscription is still active, so calling this again does
     * nothing.
     */
    public void removeSubscriptions() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

	/**
	 * Sets the default team being used, for games that don't carry a team of their own
	 */
	public void setTeam(Team team)
	{
		this.team = team;
	}

	@Override
	protected View getView(View existingView, ScheduleRow row, int position) 
	{
		// The branch is chosen by row type, and a type not listed here returns null.
		switch (row.type)
		{
		case SECTION: return getHeaderView(existingView, row);
		case GAME: return getGameView(existingView, row);
		case BYE: return getByeView(existingView, row);
		default: return null;
		}
	}
	
	private View getByeView(View existingView, ScheduleRow row) 
	{
		// existingView is reused as is. This relies on getItemViewType, which makes the list
		// recycle only views of the same row type into this method.
		View view = existingView==null ? inflate.inflate(R.layout.schedule_item_bye, null) : existingView;
		// A week of "5" gives the label "Week 5".
		format.formatTextView(view, R.id.schedule_item_week, "Week "+row.game.week);
		return view;
	}

	private View getHeaderView(View existingView, ScheduleRow row) 
	{
		View view = existingView==null ? inflate.inflate(R.layout.header_in_page, null) : existingView;
		format.formatTextView(view, R.id.header_in_page_text, row.section.heading);
		return view;
	}

	private View getGameView(View existingView, ScheduleRow row) 
	{
		View view = existingView==null ? inflate.inflate(R.layout.schedule_item_view, null) : existingView;
		
		// A game without its own team uses the adapter's default team, and both logo URLs are then
		// built from tricodes.
		boolean hasGameTeam = row.game.team != null;
		Team leftTeam = hasGameTeam ? row.game.team : team;
		// Without a team on the game, logos are built from the tricodes
		String teamLogoUrl = hasGameTeam ? row.game.team.logo_url : LogoFactory.logoUrl(team.tricode, LogoFactory.BackgroundType.LIGHT);
		String opponentLogoUrl = hasGameTeam ? row.game.opponent.logo_url : LogoFactory.logoUrl(row.game.opponent.tricode, LogoFactory.BackgroundType.LIGHT);
		
		if (Config.isAFLApp()) {
			((TextView)view.findViewById(R.id.schedule_item_logo_divider)).setText(context.getResources().getString(R.string.v));
		}
		
		// For a home game, the left-hand team, either the game's team or the default, is drawn on
		// the right and the opponent on the left. For an away game the sides swap. This matches
		// the scores below, which always put home_score on the right.
		String rightName = !row.game.home ? row.game.opponent.name : leftTeam.name;
		String leftName = !row.game.home ? leftTeam.name : row.game.opponent.name;
		String rightRecord = !row.game.home ? row.game.opponent.record : leftTeam.record;
		String leftRecord = !row.game.home ? leftTeam.record : row.game.opponent.record;
		String rightLogoUrl = !row.game.home ? opponentLogoUrl : teamLogoUrl;
		String leftLogoUrl = !row.game.home ? teamLogoUrl : opponentLogoUrl;
		
		ImageView leftLogo = view.findViewById(R.id.schedule_item_logo_left);
		ImageView rightLogo = view.findViewById(R.id.schedule_item_logo_right);

        if (!TextUtils.isEmpty(rightLogoUrl))
            Picasso.get().load(rightLogoUrl).into(rightLogo);
        if (!TextUtils.isEmpty(leftLogoUrl))
            Picasso.get().load(leftLogoUrl).into(leftLogo);
		
		format.formatTextView(view, R.id.schedule_item_right_team, rightName);
		format.formatTextView(view, R.id.schedule_item_left_team, leftName);
        format.formatTextView(view, R.id.schedule_item_week, row.game.weekLabel);
        // Only SCHEDULED games show the formatted start time here. FINAL, CURRENT and BYE games
        // show the GameState text instead.
        format.formatTextView(view, R.id.schedule_item_right_time, row.game.type == ScheduleGame.Type.SCHEDULED ? row.game.time_formatted : row.game.state);
        format.formatTextView(view, R.id.schedule_item_left_time, row.game.date_formatted);
        format.formatTextView(view, R.id.schedule_item_right_team_score, row.game.home_score);
        format.formatTextView(view, R.id.schedule_item_left_team_score, row.game.away_score);
        format.formatTextView(view, R.id.schedule_item_right_team_record, rightRecord);
        format.formatTextView(view, R.id.schedule_item_left_team_record, leftRecord);
        // Scores and records are mutually exclusive: a scheduled game shows records, and any other
        // type shows scores.
        format.setViewVisibility(view, R.id.schedule_item_right_team_score, row.game.type == ScheduleGame.Type.SCHEDULED ? View.GONE : View.VISIBLE);
        format.setViewVisibility(view, R.id.schedule_item_left_team_score, row.game.type == ScheduleGame.Type.SCHEDULED ? View.GONE : View.VISIBLE);
        format.setViewVisibility(view, R.id.schedule_item_right_team_record, row.game.type == ScheduleGame.Type.SCHEDULED ? View.VISIBLE : View.GONE);
        format.setViewVisibility(view, R.id.schedule_item_left_team_record, row.game.type == ScheduleGame.Type.SCHEDULED ? View.VISIBLE : View.GONE);
        format.formatTextView(view, R.id.schedule_item_left_tv, row.game.tv);
        format.setViewVisibility(view, R.id.schedule_item_left_tv, TextUtils.isEmpty(row.game.tv) ? View.GONE : View.VISIBLE);
        format.formatTextView(view, R.id.game_week_name, row.game.weekLabel);
        // On NFL builds, a non-empty date is written to the left time field again, with the extra
        // true argument passed to formatTextView.
        if(Config.isNFLApp())
        {
            if(!TextUtils.isEmpty(row.game.date_formatted)) {
                format.formatTextView(view, R.id.schedule_item_left_time, row.game.date_formatted, true);
            }
        }

        final AnalyticsReportingImageView sponsorView = view.findViewById(R.id.schedule_item_sponsor_image);
        // The sponsor view is hidden on every bind, so a recycled row never shows an earlier
        // game's sponsor. It becomes visible only after Picasso loads the image, and a failed load
        // leaves it hidden.
        sponsorView.setVisibility(View.GONE);

        if (row.sponsor != null) {
            // The sponsor view is marked as a game sponsor image and given the resource major and
            // the sponsor id for its reporting.
            sponsorView.isGameSponsorImage = true;
            sponsorView.major = resourceMajor;
            sponsorView.typeMinor = row.sponsor.id;
            Picasso.get().load(row.sponsor.image_url).into(sponsorView, new Callback() {
                @Override
                public void onSuccess() {
                    sponsorView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // A recycled row's pending sponsor load would show the earlier game's sponsor.
            Picasso.get().cancelRequest(sponsorView);
        }

        // The button frame is rebuilt on every bind, and emptied when the game has no buttons, so
        // recycled rows do not keep stale buttons.
        LinearLayout game_buttons_frame = view.findViewById(R.id.game_buttons_frame);
        if (!row.game.buttons.isEmpty()) {
            setUpButtons(game_buttons_frame, row.game);
        } else {
            game_buttons_frame.removeAllViews();
        }

        view.setTag(row.game.id);
		return view;
	}

    /**
     * One calendar_detail_button layout is inflated for each HeadlineButton, in list order. IMAGE
     * buttons show a fitted image sized 239 by 40 dp. Every other type shows its title, plus an
     * icon when imageURL is non-empty.
     */
    private void setUpButtons(LinearLayout game_buttons_frame, final ScheduleGame game) {
        game_buttons_frame.removeAllViews();

        for (BoxScoreData.HeadlineButton button : game.buttons) {
            View buttonView = inflate.inflate(R.layout.calendar_detail_button, null);

            switch (button.type) {
                case IMAGE: {
                    LinearLayout.LayoutParams params;
                    ImageView sponsored_highlights_button = buttonView.findViewById(R.id.calendar_detail_image_button);
                    sponsored_highlights_button.setVisibility(View.VISIBLE);
                    Picasso.get().load(button.imageURL).fit().into(sponsored_highlights_button);
                    // For IMAGE buttons the handler is set here on the image and again below on
                    // the whole inflated view.
                    setGameButtonClick(sponsored_highlights_button, game, button.ycUrl);
                    params = new LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40));
                    params.gravity = Gravity.CENTER_VERTICAL;
                    sponsored_highlights_button.setLayoutParams(params);
                    break;
                }

                default: {
                    FontButton button_holder = buttonView.findViewById(R.id.calendar_detail_button);

                    button_holder.setVisibility(View.VISIBLE);
                    button_holder.setText(button.title);
                    if (!TextUtils.isEmpty(button.imageURL)) {
                        ImageView button_icon = buttonView.findViewById(R.id.calendar_detail_button_icon);
                        button_icon.setVisibility(View.VISIBLE);
                        Picasso.get().load(button.imageURL).into(button_icon);
                    }

                    break;
                }
            }
            game_buttons_frame.addView(buttonView);
            setGameButtonClick(buttonView, game, button.ycUrl);
        }
    }

    /**
     * A button's own ycUrl always wins. Without one, a FINAL game opens a stats or box score
     * activity chosen by the app checks, tested in the order shown. Any other game type goes to
     * tickets: an in-app link is resolved directly, and any other link opens WebActivity with the
     * upper-cased ticket label as its title.
     */
    private void setGameButtonClick(View buttonView, final ScheduleGame game, final YCUrl ycUrl) {
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ycUrl != null) {
                    YCUrlResolver.get().resolveUrl(ycUrl, context);
                } else {
                    if (game.type == ScheduleGame.Type.FINAL) {
                        Intent intent;
                        if (Config.isNHLApp() || Config.isAHLApp()) {
                            intent = new Intent(context, GameStatsTabActivity.class);
                            intent.putExtra("Game stats tab activity extra selected type", 0);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        } else if (Config.isNCAAApp()) {
                            intent = new Intent(context, NCAABoxScoreActivity.class);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        } else if (Config.isNBAFeature() || Config.isMLSApp() || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp()) {
                            intent = new Intent(context, GameStatsTabActivity.class);
                            intent.putExtra("Game stats tab activity extra selected type", 0);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        } else {
                            intent = new Intent(context, BoxScoreActivity.class);
                            intent.putExtra("YinzMenuActivity id param", game.id);
                        }
                        context.startActivity(intent);
                    } else {
                        YCUrl url = new YCUrl(game.tickets_url);
                        if (url.isYCLink()) {
                            YCUrlResolver.get().resolveUrl(url, context);
                        } else {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("YinzMenuActivity url param", game.tickets_url);
                            intent.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
                            intent.putExtra("YinzMenuActivity major res param", context.getResources().getString(R.string.analytics_res_major_tickets));
                            intent.putExtra("YinzMenuActivity minor res param", game.id);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only GAME rows can be enabled, and not even those when APP_ID starts with "ARFL".
     */
    public boolean isEnabled(ScheduleRow row)
	{
		switch (row.type)
		{
		case GAME: return !Config.APP_ID.startsWith("ARFL");
		default: return false;
		}
	}

	@Override
	public int getItemViewType(ScheduleRow row) 
	{
		// Using the enum ordinal keeps each view type between 0 and getViewTypeCount() minus 1, as
		// the list requires for view recycling.
		return row.type.ordinal();
	}

	@Override
	public int getViewTypeCount() 
	{
		return ScheduleRow.Type.values().length;
	}

	@Override
	public void onClick(View v) 
	{
		// The clicked view's tag must be a ScheduleRow. Its game's tickets URL opens in
		// WebActivity with a fixed "Buy Tickets" title.
		Intent i = new Intent(context,WebActivity.class);
        i.putExtra("YinzMenuActivity title param", "Buy Tickets");
		i.putExtra("YinzMenuActivity url param", ((ScheduleRow)v.getTag()).game.tickets_url);
        i.putExtra("YinzMenuActivity major res param", context.getResources().getString(R.string.analytics_res_major_tickets));
        i.putExtra("YinzMenuActivity minor res param", ((ScheduleRow)v.getTag()).game.id);
        context.startActivity(i);
	}
}
