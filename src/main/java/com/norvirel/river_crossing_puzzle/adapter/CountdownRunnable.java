/*
 * Runs one tick of a picture puzzle's answer lock, which AnswerClickListener starts. It reads the
 * deadline stored under "pic"+number. While that deadline is still ahead, it shows the remaining
 * minutes and seconds in Marathi digits on the answer button and posts itself again a second
 * later. Once the deadline passes, it clears the stored lock, restores the button and reveals the
 * answer text and image. It reaches all of this state through the listener and that listener's
 * adapter.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.Calendar;

class CountdownRunnable implements Runnable {
    final AnswerClickListener listener;

    CountdownRunnable(AnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        // Remaining milliseconds: a deadline 61000 ms away gives 61 % 60 = 1 second and
        // 61000/60000 = 1 minute.
        long diff = listener.outer.preferences.readLong("pic" + listener.number) - curTime;
        System.out.println("pref_time = " + listener.outer.preferences.readLong("pic" + listener.number));

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;

        System.out.println("in_do_while_converted_time = " + diffMinutes + ":" + diffSeconds);

        if (diff >= 0) {
            System.out.println("in_runnable " + diffMinutes + ":" + diffSeconds);
            String diffMinutesAsMarathiNumeral = listener.outer.toMarathiNumerals(listener.outer.context, Integer.parseInt(String.valueOf(diffMinutes)));
            String diffSecondsAsMarathiNumeral = listener.outer.toMarathiNumerals(listener.outer.context, Integer.parseInt(String.valueOf(diffSeconds)));
            listener.holder.answerButton.setText("शिल्लक वेळ - " + diffMinutesAsMarathiNumeral + ":" + diffSecondsAsMarathiNumeral);
            // Posting again on the adapter's handler is what repeats the tick, and the chain stops
            // only when the else branch is taken.
            listener.outer.handler.postDelayed(this, 1000);
            listener.holder.answerButton.setClickable(false);

        } else {
            // Zeroing "pic"+number stops PuzzlePagerAdapter.startCountdown from resuming this lock
            // when the page is rebuilt.
            listener.outer.preferences.writeLong("pic" + listener.number, 0);
            listener.outer.preferences.writeInt("first_clicked_pic" + listener.number, 0);
            listener.holder.answerButton.setText("उत्तर");
            listener.holder.answerButton.setClickable(true);
            if (listener.answer.equals("no")){
                listener.holder.answerText.setVisibility(View.GONE);
            }
            else {
                listener.holder.answerText.setVisibility(View.VISIBLE);
                listener.holder.answerText.setText(listener.answer);
            }

            // "no" means the puzzle has no answer image, so the image view is hidden.
            if (listener.answerImage.equals("no")){
                listener.holder.answerImage.setVisibility(View.GONE);
                System.out.println("ans_image_in_if = " + listener.answerImage);
            }
            else {
                listener.holder.answerImage.setVisibility(View.VISIBLE);
                int resId = listener.outer.context.getResources().getIdentifier(listener.answerImage, "drawable", listener.outer.context.getPackageName());
                System.out.println("ans_image_in_else = " + listener.answerImage);
                Picasso.with(listener.outer.context).load(resId).resize(200, 200).into(listener.holder.answerImage);
            }
        }
    }
}
