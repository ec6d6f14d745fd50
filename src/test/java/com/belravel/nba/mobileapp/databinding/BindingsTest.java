/*
 * Checks the generated view and data binding classes against their layouts. One test inflates
 * several bindings, including the sso card's Impl class and the calendar detail's two included
 * rows, and asserts that every public field is set. Another removes a view from an inflated row
 * and checks that bind() names the missing id. A third sets the sso card's linked account count
 * and extra data and checks which views the bindings show.
 */
package com.belravel.nba.mobileapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest
{
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingInflatesWithAllViewsFromItsLayout() throws Exception
    {
        CalendarDetailViewBinding detail = CalendarDetailViewBinding.inflate(inflater);
        // The detail's included row bindings are listed as bindings in their own right, so their
        // fields are checked too.
        Object[] bindings = {
                CalendarDetailButtonBinding.inflate(inflater), detail, detail.calendarItemView,
                detail.calendarItemViewFinal, ScheduleItemViewBinding.inflate(inflater),
                ScheduleItemViewFinalBinding.inflate(inflater), CardTimedEntryG45Binding.inflate(inflater),
                VideoPlayerActivityImaPrerollBinding.inflate(inflater), ssoBinding()};
        for (Object binding : bindings)
        {
            // getFields returns the public fields, so each view and nested binding field must be
            // non-null; the field's name labels any failure.
            for (Field field : binding.getClass().getFields())
            {
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
        // The included rows are the calendar detail's own children, hidden until the calendar picks one
        assertEquals(detail.getRoot(), detail.calendarItemView.getRoot().getParent());
        assertEquals(View.GONE, detail.calendarItemViewFinal.getRoot().getVisibility());
    }

    @Test
    public void bindNamesTheFirstMissingView()
    {
        View row = inflater.inflate(R.layout.schedule_item_view_final, null);
        View missing = row.findViewById(R.id.schedule_item_right_team_record);
        ((ViewGroup) missing.getParent()).removeView(missing);
        try
        {
            ScheduleItemViewFinalBinding.bind(row);
            fail();
        }
        catch (NullPointerException e)
        {
            assertEquals("Missing required view with ID: com.belravel.nba.mobileapp:id/schedule_item_right_team_record", e.getMessage());
        }
    }

    @Test
    public void ssoCardShowsViewsByLinkedAccountsAndLinkUrl()
    {
        HashMap<String, String> withLink = new HashMap<>();
        // An empty linkUrl still counts as a link for the card, as the second case shows.
        withLink.put("linkUrl", "");

        // Accounts linked, nothing to link: only the list
        CardSsoProfileH15Binding binding = ssoBinding();
        binding.setLinkedAccountsSize(2);
        binding.setAdditionalData(new HashMap<String, String>());
        binding.executePendingBindings();
        assertVisible(binding, true, false, false);

        // A link url without linked accounts: the buttons without the icon
        binding = ssoBinding();
        binding.setLinkedAccountsSize(0);
        binding.setAdditionalData(withLink);
        binding.executePendingBindings();
        assertVisible(binding, false, true, false);

        // Both, through setVariable's ids
        binding = ssoBinding();
        // This binding accepts variable ids 6, 1 and 7 but not 2, so setVariable returns false for
        // 2. Only this case sets id 7 to true, and only here does the icon show.
        assertTrue(binding.setVariable(6, 3));
        assertTrue(binding.setVariable(1, withLink));
        assertTrue(binding.setVariable(7, true));
        assertFalse(binding.setVariable(2, 3));
        // Setting variables only marks the binding dirty; the views change once
        // executePendingBindings runs the bindings, after which nothing is pending.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertVisible(binding, true, true, true);
    }

    private CardSsoProfileH15Binding ssoBinding()
    {
        // Each call inflates a new card, so every case starts with no variables set.
        return new CardSsoProfileH15BindingImpl(null, inflater.inflate(R.layout.card_sso_profile_h15, null));
    }

    private static void assertVisible(CardSsoProfileH15Binding binding, boolean list, boolean buttons, boolean icon)
    {
        assertEquals(list, binding.linkedAccounts.getVisibility() == View.VISIBLE);
        assertEquals(buttons, binding.accountButtons.getVisibility() == View.VISIBLE);
        // The link button follows the same rule as the button row, so both are checked against the
        // buttons flag.
        assertEquals(buttons, binding.linkAccountsButton.getVisibility() == View.VISIBLE);
        assertEquals(icon, binding.linkAccountsButtonIcon.getVisibility() == View.VISIBLE);
    }
}
