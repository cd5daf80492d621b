/*
 * Pages through picture puzzles, showing each question and puzzle image and an answer button whose
 * first tap starts a three-minute lock before the answer text and image appear. instantiateItem
 * binds the page and resumes any lock saved under "pic"+number through startCountdown. It then
 * gives the button an AnswerClickListener, which starts new locks with CountdownRunnable. Those
 * two classes reach back into this adapter's package-visible context, preferences, handler,
 * countdownTask and toMarathiNumerals, so the adapter holds the shared state for every page's
 * countdown.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.model.PuzzleData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PuzzlePagerAdapter extends PagerAdapter {
    ArrayList<PuzzleData> items = new ArrayList<>();
    Context context;
    PrefsHelper preferences;
    LayoutInflater inflater;
    /**
     * Created with the adapter, so every tick runs on the looper of the thread that built it.
     */
    Handler handler = new Handler();
    /**
     * Holds the most recently created countdown, whether it came from a resume here or from a
     * click.
     */
    Runnable countdownTask;

    public PuzzlePagerAdapter(Context context, ArrayList<PuzzleData> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        preferences = new PrefsHelper(context);
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.pic_viewpager_item, container, false);
        final ViewHolder holder = new ViewHolder();

        System.out.println("instantiate....");
        holder.questionText = itemView.findViewById(R.id.txt_puzzle_question);
        holder.answerText = itemView.findViewById(R.id.txt_puzzle_answer);
        holder.puzzleImage = itemView.findViewById(R.id.puzzle_img);
        holder.answerButton = itemView.findViewById(R.id.answer_btn);
        holder.answerImage = itemView.findViewById(R.id.img_answer);


        // The number keys every preference entry for this puzzle, so two puzzles with the same
        // number share one lock.
        int number = items.get(position).getNumber();
        String question = items.get(position).getQuestion();
        final String answer = items.get(position).getAnswer();
        final String answerImage = items.get(position).getAnswerImage();

        holder.questionText.setText(question);
        // Resolves the drawable named in the puzzle data, and Picasso loads it scaled to 200×200
        // into the puzzle image.
        int resId = context.getResources().getIdentifier(items.get(position).getPuzzleImage(), "drawable", context.getPackageName());
        Picasso.with(context).load(resId).resize(200, 200).into(holder.puzzleImage);

        preferences.openPrefs();
        // Called before the click listener is attached, so a lock still running from an earlier
        // visit shows its countdown again a second after the page appears.
        startCountdown(holder, answer, answerImage, number);
        preferences.commitEdits();

        // Each page gets its own listener carrying that page's holder, number and answers, which
        // the countdown it starts reads.
        holder.answerButton.setOnClickListener(new AnswerClickListener(this, number, holder, answer, answerImage));

        itemView.setTag(holder);
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their inflated view, and the cast expects the root of
        // pic_viewpager_item to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default POSITION_UNCHANGED keeps existing pages when the data set changes.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    // Resumes a running answer lock for this puzzle, if one was stored earlier.
    private void startCountdown(final ViewHolder holder, final String answer, final String answerImage, final int number) {

        System.out.println("in_setTime");

        preferences.openPrefs();

        // Only a positive stored deadline resumes a lock, since the tick that ends a lock resets
        // it to 0.
        if (preferences.readLong("pic" + number) > 0) {

            countdownTask = new Runnable() {
                @Override
                public void run() {

                    long curTime = Calendar.getInstance().getTimeInMillis();
                    // Uses the same remaining-time arithmetic as CountdownRunnable, so 30500 ms
                    // left gives 30 seconds and 0 minutes.
                    long diff = preferences.readLong("pic" + number) - curTime;
                    System.out.println("pref_time = " + preferences.readLong("pic" + number));

                    long diffSeconds = diff / 1000 % 60;
                    long diffMinutes = diff / (60 * 1000) % 60;
                    long diffHours = diff / (60 * 60 * 1000) % 24;

                    System.out.println("in_do_while_converted_time = " + diffMinutes +":"+diffSeconds);

                    if (diff >= 0) {
                        System.out.println("in_runnable " + diffMinutes + ":" + diffSeconds);
                        // Here minutes and seconds are shown as plain decimal numbers rather than
                        // through toMarathiNumerals, which CountdownRunnable uses.
                        holder.answerButton.setText("शिल्लक वेळ - " + diffMinutes + ":" + diffSeconds);
                        handler.postDelayed(this, 1000);
                        holder.answerButton.setClickable(false);

                    } else {
                        // Clearing the deadline and the first-click counter ends the lock. The
                        // "is_first_time_clicked_pic_" flag stays set, so later taps reveal the
                        // answer directly.
                        preferences.writeLong("pic" + number, 0);
                        preferences.writeInt("first_clicked_pic" + number, 0);
                        holder.answerButton.setText("उत्तर");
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
                            int resId = context.getResources().getIdentifier(answerImage, "drawable", context.getPackageName());
                            System.out.println("ans_image_in_else = " + answerImage);
                            Picasso.with(context).load(resId).resize(200, 200).into(holder.answerImage);
                        }
                        // Makes the button clickable again after the ticks above blocked it.
                        holder.answerButton.setClickable(true);
                        System.out.println("in_setTime_text_set");
                    }

                }
            };


            handler.postDelayed(countdownTask, 1000);
        }

        preferences.commitEdits();

    }

    // Maps each decimal digit to the Marathi digit at the same index of the paired string arrays.
    String toMarathiNumerals(Context context, int engNumbers) {

        // Package-visible so that CountdownRunnable can format its countdown. For 47, the digits
        // "4" and "7" are each replaced by the marathi_numbers entry at that digit's index in
        // english_numbers.
        char[] chars = Integer.toString(engNumbers).toCharArray();
        String[] englishNumsArray = new String[chars.length];
        for (int i = 0; i < chars.length; i++)
            englishNumsArray[i] = String.valueOf(chars[i]);

        String marathiNumber = "";
        String[] englishNumbers = context.getResources().getStringArray(R.array.english_numbers);
        String[] marathiNumbers = context.getResources().getStringArray(R.array.marathi_numbers);
        List<String> list = Arrays.asList(englishNumbers);
        for (int i = 0; i < englishNumsArray.length; i++) {
            String engIndex = englishNumsArray[i];
            marathiNumber += marathiNumbers[list.indexOf(engIndex)];
        }
        return marathiNumber;
    }

    /**
     * answerButton is a TextView acting as a button, and the "no" checks hide or show answerText
     * and answerImage.
     */
    public static class ViewHolder {
        TextView questionText;
        TextView answerText;
        TextView answerButton;
        ImageView puzzleImage;
        ImageView answerImage;

    }
}
