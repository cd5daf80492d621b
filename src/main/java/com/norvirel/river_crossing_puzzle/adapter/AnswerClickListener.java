/*
 * Handles a tap on a picture puzzle's answer button. The first tap for a puzzle number starts a
 * three-minute lock, stores it in preferences and hands the ticking to CountdownRunnable; later
 * taps show the answer text and image at once. It reads and writes the keys "pic"+number,
 * "first_clicked_pic"+number and "is_first_time_clicked_pic_"+number, which
 * PuzzlePagerAdapter.startCountdown also reads when it resumes the same lock on a rebuilt page.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.Calendar;

class AnswerClickListener implements View.OnClickListener {

    /**
     * CountdownRunnable reads the holder, number and answers through this listener, so the
     * listener carries all the state of the countdown it starts.
     */
    final PuzzlePagerAdapter.ViewHolder holder;
    final String answerImage;
    final String answer;
    final int number;
    final PuzzlePagerAdapter outer;

    AnswerClickListener(PuzzlePagerAdapter outer, int number, PuzzlePagerAdapter.ViewHolder holder, String answer, String answerImage) {
        this.outer = outer;
        this.number = number;
        this.holder = holder;
        this.answer = answer;
        this.answerImage = answerImage;
    }

    @Override
    public void onClick(View view) {

        outer.preferences.openPrefs();

        if (!outer.preferences.readBoolean("is_first_time_clicked_pic_" + number)) {

            // First click locks the answer for three minutes.
            outer.countdownTask = new CountdownRunnable(this);

            // The deadline this task reads is written just below in the same click, before the
            // task first runs a second later.
            outer.handler.postDelayed(outer.countdownTask, 1000);
            Calendar now_plus_3 = Calendar.getInstance();
            // The deadline is now plus three minutes in epoch milliseconds, so a click at t ms
            // stores t + 180000.
            now_plus_3.add(Calendar.MINUTE, 3);
            System.out.println("clicked_time_+3 = " + now_plus_3.getTime());
            outer.preferences.openPrefs();
            outer.preferences.writeLong("pic" + number, now_plus_3.getTimeInMillis());
            outer.preferences.writeInt("first_clicked_pic" + number, 1);
            // Once this flag is true, every later click for this puzzle takes the reveal branch
            // below.
            outer.preferences.writeBoolean("is_first_time_clicked_pic_" + number, true);
            outer.preferences.commitEdits();
        } else {

            // The value "no" marks a puzzle with no answer text, so the view is hidden instead of
            // showing that word.
            if (answer.equals("no")){
                holder.answerText.setVisibility(View.GONE);
            }
            else {
                holder.answerText.setVisibility(View.VISIBLE);
                holder.answerText.setText(answer);
            }
            if (answerImage.equals("no")){
                holder.answerImage.setVisibility(View.GONE);
                System.out.println("ans_image_in_if = " + answerImage);
            }
            else {
                holder.answerImage.setVisibility(View.VISIBLE);
                // The drawable is looked up by the resource name from the puzzle data, and
                // getIdentifier returns 0 when no drawable has that name.
                int resId = outer.context.getResources().getIdentifier(answerImage, "drawable", outer.context.getPackageName());
                System.out.println("ans_image_in_else = " + answerImage);
                Picasso.with(outer.context).load(resId).resize(200, 200).into(holder.answerImage);
            }
            // Restores the clickability that each countdown tick removes.
            holder.answerButton.setClickable(true);
        }
    }
}
