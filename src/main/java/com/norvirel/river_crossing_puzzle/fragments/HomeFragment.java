/*
 * Shows the home menu: it inflates the layout, requests one interstitial and one banner ad, and
 * wires five menu entries that each play a press animation with a click sound. All counting and
 * navigation happen in onAnimationEnd, where the shared clickCount decides between opening the
 * destination at once and showing the interstitial. When the interstitial is shown, its
 * onAdClosed() opens the destination and requests the next ad. Destinations are GridActivity,
 * LevelsActivity, SplashActivity, or a fragment swap through OptionsActivity.showFragment, and
 * each one is logged with MessageHelper.logEvent.
 */
package com.norvirel.river_crossing_puzzle.fragments;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norvirel.river_crossing_puzzle.GridActivity;
import com.norvirel.river_crossing_puzzle.OptionsActivity;
import com.norvirel.river_crossing_puzzle.PaheliFramework.LevelsActivity;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.SplashActivity;

import common.analytics.events.MessageHelper;

/**
 * Home menu with five buttons that all share one clickCount, so taps on different buttons add up.
 * A tap on kodiText followed by one on pictureText brings the count to 2.
 */
public class HomeFragment extends Fragment {
    /**
     * Reassigned on every tap with a freshly loaded animation and its own listener, so a tap that
     * is still animating keeps the listener it was given.
     */
    Animation clickAnimation;
    private TextView titleText, kodiText, pictureText, storyText, riverCrossingText, matchstickPuzzles;
    /**
     * A single instance shared by all buttons; only its listener changes from tap to tap.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Incremented in onAnimationEnd, so it counts finished animations rather than touches. Between
     * taps it is only 0 or 1, because reaching 2 resets it. A recreated fragment starts again at
     * 0.
     */
    public int clickCount = 0;

