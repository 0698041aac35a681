/*
 * Runs a one-screen chance game: the player taps one of seven emotion buttons, the activity rolls
 * against a percentage that falls over a ten-move cycle, and the score goes up or down. onCreate
 * links the seven buttons to onClick, draws the first target emotion, sizes and places the buttons
 * and text views by fractions of the display, and requests a banner ad. On each button tap,
 * onClick counts the move and rolls chance against Probability. A lost roll takes one point and
 * shows a random emotion other than the target; a won roll adds 22 only when next_emotion matches
 * a value set for that button. Either way a new next_emotion is drawn and Probability is
 * recomputed from moves, while emotion, play and set turn a code into a label or a background.
 */
package com.evvino.emotiongame;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Acts as the click listener for all seven buttons, so one onClick handles every tap by view id.
 */
public class EmotionGame extends AppCompatActivity implements  View.OnClickListener{

    /**
     * Percent threshold for the next roll: a tap loses when chance, which runs from 1 to 100, is
     * above it, so 90 means roughly one loss in ten. It starts at 90 and is then set by
     * probability(moves); it is distinct from the TextView probability and the method of the same
     * name.
     */
    Integer Probability = 90;
    /**
     * Can go below zero, since every lost roll subtracts one whatever the current total.
     */
    Integer Score = 0;
    /**
     * Counts taps on the seven buttons; onClick adds one before passing it to probability().
     */
    Integer moves = 0;
    /**
     * Target code from 1 to 7, shown through emotion() in the Emotion view; each button's reward
     * test and the redraw loop in the lose branch read it.
     */
    Integer next_emotion = 1;

    TextView probability;
    TextView score;
    TextView Emotion;
    TextView Play;

    Button hey;
    Button liking;
    Button shocked;
    Button amazed;
    Button grin_half;
    Button what_do_you_say;
    Button grin_melting;

    ConstraintLayout constraint_layout;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which find nothing until this layout is
        // inflated.
        setContentView(R.layout.activity_emotion_game);

        Emotion = findViewById(R.id.next_emotion);
        Play = findViewById(R.id.emotion);
        probability = findViewById(R.id.probabaility);
        // Shows the number and the percent sign on two lines, e.g. "90" then "%".
        probability.setText(Probability + "\n%");
        score = findViewById(R.id.score);
        score.setText("Score:\n" + Score);
        hey = findViewById(R.id.hey);
        hey.setOnClickListener(this);
        liking = findViewById(R.id.liking);
        liking.setOnClickListener(this);
        shocked = findViewById(R.id.shocked);
        shocked.setOnClickListener(this);
        grin_half = findViewById(R.id.grin_half);
        grin_half.setOnClickListener(this);
        what_do_you_say = findViewById(R.id.what_do_you_say);
        what_do_you_say.setOnClickListener(this);
        grin_melting = findViewById(R.id.grin_melting);
        grin_melting.setOnClickListener(this);
        amazed = findViewById(R.id.amazed);
        amazed.setOnClickListener(this);
        constraint_layout = findViewById(R.id.emotion_game);

        // Math.random() * 6 lies in [0, 6), so % 7 changes nothing and truncation after adding 1
        // gives 1 to 6. The first target is therefore never 7 (Shocked), unlike later draws, which
        // multiply by 7; e.g. 0.5 * 6 + 1 = 4.0 gives 4, Grin Melting.
        next_emotion = new Float(Math.random() * 6 % 7 + 1).intValue();
        Emotion.setText(emotion(next_emotion));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Starts empty and receives only the sizes and left and top margins set below, which are
        // applied to the layout together at the end.
        ConstraintSet constraintSet = new ConstraintSet();

