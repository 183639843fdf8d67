/*
 * Hosts the standing and walking cards one at a time in a bare FragmentActivity, taps each card's
 * go-assess button and checks which screen it starts, first as a guest and then after
 * Backend.signIn.
 */
package com.valnedor.nutrition.content;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.activity.PostureActivity;
import com.valnedor.nutrition.mHome.fragment.StandingFragment;
import com.valnedor.nutrition.mHome.fragment.WalkingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The entry cards send a guest to login and a signed-in user to the assessment. */
@RunWith(RobolectricTestRunner.class)
public class EntryCardsTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    private static Intent tapGoAssess(Fragment card) {
        // A fresh host for each tap keeps the started-activity queue limited to that card's
        // intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view and the goassess button exist on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        host.findViewById(R.id.goassess).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void cardsNeedALoginThenOpenTheirAssessment() {
        assertEquals(LoginActivity.class.getName(), tapGoAssess(new StandingFragment()).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tapGoAssess(new WalkingFragment()).getComponent().getClassName());
        // The same taps give a different result after signing in, so the login check runs at click
        // time.
        Backend.signIn();
        Intent standing = tapGoAssess(new StandingFragment());
        assertEquals(MainActivity.class.getName(), standing.getComponent().getClassName());
        // The standing card opens the main screen on page 2, while the walking card opens
        // PostureActivity with type 2.
        assertEquals(2, standing.getIntExtra("page", 0));
        Intent walking = tapGoAssess(new WalkingFragment());
        assertEquals(PostureActivity.class.getName(), walking.getComponent().getClassName());
        assertEquals(2, walking.getIntExtra("type", 0));
    }
}
