/*
 * Robolectric tests for the EmotionGame activity. Before each test a new activity is built and set
 * up. The tests click its buttons and read the score, threshold and emotion labels as text. Before
 * a click, they write the activity's public fields Probability and next_emotion to force a hit or
 * a miss.
 */
package com.evvino.emotiongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EmotionGameTest {

    /**
     * NAMES and BACKGROUNDS are indexed by n - 1 for emotion number n from 1 to 7, so both must
     * keep the same order.
     */
    private static final String[] NAMES =
            {"Hey", "Liking", "Amazed", "Grin Melting", "What Do You Say", "Grin Half", "Shocked"};
    private static final int[] BACKGROUNDS = {R.drawable.ic_1, R.drawable.ic_2, R.drawable.ic_3,
            R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7};

    private EmotionGame game;

    @Before
    public void start() {
        game = Robolectric.buildActivity(EmotionGame.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        game.findViewById(id).performClick();
    }

    /** The number n of the ic_n drawable behind the layout, or 0 for any other background. */
    private int background() {
        // Drawables loaded from the same resource share a ConstantState, so an identity match
        // finds which ic_n is shown.
        Drawable.ConstantState shown = game.constraint_layout.getBackground().getConstantState();
        for (int n = 1; n <= 7; n++) {
            if (game.getResources().getDrawable(BACKGROUNDS[n - 1]).getConstantState() == shown) {
                return n;
            }
        }
        return 0;
    }

    @Test
    public void opensGameScreen() {
        assertEquals("Score:\n0", text(R.id.score));
        assertEquals("90\n%", text(R.id.probabaility));
        // The opening target must be one of the first six names and never "Shocked".
        assertTrue(Arrays.asList(NAMES).subList(0, 6).contains(text(R.id.next_emotion)));
        DisplayMetrics metrics = new DisplayMetrics();
        game.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The float cast changes the truncated result. For a width of 1080 px the product is
        // 224.99999964, which rounds to 225.0f, so the expected width is 225 rather than 224.
        assertEquals((int) (float) (metrics.widthPixels * 0.208333333),
                game.findViewById(R.id.hey).getWidth());
        assertNotNull(game.findViewById(R.id.adView));
        assertNotNull(game.getSupportActionBar());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void buttonsAndLabelsStayOnATallScreen() {
        int[] views = {R.id.hey, R.id.liking, R.id.shocked, R.id.amazed, R.id.grin_half,
                R.id.what_do_you_say, R.id.grin_melting, R.id.probabaility, R.id.next_emotion,
                R.id.score, R.id.emotion};
        for (int id : views) {
            assertTrue(game.findViewById(id).getRight() <= game.constraint_layout.getWidth());
        }
    }

    @Test
    public void missCostsAPointAndShowsTheDrawnNameAndBackground() {
        Integer target = game.next_emotion;
        // A threshold of 0 forces a miss, which takes one point and draws an emotion other than
        // the target.
        game.Probability = 0;
        click(R.id.hey);

        assertEquals("Score:\n-1", text(R.id.score));
        int drawn = background();
        assertNotEquals(0, drawn);
        assertNotEquals((int) target, drawn);
        assertEquals(NAMES[drawn - 1], text(R.id.emotion));
    }

    @Test
    public void hitPaysOnlyWhenTheButtonsConditionHolds() {
        int[] buttons = {R.id.liking, R.id.amazed, R.id.grin_melting, R.id.what_do_you_say,
                R.id.grin_half, R.id.shocked, R.id.hey};
        // Each button pays for one target number: liking for 1, amazed for 2, and so on up to hey
        // for 7.
        int[] payingTargets = {1, 2, 3, 4, 5, 6, 7};
        for (int i = 0; i < buttons.length; i++) {
            game.Probability = 100;
            game.next_emotion = payingTargets[i];
            click(buttons[i]);
            // Each paid hit adds 22, so after seven hits the score is 154.
            assertEquals("Score:\n" + 22 * (i + 1), text(R.id.score));
        }
        assertNotEquals(0, background());

        game.Probability = 100;
        game.next_emotion = 1;
        // Hey with target 1 does not pay, so the score stays at 154.
        click(R.id.hey);
        assertEquals("Score:\n154", text(R.id.score));
    }

    @Test
    public void thresholdFollowsTheTenMoveSchedule() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            click(R.id.liking);
            // Removing "\n%" leaves one number and a space for each move.
            shown.append(text(R.id.probabaility).replace("\n%", " "));
        }
        // The threshold steps down to 50 over the first five moves and resets to 90 on the tenth.
        assertEquals("80 70 60 55 50 50 50 50 50 90 ", shown.toString());
    }

    @Test
    public void namesFollowTheNumbering() {
        for (int n = 1; n <= 7; n++) {
            assertEquals(NAMES[n - 1], game.emotion(n));
        }
        // Number 0 maps to "Liking".
        assertEquals("Liking", game.emotion(0));

        game.next_emotion = 1;
        for (int n = 2; n <= 7; n++) {
            assertEquals(NAMES[n - 1], game.play(n));
        }
        // When the number played equals the target, play returns "Amazed"; this holds both here
        // (target 1) and for target 7 below.
        assertEquals("Amazed", game.play(1));
        game.next_emotion = 7;
        assertEquals("Amazed", game.play(7));
    }

    @Test
    public void setShowsTheMatchingBackgroundAndLeavesItForOtherNumbers() {
        for (int n = 1; n <= 7; n++) {
            game.set(n);
            assertEquals(n, background());
        }
        // Number 0 leaves the background from the last call, here ic_7.
        game.set(0);
        assertEquals(7, background());
    }
}
