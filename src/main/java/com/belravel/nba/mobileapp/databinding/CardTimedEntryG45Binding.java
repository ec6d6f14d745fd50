/*
 * Binds the card_timed_entry_g45 layout, whose root is an AnalyticsReportingCardView, to 23 typed
 * child references. Among them are four countdown units (day, hour, minute, second), each with a
 * container, a label and a value. Both inflate overloads end in bind, which searches the root's
 * children by ID in a fixed order and constructs the binding only after every lookup succeeds. The
 * first missing ID stops the search and is reported in a NullPointerException, so later views are
 * never looked up. The binding holds no state beyond these final references.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * The root type is the card view itself, so getRoot returns it already typed and callers need no
 * cast.
 */
public final class CardTimedEntryG45Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references; bind still requires
   * it by ID like any other view.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * Each countdown unit below has a LinearLayout container and two FontTextView fields, label and
   * value, declared in the same order for day, hour, minute and second.
   */
  @NonNull
  public final LinearLayout cardCountdownContainer;

  @NonNull
  public final LinearLayout cardCountdownDayContainer;

  @NonNull
  public final FontTextView cardCountdownDayLabel;

  @NonNull
  public final FontTextView cardCountdownDayValue;

  @NonNull
  public final LinearLayout cardCountdownHourContainer;

  @NonNull
  public final FontTextView cardCountdownHourLabel;

  @NonNull
  public final FontTextView cardCountdownHourValue;

  @NonNull
  public final LinearLayout cardCountdownMinuteContainer;

  @NonNull
  public final FontTextView cardCountdownMinuteLabel;

  @NonNull
  public final FontTextView cardCountdownMinuteValue;

  @NonNull
  public final LinearLayout cardCountdownSecondContainer;

  @NonNull
  public final FontTextView cardCountdownSecondLabel;

  @NonNull
  public final FontTextView cardCountdownSecondValue;

  @NonNull
  public final FontTextView cardLabel;

  /**
   * Found by ID among the children, so it is a different object from rootView, the card view
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final FontTextView completeLabel;

  @NonNull
  public final FontTextView countdownButton;

  @NonNull
  public final FontTextView countdownLabel;

  @NonNull
  public final FontTextView countdownLinkLabel;

  @NonNull
  public final LinearLayout countdownParent;

  /**
   * A plain platform ProgressBar, while the text fields in this binding use FontTextView.
   */
  @NonNull
  public final ProgressBar countdownProgressBar;

  @NonNull
  public final ImageView sponsorImage;

  private CardTimedEntryG45Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull Barrier barrier1, @NonNull LinearLayout cardCountdownContainer,
      @NonNull LinearLayout cardCountdownDayContainer, @NonNull FontTextView cardCountdownDayLabel,
      @NonNull FontTextView cardCountdownDayValue,
      @NonNull LinearLayout cardCountdownHourContainer,
      @NonNull FontTextView cardCountdownHourLabel, @NonNull FontTextView cardCountdownHourValue,
      @NonNull LinearLayout cardCountdownMinuteContainer,
      @NonNull FontTextView cardCountdownMinuteLabel,
      @NonNull FontTextView cardCountdownMinuteValue,
      @NonNull LinearLayout cardCountdownSecondContainer,
      @NonNull FontTextView cardCountdownSecondLabel,
      @NonNull FontTextView cardCountdownSecondValue, @NonNull FontTextView cardLabel,
      @NonNull ConstraintLayout cardParentContainer, @NonNull FontTextView completeLabel,
      @NonNull FontTextView countdownButton, @NonNull FontTextView countdownLabel,
      @NonNull FontTextView countdownLinkLabel, @NonNull LinearLayout countdownParent,
      @NonNull ProgressBar countdownProgressBar, @NonNull ImageView sponsorImage) {
    // Assignments only: the constructor is private, so instances come only from bind, which has
    // already rejected any missing view.
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.cardCountdownContainer = cardCountdownContainer;
    this.cardCountdownDayContainer = cardCountdownDayContainer;
    this.cardCountdownDayLabel = cardCountdownDayLabel;
    this.cardCountdownDayValue = cardCountdownDayValue;
    this.cardCountdownHourContainer = cardCountdownHourContainer;
    this.cardCountdownHourLabel = cardCountdownHourLabel;
    this.cardCountdownHourValue = cardCountdownHourValue;
    this.cardCountdownMinuteContainer = cardCountdownMinuteContainer;
    this.cardCountdownMinuteLabel = cardCountdownMinuteLabel;
    this.cardCountdownMinuteValue = cardCountdownMinuteValue;
    this.cardCountdownSecondContainer = cardCountdownSecondContainer;
    this.cardCountdownSecondLabel = cardCountdownSecondLabel;
    this.cardCountdownSecondValue = cardCountdownSecondValue;
    this.cardLabel = cardLabel;
    this.cardParentContainer = cardParentContainer;
    this.completeLabel = completeLabel;
    this.countdownButton = countdownButton;
    this.countdownLabel = countdownLabel;
    this.countdownLinkLabel = countdownLinkLabel;
    this.countdownParent = countdownParent;
    this.countdownProgressBar = countdownProgressBar;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    // Same object that was passed to bind and cast to AnalyticsReportingCardView there.
    return rootView;
  }

  @NonNull
  public static CardTimedEntryG45Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTimedEntryG45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment stays under attachToParent,
    // while a given parent still supplies layout params. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_timed_entry_g45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTimedEntryG45Binding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      // Unlike the LinearLayout-rooted bindings, no field here is taken from the root itself;
      // every field except rootView comes from a lookup.
      id = R.id.barrier1;
      // findChildViewById searches the root's descendants, and its result takes the type of the
      // local variable. A view of another class under this ID throws ClassCastException here
      // rather than being reported as missing.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.card_countdown_container;
      LinearLayout cardCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownContainer == null) {
        break missingId;
      }

      // Day unit: container, label and value are checked in that order, so if both label and value
      // are missing, the report names only the label's ID.
      id = R.id.card_countdown_day_container;
      LinearLayout cardCountdownDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownDayContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_day_label;
      FontTextView cardCountdownDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownDayLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_day_value;
      FontTextView cardCountdownDayValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownDayValue == null) {
        break missingId;
      }

      // Hour unit, checked with the same container, label, value order as day.
      id = R.id.card_countdown_hour_container;
      LinearLayout cardCountdownHourContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownHourContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_hour_label;
      FontTextView cardCountdownHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownHourLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_hour_value;
      FontTextView cardCountdownHourValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownHourValue == null) {
        break missingId;
      }

      // Minute unit, same three-step order.
      id = R.id.card_countdown_minute_container;
      LinearLayout cardCountdownMinuteContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownMinuteContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_minute_label;
      FontTextView cardCountdownMinuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownMinuteLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_minute_value;
      FontTextView cardCountdownMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownMinuteValue == null) {
        break missingId;
      }

      // Second unit; once its value passes, all four countdown units have been found.
      id = R.id.card_countdown_second_container;
      LinearLayout cardCountdownSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSecondContainer == null) {
        break missingId;
      }

      id = R.id.card_countdown_second_label;
      FontTextView cardCountdownSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSecondLabel == null) {
        break missingId;
      }

      id = R.id.card_countdown_second_value;
      FontTextView cardCountdownSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (cardCountdownSecondValue == null) {
        break missingId;
      }

      // Every remaining view is also required, so a layout lacking any one of them cannot be bound
      // at all.
      id = R.id.card_label;
      FontTextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.complete_label;
      FontTextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
        break missingId;
      }

      id = R.id.countdown_button;
      FontTextView countdownButton = ViewBindings.findChildViewById(rootView, id);
      if (countdownButton == null) {
        break missingId;
      }

      id = R.id.countdown_label;
      FontTextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.countdown_link_label;
      FontTextView countdownLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLinkLabel == null) {
        break missingId;
      }

      id = R.id.countdown_parent;
      LinearLayout countdownParent = ViewBindings.findChildViewById(rootView, id);
      if (countdownParent == null) {
        break missingId;
      }

      id = R.id.countdown_progress_bar;
      ProgressBar countdownProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgressBar == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root cast comes after them, so a
      // root that is not an AnalyticsReportingCardView throws ClassCastException only once every
      // child has been found.
      return new CardTimedEntryG45Binding((AnalyticsReportingCardView) rootView, barrier1,
          cardCountdownContainer, cardCountdownDayContainer, cardCountdownDayLabel,
          cardCountdownDayValue, cardCountdownHourContainer, cardCountdownHourLabel,
          cardCountdownHourValue, cardCountdownMinuteContainer, cardCountdownMinuteLabel,
          cardCountdownMinuteValue, cardCountdownSecondContainer, cardCountdownSecondLabel,
          cardCountdownSecondValue, cardLabel, cardParentContainer, completeLabel, countdownButton,
          countdownLabel, countdownLinkLabel, countdownParent, countdownProgressBar, sponsorImage);
    }
    // getResourceName turns the ID into its package:type/name string, and the exception message is
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
