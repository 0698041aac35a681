package com.evvino.emotiongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmotionGameTest {

    private static final String[] NAMES =
            {"Hey", "Liking", "Amazed", "Grin Melting", "What Do You Say", "Grin Half", "Shocked"};

    private EmotionGame game;

    @Before
    public void start() {
        game = Robolectric.buildActivity(EmotionGame.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void opensGameScreen() {
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Score:\n0", text(R.id.score));
        assertEquals("90\n%", text(R.id.probabaility));
        assertTrue(Arrays.asList(NAMES).subList(0, 6).contains(text(R.id.next_emotion)));
        DisplayMetrics metrics = new DisplayMetrics();
        game.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        assertEquals((int) (float) (metrics.widthPixels * 0.208333333),
                game.findViewById(R.id.hey).getWidth());
        assertNotNull(game.findViewById(R.id.adView));
        assertNotNull(game.getSupportActionBar());
    }
}
