/*
 * Pages through text puzzles, each with a question and a tappable answer field that is locked
 * behind a three-minute countdown the first time it is tapped. The lock deadline is kept in
 * preferences under the bare puzzle number. instantiateItem calls startCountdown to resume a lock
 * when a page is rebuilt, and the click listener starts new locks. On a puzzle that has already
 * been tapped, the listener instead toggles between the answer and an "Answer" label. Both paths
 * post a Runnable on the shared handler that re-posts itself every second until the deadline
 * passes, then clears the deadline and shows the answer.
 */
package com.norvirel.river_crossing_puzzle.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.R;
import com.norvirel.river_crossing_puzzle.model.PuzzleData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AnswerPagerAdapter extends PagerAdapter {


    ArrayList<PuzzleData> items = new ArrayList<>();
    Context context;
    PrefsHelper preferences;
    LayoutInflater inflater;
    /**
     * One flag serves the whole adapter, not each page, and instantiateItem resets it to false. So
     * after any page is built, the next toggle tap on any page shows the answer first.
     */
    public boolean answerRevealed;
    /**
     * Handler() binds to the looper of the thread that creates the adapter, and every countdown
     * tick runs there.
     */
    Handler handler = new Handler();
    /**
     * Holds only the latest countdown; each new lock or resume overwrites the reference, while
     * earlier runnables keep re-posting themselves.
     */
    Runnable countdownTask;

    public AnswerPagerAdapter(Context context, ArrayList<PuzzleData> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        preferences = new PrefsHelper(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        answerRevealed = false;
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
        final ViewHolder holder = new ViewHolder();

        System.out.println("instantiate....");
        holder.questionText = itemView.findViewById(R.id.textKode);
        holder.answerText = itemView.findViewById(R.id.textAnswer);

        holder.questionText.setText(this.items.get(position).getQuestion());

        String question = this.items.get(position).getQuestion();
        final String answer = this.items.get(position).getAnswer();
        final int number = this.items.get(position).getNumber();

        preferences.openPrefs();
        // This runs while the page is being built, so a lock saved before the page was last
        // destroyed keeps counting toward its stored deadline instead of restarting.
        startCountdown(holder, answer, number);
        preferences.commitEdits();

        holder.answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                preferences.openPrefs();

                // The flag is keyed per puzzle number, so the three-minute lock starts only on the
                // first tap of each puzzle.
                if (!preferences.readBoolean("is_first_time_clicked_" + number)) {

                    // First click locks the answer for three minutes.
                    countdownTask = new Runnable() {
                        @Override
                        public void run() {

                            long curTime = Calendar.getInstance().getTimeInMillis();
                            // Remaining time is the stored deadline minus now, in milliseconds.
                            long diff = preferences.readLong("" + number) - curTime;
                            System.out.println("pref_time = " + preferences.readLong("" + number));

                            // For diff = 125400, 125400/1000 = 125 and 125 % 60 = 5 seconds, and
                            // 125400/60000 = 2 and 2 % 60 = 2 minutes. The field then shows 2:5 in
                            // Marathi digits with no zero padding.
                            long diffSeconds = diff / 1000 % 60;
                            long diffMinutes = diff / (60 * 1000) % 60;
                            long diffHours = diff / (60 * 60 * 1000) % 24;

                            System.out.println("in_do_while_converted_time = " + diffMinutes + ":" + diffSeconds);

                            // Ticks go on while diff is zero or positive, and the first negative
                            // diff ends the lock.
                            if (diff >= 0) {

                                System.out.println("in_runnable " + diffMinutes + ":" + diffSeconds);
                                String diffMinutesAsMarathiNumeral = toMarathiNumerals(context, Integer.parseInt(String.valueOf(diffMinutes)));
                                String diffSecondsAsMarathiNumeral = toMarathiNumerals(context, Integer.parseInt(String.valueOf(diffSeconds)));
                                holder.answerText.setText("शिल्लक वेळ - " + diffMinutesAsMarathiNumeral + ":" + diffSecondsAsMarathiNumeral);
                                // Posting this same Runnable again every second is what drives the
                                // countdown; there is no loop.
                                handler.postDelayed(this, 1000);
                                // Keeps the field from taking taps while the lock runs.
                                holder.answerText.setClickable(false);

                            } else {

                                // Zeroing the deadline makes the "> 0" check in startCountdown
                                // skip this puzzle when its page is rebuilt.
                                preferences.writeLong("" + number, 0);
                                preferences.writeInt("first_clicked" + number, 0);
                                holder.answerText.setText("उत्तर - " + answer);
                                holder.answerText.setClickable(true);
                            }

                        }
                    };
                    handler.postDelayed(countdownTask, 1000);
                    Calendar current_plus_3 = Calendar.getInstance();
                    current_plus_3.add(Calendar.MINUTE, 3);
                    System.out.println("clicked_time_+3 = " + current_plus_3.getTime());
                    preferences.openPrefs();
                    // The deadline is stored in epoch milliseconds under the bare puzzle number,
                    // the key that startCountdown and both runnables read.
                    preferences.writeLong("" + number, current_plus_3.getTimeInMillis());
                    preferences.writeInt("first_clicked" + number, 1);
                    preferences.writeBoolean("is_first_time_clicked_" + number, true);
                    preferences.commitEdits();
                } else {
                    // After the first lock, taps alternate between the answer and the "Answer"
                    // label, using the adapter-wide flag.
                    if (!answerRevealed) {
                        holder.answerText.setText("उत्तर - " + answer);
                        answerRevealed = true;
                    } else if (answerRevealed) {
                        holder.answerText.setText("Answer");
                        answerRevealed = false;
                    }
                    holder.answerText.setClickable(true);
                }
            }
        });

        preferences.commitEdits();

        itemView.setTag(holder);
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    /**
     * Matches a page view against the object returned by instantiateItem, which is the inflated
     * view itself. The cast expects the layout root to be a RelativeLayout.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    /**
     * PagerAdapter's default is POSITION_UNCHANGED, so existing pages are kept when the data set
     * changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Removes only the page view; a countdown already posted on the handler is not removed here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    // Resumes a running answer lock for this puzzle, if one was stored earlier.
    private void startCountdown(final ViewHolder holder, final String answer, final int number) {

        System.out.println("in_setTime");

        preferences.openPrefs();

        // A positive value means a lock was started and not yet cleared, and 0, written when a
        // lock ends, means none.
        if (preferences.readLong("" + number) > 0) {

            countdownTask = new Runnable() {
                @Override
                public void run() {

                    long curTime = Calendar.getInstance().getTimeInMillis();
                    long diff = preferences.readLong("" + number) - curTime;
                    System.out.println("pref_time = " + preferences.readLong("" + number));

                    long diffSeconds = diff / 1000 % 60;
                    long diffMinutes = diff / (60 * 1000) % 60;
                    long diffHours = diff / (60 * 60 * 1000) % 24;

                    System.out.println("in_do_while_converted_time = " + diffMinutes + ":" + diffSeconds);

                    if (diff >= 0) {
                        System.out.println("in_runnable " + diffMinutes + ":" + diffSeconds);
                        // Minutes and seconds are each 0–59 here because diff is not negative, so
                        // narrowing the long to int through a string stays in range.
                        String diffMinutesAsMarathiNumeral = toMarathiNumerals(context, Integer.parseInt(String.valueOf(diffMinutes)));
                        String diffSecondsAsMarathiNumeral = toMarathiNumerals(context, Integer.parseInt(String.valueOf(diffSeconds)));
                        holder.answerText.setText("शिल्लक वेळ - " + diffMinutesAsMarathiNumeral + ":" + diffSecondsAsMarathiNumeral);
                        handler.postDelayed(this, 1000);
                        holder.answerText.setClickable(false);

                    } else {
                        preferences.writeLong("" + number, 0);
                        preferences.writeInt("first_clicked" + number, 0);
                        holder.answerText.setText("उत्तर - " + answer);
                        holder.answerText.setClickable(true);
                        System.out.println("in_setTime_text_set");
                    }

                }
            };

            // The first tick comes a second after the page is built, and until then the field
            // keeps the text it had before.
            handler.postDelayed(countdownTask, 1000);
        }

        preferences.commitEdits();

    }

    // Maps each decimal digit to the Marathi digit at the same index of the paired string arrays.
    private String toMarathiNumerals(Context context, int engNumbers) {

        // Splits the decimal form into one-character strings, so 25 becomes "2" and "5".
        char[] chars = Integer.toString(engNumbers).toCharArray();
        String[] englishNumsArray = new String[chars.length];
        for (int i = 0; i < chars.length; i++)
            englishNumsArray[i] = String.valueOf(chars[i]);

        String marathiNumber = "";
        String[] englishNumbers = context.getResources().getStringArray(R.array.english_numbers);
        String[] marathiNumbers = context.getResources().getStringArray(R.array.marathi_numbers);
        // indexOf finds each digit's position in english_numbers, and the same position in
        // marathi_numbers gives its replacement. A character missing from english_numbers yields
        // -1, and the lookup then throws ArrayIndexOutOfBoundsException.
        List<String> list = Arrays.asList(englishNumbers);
        for (int i = 0; i < englishNumsArray.length; i++) {
            String engIndex = englishNumsArray[i];
            marathiNumber += marathiNumbers[list.indexOf(engIndex)];
        }
        return marathiNumber;
    }

    /**
     * Holds the views of one page, which that page's click listener and countdown runnables
     * capture.
     */
    public static class ViewHolder {
        TextView questionText;
        TextView answerText;
    }
}