    /**
     * Only calls super; no ad, counter or view state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call builds a new MediaPlayer for button.mp3. Any failure, such as a missing asset or a
     * fragment that is no longer attached (getActivity() returns null), is printed and swallowed,
     * so the tap still goes on without sound.
     */
    public void playButtonSound() {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            AssetFileDescriptor assetFileDescriptor = getActivity().getAssets().openFd("button.mp3");

            // The asset is opened as a file descriptor, so the player needs the offset and length
            // of the sound inside it.
            mediaPlayer.setDataSource(
                    assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());

            assetFileDescriptor.close();

            // Prepares synchronously on the calling thread, which is the UI thread when the call
            // comes from onAnimationStart.
            mediaPlayer.prepare();

            mediaPlayer.setVolume(1, 1);

            mediaPlayer.start();

            // Releasing the player when it finishes frees it, since the player is held by no
            // field.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        kodiText = (TextView) view.findViewById(R.id.text_kodi);
        pictureText = view.findViewById(R.id.text_picture_puzzles);
        storyText = view.findViewById(R.id.text_story_puzzles);
        // The listeners below are tied to these fields, not to the view ids: riverCrossingText
        // comes from text_match_stick and matchstickPuzzles from matchstick_puzzles.
        riverCrossingText = view.findViewById(R.id.text_match_stick);
        matchstickPuzzles = view.findViewById(R.id.matchstick_puzzles);
        // One interstitial is requested when the view is built. After that, new requests are made
        // only inside the listeners' onAdClosed() callbacks below.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The banner loads on its own and takes no part in the click counting.
        adView = (AdView)view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        titleText = (TextView)view.findViewById(R.id.toolbar_title);
        titleText.setText("मराठी कोडी");

        // The sound plays when the animation starts, but counting and navigation wait for
        // onAnimationEnd, so the new screen opens only after the press animation has finished.
        matchstickPuzzles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAnimation= AnimationUtils.loadAnimation(getActivity().getApplicationContext(),R.anim.back_to_front_animation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        playButtonSound();

                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // every second tap shows the interstitial if one is loaded
                        clickCount++;
                        // The count is reset before branching, so it restarts at 0 whether or not
                        // show() runs; shared taps 2, 4 and 6 take this branch.
                        if (clickCount == 2) {
                            clickCount = 0;
                            // When isLoaded() is true, show() runs and this tap does not navigate directly;
                            // the destination opens from the listener's onAdClosed() instead.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                // This is identical to the onAdClosed() callback and the odd-count branch;
                                // keep all three in step when changing the destination.
                                MessageHelper.logEvent(getResources().getString(R.string.matchstick_puzzles));
                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.matchstick_puzzles), getResources().getString(R.string.matchstick_puzzles));
                                Intent intent = new Intent(getActivity(), GridActivity.class);
                                startActivity(intent);
                            }
                            // This listener is attached after show(), on every count of 2, and
                            // replaces any listener another button set. So onAdClosed() opens the screen of
                            // whichever button last reached the count of 2.
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {

                                    MessageHelper.logEvent(getResources().getString(R.string.matchstick_puzzles));
                                    Bundle bundle = new Bundle();
                                    bundle.putString(getResources().getString(R.string.matchstick_puzzles), getResources().getString(R.string.matchstick_puzzles));
                                    Intent intent = new Intent(getActivity(), GridActivity.class);
                                    startActivity(intent);
                                    // Apart from the request made when the view is built, a new
                                    // interstitial is requested only here, after one has been
                                    // dismissed. If that load has not finished by the next count
                                    // of 2, isLoaded() is false and that tap navigates directly
                                    // instead.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            });




                        } else {
                            // A count of 1 always navigates at once with no ad.
                            MessageHelper.logEvent(getResources().getString(R.string.matchstick_puzzles));
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.matchstick_puzzles), getResources().getString(R.string.matchstick_puzzles));
                            Intent intent = new Intent(getActivity(), GridActivity.class);
                            startActivity(intent);
                        }
                    }



                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The listener is attached before the animation starts, so onAnimationStart fires
                // for this run.
                matchstickPuzzles.startAnimation(clickAnimation);


            }
        });



        // Follows the same count, ad and deferral scheme as matchstickPuzzles but opens
        // LevelsActivity, and it logs the event after startActivity rather than before.
        kodiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAnimation=AnimationUtils.loadAnimation(getActivity().getApplicationContext(),R.anim.back_to_front_animation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        playButtonSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Example: a storyText tap left the count at 1, so this tap makes it 2,
                        // resets it to 0 and tries the interstitial.
                        clickCount++;
                        if (clickCount == 2) {
                            clickCount = 0;
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString(getResources().getString(R.string.text_puzzles), getResources().getString(R.string.text_puzzles));
                                Intent intent = new Intent(getActivity(), LevelsActivity.class);
                                startActivity(intent);
                                MessageHelper.logEvent(getResources().getString(R.string.text_puzzles));
                            }
                            // Once this listener is set, a later show() triggered by any other
                            // button still opens LevelsActivity, unless that button replaces the
                            // listener first.
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {

                                    Bundle bundle = new Bundle();
                                    bundle.putString(getResources().getString(R.string.text_puzzles), getResources().getString(R.string.text_puzzles));
                                    Intent intent = new Intent(getActivity(), LevelsActivity.class);
                                    startActivity(intent);
                                    MessageHelper.logEvent(getResources().getString(R.string.text_puzzles));

                                    // Requests the next interstitial only after this one has
                                    // closed.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            });
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString(getResources().getString(R.string.text_puzzles), getResources().getString(R.string.text_puzzles));
                            Intent intent = new Intent(getActivity(), LevelsActivity.class);
                            startActivity(intent);
                            MessageHelper.logEvent(getResources().getString(R.string.text_puzzles));

                        }
                    }



                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                kodiText.startAnimation(clickAnimation);

            }
        });
        // pictureText and storyText swap fragments instead of starting an activity: 1 shows the picture
        // puzzles, 0 the story list. Whatever getActivity() returns must be an OptionsActivity, or the
        // cast throws ClassCastException.
        View.OnClickListener fragmentEntry = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Compares by identity: only pictureText gives 1 and pic_puzzles, and any other
                // view sharing this listener gives 0 and story_puzzles. Both values are final so
                // that the animation and ad callbacks can capture them.
                final int position = view == pictureText ? 1 : 0;
                final int event = view == pictureText ? R.string.pic_puzzles : R.string.story_puzzles;
                clickAnimation=AnimationUtils.loadAnimation(getActivity().getApplicationContext(),R.anim.back_to_front_animation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        playButtonSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clickCount++;
                        if(clickCount == 2){
                            clickCount = 0;
                            if(interstitialAd.isLoaded()){
                                interstitialAd.show();
                            }else {
                                ((OptionsActivity)getActivity()).showFragment(position);
                                MessageHelper.logEvent(getResources().getString(event));
                            }
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    ((OptionsActivity)getActivity()).showFragment(position);
                                    MessageHelper.logEvent(getResources().getString(event));

                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            });

                        }else {
                            ((OptionsActivity)getActivity()).showFragment(position);
                            MessageHelper.logEvent(getResources().getString(event));
                        }
                    }



                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Animates the view that was actually tapped, because this one listener serves two
                // views.
                view.startAnimation(clickAnimation);


            }
        };
        pictureText.setOnClickListener(fragmentEntry);
        storyText.setOnClickListener(fragmentEntry);

        // riverCrossingText opens SplashActivity; GridActivity is opened by matchstickPuzzles.
        riverCrossingText.setOnClickListener(new View.OnClickListener() {
            // Uses the same scheme as the other buttons but sends no Bundle and logs
            // river_crossing after starting SplashActivity.
            @Override
            public void onClick(View view) {
                clickAnimation=AnimationUtils.loadAnimation(getActivity().getApplicationContext(),R.anim.back_to_front_animation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener(){
                    @Override
                    public void onAnimationStart(Animation animation) {
                        playButtonSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clickCount++;
                        if(clickCount == 2){
                            clickCount = 0;
                            if(interstitialAd.isLoaded()){
                                interstitialAd.show();

                            }else {
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                startActivity(intent);
                                MessageHelper.logEvent(getResources().getString(R.string.river_crossing));
                            }

                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                                    startActivity(intent);
                                    MessageHelper.logEvent(getResources().getString(R.string.river_crossing));

                                    // Requests the next interstitial only after this one has
                                    // closed.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());

                                }
                            });


                        }else {
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            startActivity(intent);
                            MessageHelper.logEvent(getResources().getString(R.string.river_crossing));
                        }
                    }



                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                riverCrossingText.startAnimation(clickAnimation);
            }
        });



        return view;
    }



}