        // Sizes are fractions of the display. On a 1080 x 1920 screen the width is 1080 *
        // 0.208333333 = 225 px, the height is 1920 * 0.047169811 = 90 px after truncation, and the
        // top margin is 1920 * 0.756603774 = 1452 px. Left margins are fractions of the width that
        // give the same places there, e.g. 1080 * 0.735500459 = 794 px, so every view ends
        // inside the width on taller screens too.
        constraintSet.constrainWidth(amazed.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(amazed.getId(), new Float(metrics.heightPixels * 0.047169811).intValue());
        constraintSet.connect(amazed.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.735500459).intValue());
        constraintSet.connect(amazed.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.756603774).intValue());

        constraintSet.constrainWidth(grin_melting.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        // Grin Melting, What Do You Say and the probability view get 0.057169811 of the height,
        // 109 px on a 1920 px screen, taller than the 90 px of most buttons.
        constraintSet.constrainHeight(grin_melting.getId(), new Float(metrics.heightPixels * 0.057169811).intValue());
        // The three left margins 0.059259259, 0.397777778 and 0.735500459 of the width form
        // columns, and the tops 0.7, 0.756603774 and 0.823207547 of the height form rows; on 1080
        // x 1920 these are columns at 64, 429 and 794 px and rows at 1344, 1452 and 1580 px.
        constraintSet.connect(grin_melting.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.059259259).intValue());
        constraintSet.connect(grin_melting.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.756603774).intValue());

        constraintSet.constrainWidth(grin_half.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(grin_half.getId(), new Float(metrics.heightPixels * 0.047169811).intValue());
        constraintSet.connect(grin_half.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.735500459).intValue());
        constraintSet.connect(grin_half.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.7).intValue());


        constraintSet.constrainWidth(shocked.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(shocked.getId(), new Float(metrics.heightPixels * 0.047169811).intValue());
        constraintSet.connect(shocked.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.397777778).intValue());
        constraintSet.connect(shocked.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.823207547).intValue());

        constraintSet.constrainWidth(liking.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(liking.getId(), new Float(metrics.heightPixels * 0.047169811).intValue());
        constraintSet.connect(liking.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.397777778).intValue());
        constraintSet.connect(liking.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.7).intValue());

        constraintSet.constrainWidth(what_do_you_say.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(what_do_you_say.getId(), new Float(metrics.heightPixels * 0.057169811).intValue());
        constraintSet.connect(what_do_you_say.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.397777778).intValue());
        constraintSet.connect(what_do_you_say.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.756603774).intValue());

        constraintSet.constrainWidth(hey.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(hey.getId(), new Float(metrics.heightPixels * 0.047169811).intValue());
        constraintSet.connect(hey.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.059259259).intValue());
        constraintSet.connect(hey.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.7).intValue());

        constraintSet.constrainWidth(probability.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(probability.getId(), new Float(metrics.heightPixels * 0.057169811).intValue());
        constraintSet.connect(probability.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.059259259).intValue());
        constraintSet.connect(probability.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.823207547).intValue());

        constraintSet.constrainWidth(Emotion.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        // The two top text views and Emotion use 0.058962264 of the height, 113 px on a 1920 px
        // screen.
        constraintSet.constrainHeight(Emotion.getId(), new Float(metrics.heightPixels * 0.058962264).intValue());
        // Emotion sits at 803 px on a 1080 px screen, a little right of the 794 px column used by
        // the buttons above it.
        constraintSet.connect(Emotion.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.743703703).intValue());
        constraintSet.connect(Emotion.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.823207547).intValue());

        constraintSet.constrainWidth(score.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(score.getId(), new Float(metrics.heightPixels * 0.058962264).intValue());
        constraintSet.connect(score.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.014814814).intValue());
        // Score and Play share a top margin near the top edge, 137 px on a 1920 px screen; Play
        // starts at 736 px across on a 1080 px width and ends inside it.
        constraintSet.connect(score.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.071603774).intValue());

        constraintSet.constrainWidth(Play.getId(), new Float(metrics.widthPixels * 0.208333333).intValue());
        constraintSet.constrainHeight(Play.getId(), new Float(metrics.heightPixels * 0.058962264).intValue());
        constraintSet.connect(Play.getId(), ConstraintSet.LEFT, constraint_layout.getId(), ConstraintSet.LEFT, new Float(metrics.widthPixels * 0.681481481).intValue());
        constraintSet.connect(Play.getId(), ConstraintSet.TOP, constraint_layout.getId(), ConstraintSet.TOP, new Float(metrics.heightPixels * 0.071603774).intValue());

        // Sizes and margins set above are pixel counts, so they follow the display's pixel size,
        // not its density.
        constraint_layout.setConstraintSet(constraintSet);


        // The ads SDK is started with the app id before the banner below makes its request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Each callback is empty, so a loaded, failed, opened or closed ad has no effect on the
        // game state.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

        });

    }

    /**
     * Maps a move count to the next threshold over a ten-move cycle keyed by (move + 1) % 10: 1
     * gives 90, 2 gives 80, 3 gives 70, 4 gives 60, 5 gives 55, and 0 or 6 to 9 give 50. onClick
     * passes moves after counting the tap, so moves = 1 gives 80, moves = 9 gives 50 (10 % 10 = 0)
     * and moves = 10 returns to 90.
     */
    public Integer probability(Integer move) {
        Integer probability = 50;
        // A remainder of 0 matches none of these branches and keeps the starting value of 50.
        if ((move + 1) % 10 >= 6) {
            probability = 50;
        } else if ((move + 1) % 10 == 1) {
            probability = 90;
        } else if ((move + 1) % 10 == 2) {
            probability = 80;
        } else if ((move + 1) % 10 == 3) {
            probability = 70;
        } else if ((move + 1) % 10 == 4) {
            probability = 60;
        } else if ((move + 1) % 10 == 5) {
            probability = 55;
        }
        return probability;
    }

    /**
     * Gives the label for codes 1 to 7 in a fixed order; any other value falls back to "Liking",
     * the same text as code 2.
     */
    public String emotion(Integer next) {
        String emotion = "Liking";
        if (next == 1) {
            emotion =  "Hey";
        } else if (next == 2) {
            emotion =  "Liking";
        } else if (next == 3) {
            emotion =  "Amazed";
        } else if (next == 4) {
            emotion =  "Grin Melting";
        } else if (next == 5) {
            emotion =  "What Do You Say";
        } else if (next == 6) {
            emotion =  "Grin Half";
        } else if (next == 7) {
            emotion =  "Shocked";
        }
        return emotion;
    }

    /**
     * Labels the emotion that was played in the same order as emotion(), except that a code equal
     * to next_emotion, or outside 1 to 7, gives "Amazed". The lose branch in onClick never passes
     * the target, but the win branch can, so a won roll may show "Amazed" while set() draws the
     * background for a different code.
     */
    public String play(Integer play) {
        String emotion = "Amazed";
        // next_emotion != play compares two Integer objects by reference; this agrees with
        // comparing values only because autoboxed 1 to 7 come from Integer's cache of -128 to 127.
        if (play == 1 && next_emotion != play) {
            emotion =  "Hey";
        } else if (play == 2 && next_emotion != play) {
            emotion =  "Liking";
        } else if (play == 3 && next_emotion != play) {
            emotion =  "Amazed";
        } else if (play == 4 && next_emotion != play) {
            emotion =  "Grin Melting";
        } else if (play == 5 && next_emotion != play) {
            emotion =  "What Do You Say";
        } else if (play == 6 && next_emotion != play) {
            emotion =  "Grin Half";
        } else if (play == 7 && next_emotion != play) {
            emotion =  "Shocked";
        }
        return emotion;
    }

    /**
     * Sets the layout background to drawable ic_1 to ic_7 for codes 1 to 7; any other code keeps
     * the current background.
     */
    public void set(Integer play) {
        Drawable background;
        Resources resources = getResources();
        if (play == 1) {
            background =  resources.getDrawable(R.drawable.ic_1);
            constraint_layout.setBackground(background);
        } else if (play == 2) {
            background =  resources.getDrawable(R.drawable.ic_2);
            constraint_layout.setBackground(background);
        } else if (play == 3) {
            background =  resources.getDrawable(R.drawable.ic_3);
            constraint_layout.setBackground(background);
        } else if (play == 4) {
            background =  resources.getDrawable(R.drawable.ic_4);
            constraint_layout.setBackground(background);
        } else if (play == 5) {
            background =  resources.getDrawable(R.drawable.ic_5);
            constraint_layout.setBackground(background);
        } else if (play == 6) {
            background =  resources.getDrawable(R.drawable.ic_6);
            constraint_layout.setBackground(background);
        } else if (play == 7) {
            background =  resources.getDrawable(R.drawable.ic_7);
            constraint_layout.setBackground(background);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case runs the same steps and differs only in the value its reward test expects, so
        // a change to the roll or to scoring has to be made in all seven cases.
        switch (v.getId()) {
            case R.id.amazed:
                // Counted before the roll, so the probability(moves) call further down already
                // includes this tap.
                moves = moves + 1;
                // Math.random() * 100 is below 100, so % 100 changes nothing and chance runs from
                // 1 to 100; at a Probability of 90, only 91 to 100 lose.
                Integer chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    // Math.random() * 7 is below 7, so % 7 changes nothing and truncation after
                    // adding 1 gives a code from 1 to 7.
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    // Draws again until play differs from the target, so a lost roll never shows
                    // the target emotion; == compares cached Integer objects, as in play(). Each
                    // draw ends the loop with probability 6/7.
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // Pays 22 only when next_emotion is 2, labeled "Liking" by emotion(), since (2
                    // + 1) % 7 = 3; for any other target a won roll changes neither the score nor
                    // the background.
                    if ((next_emotion + 1) % 7 == 3) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        // This draw has no redraw loop, so it can equal next_emotion; play() then
                        // shows "Amazed" while set() still draws that code's background.
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                // A new target is drawn after every tap, won or lost, and it can repeat the
                // previous one.
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                // Uses the count that already includes this tap, so the percentage shown is the
                // threshold the next tap rolls against.
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;

            case R.id.grin_half:
                moves = moves + 1;
                // chance was declared in the amazed case; a switch has a single scope, so later
                // cases only assign it, and each case assigns it before reading it.
                chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // Pays only when next_emotion is 5, labeled "What Do You Say", since (5 + 1) %
                    // 7 = 6.
                    if ((next_emotion + 1) % 7 == 6) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;

            case R.id.grin_melting:
                moves = moves + 1;
                chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // Pays only when next_emotion is 3, labeled "Amazed", since (3 + 1) % 7 = 4.
                    if ((next_emotion + 1) % 7 == 4) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;

            case R.id.hey:
                moves = moves + 1;
                chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // Among codes 1 to 7, only 7 ("Shocked") makes this 1, since (7 + 1) % 7 = 1.
                    if ((next_emotion + 1) % 7 == 1) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;

            case R.id.liking:
                moves = moves + 1;
                chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // Pays only when next_emotion is 1, labeled "Hey", since (1 + 1) % 7 = 2.
                    if ((next_emotion + 1) % 7 == 2) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;

            case R.id.shocked:
                moves = moves + 1;
                chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // With next_emotion in 1 to 7, this holds only for 6.
                    if ((next_emotion + 1) % 7 == 0) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;

            case R.id.what_do_you_say:
                moves = moves + 1;
                chance =  new Float(Math.random() * 100 % 100 + 1).intValue();
                if (chance > Probability) {
                    Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    while(play == next_emotion) {
                        play = new Float(Math.random() * 7 % 7 + 1).intValue();
                    }
                    Play.setText(play(play));
                    Score = Score - 1;
                    score.setText("Score:\n" + Score);

                    set(play);
                } else {
                    // Pays only when next_emotion is 4, labeled "Grin Melting", since (4 + 1) % 7
                    // = 5.
                    if ((next_emotion + 1) % 7 == 5) {
                        Score = Score + 22;
                        score.setText("Score:\n" + Score);
                        Integer play = new Float(Math.random() * 7 % 7 + 1).intValue();
                        set(play);
                        Play.setText(play(play));
                    }
                }
                // From here to the break, each case ends the same way: a new target, a new
                // threshold from moves, and both shown, whether or not the roll paid out.
                next_emotion = new Float(Math.random() * 7 % 7 + 1).intValue();
                Probability = probability(moves);
                probability.setText(Probability + "\n%");
                Emotion.setText(emotion(next_emotion));
                break;
        }
    }
}
