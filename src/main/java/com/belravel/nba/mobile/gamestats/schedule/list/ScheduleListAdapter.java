/*
 * Turns schedule rows into list item views and routes taps on a game's buttons. getView picks a
 * builder by row type: section rows get a heading, and game rows get a final or scheduled layout,
 * or one shared NCAA layout when Config reports an NCAA app. Each builder reuses a recycled view
 * when it is given one, so it rewrites every field it owns. Logos come from ThumbnailCache, which
 * is handed the shared handler and listener for images not yet cached, or from Picasso. Taps go
 * through setGameButtonClick or onClick, which resolve a YCUrl, open a stats or box score screen,
 * or open a tickets web page.
 */
package com.belravel.nba.mobile.gamestats.schedule.list;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class ScheduleListAdapter extends ArrayListAdapter<ScheduleRow> implements View.OnClickListener
{
	/**
	 * Passed to ThumbnailCache.retreiveImage with each logo request for an image that is not
	 * cached yet.
	 */
	private Handler handler;
	/**
	 * Used by the click handlers to start activities and to read string resources.
	 */
	private Context context;
	/**
	 * Handed to every ThumbnailCache request made while rows are built; replacing it through
	 * setImageCacheListener affects only requests made afterwards.
	 */
	private ImageCache.ImageCacheListener listener;
	
	public ScheduleListAdapter(Context context, ArrayList<ScheduleRow> rows, Handler h, ImageCache.ImageCacheListener l)
	{
		super(context, rows);
		
		this.handler = h;
		this.context = context;
		this.listener = l;
	}
	
	
	public void setImageCacheListener(ImageCache.ImageCacheListener l)
	{
		listener = l;
	}
	
	@Override
	protected View getView(View rowView, ScheduleRow row, int position)
	{
		// Any row type other than the three handled here yields null rather than a view.
		switch (row.type)
		{
			case SECTION:
				rowView = getHeaderView(rowView, row);
				break;
				
			case GAME_FINAL:
			
				// In an NCAA app, final and scheduled games share one layout, and that builder
				// picks score or time text from the game's type itself.
				if (Config.isNCAAApp())
					rowView = getNCAAScheduleView(rowView, row);
				else
					rowView = getFinalView(rowView, row);
			
				break;
				
			case GAME_SCHEDULED:
				if (Config.isNCAAApp())
					rowView = getNCAAScheduleView(rowView, row);
				else
					rowView = getScheduledView(rowView, row);
			
				break;
				
			default:
				rowView = null;
				break;
		}		
		
		return rowView;
	}
	
	
	/** 
	 * Returns the header view for a schedule row
	 */
	private View getHeaderView(View view, ScheduleRow row)
	{
		// A null view means there is nothing to recycle, so the layout is inflated without a
		// parent; otherwise the passed view is reused and only its text changes.
		if (view == null)
		{
			view = inflate.inflate(R.layout.header_in_page, null);
		}
		
		format.formatTextView(view, R.id.header_in_page_text, row.section.heading);
		return view;
	}
	
	/** 
	 * Returns whether an item is enabled in the schedule list view
	 */
	@Override
	public boolean isEnabled(ScheduleRow row)
	{
		boolean enabled = false;
		
		// Rows without a game, such as section headers, stay disabled; a game row is enabled only
		// when its box score is not disabled and it is not a bye.
		if(row != null && row.game != null){
			enabled = !row.game.disable_boxscore && !row.game.type.equals(ScheduleGameStats.Type.BYE);
		}
		return enabled;
	}
	
	
	/** 
	 * Returns the view representing a game in an NCAA app
	 */
	private View getNCAAScheduleView(View view, ScheduleRow row)
	{
		if (view == null)
		{
			view = inflate.inflate(R.layout.ncaa_schedule_item_view, null);
		}
		
		format.formatTextView(view, R.id.ncaa_schedule_item_location, row.game.venue);
		format.formatTextView(view, R.id.ncaa_schedule_item_opponent, row.game.opponent);
		format.formatTextView(view, R.id.ncaa_schedule_item_sport, row.game.date_formatted);
		
		// Scheduled games show the TBA text when the time is unknown and the formatted time
		// otherwise; any other type shows the result string.
		if (row.game.type == ScheduleGameStats.Type.SCHEDULED)
		{
			if (row.game.isTBA){
				format.formatTextView(view, R.id.ncaa_schedule_item_score_time, row.game.tBAText);
			}
			else {
				format.formatTextView(view, R.id.ncaa_schedule_item_score_time, row.game.time_formatted);
			}
		}
		else
		{
			format.formatTextView(view, R.id.ncaa_schedule_item_score_time, row.game.result);
		}
		
		// A non-empty URL shows the cached logo, or sets the logo INVISIBLE so it keeps its space
		// while ThumbnailCache fetches it; no URL sets it GONE so the row gives up that space.
		if (!"".equals(row.game.opponentLogoUrl) && row.game.opponentLogoUrl != null)
		{
			if (ThumbnailCache.containsImageForUrl(row.game.opponentLogoUrl))
				format.formatImageView(view, R.id.ncaa_schedule_item_logo, ThumbnailCache.cachedImageForUrl(row.game.opponentLogoUrl));
			else
			{
				format.setViewVisibility(view, R.id.ncaa_schedule_item_logo, View.INVISIBLE);
				ThumbnailCache.retreiveImage(handler, row.game.opponentLogoUrl, listener, row.game);
			}
		}
		else
		{
			format.setViewVisibility(view, R.id.ncaa_schedule_item_logo, View.GONE);
		}
		
		LinearLayout buttonsFrame = view.findViewById(R.id.game_buttons_frame);
		// Buttons are rebuilt when the game has at least one; otherwise a recycled row's old ones go.
		if(!row.game.itemButton.isEmpty()){
			setUpButtons(buttonsFrame,row.game);
		}
		else buttonsFrame.removeAllViews();
		view.setTag(row.game.id);
		return view;
	}
	
	
	/** 
	 * Returns the view representing a game that has already been played
	 */
	private View getFinalView(View view, ScheduleRow row)
	{
		if (view == null)
		{
			view = inflate.inflate(R.layout.schedule_item_view_final, null);
		}
		
		// A bye has no opponent or score, so only the non-bye branch fills in names, scores and
		// logos.
		if (!(row.game.type.equals(ScheduleGameStats.Type.BYE))) {
			String leftTeamName, leftLogoURL, rightTeamName, rightLogoURL;
			
			// Sides start as away on the left and home on the right: when the team is at home the
			// opponent goes left, otherwise the team goes left.
			if (row.game.home)
			{
				leftTeamName = row.game.opponent;
				leftLogoURL = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
				rightTeamName = row.team.name;
				rightLogoURL = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
			}
			else
			{
				leftTeamName = row.team.name;
				leftLogoURL = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
				rightTeamName = row.game.opponent;
				rightLogoURL = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
			}
			
			// Default scores follow the same order, with the away score on the left and the home
			// score on the right.
			String leftScore = row.game.awayScore;
			String rightScore = row.game.homeScore;
			
			//NRL Points for:points against
			if (Config.isNRLApp()) {
				leftScore = row.game.homeScore;
				rightScore = row.game.awayScore;
				
				String temp = rightTeamName;
				rightTeamName = leftTeamName;
				leftTeamName = temp;
			} else {
				// Outside NRL only the logo URLs are swapped, and the Picasso loads below cross
				// them back. For example, a home game puts the opponent's name, the away score and
				// the opponent's logo on the left. In NRL, names and scores are swapped but the
				// URLs are not, so the crossed loads keep each logo beside its swapped name, with
				// the home team on the left.
				String temp = rightLogoURL;
				rightLogoURL = leftLogoURL;
				leftLogoURL = temp;
			}
			
			format.formatTextView(view, R.id.schedule_item_left_team, leftTeamName);
			format.formatTextView(view, R.id.schedule_item_right_team, rightTeamName);
			format.formatTextView(view, R.id.schedule_item_left_team_record, leftScore);
			format.formatTextView(view, R.id.schedule_item_right_team_record, rightScore);
			
			format.formatTextView(view, R.id.schedule_item_left_time, row.game.date_formatted);
			format.formatTextView(view, R.id.schedule_item_right_time, row.game.gameStateString);
			if (Config.isNRLApp() || Config.isNBLApp()) {
				format.formatTextView(view, R.id.schedule_item_logo_divider, "v");
			} else
				format.formatTextView(view, R.id.schedule_item_logo_divider, "@");
			
			// The size is set to 32sp on every non-bye row because a recycled view that last
			// showed a bye still has the 45sp bye text size.
			TextView divider = view.findViewById(R.id.schedule_item_logo_divider);
			if (divider != null)
				divider.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);			//sets size of the divider text
			
			ImageView right = view.findViewById(R.id.schedule_item_logo_right);
			ImageView left = view.findViewById(R.id.schedule_item_logo_left);
			
			// Logos load only when both image views exist and both URLs are non-empty; each URL
			// goes into the opposite-named view, which undoes the swap above.
			if((right != null) && (left!=null) && !TextUtils.isEmpty(leftLogoURL) && !TextUtils.isEmpty(rightLogoURL)){
				Picasso.get().load(leftLogoURL).into(right);
				Picasso.get().load(rightLogoURL).into(left);
			}
	
			view.setTag(row.game.id);
		} else {
			// Every text and image in the layout is blanked so that no earlier game's names,
			// scores or logos remain; then the divider alone shows the bye label in larger text.
			if (view instanceof ViewGroup) {
				emptyViewGroup((ViewGroup) view);
			}
			
			TextView divider = view.findViewById(R.id.schedule_item_logo_divider);
			if (divider != null)
			{
				divider.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
				divider.setText(R.string.bye_upper);
			}
		}

		return view;
	}
	
	/**
	 * Walks the tree depth first, recursing into nested groups, clearing images and setting texts
	 * to empty; visibility and any other view kinds are left as they are.
	 */
	private void emptyViewGroup(ViewGroup view) {
		for (int i = 0; i < view.getChildCount(); i++) {
			View child = view.getChildAt(i);
			
			if (child instanceof ViewGroup) {
				emptyViewGroup((ViewGroup) child);
			} else if (child instanceof ImageView) {
				((ImageView) child).setImageDrawable(null);
			} else if (child instanceof TextView) {
				((TextView) child).setText("");
			}
		}
	}
	
	
	/** 
	 * Returns the view representing a game that has not been played
	 */
	private View getScheduledView(View view, ScheduleRow row)
	{
		// Unlike the final layout, this one shows records, broadcasts and the start time, and it
		// takes its logos from ThumbnailCache rather than Picasso.
		if (view == null)
		{
			view = inflate.inflate(R.layout.schedule_item_view, null);
		}
		
		String leftTeamName, leftRecord, leftLogoURL, rightTeamName, rightRecord, rightLogoURL;
		
		if (row.game.home)
		{
			leftTeamName = row.game.opponent;
			leftRecord = row.game.opponentRecord;
			leftLogoURL = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
			rightTeamName = row.team.name;
			rightRecord = row.team.record;
			rightLogoURL = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
		}
		else
		{
			leftTeamName = row.team.name;
			leftRecord = row.team.record;
			leftLogoURL = LogoFactory.logoUrl(row.team.triCode, LogoFactory.BackgroundType.LIGHT);
			rightTeamName = row.game.opponent;
			rightRecord = row.game.opponentRecord;
			rightLogoURL = LogoFactory.logoUrl(row.game.opponentTriCode, LogoFactory.BackgroundType.LIGHT);
		}
		format.formatTextView(view, R.id.schedule_item_left_team, leftTeamName);
		format.formatTextView(view, R.id.schedule_item_left_team_record, leftRecord);
		format.formatTextView(view, R.id.schedule_item_left_time, row.game.date_formatted);
		
		format.formatTextView(view, R.id.schedule_item_left_tv, row.game.broadcasts, true);
	
		format.formatTextView(view, R.id.schedule_item_right_team, rightTeamName);
		format.formatTextView(view, R.id.schedule_item_right_team_record, rightRecord);
		format.formatTextView(view, R.id.schedule_item_right_time, row.game.time_formatted);
		
		// Each logo is looked up in the cache on its own, so one side can show while the other
		// stays hidden and is fetched; the game is passed along with each request.
		if (ThumbnailCache.containsImageForUrl(leftLogoURL))
			format.formatImageView(view, R.id.schedule_item_logo_left, ThumbnailCache.cachedImageForUrl(leftLogoURL));
		else
		{
			format.setViewVisibility(view, R.id.schedule_item_logo_left, View.INVISIBLE);
			ThumbnailCache.retreiveImage(handler, leftLogoURL, listener, row.game);
		}
			
		if (ThumbnailCache.containsImageForUrl(rightLogoURL))
			format.formatImageView(view, R.id.schedule_item_logo_right, ThumbnailCache.cachedImageForUrl(rightLogoURL));
		else
		{
			format.setViewVisibility(view, R.id.schedule_item_logo_right, View.INVISIBLE);
			ThumbnailCache.retreiveImage(handler, rightLogoURL, listener, row.game);
		}
		
		
		LinearLayout buttonsFrame = view.findViewById(R.id.game_buttons_frame);
		if(!row.game.itemButton.isEmpty()){
			setUpButtons(buttonsFrame,row.game);
		}
		else buttonsFrame.removeAllViews();
		view.setTag(row.game.id);
		return view;
	}
	
	/**
	 * Clears the frame first so a recycled row never keeps its previous game's buttons, then
	 * inflates one button layout for each HeadlineButton, in list order.
	 */
	private void setUpButtons(LinearLayout buttonsFrame,final ScheduleGameStats game){
		buttonsFrame.removeAllViews();

		for (BoxScoreData.HeadlineButton button : game.itemButton) {
			View currentButtonView = inflate.inflate(R.layout.calendar_detail_button, null);
			
			switch (button.type){
				// Image buttons show only the image, fitted into a fixed 239 by 40 dp box centred
				// vertically, and get their own click handler besides the one set on the whole
				// layout below.
				case IMAGE:
					ImageView imageView = currentButtonView.findViewById(R.id.calendar_detail_image_button);
					imageView.setVisibility(View.VISIBLE);
					Picasso.get().load(button.imageURL).fit().into(imageView);

					setGameButtonClick(imageView, game, button.ycUrl);
					LinearLayout.LayoutParams newparam = new LinearLayout.LayoutParams(UiUtils.dpToPixels(239), UiUtils.dpToPixels(40));
					newparam.gravity = Gravity.CENTER_VERTICAL;
					imageView.setLayoutParams(newparam);
					break;
				// Any other type shows a text button, plus an icon only when the button has an
				// image URL.
				default:
					FontButton fontButton = currentButtonView.findViewById(R.id.calendar_detail_button);
					fontButton.setVisibility(View.VISIBLE);
					fontButton.setText(button.title);
					if(!TextUtils.isEmpty(button.imageURL)){
						ImageView currentButtonImage = currentButtonView.findViewById(R.id.calendar_detail_button_icon);
						currentButtonImage.setVisibility(View.VISIBLE);
						Picasso.get().load(button.imageURL).into(currentButtonImage);
					}
					break;
			}
			
			// The whole inflated layout gets the same click target, so a tap anywhere on it acts
			// the same way.
			buttonsFrame.addView(currentButtonView);
			setGameButtonClick(currentButtonView, game, button.ycUrl);
			
		}
	}
	
	/**
	 * An explicit button URL wins; otherwise a final game opens a stats or box score screen chosen
	 * by the app config, and any other game opens its tickets URL.
	 */
	private void setGameButtonClick(View button,final ScheduleGameStats game, final YCUrl ycUrl){
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent;
				
				if (null != ycUrl) {
					YCUrlResolver.get().resolveUrl(ycUrl, context);
				}
				//this is a final game
				else if (game.type == ScheduleGameStats.Type.FINAL)
				{
					// NHL also matches the broader check further down, but this branch is tested
					// first; both open the tab screen with selected type 0.
					if (Config.isNHLApp() || Config.isAHLApp())
					{
						intent = new Intent(context, GameStatsTabActivity.class);
						intent.putExtra("Game stats tab activity extra selected type", 0);
						intent.putExtra("YinzMenuActivity id param", game.id);
						context.startActivity(intent);
					} else if (Config.isNCAAApp() && !game.disable_boxscore) {
						intent = new Intent(context, NCAABoxScoreActivity.class);
						intent.putExtra("YinzMenuActivity id param", game.id);
						context.startActivity(intent);
					} else if (Config.isNBAFeature() || Config.isMLSApp() || Config.isWNBAApp() || Config.isNBLApp() || Config.isNHLApp()) {
						intent = new Intent(context, GameStatsTabActivity.class);
						intent.putExtra("Game stats tab activity extra selected type", 0);
						intent.putExtra("YinzMenuActivity id param", game.id);
						context.startActivity(intent);
						
					} else
					{
						// Apps that match none of the checks above get the plain box score screen.
						intent = new Intent(context, BoxScoreActivity.class);
						intent.putExtra("YinzMenuActivity id param", game.id);
						context.startActivity(intent);
					}
				//this is not a final game
				} else
				{
					// The tickets URL is wrapped in a YCUrl; links it recognises go to
					// YCUrlResolver, and anything else opens in WebActivity with the upper-cased
					// label as title and the game id for analytics.
					YCUrl resolvedUrl = new YCUrl(game.tickets_url);

					if (resolvedUrl.isYCLink()) {
						YCUrlResolver.get().resolveUrl(resolvedUrl, context);
					}
					else {
						intent = new Intent(context, WebActivity.class);
						intent.putExtra("YinzMenuActivity url param", game.tickets_url);
						intent.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
						intent.putExtra("YinzMenuActivity major res param", context.getResources().getString( R.string.analytics_res_major_tickets));
						intent.putExtra("YinzMenuActivity minor res param", game.id);
						context.startActivity(intent);
					}
				}
			}
		});
	}
	
	@Override
	/** 
	 * returns the view type of a row in the schedule listview.  This allows the listview to enable recycling of views.
	 */
	public int getItemViewType(ScheduleRow row)
	{
		// The ordinal is distinct for each row type and always below getViewTypeCount, which is
		// the range the list needs when it groups views for recycling.
		return row.type.ordinal();
	}
	
	@Override
	/** 
	 * returns the number of view types.  This is equal to the number of possible row types in a schedule row
	 */
	public int getViewTypeCount()
	{
		return ScheduleRow.Type.values().length;
	}


	/**
	 * Clicking Tickets Button on a game, takes user to tickets url that's located in selected ScheduleGameStats tag
	 */
	@Override
	public void onClick(View v) {
		// Views whose tag is not a ScheduleGameStats are ignored.
		if (v.getTag() instanceof ScheduleGameStats) {
			ScheduleGameStats selectedGameStat = (ScheduleGameStats) v.getTag();
			// Nothing happens unless the game has a tickets link and a non-empty URL; the routing
			// then matches the non-final branch of setGameButtonClick.
			if (selectedGameStat.has_tickets_link && !TextUtils.isEmpty(selectedGameStat.tickets_url)) {
				YCUrl resolvedUrl = new YCUrl(selectedGameStat.tickets_url);
				if (resolvedUrl.isYCLink()) {
					YCUrlResolver.get().resolveUrl(resolvedUrl, context);
				} else {
					Intent ticketsIntent = new Intent(context, WebActivity.class);
					ticketsIntent.putExtra("YinzMenuActivity url param", selectedGameStat.tickets_url);
					ticketsIntent.putExtra("YinzMenuActivity title param", selectedGameStat.tickets_label.toUpperCase(Locale.US));
					ticketsIntent.putExtra("YinzMenuActivity major res param", context.getResources().getString( R.string.analytics_res_major_tickets));
					ticketsIntent.putExtra("YinzMenuActivity minor res param", selectedGameStat.id);
					context.startActivity(ticketsIntent);
				}

			}
		}
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list ask whether each row is enabled, so the per-row rule in
		// isEnabled takes effect.
		return false;
	}
}
