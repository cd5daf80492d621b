/*
 * Dialog that asks the player to confirm spending coins, with its title and message picked by
 * index from string arrays in the chosen language. Its arguments bundle must carry "title", "text"
 * and "selected_language" before it is shown. Yes plays a click sound, dismisses the dialog and
 * reports the title index to the hosting activity, which must implement UseCoinsListener. No plays
 * the sound, logs an analytics event chosen by the same title index, and dismisses.
 */
package com.norvirel.river_crossing_puzzle.PaheliFramework.common;

import android.app.DialogFragment;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.R;

import common.analytics.events.MessageHelper;

import java.io.IOException;

public class UseCoinsDialog extends DialogFragment implements OnClickListener
{

   int language;
   String[] titles;
   String[] messages;

   TextView titleView;
   TextView messageView;

   Button yesButton;
   Button noButton;

   /**
    * titleIndex has three uses: it picks the title text, it is the value passed to
    * onCoinsConfirmed, and it chooses the event logged when No is clicked.
    */
   int titleIndex;
   int textIndex;

   private void showFeedback(int index)
   {
      // Indexes 0 to 3 each map to one event string. Any other index logs nothing.
      if (index == 0)
      {
         MessageHelper.logEvent(getResources().getString(R.string.correct_N));
      }
      else if (index == 1)
      {
         MessageHelper.logEvent(getResources().getString(R.string.wrong_N));
      }
      else if (index == 2)
      {
         MessageHelper.logEvent(getResources().getString(R.string.complete_N));
      }
      else if (index == 3)
      {
         MessageHelper.logEvent(getResources().getString(R.string.enough_N));
      }
   }

   public void onClick(View view)
   {
      switch (view.getId())
      {
      case R.id.yes_btn:
         // The cast below assumes the hosting activity implements UseCoinsListener. If it does
         // not, a Yes click throws ClassCastException.
         playButtonSound();
         dismiss();
         ((UseCoinsListener) getActivity()).onCoinsConfirmed(titleIndex);
         break;
      case R.id.no_btn:
         playButtonSound();
         showFeedback(titleIndex);
         dismiss();
         break;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = inflater.inflate(R.layout.dialog_use_coins, null, false);

      // requestFeature must run before the window's content is set. A DialogFragment sets that
      // content only after onCreateView returns, so the call is made here.
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);

      titleView = (TextView) view.findViewById(R.id.use_coins_title);
      messageView = (TextView) view.findViewById(R.id.use_coins_text);

      yesButton = (Button) view.findViewById(R.id.yes_btn);
      noButton = (Button) view.findViewById(R.id.no_btn);

      // getArguments() must not be null. Missing keys read as 0, so an absent "selected_language"
      // picks the default arrays and absent indexes pick the first entries.
      titleIndex = getArguments().getInt("title");
      textIndex = getArguments().getInt("text");
      language = getArguments().getInt("selected_language");

      // Language 0 keeps the button labels from the layout. Every other value switches to the
      // _english arrays and sets the buttons to "Yes" and "No".
      if (language == 0)
      {
         titles = getActivity().getResources().getStringArray(R.array.use_coins_title);
         messages = getActivity().getResources().getStringArray(R.array.use_coins_text);
      }
      else
      {
         titles = getActivity().getResources().getStringArray(R.array.use_coins_title_english);
         messages = getActivity().getResources().getStringArray(R.array.use_coins_text_english);
         yesButton.setText("Yes");
         noButton.setText("No");
      }

      // Both indexes must lie within their arrays' bounds.
      titleView.setText(titles[titleIndex]);
      messageView.setText(messages[textIndex]);

      yesButton.setOnClickListener(this);
      noButton.setOnClickListener(this);

      return view;
   }

   public void playButtonSound()
   {

      // Each click creates a new MediaPlayer, which the completion listener releases once the
      // sound ends, so rapid clicks can play overlapping sounds.
      MediaPlayer mPlayer = new MediaPlayer();

      try
      {
         AssetFileDescriptor afd = getActivity().getAssets().openFd("button.mp3");

         mPlayer.reset();
         mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
         afd.close();
         mPlayer.prepare();
         mPlayer.start();
         mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
         {
            @Override
            public void onCompletion(MediaPlayer player)
            {
               player.release();
            }
         });
      }
      catch (IOException e)
      {
         System.out.println("PLay error : " + e);
      }
   }
}
